/*
 * Renders a drawable resource, vector drawables included, onto a new ARGB bitmap by drawing it
 * through a Canvas at its intrinsic size.
 */
package top.leve.datamap.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class ResourceUtils {

    /**
     * 将 drawable 资源（含矢量图）绘制为其固有尺寸的 Bitmap
     */
    public static Bitmap getBitmap(Context context, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Drawables with no intrinsic size, such as colour drawables, report -1. Clamping to 1
        // keeps createBitmap from failing on a zero or negative size and yields a 1×1 bitmap
        // instead.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}

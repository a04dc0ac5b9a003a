/*
 * Draws a style colour as a filled rectangle inside a one-dp grey frame. setColor stores the
 * colour and requests a redraw. onDraw converts the colour through toColorInt, then draws the
 * fill, if any, and then the frame.
 */
package top.leve.datamap.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import top.leve.datamap.data.model.style.Color;

/**
 * A swatch of a style colour, framed in grey so that a transparent colour still shows its place.
 */
public class FillPreviewView extends View {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Color mColor;

    public FillPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        // The stroke is one density-independent pixel; at density 2 it is 2 px wide.
        mFramePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mFramePaint.setColor(android.graphics.Color.GRAY);
    }

    public void setColor(Color color) {
        mColor = color;
        invalidate();
    }

    /**
     * The Android colour int of a style colour.
     */
    static int toColorInt(Color color) {
        // Builds an ARGB int from the style colour's integer alpha and its red, green and blue
        // components.
        return android.graphics.Color.argb(color.getIntAlpha(), color.getRed(), color.getGreen(), color.getBlue());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps it
        // inside the view. For example, a 2 px stroke gives a 1 px inset.
        float inset = mFramePaint.getStrokeWidth() / 2;
        // With no colour set, only the frame is drawn.
        if (mColor != null) {
            mFillPaint.setColor(toColorInt(mColor));
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, mFillPaint);
        }
        // The frame is drawn after the fill, so it stays visible over any colour.
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, mFramePaint);
    }
}

/*
 * Draws a horizontal line through the view's vertical centre in a stroke style's colour and width.
 * setStroke converts the width by the screen density, and onDraw caps it at the view height.
 */
package top.leve.datamap.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import top.leve.datamap.data.model.style.Stroke;

/**
 * A line drawn across the view with a style's stroke colour and width (map pixels shown as dp,
 * at most the view's height).
 */
public class StrokePreviewView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mWidth;

    public StrokePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setStroke(Stroke stroke) {
        mWidth = 0;
        if (stroke != null && stroke.getColor() != null) {
            mPaint.setColor(FillPreviewView.toColorInt(stroke.getColor()));
            mWidth = stroke.getWidth() * getResources().getDisplayMetrics().density;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null stroke, or one without a colour, leaves the width at 0, so nothing is drawn.
        if (mWidth <= 0) {
            return;
        }
        float width = Math.min(getHeight(), mWidth);
        mPaint.setStrokeWidth(width);
        float y = getHeight() / 2f;
        // Round caps reach half the width past each end point, so the ends are inset by width/2.
        // Example: width 6 in a 100 px wide view draws from x = 3 to x = 97.
        canvas.drawLine(width / 2, y, getWidth() - width / 2, y, mPaint);
    }
}

/*
 * Draws a point style as a circle centred in the view. setCircle first resets the radius, fill and
 * stroke width. It then converts the radius and stroke width from dp by the screen density and
 * takes both colours through FillPreviewView.toColorInt. onDraw shrinks the radius so that the
 * circle plus half its stroke fits the view's smaller side. It then draws the fill and the outline
 * only when each was set.
 */
package top.leve.datamap.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import top.leve.datamap.data.model.style.Circle;
import top.leve.datamap.data.model.style.Color;
import top.leve.datamap.data.model.style.Stroke;

/**
 * A point symbol: a circle with a style's radius (map pixels shown as dp, at most what fits), fill
 * colour and outline.
 */
public class PointPreviewView extends View {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * mRadius and mStrokeWidth are in pixels, already multiplied by the density, and zero means
     * unset.
     */
    private float mRadius;
    private boolean mFilled;
    private float mStrokeWidth;

    public PointPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setCircle(Circle circle) {
        // Resetting first means a null circle, or one without a fill or stroke, clears whatever a
        // previous style drew.
        mRadius = 0;
        mFilled = false;
        mStrokeWidth = 0;
        if (circle != null) {
            float density = getResources().getDisplayMetrics().density;
            mRadius = circle.getRadius() * density;
            Color fillColor = circle.getFillColor();
            if (fillColor != null) {
                mFillPaint.setColor(FillPreviewView.toColorInt(fillColor));
                mFilled = true;
            }
            Stroke stroke = circle.getStroke();
            // A stroke without a colour is skipped entirely, so its width stays 0 and no outline
            // is drawn.
            if (stroke != null && stroke.getColor() != null) {
                mStrokePaint.setColor(FillPreviewView.toColorInt(stroke.getColor()));
                mStrokeWidth = stroke.getWidth() * density;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 40×40 px view with a 30 px radius and a 4 px stroke gives min(30, 20 − 2) =
        // 18, so the outline's outer edge meets the view border.
        float radius = Math.min(mRadius, Math.min(getWidth(), getHeight()) / 2f - mStrokeWidth / 2);
        // Returns early for an unset radius, for a view too small for the stroke, and before
        // layout, while the size is still zero.
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (mFilled) {
            canvas.drawCircle(cx, cy, radius, mFillPaint);
        }
        if (mStrokeWidth > 0) {
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            canvas.drawCircle(cx, cy, radius, mStrokePaint);
        }
    }
}

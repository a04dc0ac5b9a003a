// Stand-in for the base of com.flask.colorpicker.slider's sliders (not served by a registry): a
// horizontal bar from 0 to 1 that hands its value to the ColorPickerView of its window.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

/**
 * Maps a horizontal touch to a value clamped to 0..1 between insets of half the height, passes it
 * to the subclass and redraws the handle; it draws and reacts only once a picker is attached.
 */
public abstract class AbsSlider extends View {

    protected ColorPickerView mColorPicker;
    private float mValue = 1f;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbsSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandlePaint.setStyle(Paint.Style.STROKE);
        mHandlePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mHandlePaint.setColor(Color.DKGRAY);
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        mColorPicker = colorPicker;
    }

    public void setValue(float value) {
        mValue = value;
        invalidate();
    }

    public abstract boolean isLightness();

    /** Colours at the value 0 and 1 ends of the bar. */
    protected abstract int[] endColors();

    protected abstract void onValueChanged(float value);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(Math.round(28 * getResources().getDisplayMetrics().density),
                heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    private float inset() {
        return getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mColorPicker == null) {
            return;
        }
        float left = inset();
        float right = getWidth() - inset();
        float cy = getHeight() / 2f;
        mBarPaint.setShader(new LinearGradient(left, 0, right, 0, endColors(), null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(left, cy - getHeight() / 6f, right, cy + getHeight() / 6f, mBarPaint);
        canvas.drawCircle(left + mValue * (right - left), cy, getHeight() / 3f, mHandlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mColorPicker == null) {
            return false;
        }
        float width = Math.max(1f, getWidth() - 2 * inset());
        mValue = Math.max(0f, Math.min(1f, (event.getX() - inset()) / width));
        onValueChanged(mValue);
        invalidate();
        return true;
    }
}

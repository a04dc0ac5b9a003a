// Stand-in for com.flask.colorpicker.ColorPickerView (not served by a registry): a hue/saturation
// wheel; the LightnessSlider and AlphaSlider in the same window set value and alpha.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.flask.colorpicker.slider.AbsSlider;

/**
 * Keeps the picked colour as HSV plus alpha: touches on the wheel set hue and saturation, while
 * the sliders found in the window's view tree on attach receive and set value and alpha.
 */
public class ColorPickerView extends View {

    private final float[] mHsv = {0f, 0f, 1f};
    private float mAlpha = 1f;
    private final Paint mWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AbsSlider mLightnessSlider;
    private AbsSlider mAlphaSlider;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarkerPaint.setStyle(Paint.Style.STROKE);
        mMarkerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * updateText is ignored here, whereas the library's picker also writes the colour into its
     * attached hex text field when it is true.
     */
    public void setInitialColor(int color, boolean updateText) {
        Color.colorToHSV(color, mHsv);
        mAlpha = Color.alpha(color) / 255f;
        updateSliders();
        invalidate();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(mAlpha * 255), mHsv);
    }

    /** Hue and saturation only, at full value and alpha: the colour the sliders fade. */
    public int getPureColor() {
        return Color.HSVToColor(new float[]{mHsv[0], mHsv[1], 1f});
    }

    public void setLightness(float value) {
        mHsv[2] = value;
        updateSliders();
    }

    public void setAlphaValue(float alpha) {
        mAlpha = alpha;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findSliders(getRootView());
        updateSliders();
    }

    private void findSliders(View view) {
        if (view instanceof AbsSlider) {
            AbsSlider slider = (AbsSlider) view;
            slider.setColorPicker(this);
            if (slider.isLightness()) {
                mLightnessSlider = slider;
            } else {
                mAlphaSlider = slider;
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findSliders(group.getChildAt(i));
            }
        }
    }

    private void updateSliders() {
        if (mLightnessSlider != null) {
            mLightnessSlider.setValue(mHsv[2]);
        }
        if (mAlphaSlider != null) {
            mAlphaSlider.setValue(mAlpha);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(width, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cx = w / 2f;
        float cy = h / 2f;
        Shader hues = new SweepGradient(cx, cy, new int[]{Color.RED, Color.MAGENTA, Color.BLUE,
                Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED}, null);
        Shader white = new RadialGradient(cx, cy, Math.max(1f, radius()), Color.WHITE,
                Color.TRANSPARENT, Shader.TileMode.CLAMP);
        mWheelPaint.setShader(new ComposeShader(hues, white, PorterDuff.Mode.SRC_OVER));
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius(), mWheelPaint);
        // The wheel runs counter-clockwise from red, as Color.colorToHSV counts hue.
        double angle = Math.toRadians(-mHsv[0]);
        float r = mHsv[1] * radius();
        mMarkerPaint.setColor(mHsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + (float) (Math.cos(angle) * r), cy + (float) (Math.sin(angle) * r),
                5 * getResources().getDisplayMetrics().density, mMarkerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float hue = (float) Math.toDegrees(Math.atan2(-dy, dx));
        mHsv[0] = hue < 0 ? hue + 360f : hue;
        mHsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(1f, radius()));
        if (mLightnessSlider != null) {
            mLightnessSlider.invalidate();
        }
        if (mAlphaSlider != null) {
            mAlphaSlider.invalidate();
        }
        invalidate();
        return true;
    }
}

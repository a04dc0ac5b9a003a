// Stand-in for com.flask.colorpicker.slider.LightnessSlider (not served by a registry): sets the
// value (brightness) of the picked colour, black at the left end.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class LightnessSlider extends AbsSlider {

    public LightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isLightness() {
        return true;
    }

    @Override
    protected int[] endColors() {
        return new int[]{Color.BLACK, mColorPicker.getPureColor()};
    }

    @Override
    protected void onValueChanged(float value) {
        mColorPicker.setLightness(value);
        mColorPicker.invalidate();
    }
}

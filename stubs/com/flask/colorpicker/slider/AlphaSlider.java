// Stand-in for com.flask.colorpicker.slider.AlphaSlider (not served by a registry): sets the alpha
// of the picked colour, transparent at the left end.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class AlphaSlider extends AbsSlider {

    public AlphaSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isLightness() {
        return false;
    }

    @Override
    protected int[] endColors() {
        int opaque = mColorPicker.getSelectedColor() | 0xFF000000;
        return new int[]{opaque & 0x00FFFFFF, opaque};
    }

    @Override
    protected void onValueChanged(float value) {
        mColorPicker.setAlphaValue(value);
    }
}

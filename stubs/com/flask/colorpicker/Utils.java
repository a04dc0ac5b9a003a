// Stand-in for com.flask.colorpicker.Utils (not served by a registry): colour to hex text.
package com.flask.colorpicker;

public class Utils {

    /** "#AARRGGBB" with alpha, "#RRGGBB" without; upper-case digits. */
    public static String getHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}

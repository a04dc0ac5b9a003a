/*
 * Lets the user pick an ARGB color, starting from a given Color, and returns the choice as a hex
 * string through Callback. The start color is packed into an Android color int and applied once
 * the dialog is shown. The dialog is non-cancelable, so it ends only through confirm or cancel,
 * and each dismisses before calling back.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import top.leve.datamap.R;
import top.leve.datamap.data.model.style.Color;

public class ColorPickerDialog {

  public static void show(Context context, Color color, Callback callback) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_datapicker, null, false);
    ColorPickerView colorPickerView = view.findViewById(R.id.color_picker_view);
    LightnessSlider lightnessSlider = view.findViewById(R.id.v_lightness_slider);
    AlphaSlider alphaSlider = view.findViewById(R.id.v_alpha_slider);

    // Each channel goes into android.graphics.Color.argb, so getIntAlpha must give 0-255 like the
    // other three.
    int initialColor =
        android.graphics.Color.argb(
            color.getIntAlpha(), color.getRed(), color.getGreen(), color.getBlue());

    TextView confirmTv = view.findViewById(R.id.confirm_tv);
    TextView cancelTv = view.findViewById(R.id.cancel_tv);

    AlertDialog dialog =
        new AlertDialog.Builder(context).setView(view).setCancelable(false).create();

    // The initial color is applied from the show listener, once the dialog's view is attached.
    dialog.setOnShowListener(di -> colorPickerView.setInitialColor(initialColor, true));

    dialog.show();

    confirmTv.setOnClickListener(
        view1 -> {
          dialog.dismiss();
          // Passing true makes the hex string include the alpha channel.
          callback.onConfirm(Utils.getHexString(colorPickerView.getSelectedColor(), true));
        });
    cancelTv.setOnClickListener(
        view12 -> {
          dialog.dismiss();
          callback.onCancel();
        });
  }

  public interface Callback {
    void onConfirm(String argbHex);

    void onCancel();
  }
}

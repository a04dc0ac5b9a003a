/*
 * Collects a longitude/latitude pair, and optionally a point name, typed in decimal or
 * degree-minute-second form. Each field's TextWatcher checks its text against a pattern, parses it
 * into the shared coor array and records the result in the shared validation flags. The confirm
 * text passes coor and the name to the callback only when all three flags are true. After the
 * dialog is shown, coordinates found in the clipboard are written into the fields, which runs the
 * same watchers. Cancel just dismisses without calling back.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.utils.LngLatUtil;
import top.leve.datamap.utils.StringUtil;

public class CoordinateInputDialog {

  public static void show(
      Context context,
      String title,
      OnConfirmCallBack callBack,
      String confirmText,
      boolean forPoi) {

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_coordinateinput, null);

    TextView titleTv = view.findViewById(R.id.title_tv);
    ViewGroup poiNameContainer = view.findViewById(R.id.poi_name_container);
    ClearableEditTextView poiNameEditText = view.findViewById(R.id.poi_name_ev);
    ClearableEditTextView longitudeEditText = view.findViewById(R.id.longitude_ev);
    ClearableEditTextView latitudeEditText = view.findViewById(R.id.latitude_ev);
    TextView cancelTv = view.findViewById(R.id.cancel_tv);
    TextView confirmTv = view.findViewById(R.id.confirm_tv);

    titleTv.setText(title);
    confirmTv.setText(confirmText);

    // Flags for longitude, latitude and name. The name flag starts true so it cannot block confirm
    // when no name field is shown; for a POI it is reset below until a valid name is typed.
    boolean[] validation = new boolean[] {false, false, true};

    if (forPoi) {
      poiNameContainer.setVisibility(View.VISIBLE);
      poiNameEditText.requestFocus();
      validation[2] = false;
      poiNameEditText.setHint("名称长度1-15为宜");
      poiNameEditText.addTextChangedListener(
          new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {

              // Allows 1 to 15 characters with a non-whitespace first character, e.g. "Park"
              // passes while " Park" and an empty field fail.
              String lngPattern = "^[^\\s].{0,14}$";
              if (!StringUtil.isEmpty(lngPattern)) {
                if (editable.toString().matches(lngPattern)) {
                  poiNameEditText.setError(null);
                  validation[2] = true;
                } else {
                  poiNameEditText.setError("值不满足要求");
                  validation[2] = false;
                }
              }
            }
          });
    } else {
      poiNameContainer.setVisibility(View.GONE);
      longitudeEditText.requestFocus();
    }

    // Holds the last successfully parsed longitude and latitude. The same array instance is handed
    // to the callback.
    double[] coor = new double[] {0d, 0d};

    longitudeEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable editable) {

            // Text can match the pattern yet still fail parsing, e.g. "116-30": '-' is not a split
            // character in parseLngLat, so Double.parseDouble throws. The catch therefore also
            // clears the flag, and the stale coor value cannot reach the callback.
            if (!validate(editable.toString(), true)) {
              validation[0] = false;
              longitudeEditText.setError("格式错误");
            } else {
              validation[0] = true;
              try {
                coor[0] = parseLngLat(editable.toString());
                longitudeEditText.setError(null);
              } catch (NumberFormatException e) {
                validation[0] = false;
                longitudeEditText.setError("解析失败");
              }
            }
          }
        });

    latitudeEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable editable) {
            if (!validate(editable.toString(), false)) {
              validation[1] = false;
              latitudeEditText.setError("格式错误");
            } else {
              validation[1] = true;
              try {
                coor[1] = parseLngLat(editable.toString());
                latitudeEditText.setError(null);
              } catch (NumberFormatException e) {
                validation[1] = false;
                latitudeEditText.setError("解析失败");
              }
            }
          }
        });

    AlertDialog inputDialog =
        new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
    inputDialog.show();

    ClipboardManager clipboardManager =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

    // Prefill coordinates from clipboard text, if any
    if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
      ClipData clipData = clipboardManager.getPrimaryClip();
      // Only the first clip item is read, as text. getText gives null for items without text,
      // which skips the prefill.
      CharSequence clipText =
          clipData == null || clipData.getItemCount() == 0 ? null : clipData.getItemAt(0).getText();
      if (clipText != null) {
        String strClip = clipText.toString();
        // A null result means no pair was recognised, and the fields stay as they are.
        double[] c = LngLatUtil.parserCoors(strClip);
        if (c != null) {
          // setText fires the watchers above, so pasted values are validated and parsed just like
          // typed ones.
          longitudeEditText.setText(String.valueOf(c[0]));
          latitudeEditText.setText(String.valueOf(c[1]));
        }
      }
    }

    cancelTv.setOnClickListener(view1 -> inputDialog.dismiss());
    confirmTv.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // If any flag is false the tap does nothing and the dialog stays open. A field never
            // edited keeps its initial false flag.
            if (validation[0] && validation[1] && validation[2]) {
              // The name is passed untrimmed when forPoi is set, otherwise as null.
              callBack.onConfirm(
                  coor, forPoi ? poiNameEditText.getText().toString() : null);
              inputDialog.dismiss();
            }
          }
        });
  }

  /**
   * Rejects empty text, then matches whole degrees (0-179 for longitude, 0-89 for latitude,
   * optionally negative) and up to two minute/second parts, each after a run of separators other
   * than digits and dots. An optional trailing separator run is also allowed. For example,
   * 116°23'30.5" passes as longitude, while "180" as longitude and "95.5" as latitude fail.
   */
  private static boolean validate(String coordinate, boolean isLng) {

    if (StringUtil.isEmpty(coordinate)) {
      return false;
    }

    String lngPattern =
        "^-?(1[0-7]\\d|[1-9]?\\d)(\\.\\d*)?([^\\d\\.]+([0-5]?\\d?)(\\.\\d{1,6})?){0,2}([^\\d\\.]+)?$";
    String latPattern =
        "^-?([1-8]?\\d)(\\.\\d*)?([^\\d\\.]+([0-5]?\\d?)(\\.\\d{1,6})?){0,2}([^\\d\\.]+)?$";

    if (isLng) {
      return coordinate.matches(lngPattern);
    } else {
      return coordinate.matches(latPattern);
    }
  }

  /**
   * Splits on runs of characters other than digits, '.', '-' and '?', then adds minutes/60 and
   * seconds/3600 away from zero, following the sign of the degrees. Example: 116°23'30.5" gives
   * 116 + 23/60 + 30.5/3600 ≈ 116.39181. Any parts after
   * the third are ignored.
   */
  private static double parseLngLat(String lngLat) throws NumberFormatException {
    String[] parts = lngLat.split("[^-?\\d\\.]+");
    double d = Double.parseDouble(parts[0]);
    // The sign comes from the text rather than from d, so -0°30' gives -0.0 + (-1 × 30/60) = -0.5
    // instead of +0.5.
    double sign = parts[0].startsWith("-") ? -1d : 1d;
    if (parts.length > 1) {
      d += sign * Double.parseDouble(parts[1]) / 60d;
    }

    if (parts.length > 2) {
      d += sign * Double.parseDouble(parts[2]) / 3600d;
    }
    return d;
  }

  /**
   * Receives coor with longitude at index 0, plus the typed name or null.
   */
  public interface OnConfirmCallBack {
    void onConfirm(double[] coordinate, String name);
  }
}

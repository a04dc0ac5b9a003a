/*
 * Shows an available app version's name and description in a non-cancelable dialog and reports the
 * user's choice through CallBack. Back presses and outside taps are ignored, so the dialog closes
 * only through the confirm or cancel text. Each of those calls its callback method first and then
 * dismisses.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.service.net.AppVersion;

public class AppNewVersionDialog {

  public static void show(Context context, AppVersion appVersion, CallBack callBack) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_appnewversion, null);

    TextView newVersionNameTv = view.findViewById(R.id.new_version_name_tv);
    TextView descrTv = view.findViewById(R.id.descr_tv);
    TextView cancelTv = view.findViewById(R.id.cancel_tv);
    TextView confirmTv = view.findViewById(R.id.confirm_tv);
    newVersionNameTv.setText(appVersion.getVersionName());
    descrTv.setText(appVersion.getDescription());

    // Non-cancelable because a back press would otherwise close the dialog with neither callback
    // method called.
    final AlertDialog dialog =
        new AlertDialog.Builder(context).setView(view).setCancelable(false).create();

    dialog.show();
    confirmTv.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            callBack.onConfirm();
            dialog.dismiss();
          }
        });

    cancelTv.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            callBack.onCancel();
            dialog.dismiss();
          }
        });
  }

  /**
   * Implemented by the caller and invoked from the click listeners on the main thread, before the
   * dialog is dismissed.
   */
  public interface CallBack {
    void onConfirm();

    void onCancel();
  }
}

/*
 * Shows a cancellable alert with a message and two buttons, and sends the user's choice to a
 * CallBack before dismissing.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

public class DataInvalidAlertDialog {
    public static void show(Context context, String message, final CallBack callBack) {
        final AlertDialog dialog =  new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(true)
                .setNegativeButton("放弃", null)
                .setPositiveButton("去修改", null)
                .create();
        dialog.show();

        // The buttons exist only after show(), so they are fetched here; these listeners run the
        // callback first and then dismiss. Closing with back or by touching outside calls neither
        // callback method.
        Button toEditBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        toEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onToEdit();
                dialog.dismiss();
            }
        });
        Button giveUpBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        giveUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onGiveUpEdition();
                dialog.dismiss();
            }
        });
    }

    public interface CallBack {
        void onToEdit();
        void onGiveUpEdition();
    }
}

/*
 * Shows a message in a dialog that closes only when its acknowledge view is tapped.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import top.leve.datamap.R;

public class MessageDialog {
    public static void show(Context context, String message) {

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_message, null, false);

        TextView messageTv = contentView.findViewById(R.id.content_tv);
        messageTv.setText(message);

        TextView iKnowTv = contentView.findViewById(R.id.i_know_tv);

        // Because the dialog is not cancellable, back presses and outside touches do nothing, and
        // i_know_tv is the only way to close it.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(contentView).setCancelable(false).create();
        alertDialog.show();

        iKnowTv.setOnClickListener(v -> alertDialog.dismiss());
    }
}

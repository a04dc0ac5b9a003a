/*
 * Shows a non-cancelable reminder with three choices: never remind again, skip for today, or
 * acknowledge. Each button calls its own callback method first and then dismisses the dialog, so
 * the caller learns which choice was made.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import top.leve.datamap.R;

public class RemindDialog {

    public interface Callback {

        void onNoRemindForever();

        void onNoRemindToday();

        void onIKnow();

    }

    public static void show(Context context, String remind, Callback callback) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(R.layout.dialog_remind, null, false);
        TextView messageTextView = dialogView.findViewById(R.id.message_tv);
        TextView noRemindForeverTextView = dialogView.findViewById(R.id.no_remind_forever_tv);
        TextView noRemindTodayTextView = dialogView.findViewById(R.id.no_remind_today_tv);
        TextView iKnowTextView = dialogView.findViewById(R.id.i_know_tv);

        messageTextView.setText(remind);

        // Back presses and outside touches cannot close it, leaving the three buttons as the way
        // out.
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(dialogView)
                .setCancelable(false).create();
        alertDialog.show();

        noRemindForeverTextView.setOnClickListener(v -> {
            callback.onNoRemindForever();
            alertDialog.dismiss();
        });

        noRemindTodayTextView.setOnClickListener(v -> {
            callback.onNoRemindToday();
            alertDialog.dismiss();
        });

        iKnowTextView.setOnClickListener(v -> {
            callback.onIKnow();
            alertDialog.dismiss();
        });


    }


}

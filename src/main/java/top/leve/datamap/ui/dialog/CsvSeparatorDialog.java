/*
 * Asks the user to pick a CSV field separator from six radio buttons and returns it as a char
 * through CallBack. The checked-change listener writes the choice into a one-element array that
 * the confirm listener reads. The array is needed because anonymous classes and lambdas can
 * capture only effectively final locals. The dialog is non-cancelable and dismisses before calling
 * back.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import top.leve.datamap.R;

public class CsvSeparatorDialog {

    public static void show(Context context, CallBack back) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_csvseparator, null, false);
        RadioGroup commonRadioGroup = view.findViewById(R.id.common_group);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView confirmTv = view.findViewById(R.id.confirm_tv);

        // Defaults to a comma, which confirm returns if no checked change is reported.
        final char[] separator = new char[]{','};

        commonRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int displayedId) {
                if (displayedId == R.id.comma_rb) {
                    separator[0] = ',';
                }
                if (displayedId == R.id.semicolon_rb) {
                    separator[0] = ';';
                }
                if (displayedId == R.id.table_rb) {
                    separator[0] = '\t';
                }
                if (displayedId == R.id.dollar_rb) {
                    separator[0] = '$';
                }
                if (displayedId == R.id.sharp_rb) {
                    separator[0] = '#';
                }
                if (displayedId == R.id.vertical_bar_rb) {
                    separator[0] = '|';
                }
            }
        });


        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();

        dialog.show();

        cancelTv.setOnClickListener(view12 -> {
            dialog.dismiss();
            back.onCanceled();
        });

        confirmTv.setOnClickListener(view1 -> {
            dialog.dismiss();
            back.onConfirmed(separator[0]);
        });

    }


    public interface CallBack {

        void onConfirmed(char separator);

        void onCanceled();
    }
}

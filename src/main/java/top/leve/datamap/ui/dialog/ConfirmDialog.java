/*
 * Shows a non-cancelable yes/no dialog with an optional title and reports the choice through
 * CallBack. Three convenience overloads supply a null title or the default confirm and cancel
 * labels, then delegate to the full overload. That overload inflates the layout, applies the texts
 * and wires both buttons. Each button calls its callback method first and then dismisses.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.utils.StringUtil;

public class ConfirmDialog {

    public static void show(Context context, String message, CallBack back) {
        show(context, null, message, back, "确定", "取消");
    }

    public static void show(Context context, String title, String message, CallBack back) {
        show(context, title, message, back, "确定", "取消");
    }

    public static void show(Context context, String message, CallBack back, String confirmText, String cancelText) {
        show(context, null, message, back, confirmText, cancelText);
    }

    /**
     * A null or empty confirm or cancel label leaves the layout's own text on that button. A null
     * title hides the title view, while an empty title keeps it visible.
     */
    public static void show(Context context, String title, CharSequence message, CallBack back, CharSequence confirmText, String cancelText) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView messageTv = view.findViewById(R.id.message_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView confirmTv = view.findViewById(R.id.confirm_tv);

        if (title == null) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
        messageTv.setText(message);
        if (!TextUtils.isEmpty(confirmText)) {
            confirmTv.setText(confirmText);
        }
        if (!StringUtil.isEmpty(cancelText)) {
            cancelTv.setText(cancelText);
        }

        // Back presses and outside taps are ignored, so the dialog closes only after one of the
        // two callback methods runs.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();

        dialog.show();

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // back is called without a null check, so callers must pass one.
                back.onConfirm();
                dialog.dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back.onCancel();
                dialog.dismiss();
            }
        });
    }

    public interface CallBack {
        void onConfirm();

        void onCancel();
    }
}

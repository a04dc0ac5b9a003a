/*
 * Shows a read-only value under a fixed title in a non-cancelable dialog with close, delete and an
 * optional detail button. The detail text doubles as that button's label, and the button is hidden
 * when the text is empty. A null callback hides delete and restyles close as a lone button; every
 * button calls the callback when present and then dismisses.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import top.leve.datamap.R;
import top.leve.datamap.utils.StringUtil;

/**
 * 功能：显示一段文本，供阅读
 */

public class TextValueDialog {

    public interface CallBack {
        void onDetail();
        void onClose();
        void onDelete();
    }

    public static void show(Context context, String value, CallBack callBack, String detail) {
        // 初始化UI
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(R.layout.dialog_textvalue, null);
        TextView titleTextView = dialogView.findViewById(R.id.title_tv);
        TextView valueTextView = dialogView.findViewById(R.id.value_tv);
        //设置标题和值
        titleTextView.setText("查看值");
        valueTextView.setText(value);

        TextView deleteTextView =  dialogView.findViewById(R.id.delete_tv);
        TextView closeTextView = dialogView.findViewById(R.id.close_tv);
        TextView detailTextView = dialogView.findViewById(R.id.detail_tv);
        // The detail string becomes the button's own label, so an empty one removes the button
        // instead of showing a blank one.
        if (StringUtil.isEmpty(detail)) {
            detailTextView.setVisibility(View.GONE);
        } else {
            detailTextView.setVisibility(View.VISIBLE);
            detailTextView.setText(detail);
        }



        // Without a callback, delete would only dismiss, so it is hidden and close takes the
        // single-button background.
        if (callBack == null){
            deleteTextView.setVisibility(View.GONE);
            closeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_single_button));
        }

        AlertDialog alertDialog =  new AlertDialog.Builder(context).setView(dialogView)
                .setCancelable(false).create();
        alertDialog.show();

        // Each handler skips the callback when it is null and dismisses the dialog afterwards in
        // either case.
        closeTextView.setOnClickListener(v -> {
            if (callBack != null){
                callBack.onClose();
            }
            alertDialog.dismiss();
        });
        detailTextView.setOnClickListener(v -> {
            if (callBack != null){
                callBack.onDetail();
            }
            alertDialog.dismiss();
        });
        deleteTextView.setOnClickListener(v -> {
            if (callBack != null){
                callBack.onDelete();
            }
            alertDialog.dismiss();
        });

    }
}

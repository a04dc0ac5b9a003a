/*
 * Shows a non-cancelable dialog for editing an option's name and description, pre-filled with the
 * given values. A TextWatcher on the name enables confirm only while the trimmed name is 1 to 20
 * characters with no whitespace. Confirm dismisses the dialog and passes the trimmed name and
 * description to CallBack.onConfirmed; cancel dismisses and calls onCanceled.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.ClearableEditTextView;

/**
 * 选项信息编辑对话框
 */

public class OptionProfileEditionDialog {

    /**
     * 对话框回调
     */
    public interface CallBack {
        /**
         * 点击保存按钮
         * @param title 名称
         * @param intro 简介
         */
        void onConfirmed(String title,String intro);

        /**
         * 点击取消
         */
        void onCanceled();
    }

    /**
     * 编辑名称
     * @param context 上下文
     * @param title 名称
     * @param backup 信息
     * @param back 回调
     */
    public static void show(Context context,String title, String backup,CallBack back) {
        // 选项信息编辑界面
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_optionprofile_edition, null);
        final TextView warningTextView = dialogView.findViewById(R.id.warning_tv);
        final ClearableEditTextView titleEditText = dialogView.findViewById(R.id.title_ev);
        final ClearableEditTextView introEditText = dialogView.findViewById(R.id.intro_ev);
        TextView cancelView = dialogView.findViewById(R.id.cancel_tv);
        final TextView confirmView = dialogView.findViewById(R.id.confirm_tv);

        // 添加输入监听
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After trimming, the whole name must be 1 to 20 characters with no whitespace.
                // For example, "abc" passes, "  abc  " passes because it is trimmed first, "ab cd"
                // fails on the inner space, and 21 letters fail on length.
                if (!s.toString().trim().matches("^[^\\s]{1,20}$")) {
                    warningTextView.setVisibility(View.VISIBLE);
                    warningTextView.setText("*名称要求1-20个字符");
                    confirmView.setEnabled(false);
                } else {
                    warningTextView.setVisibility(View.GONE);
                    confirmView.setEnabled(true);
                }
            }
        });
        // The watcher is attached first, so this pre-fill runs validation right away and sets
        // confirm's initial state from the given title; an empty title starts with confirm
        // disabled.
        titleEditText.setText(title);
        introEditText.setText(backup);
        // 显示界面
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView)
                .setCancelable(false)
                .create();
        dialog.show();
        // Focus goes to the name field once the dialog is showing.
        titleEditText.requestFocus();

        // 点击取消
        cancelView.setOnClickListener(v -> {
            dialog.dismiss();
            back.onCanceled();
        });

        // 点击确定
        confirmView.setOnClickListener(v -> {
            dialog.dismiss();
            // If getText() returns null the name stays null, and the description below is handled
            // the same way.
            String newTitle = null;
            String backup12;
            if (titleEditText.getText()!=null) {
                newTitle = titleEditText.getText().toString().trim();
            }
            if (introEditText.getText()!=null) {
                backup12 = introEditText.getText().toString().trim();
            } else  {
                backup12 = null;
            }
            // Both values are trimmed; the description has no validation, so it may come back
            // empty.
            back.onConfirmed(newTitle,backup12);

        });

    }

}

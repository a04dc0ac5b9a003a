/*
 * Shows a dialog with its own on-screen keypad for entering a decimal number and returns the value
 * as a double through Callback. Digit and point keys append characters to a TextView, and
 * backspace removes the last one. A TextWatcher re-validates the text after every change, enabling
 * the confirm button only when the text parses as a number. Confirm dismisses the dialog, parses
 * the text and passes the value on; cancel dismisses and calls onCancel.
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

/**
 * 输入数字对话框
 */

public class NumberInputDialog {

    /**
     * 回调接口
     */
    public interface Callback {
        /**
         * 获取值
         *
         * @param value 值
         */
        void onGotValue(double value);

        /**
         * 取消输入
         */
        void onCancel();
    }

    /**
     * 显示输入数字对话框
     *
     * @param context 上下文
     * @param name    名称
     * @param callback 回调
     */
    public static void show(Context context,
                            String name,
                            final Callback callback) {
        //视图
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_horizondistanceinput,
                null, false);
        //名称
        ((TextView) customView.findViewById(R.id.title_tv)).setText(name);
        //输入内容
        final TextView valueTextView = customView.findViewById(R.id.value_tv);
        // Shows a format error for text that cannot be parsed, and stays empty when the input is
        // valid or blank.
        final TextView errorView = customView.findViewById(R.id.error_tv);
        //输入0
        (customView.findViewById(R.id.zero_tv)).setOnClickListener(v -> valueTextView.setText(valueTextView.getText().toString() + "0"));
        //输入1
        (customView.findViewById(R.id.one_tv)).setOnClickListener(v -> valueTextView.setText(valueTextView.getText().toString() + "1"));
        //输入2
        (customView.findViewById(R.id.tow_tv)).setOnClickListener(v -> valueTextView.setText(valueTextView.getText().toString() + "2"));
        //输入3
        (customView.findViewById(R.id.three_tv)).setOnClickListener(v -> valueTextView.setText(valueTextView.getText().toString() + "3"));
        //输入4
        (customView.findViewById(R.id.four_tv)).setOnClickListener(v -> valueTextView.setText(valueTextView.getText().toString() + "4"));
        //输入5
        (customView.findViewById(R.id.five_tv)).setOnClickListener(v -> valueTextView.setText(valueTextView.getText().toString() + "5"));
        //输入6
        (customView.findViewById(R.id.six_tv)).setOnClickListener(v -> valueTextView.setText(valueTextView.getText().toString() + "6"));
        //输入7
        (customView.findViewById(R.id.seven_tv)).setOnClickListener(v -> valueTextView.setText(valueTextView.getText().toString() + "7"));
        //输入8
        (customView.findViewById(R.id.eight_tv)).setOnClickListener(v -> valueTextView.setText(valueTextView.getText().toString() + "8"));
        //输入9
        (customView.findViewById(R.id.nine_tv)).setOnClickListener(v -> valueTextView.setText(valueTextView.getText().toString() + "9"));
        //输入点
        (customView.findViewById(R.id.point_tv)).setOnClickListener(v -> valueTextView.setText(valueTextView.getText().toString() + "."));
        //输入回删
        (customView.findViewById(R.id.backspace_tv)).setOnClickListener(v -> {
            // Backspace on an empty value does nothing; otherwise it drops the last character,
            // e.g. "12." becomes "12".
            String value = valueTextView.getText().toString();
            if (!value.equals("")) {
                valueTextView.setText(value.substring(0, value.length() - 1));
            }
        });
        //输入完成
        final TextView confirmView = customView.findViewById(R.id.confirm_tv);
        //取消输入
        TextView cancelView = customView.findViewById(R.id.cancel_tv);
        //输入监听
        valueTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The parse is only a validity test and its result is discarded. For example, "3."
                // parses, so confirm is enabled, while "3.1." or a lone "." throws and disables
                // it.
                try {
                    Float.parseFloat(editable.toString());
                    confirmView.setEnabled(true);
                    errorView.setText("");
                } catch (NumberFormatException e) {
                    confirmView.setEnabled(false);
                    // Blank input also disables confirm, but without an error message, so the
                    // dialog does not open already showing an error.
                    if ("".equals(editable.toString())) {
                        errorView.setText("");
                    } else {
                        errorView.setText("数字格式错误！");
                    }
                }
            }
        });
        // Setting the text after the watcher is attached runs afterTextChanged once on the empty
        // string, which disables confirm and clears the error as the starting state.
        valueTextView.setText("");
        //显示对话框
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(customView)
                .create();
        // The dialog is cancelable, so closing it with back or an outside touch calls neither
        // callback.
        dialog.show();
        //输入完成
        confirmView.setOnClickListener(v -> {
            dialog.dismiss();
            // Confirm is enabled only after the watcher accepted the current text, so this parse
            // runs on text that already passed the numeric check.
            double value = Double.parseDouble(valueTextView.getText().toString());
            callback.onGotValue(value);
        });
        cancelView.setOnClickListener(v -> {
            dialog.dismiss();
            // Dismisses first, then reports the cancel.
            callback.onCancel();
        });
    }
}

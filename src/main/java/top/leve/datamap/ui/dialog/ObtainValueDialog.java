/*
 * Shows a non-cancelable dialog that asks for one value for a DataCell and returns it as a string
 * through CallBack.onSave. The title and hint come from the cell's data descriptor, and the
 * keyboard input type is chosen from its value type. A TextWatcher keeps the save button enabled
 * only while the text is non-empty, and the save click checks again before reporting the value.
 * Cancel calls onCancel and dismisses.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.utils.StringUtil;

/**
 * 获得数值对话框
 */

public class ObtainValueDialog {

    /**
     * 对话框回调
     */
    public interface CallBack {
        /**
         * 保存
         * @param value 值
         */
        void onSave(String value);

        /**
         * 取消
         */
        void onCancel();
    }

    /**
     * 显示对话框
     * @param context 上下文
     * @param dataCell 数据单元
     * @param callBack 回调
     */
    public static void show(Context context, DataCell dataCell, CallBack callBack) {
        // 验证标识
        final boolean[] validation = {false};

        // 输入界面
        View inputView = LayoutInflater.from(context).inflate(R.layout.dialog_obtaintext,null);
        ClearableEditTextView clearableEditTextView = inputView.findViewById(R.id.obtain_et);
        TextView titleTextView = inputView.findViewById(R.id.title_tv);
        final TextView warningTextView = inputView.findViewById(R.id.warning_tv);
        TextView cancelView = inputView.findViewById(R.id.cancel_tv);
        final TextView saveTextView = inputView.findViewById(R.id.save_tv);
        // Save starts disabled and is first enabled by the watcher once some text is typed.
        saveTextView.setEnabled(false);

        clearableEditTextView.setEditMode(true);
        titleTextView.setText(String.format("添加：%s", dataCell.getDataDescriptor().getName()));
        clearableEditTextView.setHint(dataCell.getDataDescriptor().getName());

        // 验证输入
        clearableEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // validation is a one-element array so the anonymous watcher can change a flag
                // declared in the enclosing method. Its value is copied to the save button's
                // enabled state on every change.
                if (StringUtil.isEmpty(s.toString())) {
                    validation[0] = false;
                    warningTextView.setVisibility(View.VISIBLE);
                    warningTextView.setText("输入内容不可为空！");
                } else {
                    validation[0] = true;
                    warningTextView.setVisibility(View.GONE);
                }
                saveTextView.setEnabled(validation[0]);
            }
        });

        // 设置输入类型
        switch (dataCell.getDataDescriptor().getValueType()) {
            case DECIMAL:
                // The InputType constants are separate bit flags, so adding them gives the same
                // result as OR-ing them: a signed decimal numeric keyboard.
                clearableEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED + InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case INTEGER:
                clearableEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            // Any value type other than DECIMAL or INTEGER gets plain text input.
            default:
                clearableEditTextView.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
        // 显示对话框
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(inputView)
                .setCancelable(false)
                .create();
        dialog.show();

        // 点击保存
        saveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second check on click: save is normally disabled for empty text, but if the
                // text is null or empty here, a warning is shown and the dialog stays open.
                if (clearableEditTextView.getText() == null || StringUtil.isEmpty(clearableEditTextView.getText().toString())) {
                    warningTextView.setVisibility(View.VISIBLE);
                    warningTextView.setText("内容为空，请重新输入！");
                } else {
                    String value = clearableEditTextView.getText().toString();
                    // The raw text is passed on unchanged, without trimming or numeric parsing;
                    // the input type only limits what the keyboard offers.
                    callBack.onSave(value);
                    dialog.dismiss();
                }
            }
        });

        // 点击取消
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCancel();
                dialog.dismiss();
            }
        });
    }

}

/*
 * Shows a non-cancelable dialog for entering one value, with optional regex validation, an
 * optional null checkbox and an optional delete button. A text watcher and the checkbox listener
 * share a flag array and keep confirm enabled while the text matches the pattern or the null box
 * is checked. The value's Java type picks the keyboard, and confirm passes either the text or null
 * to the callback.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.utils.StringUtil;

public class SingleInputDialog {

    public interface CallBack {
        void onConfirmed(String value);

        void onDelete();

        void onCanceled();
    }

    private static final CharSequence ERROR_MESSAGE = "值不满足要求";

    /**
     * value is displayed via toString; an empty regexValidate means any text is accepted. Every
     * button dismisses the dialog before its callback runs.
     */
    public static void show(Context context, String title, String subTitle, Object value, String regexValidate, boolean nullable,
                            boolean canBeDeleted, CallBack CallBack) {

        // 初始化UI
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(R.layout.dialog_single_input, null, false);
        TextView titleTextView = dialogView.findViewById(R.id.title_tv);
        TextView subTitleTextView = dialogView.findViewById(R.id.subtitle_tv);
        ClearableEditTextView inputEditText = dialogView.findViewById(R.id.input_et);
        TextView cancelTextView = dialogView.findViewById(R.id.cancel_tv);
        TextView confirmTextView = dialogView.findViewById(R.id.confirm_tv);
        TextView deleteTextView = dialogView.findViewById(R.id.delete_tv);
        ViewGroup nullValueVG = dialogView.findViewById(R.id.null_value_vg);
        CheckBox nullValueCheckBox = dialogView.findViewById(R.id.null_checkbox);

        // 输入值是否合规
        final boolean[] validate = new boolean[]{false, true}; //检查数据有效性

        // null checkbox有效，则执行以下方法
        if (nullable) {
            nullValueVG.setVisibility(View.VISIBLE);
            nullValueCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Checking the box accepts null regardless of the text and locks the field;
                    // unchecking unlocks it and restores confirm and the error from slot 0.
                    validate[1] = isChecked;
                    if (validate[1]) {
                        confirmTextView.setEnabled(true);
                        inputEditText.setError(null);
                        inputEditText.setEditMode(false);
                    } else {
                        inputEditText.setEditMode(true);
                        if (validate[0]) {
                            confirmTextView.setEnabled(true);
                            inputEditText.setError(null);
                        } else {
                            confirmTextView.setEnabled(false);
                            inputEditText.setError(ERROR_MESSAGE);
                        }
                    }
                }
            });
        }

        // 删除按钮是否出现
        if (canBeDeleted) {
            deleteTextView.setVisibility(View.VISIBLE);
        }

        // 文本框赋予初值和对初值是否有效进行ui提示更新
        if (value != null && !StringUtil.isEmpty(regexValidate)) {
            confirmTextView.setEnabled(String.valueOf(value).matches(regexValidate));
        } else if (value == null) {
            confirmTextView.setEnabled(false);
        }


        // Attached before the initial setText, so the starting value is validated by the same
        // rules as typed input.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // null值可以接受的情况下，判断其是否被选上
                if (nullable) {
                    if (nullValueCheckBox.isChecked()) {
                        confirmTextView.setEnabled(true);
                        inputEditText.setError(null);
                        return;
                    }
                }

                // 除去null值，另一个赋予正常数据时，则发生以下情况
                if (!StringUtil.isEmpty(regexValidate)) {
                    if (!editable.toString().matches(regexValidate)) {
                        validate[0] = false;
                        inputEditText.setError(ERROR_MESSAGE);
                        confirmTextView.setEnabled(false);
                    } else {
                        validate[0] = true;
                        confirmTextView.setEnabled(true);
                        inputEditText.setError(null);
                    }
                } else {
                    validate[0] = true;
                    confirmTextView.setEnabled(true);
                    inputEditText.setError(null);
                }
            }
        });

        // 标题，若子标题为空则隐藏
        titleTextView.setText(title);
        subTitleTextView.setText(subTitle);
        if (StringUtil.isEmpty(subTitle)) {
            subTitleTextView.setVisibility(View.GONE);
        }

        // 文本初值
        if (value != null) {
            inputEditText.setText(value.toString());
        } else {
            // With no initial value the field stays empty and the watcher does not fire, so
            // validity is decided here: confirm is enabled only when there is no pattern or the
            // pattern accepts the empty string, e.g. ".*" does and "\\d+" does not.
            if (StringUtil.isEmpty(regexValidate) || "".matches(regexValidate)) {
                validate[0] = true;
                confirmTextView.setEnabled(true);
                inputEditText.setError(null);
            }
        }

        // 输入键盘
        if (value instanceof Integer || value instanceof Long || value instanceof Double || value instanceof Float) {
            inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | (value instanceof Double || value instanceof Float ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0));
        } else {
            inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }


        // 对话框实现
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(dialogView)
                .setCancelable(false).create();
        alertDialog.show();
        inputEditText.requestFocus();
        // The keyboard is requested after show and requestFocus so that it targets the now
        // visible, focused field.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);

        cancelTextView.setOnClickListener(v -> {
            alertDialog.dismiss();
            CallBack.onCanceled();
        });

        deleteTextView.setOnClickListener(v -> {
            alertDialog.dismiss();
            CallBack.onDelete();
        });

        confirmTextView.setOnClickListener(v -> {
            alertDialog.dismiss();
            // A checked null box sends null instead of the text, even if the field still holds
            // text.
            if (nullValueCheckBox.isChecked()) {
                CallBack.onConfirmed(null);
            } else {
                CallBack.onConfirmed(inputEditText.getText().toString());
            }
        });
    }

}

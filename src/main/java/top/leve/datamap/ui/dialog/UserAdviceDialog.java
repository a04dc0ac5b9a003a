/*
 * Shows a non-cancelable dialog with one text field, optionally checked against a regular
 * expression, and passes the result to a CallBack. show inflates the layout and attaches a watcher
 * that toggles the confirm view. It then shows the dialog, clears the field to trigger the first
 * check and raises the soft keyboard. Confirm passes the field's text to onConfirmed and cancel
 * calls onCanceled; both dismiss the dialog first.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.utils.StringUtil;

public class UserAdviceDialog {

    public static void show(Context context, String pattern, CallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_advice, null, false);

        EditText editTextView = view.findViewById(R.id.input_et);
        TextView cancelTextView = view.findViewById(R.id.cancel_tv);
        TextView confirmTextView = view.findViewById(R.id.confirm_tv);

        editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // With a null or empty pattern no check runs, and the confirm view keeps the
                // layout's own enabled state. Otherwise the whole text must match, because
                // String.matches anchors both ends. On a mismatch confirm is disabled, and the
                // error hint appears only for non-empty text, so an empty field is blocked without
                // a message.
                if (!StringUtil.isEmpty(pattern)) {
                    if (!editable.toString().matches(pattern)) {
                        if (!StringUtil.isEmpty(editable.toString())) {
                            editTextView.setError("不应包含,*等字符，长度100个字符以内");
                        }
                        confirmTextView.setEnabled(false);
                    } else {
                        confirmTextView.setEnabled(true);
                        editTextView.setError(null);
                    }
                }
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.show();

        // Setting the text after the watcher is attached fires afterTextChanged with an empty
        // string. If the pattern rejects empty input, confirm therefore starts disabled and no
        // error is shown.
        editTextView.setText("");
        editTextView.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editTextView, InputMethodManager.SHOW_IMPLICIT);

        cancelTextView.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onCanceled();
        });

        confirmTextView.setOnClickListener(v -> {
            dialog.dismiss();
            // The text is read after dismiss; the view still holds its content at that point.
            String content = editTextView.getText().toString();
            callBack.onConfirmed(content);
        });
    }

    public interface CallBack {
        void onConfirmed(String content);

        void onCanceled();
    }
}

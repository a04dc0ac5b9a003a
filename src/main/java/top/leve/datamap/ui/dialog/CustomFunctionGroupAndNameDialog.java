/*
 * Edits the group and name of a CustomFunction in a non-cancelable dialog. Two TextWatchers
 * validate the fields into a shared two-flag array, and the confirm text is enabled only when both
 * flags are true. The fields are then prefilled from the function, which runs the watchers once.
 * Confirm trims both texts, writes them into the same CustomFunction instance and passes it to the
 * callback, while close only notifies. With a null CallBack both buttons just dismiss and the
 * function is left unchanged.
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
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.utils.StringUtil;

public class CustomFunctionGroupAndNameDialog {

    public static void show(Context context, CustomFunction customFunction, CallBack back) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_customfuncgrpandname, null);
        TextView titleTv = dialogView.findViewById(R.id.title_tv);

        ClearableEditTextView grpNameEt = dialogView.findViewById(R.id.group_name_et);
        ClearableEditTextView funcNameEt = dialogView.findViewById(R.id.func_name_et);
        TextView closeTv = dialogView.findViewById(R.id.close_tv);
        TextView confirmTv = dialogView.findViewById(R.id.confirm_tv);

        // Starts disabled; only the watchers can re-enable it, once both fields pass.
        confirmTv.setEnabled(false);

        titleTv.setText("编辑公式分组和名称");

        final boolean[] valid = new boolean[]{false, false};

        grpNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = String.valueOf(s);
                String error = null;
                // Length is measured after trimming to match the value saved on confirm, e.g. "
                // abcdefg " trims to 7 characters and fails.
                if (StringUtil.isEmpty(text)) {
                    valid[0] = false;
                    error = "不可以为空";
                } else if (text.trim().length() > 6) {
                    valid[0] = false;
                    error = "长度应在 1-6 之间";
                } else {
                    valid[0] = true;
                }
                grpNameEt.setError(error);
                confirmTv.setEnabled(valid[0] && valid[1]);
            }
        });

        funcNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = String.valueOf(s);
                String error = null;
                if (StringUtil.isEmpty(text)) {
                    valid[1] = false;
                    error = "不可以为空";
                } else if (text.trim().length() > 8) {
                    valid[1] = false;
                    error = "长度应在 1-8 之间";
                } else {
                    valid[1] = true;
                }
                funcNameEt.setError(error);
                confirmTv.setEnabled(valid[0] && valid[1]);
            }
        });

        // Prefilling after the watchers are attached validates the existing values, so a valid
        // function opens with confirm already enabled.
        grpNameEt.setText(customFunction.getGroup());
        funcNameEt.setText(customFunction.getName());


        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView).setCancelable(false).create();
        dialog.show();


        closeTv.setOnClickListener(view -> {
            if (back != null) {
                back.onClose();
            }
            dialog.dismiss();
        });

        confirmTv.setOnClickListener(view -> {
            if (back != null) {
                // Changes the passed instance in place, so the caller's own reference also sees
                // the trimmed values.
                customFunction.setGroup(String.valueOf(grpNameEt.getText()).trim());
                customFunction.setName(String.valueOf(funcNameEt.getText()).trim());
                back.onConfirm(customFunction);
            }

            dialog.dismiss();

        });
    }


    public interface CallBack {

        void onClose();

        void onConfirm(CustomFunction customFunction);
    }


}

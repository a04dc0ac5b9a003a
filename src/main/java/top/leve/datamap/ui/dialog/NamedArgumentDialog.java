/*
 * Opens a non-cancellable dialog for creating or editing a CustomFunction.NamedArgument, which has
 * a name and a short letter symbol used in formulas. Two text watchers validate the fields and
 * write to a shared two-flag array, and the confirm view is enabled only while both flags are
 * true. Confirm writes the trimmed name and the letter into the argument passed in, or into a new
 * one when null, and hands that same object to the callback. Close and delete only notify the
 * callback and dismiss.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.config.CustomFunctionConfig;
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.utils.StringUtil;

public class NamedArgumentDialog {
    /**
     * The callback may be null; each button still dismisses the dialog.
     */
    public interface CallBack {
        void onDelete(CustomFunction.NamedArgument removeN);
        void onConfirm(CustomFunction.NamedArgument editedN);
        void onClose();
    }

    public static void show(Context context, CustomFunction.NamedArgument namedArgument,
                            final List<CustomFunction.NamedArgument> brother,
                            final CallBack callBack) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_namedargument, null);

        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView deleteTv = view.findViewById(R.id.delete_tv);
        TextView closeTv = view.findViewById(R.id.close_tv);
        TextView confirmTv = view.findViewById(R.id.confirm_tv);

        final ClearableEditTextView argNameEditTv = view.findViewById(R.id.arg_name_et);
        final ClearableEditTextView argLetterEditTv = view.findViewById(R.id.arg_letter_et);

        //default state
        confirmTv.setEnabled(false);
        // When editing, confirm changes the passed object in place. For a new argument the delete
        // view is disabled and a fresh object is filled instead.
        final CustomFunction.NamedArgument originNamedArgument;
        if (null == namedArgument) {
            titleTv.setText("新建参数");
            deleteTv.setEnabled(false);
            originNamedArgument = new CustomFunction.NamedArgument();
        } else {
            titleTv.setText("编辑参数");
            originNamedArgument = namedArgument;
        }
        argNameEditTv.setHint("表示参数含义");
        argLetterEditTv.setHint("公式中的字母");

        // A letter equal to any entry of CustomFunctionConfig.KEY_WORDS is rejected.
        final List<String> keyWords = Arrays.asList(CustomFunctionConfig.KEY_WORDS);
        //1.命名参数名字不可以为空
        //2.字母不可以为3个以上
        //3.不可以有空字符串
        final boolean[] VALID_FLAG = {false, false};//[0]->名称有效, [1]->字母有效
        // The flags live in an array so both anonymous watchers can update them. Slot 0 is set
        // here and slot 1 by the letter watcher, and each watcher enables confirm from both slots.
        argNameEditTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String argName = String.valueOf(s);
                String errorMsg = null;
                if (StringUtil.isEmpty(argName) ) {
                    errorMsg = "不可以为空";
                    VALID_FLAG[0] = false;
                } else if (argName.trim().length() > 8) {
                    errorMsg = "长度应在 1-8 之间";
                    VALID_FLAG[0] = false;
                } else {
                    VALID_FLAG[0] = true;
                }

                argNameEditTv.setError(errorMsg);
                confirmTv.setEnabled(VALID_FLAG[0] && VALID_FLAG[1]);
            }
        });

        argLetterEditTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String argLetter = String.valueOf(s);
                String errorMsg = null;
                if (StringUtil.isEmpty(argLetter)) {
                    errorMsg = "值不可以为空";
                    VALID_FLAG[1] = false;
                } else if (!argLetter.matches("[a-zA-Z]{1,3}")) {
                    errorMsg = "要求1-3个字母";
                    VALID_FLAG[1] = false;
                } else {
                    VALID_FLAG[1] = true;
                    // The keyword check runs only once the format is valid.
                    if (keyWords.contains(argLetter)) {
                        errorMsg = "不可以是关键字";
                        VALID_FLAG[1] = false;
                    }
                }

                if (VALID_FLAG[1]) {
                    // Sibling arguments are compared by exact, case-sensitive letter; the first
                    // match marks the letter invalid.
                    if (null != brother && !brother.isEmpty()) {
                        //检查是否有重复的参数
                        for (int i = 0; i < brother.size(); i++) {
                            if (argLetter.equals(brother.get(i).getLetter())) {
                                errorMsg = "与已有参数重复";
                                VALID_FLAG[1] = false;
                                break;
                            }
                        }
                    }
                }

                argLetterEditTv.setError(errorMsg);
                confirmTv.setEnabled(VALID_FLAG[0] && VALID_FLAG[1]);
            }
        });

        //init data
        argNameEditTv.setText(originNamedArgument.getName());
        // The fields are filled only after both watchers are attached, so the starting values pass
        // through validation and set the flags and the confirm state.
        argLetterEditTv.setText(originNamedArgument.getLetter());

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view).setCancelable(false).create();
        dialog.show();

        //set click listener
        closeTv.setOnClickListener(v -> {
            if (null != callBack) {
                callBack.onClose();
            }
            dialog.dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            if (null != callBack) {
                // The name is stored trimmed, and the letter is stored as typed, since it has
                // already been checked to be letters only.
                originNamedArgument.setName(String.valueOf(argNameEditTv.getText()).trim());
                originNamedArgument.setLetter(String.valueOf(argLetterEditTv.getText()));
                callBack.onConfirm(originNamedArgument);
            }
            dialog.dismiss();
        });
        deleteTv.setOnClickListener(v -> {
            if (null != callBack) {
                // The delete view is disabled for a new argument, so this only fires when editing
                // an existing one.
                callBack.onDelete(originNamedArgument);
            }
            dialog.dismiss();
        });
    }


}

/*
 * Shows a modal editor for one group rule, a name plus optional left and right numeric bounds with
 * comparison types, and reports the outcome through a callback. Every widget listener writes
 * straight into the same rule object and updates shared one-element flag arrays, then recomputes
 * from all of them whether saving is allowed. Widgets are wired first, then filled from the rule
 * so the listeners compute the initial flags, and the dialog is shown. Cancelling restores the
 * captured original values; delete and save dismiss without restoring, and save hands the edited
 * rule to the callback.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.plugin.CompareRelationType;
import top.leve.datamap.data.model.plugin.GroupRule;
import top.leve.datamap.ui.calculateexpression.DMArrayAdapter;
import top.leve.datamap.utils.StringUtil;

public class GroupRuleDialog {

    /**
     * The callback must be non-null, as delete and save call it without a check; a rule created
     * here for a null argument only reaches the caller through onSave.
     */
    public static void show(Context context, GroupRule groupRule, CallBack callBack){
        // 未传入组规则时新建一个
        final GroupRule mGroupRule;

        if (groupRule == null) {
            mGroupRule = new GroupRule();
        }else{
            // Edits are written into this same object while typing; its original values are
            // restored if the dialog is cancelled.
            mGroupRule = groupRule;
        }
        // 记录初始值，取消时恢复
        final String originalName = mGroupRule.getName();
        // Taken before any widget is wired or filled, since every later edit, including the
        // watchers re-fired while filling, writes straight into the rule.
        final Double originalLeftValue = mGroupRule.getLeftSideValue();
        final Double originalRightValue = mGroupRule.getRightSideValue();
        final CompareRelationType originalLeftType = mGroupRule.getLeftCompareRelationType();
        final CompareRelationType originalRightType = mGroupRule.getRightCompareRelationType();

        // 临时变量，用于判定是否应该激活保存按钮
        final boolean[] mNameValidation = {false};
        // 以下数组第一个布尔值用于判定compareRelationType不为null
        // 第二个布尔值用于判定值不为空 同时格式正确
        final boolean[] mLeftBoundValidation = {false, false};
        // One-element arrays let the anonymous listeners change shared flags, as Java lets them
        // capture only effectively final locals. A side is consistent when its two flags agree, a
        // type with a valid number or neither; type GREATER with an empty value gives {true,
        // false} and blocks saving. The ordering flag starts true because with fewer than two
        // parsed numbers there is nothing to violate.
        final boolean[] mRightBoundValidation = {false, false};
        // 验证两个边界数的逻辑是否为左小于右
        final boolean[] mTowBoundsValueValidation = {true};

        // 获取布局和控件
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_grouprule, null, true);
        final EditText mGroupNameEditText = rootView.findViewById(R.id.group_name_et);
        final Spinner mLeftLabelSpinner = rootView.findViewById(R.id.left_bound_compare_type_spinner);
        final EditText mLeftBoundValueEditText = rootView.findViewById(R.id.left_value_et);
        final Spinner mRightLabelSpinner = rootView.findViewById(R.id.right_bound_compare_type_spinner);
        final EditText mRightBoundValueEditText = rootView.findViewById(R.id.right_value_et);
        final TextView mBoundValueLogicalErrorView = rootView.findViewById(R.id.bound_value_logical_error_tv);

        final TextView cancelTextView = rootView.findViewById(R.id.cancel_tv);
        final TextView deleteTextView = rootView.findViewById(R.id.delete_tv);
        // Its enabled state is the only gate on saving; each listener recomputes it with the same
        // five-part condition.
        final TextView mSaveButton = rootView.findViewById(R.id.save_tv);

        // 为组名赋值监听器
        mGroupNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is stored even when invalid; cancel restores the original, and an
                // invalid name keeps save disabled.
                mGroupRule.setName(s.toString());
                // 要求1-8个非空白字符
                if (s.toString().matches("^[^\\s]{1,8}$")) {
                    mNameValidation[0] = true;
                    mGroupNameEditText.setError(null);
                } else {
                    mNameValidation[0] = false;
                    mGroupNameEditText.setError("要求1-8个非空字符");
                }
                // Save needs a valid name, each side's type and number set together or unset
                // together, at least one side with a type, and no ordering error; name "A" with
                // left GREATER and 10 and the right side unset enables it.
                mSaveButton.setEnabled(mNameValidation[0] && mLeftBoundValidation[0] == mLeftBoundValidation[1] && mRightBoundValidation[0] == mRightBoundValidation[1] && (mLeftBoundValidation[0] || mRightBoundValidation[0]) && mTowBoundsValueValidation[0]);
            }
        });

        // 左边界比较条件赋值监听器
        TextWatcher leftBoundComparatorValueTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the bound, so an unset side is stored as null.
                if (StringUtil.isEmpty(s.toString())) {
                    mGroupRule.setLeftSideValue(null);
                    mLeftBoundValidation[1] = false;
                } else {
                    // Double.parseDouble accepts "1e3" as 1000.0 and rejects "1,5"; on a failure
                    // the rule keeps its previous left number and the value flag drops to false.
                    try {
                        mGroupRule.setLeftSideValue(Double.parseDouble(s.toString()));
                        mLeftBoundValidation[1] = true;
                        mLeftBoundValueEditText.setError(null);
                    } catch (NumberFormatException e) {
                        mLeftBoundValueEditText.setError("格式错误！");
                        mLeftBoundValidation[1] = false;
                    }

                }
                // 更新边界值是否符合逻辑，即：左边值一定要小于右边值
                if (mLeftBoundValidation[1] && mRightBoundValidation[1]) {
                    if (mGroupRule.getLeftSideValue() >= mGroupRule.getRightSideValue()) {
                        mTowBoundsValueValidation[0] = false;
                        mBoundValueLogicalErrorView.setVisibility(View.VISIBLE);
                        mBoundValueLogicalErrorView.setText("左边界值应小于右边界值！");
                    } else {
                        mTowBoundsValueValidation[0] = true;
                        mBoundValueLogicalErrorView.setVisibility(View.GONE);
                    }
                } else {
                    mTowBoundsValueValidation[0] = true;
                    mBoundValueLogicalErrorView.setVisibility(View.GONE);
                }

                // 更新保存按钮的可用状态
                mSaveButton.setEnabled(mNameValidation[0] && mLeftBoundValidation[0] == mLeftBoundValidation[1] && mRightBoundValidation[0] == mRightBoundValidation[1] && (mLeftBoundValidation[0] || mRightBoundValidation[0]) && mTowBoundsValueValidation[0]);
            }
        };

        // 右边界比较条件赋值监听器
        TextWatcher rightBoundComparatorValueTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the left watcher, so an edit on either side re-runs the same ordering
                // check against the other side's stored value.
                if (StringUtil.isEmpty(s.toString())) {
                    mGroupRule.setRightSideValue(null);
                    mRightBoundValidation[1] = false;
                } else {
                    try {
                        mGroupRule.setRightSideValue(Double.parseDouble(s.toString()));
                        mRightBoundValueEditText.setError(null);
                        mRightBoundValidation[1] = true;
                    } catch (NumberFormatException e) {
                        mRightBoundValueEditText.setError("格式错误");
                        mRightBoundValidation[1] = false;
                    }
                }

                // Must match the check in the left watcher, or the error shown would depend on
                // which field was edited last.
                if (mLeftBoundValidation[1] && mRightBoundValidation[1]) {
                    if (mGroupRule.getLeftSideValue() >= mGroupRule.getRightSideValue()) {
                        mTowBoundsValueValidation[0] = false;
                        mBoundValueLogicalErrorView.setVisibility(View.VISIBLE);
                        mBoundValueLogicalErrorView.setText("左边界值应小于右边界值！");
                    } else {
                        mTowBoundsValueValidation[0] = true;
                        mBoundValueLogicalErrorView.setVisibility(View.GONE);
                    }
                } else {
                    mTowBoundsValueValidation[0] = true;
                    mBoundValueLogicalErrorView.setVisibility(View.GONE);
                }

                mSaveButton.setEnabled(mNameValidation[0] && mLeftBoundValidation[0] == mLeftBoundValidation[1] && mRightBoundValidation[0] == mRightBoundValidation[1] && (mLeftBoundValidation[0] || mRightBoundValidation[0]) && mTowBoundsValueValidation[0]);
            }
        };

        mLeftBoundValueEditText.addTextChangedListener(leftBoundComparatorValueTextWatcher);
        mRightBoundValueEditText.addTextChangedListener(rightBoundComparatorValueTextWatcher);

        // 为左边界比较类型选择器赋一个DMArrayAdapter
        DMArrayAdapter<CompareRelationType> leftLabelSpinnerDMArrayAdapter = new DMArrayAdapter<CompareRelationType>() {
            @Override
            public String getString(CompareRelationType item) {
                // Handles the null placeholder at position 0 without calling getPlainName on it.
                if (item == null) {
                    return null;
                }
                return item.getPlainName();
            }
        };

        List<CompareRelationType> leftSpinnerAdapterCompareRelationTypes = new ArrayList<>();
        // Position 0 is the unset choice; the left side offers only equal-or-greater comparisons,
        // matching its role as the lower bound in the left-less-than-right check.
        leftSpinnerAdapterCompareRelationTypes.add(null);
        leftSpinnerAdapterCompareRelationTypes.add(CompareRelationType.EQUAL);
        leftSpinnerAdapterCompareRelationTypes.add(CompareRelationType.GREATER_EQUAL);
        leftSpinnerAdapterCompareRelationTypes.add(CompareRelationType.GREATER);
        // The adapter must hold the items in this list's order, because the selection listener
        // maps a spinner position back through this list, not through the adapter.
        leftLabelSpinnerDMArrayAdapter.addAll(leftSpinnerAdapterCompareRelationTypes);
        mLeftLabelSpinner.setAdapter(leftLabelSpinnerDMArrayAdapter);

        // 为右边界比较类型选择器赋一个DMArrayAdapter
        DMArrayAdapter<CompareRelationType> rightLabelSpinnerDMArrayAdapter = new DMArrayAdapter<CompareRelationType>() {
            @Override
            public String getString(CompareRelationType item) {
                if (item == null) {
                    return null;
                }
                return item.getPlainName();
            }
        };
        // 为左右边界比较类型选择器赋监听器
        mLeftLabelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 更新组规则的边界表达式
                mGroupRule.setLeftCompareRelationType(leftSpinnerAdapterCompareRelationTypes.get(position));
                // The flag is read back from the rule, so choosing position 0, the null entry,
                // marks the left side as having no comparison type.
                mLeftBoundValidation[0] = mGroupRule.getLeftCompareRelationType() == null ? false : true;
                // 更新是否可保存开关
                mSaveButton.setEnabled(mNameValidation[0] && mLeftBoundValidation[0] == mLeftBoundValidation[1] && mRightBoundValidation[0] == mRightBoundValidation[1] && (mLeftBoundValidation[0] || mRightBoundValidation[0]) && mTowBoundsValueValidation[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        List<CompareRelationType> rightSpinnerAdapterCompareRelationTypes = new ArrayList<>();
        // Position 0 is again the unset choice, followed only by less-than comparisons, the
        // upper-bound counterpart of the left list.
        rightSpinnerAdapterCompareRelationTypes.add(null);
        rightSpinnerAdapterCompareRelationTypes.add(CompareRelationType.LESS);
        rightSpinnerAdapterCompareRelationTypes.add(CompareRelationType.LESS_EQUAL);
        rightLabelSpinnerDMArrayAdapter.addAll(rightSpinnerAdapterCompareRelationTypes);
        mRightLabelSpinner.setAdapter(rightLabelSpinnerDMArrayAdapter);
        mRightLabelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same position-to-list mapping as the left spinner; position 0 stores null and
                // clears the right type flag.
                mGroupRule.setRightCompareRelationType(rightSpinnerAdapterCompareRelationTypes.get(position));
                mRightBoundValidation[0] = mGroupRule.getRightCompareRelationType() == null ? false : true;
                mSaveButton.setEnabled(mNameValidation[0] && mLeftBoundValidation[0] == mLeftBoundValidation[1] && mRightBoundValidation[0] == mRightBoundValidation[1] && (mLeftBoundValidation[0] || mRightBoundValidation[0]) && mTowBoundsValueValidation[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 初始化組规则的各值
        mGroupNameEditText.setText(mGroupRule.getName());
        // Filling happens after the listeners are attached so the watchers run and set the value
        // flags from the stored numbers; a stored 10.0 becomes the text "10.0" and parses back to
        // 10.0.
        if (mGroupRule.getLeftSideValue() != null) {
            mLeftBoundValueEditText.setText(String.valueOf(mGroupRule.getLeftSideValue()));
        }
        if (mGroupRule.getRightSideValue() != null) {
            mRightBoundValueEditText.setText(String.valueOf(mGroupRule.getRightSideValue()));
        }
        if (mGroupRule.getLeftCompareRelationType() != null) {
            // A stored type missing from this side's list gives indexOf -1, which max clamps to 0;
            // a left type of LESS therefore shows as unset.
            mLeftLabelSpinner.setSelection(Math.max(0, leftSpinnerAdapterCompareRelationTypes.indexOf(mGroupRule.getLeftCompareRelationType())));
        }
        if (mGroupRule.getRightCompareRelationType() != null) {
            mRightLabelSpinner.setSelection(Math.max(0, rightSpinnerAdapterCompareRelationTypes.indexOf(mGroupRule.getRightCompareRelationType())));
        }

        // 绑定到dialog上
        AlertDialog dialog = new AlertDialog.Builder(context).setView(rootView).setCancelable(true).create();
        // Undoes the live edits, because the listeners wrote every change straight into the rule;
        // a rule passed in by the caller ends up as it was.
        dialog.setOnCancelListener(d -> {
            mGroupRule.setName(originalName);
            mGroupRule.setLeftSideValue(originalLeftValue);
            mGroupRule.setRightSideValue(originalRightValue);
            mGroupRule.setLeftCompareRelationType(originalLeftType);
            mGroupRule.setRightCompareRelationType(originalRightType);
        });
        dialog.show();

        // 为取消、删除、保存按钮绑定处理方法
        cancelTextView.setOnClickListener(v -> dialog.cancel());

        deleteTextView.setOnClickListener(v -> {
            // dismiss() skips the restore, so any edits made before delete stay in the rule.
            dialog.dismiss();
            callBack.onDelete();
        });

        mSaveButton.setOnClickListener(v -> {
            dialog.dismiss();
            // The rule handed over is the caller's own object, or the newly created one, carrying
            // every edit made in the dialog.
            callBack.onSave(mGroupRule);
        });
    }

    /**
     * One of these is called per delete or save click; cancelling calls neither.
     */
    public interface CallBack{
        void onDelete();
        void onSave(GroupRule groupRule);
    }
}

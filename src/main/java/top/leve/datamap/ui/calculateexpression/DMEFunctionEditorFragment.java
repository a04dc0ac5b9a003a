/*
 * Edits one condition and its function with an in-page key pad instead of the system keyboard.
 * Both the calculator pad and the dedicated keys insert at the selection of whichever field last
 * gained focus, tracked in mCurrentEditText. The argument keys map to positions 0 to 4 of the
 * names given to edit. Syntax checks run through mXparser with every set name bound to 1. Save,
 * delete and close go to the host listener, and save runs only when both fields pass the check.
 */
package top.leve.datamap.ui.calculateexpression;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.mariuszgromada.math.mxparser.Argument;
import org.mariuszgromada.math.mxparser.Expression;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;
import top.leve.datamap.R;
import top.leve.datamap.data.model.dmexpression.DMEFunction;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.custom.CalculatorKeyBoardView;
import top.leve.datamap.utils.StringUtil;

/**
 * 编辑一个条件公式：条件与公式两个输入框共用下方按键，按键输入到最后获得焦点的输入框。
 * 参数键a、b、x、y、z对应5个参数位置，未设置的参数键不可用。宿主须实现{@link OnDMEFunctionEditorInteractionListener}。
 */
public class DMEFunctionEditorFragment extends BaseFragment {

    @BindView(R.id.condition_et)
    EditText mConditionEditText;
    @BindView(R.id.function_et)
    EditText mFunctionEditText;
    @BindView(R.id.a)
    TextView mAKeyView;
    @BindView(R.id.b)
    TextView mBKeyView;
    @BindView(R.id.x)
    TextView mXKeyView;
    @BindView(R.id.y)
    TextView mYKeyView;
    @BindView(R.id.z)
    TextView mZKeyView;
    @BindView(R.id.great_then_key)
    TextView mGreatThenView;
    @BindView(R.id.less_then_key)
    TextView mLessThenView;
    @BindView(R.id.and_key)
    TextView mAndKeyView;
    @BindView(R.id.or_key)
    TextView mOrKeyView;
    @BindView(R.id.true_key)
    TextView mTrueView;
    @BindView(R.id.close_key)
    TextView mCloseView;
    @BindView(R.id.button_delete)
    TextView mDeleteView;
    @BindView(R.id.save_button)
    TextView mSaveView;
    @BindView(R.id.key_board_view)
    CalculatorKeyBoardView mKeyBoardView;

    private Unbinder mUnbinder;
    private OnDMEFunctionEditorInteractionListener mListener;
    /**
     * The field that key presses edit; only the focus handlers, onCreateView and edit change it.
     */
    private EditText mCurrentEditText;
    /**
     * 各参数位置的参数名，未设置的位置为null
     */
    private String[] mArgumentNames = new String[0];

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, because every save, delete and close call
        // goes to it.
        if (context instanceof OnDMEFunctionEditorInteractionListener) {
            mListener = (OnDMEFunctionEditorInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement interface OnDMEFunctionEditorInteractionListener!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dmefunction_editor, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // With the system keyboard suppressed on focus, the key pad below is the only way to type
        // into either field.
        mConditionEditText.setShowSoftInputOnFocus(false);
        mFunctionEditText.setShowSoftInputOnFocus(false);
        // Key presses go to the function field until the condition field takes focus.
        mCurrentEditText = mFunctionEditText;
        mKeyBoardView.setListener(new CalculatorKeyBoardView.KeyPressListener() {
            @Override
            public void onClearPressed() {
                mCurrentEditText.setText("");
            }

            @Override
            public void onKeyPressed(String key) {
                insertText(key);
            }

            @Override
            public void onBackspacePressed() {
                // A selection index can be -1 when there is no selection, so both ends are clamped
                // to 0 before use.
                int start = Math.max(mCurrentEditText.getSelectionStart(), 0);
                int end = Math.max(mCurrentEditText.getSelectionEnd(), 0);
                // A non-empty selection is deleted as a whole, in either direction. Otherwise the
                // character before the cursor is removed: with the cursor at 3, range [2,3) goes,
                // and at 0 nothing is removed.
                if (start != end) {
                    mCurrentEditText.getText().delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    mCurrentEditText.getText().delete(start - 1, start);
                }
            }

            @Override
            public void onEqualsPressed() {
                // Only the field being edited is checked, using the same rule as saving.
                showMessage(checkSyntax(String.valueOf(mCurrentEditText.getText())) ? "语法正确" : "语法错误");
            }
        });
        // Enables the argument keys for names stored before the views were bound, since
        // updateArgumentKeys skips the work while they are null.
        updateArgumentKeys();
        return view;
    }

    /**
     * 开始编辑：function为null时新建，条件默认恒成立
     */
    public void edit(DMEFunction function, String[] argumentNames) {
        mArgumentNames = argumentNames;
        updateArgumentKeys();
        // A new entry starts with the condition "1", which mXparser evaluates as true.
        mConditionEditText.setText(function == null ? "1" : function.getCondition());
        mFunctionEditText.setText(function == null ? "" : function.getFunction());
        // Delete is offered only when an existing function is being edited.
        mDeleteView.setEnabled(function != null);
        mCurrentEditText = mFunctionEditText;
        mFunctionEditText.requestFocus();
        // Puts the cursor at the end of the function, so keys append to it.
        mFunctionEditText.setSelection(mFunctionEditText.length());
    }

    private void updateArgumentKeys() {
        // The keys are not bound before onCreateView; that call applies the stored names later.
        if (mAKeyView == null) {
            return;
        }
        TextView[] keys = {mAKeyView, mBKeyView, mXKeyView, mYKeyView, mZKeyView};
        for (int i = 0; i < keys.length; i++) {
            // Key i is enabled only if position i exists and holds a name. For example, names
            // {"h", null} enable a and leave b, x, y and z disabled.
            keys[i].setEnabled(i < mArgumentNames.length && mArgumentNames[i] != null);
        }
    }

    /**
     * 以已设置的参数（取值1）检查语法，空串不合格
     */
    boolean checkSyntax(String expressionString) {
        if (StringUtil.isEmpty(expressionString)) {
            return false;
        }
        // Each set name is added as an argument with the value 1, so expressions that use it can
        // parse. With names {"h"}, "h*2" passes, and an unknown name makes checkSyntax return
        // false.
        Expression expression = new Expression(expressionString);
        for (String name : mArgumentNames) {
            if (name != null) {
                expression.addArguments(new Argument(name, 1));
            }
        }
        return expression.checkSyntax();
    }

    private void insertText(String text) {
        int start = Math.max(mCurrentEditText.getSelectionStart(), 0);
        int end = Math.max(mCurrentEditText.getSelectionEnd(), 0);
        // Replaces the selection, or inserts at the cursor when start equals end. min and max
        // order the ends when the selection was made backwards.
        mCurrentEditText.getText().replace(Math.min(start, end), Math.max(start, end), text);
    }

    private void insertArgument(int index) {
        // Presses on a position without a name are ignored, even if the key were enabled.
        if (index < mArgumentNames.length && mArgumentNames[index] != null) {
            insertText(mArgumentNames[index]);
        }
    }

    @OnFocusChange(R.id.condition_et)
    public void onConditionEditTextClicked(View view) {
        // The handler also fires when focus is lost; only gaining focus changes the target.
        if (view.hasFocus()) {
            mCurrentEditText = mConditionEditText;
        }
    }

    @OnFocusChange(R.id.function_et)
    public void onFunctionEditTextClicked(View view) {
        if (view.hasFocus()) {
            mCurrentEditText = mFunctionEditText;
        }
    }

    @OnClick(R.id.a)
    public void onAKeyViewClicked() {
        insertArgument(0);
    }

    @OnClick(R.id.b)
    public void onBKeyViewClicked() {
        insertArgument(1);
    }

    /**
     * The x key maps to position 2, y to 3 and z to 4.
     */
    @OnClick(R.id.x)
    public void onCKeyViewClicked() {
        insertArgument(2);
    }

    @OnClick(R.id.y)
    public void onDKeyViewClicked() {
        insertArgument(3);
    }

    @OnClick(R.id.z)
    public void onEKeyViewClicked() {
        insertArgument(4);
    }

    @OnClick(R.id.great_then_key)
    public void onGreatThenViewClicked() {
        insertText(">");
    }

    @OnClick(R.id.less_then_key)
    public void onLessThenViewClicked() {
        insertText("<");
    }

    @OnClick(R.id.and_key)
    public void onAndKeyViewClicked() {
        insertText("&&");
    }

    @OnClick(R.id.or_key)
    public void onOrKeyViewClicked() {
        insertText("||");
    }

    /**
     * 条件恒成立
     */
    @OnClick(R.id.true_key)
    public void onTrueViewClicked() {
        // Writes to the condition field directly, whichever field currently has focus.
        mConditionEditText.setText("1");
    }

    @OnClick(R.id.close_key)
    public void onCloseViewClicked() {
        mListener.onDMEFunctionEditorClosed();
    }

    @OnClick(R.id.button_delete)
    public void onDeleteViewClicked() {
        mListener.onDMEFunctionEditorDeleted();
    }

    @OnClick(R.id.save_button)
    public void onSaveViewClicked() {
        // Both texts are trimmed before checking. The condition is checked first, and the first
        // failure stops the save with its own message.
        String condition = String.valueOf(mConditionEditText.getText()).trim();
        String function = String.valueOf(mFunctionEditText.getText()).trim();
        if (!checkSyntax(condition)) {
            showMessage("条件有误");
            return;
        }
        if (!checkSyntax(function)) {
            showMessage("公式有误");
            return;
        }
        mListener.onDMEFunctionEditorSaved(condition, function);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if the view was never created.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public interface OnDMEFunctionEditorInteractionListener {

        void onDMEFunctionEditorSaved(String condition, String function);

        void onDMEFunctionEditorDeleted();

        void onDMEFunctionEditorClosed();
    }
}

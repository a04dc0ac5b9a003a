/*
 * Each key handler edits the text of the expression EditText and then re-evaluates it with the
 * mXparser Expression class, writing either the number or an error message into the answer
 * TextView. That answer text is the only result state, and getValue and hasValidValue read it
 * straight back. The system soft keyboard is suppressed, so changes come through the
 * CalculatorKeyBoardView callbacks.
 */
package top.leve.datamap.ui.fragment.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.mariuszgromada.math.mxparser.Expression;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.custom.CalculatorKeyBoardView;
import top.leve.datamap.ui.datahelper.DataHelper;
import top.leve.datamap.utils.StringUtil;

/**
 * Calculator tool. Keys from CalculatorKeyBoardView edit the expression at the cursor, and the
 * answer is recomputed after every change. The answer is the value handed back through
 * DataHelper.
 */
public class CalculatorFragment extends BaseFragment implements CalculatorKeyBoardView.KeyPressListener,
        DataHelper {

    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.expression)
    EditText mExpressionView;

    @BindView(R.id.answer)
    TextView mAnswerView;

    @BindView(R.id.keyboard)
    CalculatorKeyBoardView mCalculatorKeyBoardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculator, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This fragment implements KeyPressListener, so each key press arrives at one of the
        // handlers below.
        mCalculatorKeyBoardView.setListener(this);
        // Keeps the system keyboard from appearing while the field still takes focus and shows a
        // cursor, which the insert and delete positions depend on.
        mExpressionView.setShowSoftInputOnFocus(false);
        mExpressionView.requestFocus();
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onClearPressed() {
        mExpressionView.requestFocus();
        mExpressionView.setText("");
        evaluateExpression();
    }

    @Override
    public void onKeyPressed(String key) {

        mExpressionView.requestFocus();
        // Inserting at the selection start leaves any selected text in place, with the new key
        // placed before it.
        int index = mExpressionView.getSelectionStart();
        switch (key){
            // Function keys get an opening parenthesis, and the cursor lands after it. For
            // example, with "12" and the cursor at 2, "ln" gives "12ln(" and the cursor moves to 2
            // + 2 + 1 = 5.
            case "ln":
            case "log10":
            case "log":
                mExpressionView.getEditableText().insert(index, key + "(");
                mExpressionView.setSelection(index + key.length() + 1);
                break;
            default:
                // For example, "7" inserted at index 0 of "12" gives "712", with the cursor at 1.
                mExpressionView.getEditableText().insert(index, key);
                mExpressionView.setSelection(index + key.length());
                break;
        }
        evaluateExpression();
    }

    @Override
    public void onBackspacePressed() {
        mExpressionView.requestFocus();
        int start = mExpressionView.getSelectionStart();
        int end = mExpressionView.getSelectionEnd();

        // With the cursor at the start, nothing is deleted. A selection that begins at 0 clears
        // the whole text, not just the selected part: with "12" selected in "12+3", the result is
        // "".
        if (start == 0) {
            if (end == 0) {
                evaluateExpression();
            } else {
                mExpressionView.setText("");
                evaluateExpression();
            }
        } else if (start == end) {
            mExpressionView.getEditableText().delete(start-1, start);
            evaluateExpression();
        } else {
            // A selection that does not start at 0 removes exactly that range.
            mExpressionView.getEditableText().delete(start, end);
            evaluateExpression();
        }
    }

    @Override
    public void onEqualsPressed() {
        mExpressionView.requestFocus();
        evaluateExpression();
    }

    private void evaluateExpression() {
        final String origExpr = mExpressionView.getText().toString();
        // Blank input gives a blank answer, which getValue returns as "" and hasValidValue rejects.
        if (StringUtil.isBlank(origExpr)) {
            mAnswerView.setText("");
            return;
        }
        // The Greek pi character shown on the keyboard is rewritten to the name mXparser uses for
        // that constant.
        String expr = origExpr.replace("\u03c0", "pi");
        Expression calculator = new Expression(expr);
        // The syntax is checked first, so calculate only runs on an expression mXparser accepts.
        if (calculator.checkSyntax()) {
            double result = calculator.calculate();
            // String.valueOf always prints a decimal form, so "1+2" shows "3.0". A NaN result
            // shows as "NaN", which hasValidValue rejects.
            mAnswerView.setText(String.valueOf(result));
        } else {
            // hasValidValue relies on this message not parsing as a number.
            mAnswerView.setText("语法错误");
        }
    }

    @Override
    public String getValue() {
        String ret = mAnswerView.getText().toString();
        // Whitespace-only answer text is normalised to "".
        return StringUtil.isBlank(ret) ? "" : ret;
    }

    @Override
    public boolean hasValidValue() {
        String value = getValue();
        if (StringUtil.isBlank(value)) {
            return false;
        }
        // Only an answer that parses as a double other than NaN counts.
        try {
            // For example, "3.0" counts as valid, while "NaN" and the syntax-error message do not.
            return !Double.isNaN(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

/*
 * Clicks CalculatorKeyBoardView's keys by their labels and records the listener's callbacks in a
 * StringBuilder: keys are appended, clear empties it, backspace drops the last character, and
 * equals is only counted. The composed text is then checked as a string and evaluated by mXparser.
 */
package top.leve.datamap.ui.custom;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mariuszgromada.math.mxparser.Expression;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job: the calculator tool. The keys compose an expression that mXparser evaluates.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorKeyBoardViewTest {

    private final CalculatorKeyBoardView mKeyBoard = new CalculatorKeyBoardView(RuntimeEnvironment.getApplication());
    private final StringBuilder mExpression = new StringBuilder();
    /**
     * Counts onEqualsPressed calls, because "=" adds nothing to the expression.
     */
    private int mEqualsPressed;

    @Test
    public void keysComposeAnExpressionThatMxparserEvaluates() {
        mKeyBoard.setListener(new CalculatorKeyBoardView.KeyPressListener() {
            @Override
            public void onClearPressed() {
                mExpression.setLength(0);
            }

            @Override
            public void onKeyPressed(String key) {
                mExpression.append(key);
            }

            @Override
            public void onBackspacePressed() {
                mExpression.setLength(mExpression.length() - 1);
            }

            @Override
            public void onEqualsPressed() {
                mEqualsPressed++;
            }
        });
        // Trace: "9" is wiped by "C", and "⌫" removes the "1", so "7-1" becomes "7-5". The
        // asserted text shows that the "×" and "÷" keys send "*" and "/".
        press("9", "C", "2", "^", "3", "×", "(", "7", "-", "1", "⌫", "5", ")", "÷", "4", "=");

        assertEquals("2^3*(7-5)/4", mExpression.toString());
        // 2^3*(7-5)/4 = 8*2/4 = 4, compared within 1e-9.
        assertEquals(4, new Expression(mExpression.toString()).calculate(), 1e-9);
        assertEquals(1, mEqualsPressed);
    }

    private void press(String... labels) {
        for (String label : labels) {
            findKey(mKeyBoard, label).performClick();
        }
    }

    /**
     * A depth-first search returns the first leaf whose text equals the label, or null. Every leaf
     * is cast to TextView, so a leaf of any other kind throws ClassCastException, and a missing
     * label makes press fail on the null.
     */
    private static View findKey(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                View key = findKey((ViewGroup) child, label);
                if (key != null) {
                    return key;
                }
            } else if (label.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        return null;
    }
}

/*
 * Builds a five-by-five calculator key pad in code from the KEYS table, one horizontal row layout
 * per table row. Each key is a TextView of equal width that reports its label to onKeyClicked.
 * onKeyClicked sends C, backspace and equals to their own callbacks, turns × and ÷ into "*" and
 * "/", and passes every other label unchanged to onKeyPressed. Key presses are dropped until
 * setListener is called.
 */
package top.leve.datamap.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.leve.datamap.utils.UiUtils;

/**
 * Key pad of the calculator. Each key sends the text it adds to the expression, written so that
 * mXparser reads it (× sends "*", ÷ sends "/"); C, ⌫ and = go to their own callbacks.
 */
public class CalculatorKeyBoardView extends LinearLayout {

    /**
     * Receives the keys in the order they are pressed.
     */
    public interface KeyPressListener {

        void onClearPressed();

        void onKeyPressed(String key);

        void onBackspacePressed();

        void onEqualsPressed();
    }

    /**
     * Rows are listed top to bottom and keys left to right, exactly as they are laid out. Each
     * label is also the text sent, apart from the five special keys.
     */
    private static final String[][] KEYS = {
            {"ln", "log10", "π", "e", "^"},
            {"7", "8", "9", "(", ")"},
            {"4", "5", "6", "×", "÷"},
            {"1", "2", "3", "+", "-"},
            {"0", ".", "C", "⌫", "="}
    };

    private KeyPressListener mListener;

    public CalculatorKeyBoardView(Context context) {
        this(context, null);
    }

    public CalculatorKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedValue background = new TypedValue();
        // Resolves the theme's selectable item background, so keys show the standard touch
        // feedback.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);
        // Every key is 48 dp high, converted to pixels once for all rows.
        int keyHeight = UiUtils.dpToPx(48);
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (String label : row) {
                TextView keyView = new TextView(context);
                keyView.setText(label);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                keyView.setBackgroundResource(background.resourceId);
                keyView.setOnClickListener(v -> onKeyClicked(label));
                // Zero width with weight 1 splits each row equally, so each of the five keys gets
                // one fifth of the width.
                rowLayout.addView(keyView, new LayoutParams(0, keyHeight, 1));
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setListener(KeyPressListener listener) {
        mListener = listener;
    }

    private void onKeyClicked(String label) {
        // Presses before setListener are discarded.
        if (mListener == null) {
            return;
        }
        switch (label) {
            case "C":
                mListener.onClearPressed();
                break;
            case "⌫":
                mListener.onBackspacePressed();
                break;
            case "=":
                mListener.onEqualsPressed();
                break;
            case "×":
                mListener.onKeyPressed("*");
                break;
            case "÷":
                mListener.onKeyPressed("/");
                break;
            default:
                // Digits, operators, brackets, "ln", "log10", "π", "e" and "^" are sent unchanged.
                mListener.onKeyPressed(label);
        }
    }
}

package top.leve.datamap.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import top.leve.datamap.utils.UiUtils;

/**
 * An EditText with a clear button at its end, shown while the field has focus, text and is in
 * edit mode. Out of edit mode the field takes no typing or focus, so a click listener can open a
 * picker instead.
 */
public class ClearableEditTextView extends AppCompatEditText {

    private final Drawable mClearDrawable;
    private boolean mEditMode = true;

    public ClearableEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = UiUtils.dpToPx(20);
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
    }

    /**
     * false makes the field read-only: no focus, no cursor, no clear button.
     */
    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        setFocusable(editMode);
        setFocusableInTouchMode(editMode);
        setCursorVisible(editMode);
        if (!editMode) {
            clearFocus();
        }
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    private void updateClearButton() {
        Editable text = getText();
        boolean visible = mEditMode && hasFocus() && text != null && text.length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that ends on the clear button empties the field instead of moving the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            int buttonWidth = mClearDrawable.getBounds().width() + getCompoundDrawablePadding() + (rtl ? getPaddingStart() : getPaddingEnd());
            boolean onButton = rtl ? event.getX() <= buttonWidth : event.getX() >= getWidth() - buttonWidth;
            if (onButton) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}

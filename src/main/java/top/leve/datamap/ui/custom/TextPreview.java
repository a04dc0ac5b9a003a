/*
 * A text view that shows a built-in sample text unless the layout already gave it one. It restyles
 * that text from a TextStyle, reading the size as dp.
 */
package top.leve.datamap.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import top.leve.datamap.R;
import top.leve.datamap.data.model.style.TextStyle;

/**
 * A sample label in a style's text colour and size (map pixels shown as dp).
 */
public class TextPreview extends AppCompatTextView {

    public TextPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText(R.string.view_text_preview_sample);
        }
    }

    public void setTextStyle(TextStyle textStyle) {
        // A null style, a missing colour or a non-positive size leaves the current colour or size
        // as it is, rather than resetting it.
        if (textStyle == null) {
            return;
        }
        if (textStyle.getColor() != null) {
            setTextColor(FillPreviewView.toColorInt(textStyle.getColor()));
        }
        if (textStyle.getSize() > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textStyle.getSize());
        }
    }
}

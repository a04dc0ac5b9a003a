package top.leve.datamap.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.leve.datamap.R;

/**
 * An icon above a short text, used as a clickable grid entry. Icon and text come from the itvIcon
 * and itvText attributes; callers tint or grey them through getIconView and getTextView.
 */
public class IconTextView extends LinearLayout {

    private final ImageView mIconView;
    private final TextView mTextView;

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.view_icon_text, this, true);
        mIconView = findViewById(R.id.icon_text_iv);
        mTextView = findViewById(R.id.icon_text_tv);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);
        int iconResId = ta.getResourceId(R.styleable.IconTextView_itvIcon, 0);
        if (iconResId != 0) {
            mIconView.setImageResource(iconResId);
        }
        mTextView.setText(ta.getString(R.styleable.IconTextView_itvText));
        ta.recycle();
    }

    public ImageView getIconView() {
        return mIconView;
    }

    public TextView getTextView() {
        return mTextView;
    }
}

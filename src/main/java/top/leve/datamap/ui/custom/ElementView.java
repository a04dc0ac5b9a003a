package top.leve.datamap.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.leve.datamap.R;

/**
 * A list row for an attribute or entity: a value-type icon with two mask badges (the mask tells
 * essential, multiple and selection; the second mask marks a calculated attribute), a title with
 * an optional label flag, a subtitle and a tail icon. The tail icon is an arrow, or the drag
 * handle when the list can be reordered.
 */
public class ElementView extends LinearLayout {

    private final ImageView mIconView;
    private final ImageView mMaskView;
    private final ImageView mSecondMaskView;
    private final TextView mTitleView;
    private final TextView mSubtitleView;
    private final TextView mLabelFlagView;
    private final TextView mTailIcon;

    public ElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_element, this, true);
        mIconView = findViewById(R.id.element_icon_iv);
        mMaskView = findViewById(R.id.element_mask_iv);
        mSecondMaskView = findViewById(R.id.element_second_mask_iv);
        mTitleView = findViewById(R.id.element_title_tv);
        mSubtitleView = findViewById(R.id.element_subtitle_tv);
        mLabelFlagView = findViewById(R.id.element_label_flag_tv);
        mTailIcon = findViewById(R.id.element_tail_tv);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        mSubtitleView.setText(subtitle);
    }

    public void setIcon(Drawable icon) {
        mIconView.setImageDrawable(icon);
    }

    public void setMask(Drawable mask) {
        mMaskView.setImageDrawable(mask);
    }

    public void setMaskImageVisible(boolean visible) {
        mMaskView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSecondMask(Drawable mask) {
        mSecondMaskView.setImageDrawable(mask);
    }

    public void setSecondMaskImageVisible(boolean visible) {
        mSecondMaskView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLabelFlagVisibility(boolean visible) {
        mLabelFlagView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showRightArrowIcon() {
        mTailIcon.setText(R.string.view_arrow_right);
        mTailIcon.setVisibility(View.VISIBLE);
    }

    public void showDragIcon() {
        mTailIcon.setText(R.string.view_drag_handle);
        mTailIcon.setVisibility(View.VISIBLE);
    }

    public void hideTailIcon() {
        mTailIcon.setVisibility(View.GONE);
    }

    /**
     * The tail icon view; in drag mode a touch on it starts the drag.
     */
    public View getTailIcon() {
        return mTailIcon;
    }
}

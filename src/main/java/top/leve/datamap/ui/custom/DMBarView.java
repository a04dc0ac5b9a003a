package top.leve.datamap.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.utils.UiUtils;

/**
 * A clickable settings or menu row: icon, title, an introduction on the right (for example the
 * current value of a setting) and an optional tip badge. Icon and title come from the barIcon and
 * barTitle attributes.
 */
public class DMBarView extends LinearLayout {

    private final ImageView mIconImageView;
    private final TextView mIntroductionView;
    private final TextView mTipView;

    public DMBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        if (getPaddingTop() == 0) {
            int padding = UiUtils.dpToPx(12);
            setPadding(padding, padding, padding, padding);
        }
        LayoutInflater.from(context).inflate(R.layout.view_dm_bar, this, true);
        mIconImageView = findViewById(R.id.dm_bar_icon_iv);
        mIntroductionView = findViewById(R.id.dm_bar_introduction_tv);
        mTipView = findViewById(R.id.dm_bar_tip_tv);
        TextView titleView = findViewById(R.id.dm_bar_title_tv);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DMBarView);
        int iconResId = ta.getResourceId(R.styleable.DMBarView_barIcon, 0);
        if (iconResId != 0) {
            mIconImageView.setImageResource(iconResId);
        } else {
            mIconImageView.setVisibility(GONE);
        }
        titleView.setText(ta.getString(R.styleable.DMBarView_barTitle));
        ta.recycle();
    }

    public ImageView getIconImageView() {
        return mIconImageView;
    }

    public void setIntroduction(String introduction) {
        mIntroductionView.setText(introduction);
    }

    /**
     * Shows a short badge such as "新版"; an empty tip hides it.
     */
    public void setTip(String tip) {
        mTipView.setText(tip);
        mTipView.setVisibility(tip == null || tip.isEmpty() ? View.GONE : View.VISIBLE);
    }
}

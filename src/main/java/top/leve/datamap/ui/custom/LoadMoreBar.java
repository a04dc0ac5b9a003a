/*
 * A horizontal, centred footer bar, inflated from its own layout, that holds a spinner and a
 * status label. setState switches the two together: the spinner shows only while loading, and the
 * label picks one of three strings. The bar starts in HAS_MORE_DATA, so the label is filled in
 * before any caller acts.
 */
package top.leve.datamap.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.utils.UiUtils;

/**
 * Footer of a paged list that tells whether more pages can be loaded, are being loaded, or are
 * exhausted.
 */
public class LoadMoreBar extends LinearLayout {

    public enum State {
        HAS_MORE_DATA, LOADING_DATA, NO_MORE_DATA
    }

    private final ProgressBar mProgressBar;
    private final TextView mStateView;

    public LoadMoreBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The 12 dp padding is converted to pixels for the current screen and applied to all four
        // sides.
        int padding = UiUtils.dpToPx(12);
        setPadding(padding, padding, padding, padding);
        LayoutInflater.from(context).inflate(R.layout.view_load_more_bar, this, true);
        mProgressBar = findViewById(R.id.load_more_pb);
        mStateView = findViewById(R.id.load_more_tv);
        setState(State.HAS_MORE_DATA);
    }

    public void setState(State state) {
        mProgressBar.setVisibility(state == State.LOADING_DATA ? View.VISIBLE : View.GONE);
        switch (state) {
            case LOADING_DATA:
                mStateView.setText(R.string.view_load_more_loading);
                break;
            case NO_MORE_DATA:
                mStateView.setText(R.string.view_load_more_no_more);
                break;
            // HAS_MORE_DATA is the only state left, so it takes the default branch.
            default:
                mStateView.setText(R.string.view_load_more_has_more);
        }
    }
}

package top.leve.datamap.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.leve.datamap.R;

/**
 * One tally counter: + adds one, - takes one away (never below zero) and a long press on the count
 * sets it back to zero. Every change reports the new count with the counter's tag.
 */
public class CounterView extends LinearLayout {

    public interface OnCountListener {
        /**
         * @param value the counter's new count
         * @param index the tag of the counter that changed
         */
        void setValueAt(int value, int index);
    }

    private final TextView mLabelView;
    private final TextView mCountView;
    private OnCountListener mListener;
    private int mTag;
    private int mCount;

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_counter, this, true);
        mLabelView = findViewById(R.id.counter_label_tv);
        mCountView = findViewById(R.id.counter_count_tv);
        findViewById(R.id.counter_plus_tv).setOnClickListener(v -> setCount(mCount + 1));
        findViewById(R.id.counter_minus_tv).setOnClickListener(v -> setCount(Math.max(0, mCount - 1)));
        mCountView.setOnLongClickListener(v -> {
            setCount(0);
            return true;
        });
    }

    private void setCount(int count) {
        mCount = count;
        mCountView.setText(String.valueOf(count));
        if (mListener != null) {
            mListener.setValueAt(count, mTag);
        }
    }

    public void setListener(OnCountListener listener) {
        mListener = listener;
    }

    public void setCounterTag(int tag) {
        mTag = tag;
    }

    public void setLabel(String label) {
        mLabelView.setText(label);
    }
}

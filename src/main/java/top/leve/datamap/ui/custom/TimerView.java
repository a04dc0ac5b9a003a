/*
 * A row with a label, an elapsed-time text and a start/stop toggle, inflated from its own layout.
 * Start subscribes to a one-second RxJava interval on the main thread, which redraws the time from
 * the monotonic clock. Stop disposes that subscription, and the timer counts as running only while
 * the subscription is live. On stop, the whole elapsed seconds go to the listener along with the
 * tag the host set through setTimerTag. The host also receives each new subscription so it can
 * dispose it.
 */
package top.leve.datamap.ui.custom;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import top.leve.datamap.R;

/**
 * One stopwatch. Start runs it from zero and refreshes the shown time every second; stop reports
 * the elapsed whole seconds as one reading. A long press on the label asks to edit it.
 */
public class TimerView extends LinearLayout {

    public interface TimerViewListener {
        /**
         * A reading: the seconds between start and stop of the timer tagged index.
         */
        void onTimerTick(long elapsedTime, int index);

        /**
         * The subscription of a started timer, for the host to dispose with its view.
         */
        void addDisposable(int index, Disposable disposable);

        void onLabelEditRequested(String label, int index);
    }

    private final TextView mLabelView;
    private final TextView mTimeView;
    private final TextView mToggleView;
    private TimerViewListener mListener;
    private int mTag;
    private long mStartAt;
    private Disposable mDisposable;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_timer, this, true);
        mLabelView = findViewById(R.id.timer_label_tv);
        mTimeView = findViewById(R.id.timer_time_tv);
        mToggleView = findViewById(R.id.timer_toggle_tv);
        mToggleView.setOnClickListener(v -> {
            if (isRunning()) {
                stop();
            } else {
                start();
            }
        });
        mLabelView.setOnLongClickListener(v -> {
            if (mListener != null) {
                mListener.onLabelEditRequested(mLabelView.getText().toString(), mTag);
            }
            // Returning true consumes the long press even when no listener is set.
            return true;
        });
    }

    private boolean isRunning() {
        // The subscription is null before the first start and disposed after a stop or by the
        // host; either case counts as stopped.
        return mDisposable != null && !mDisposable.isDisposed();
    }

    private void start() {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // reading is taken from this clock.
        mStartAt = SystemClock.elapsedRealtime();
        showTime(0);
        // Each start makes a new subscription, and the interval's first tick comes one second
        // after start.
        mDisposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> showTime(getElapsedSeconds()));
        mToggleView.setText(R.string.view_timer_stop);
        if (mListener != null) {
            mListener.addDisposable(mTag, mDisposable);
        }
    }

    private void stop() {
        // stop is reached only from the toggle while isRunning is true, so the subscription is
        // non-null here.
        mDisposable.dispose();
        // Integer division drops the fraction, so 59,999 ms counts as 59 seconds.
        long elapsed = getElapsedSeconds();
        showTime(elapsed);
        mToggleView.setText(R.string.view_timer_start);
        if (mListener != null) {
            mListener.onTimerTick(elapsed, mTag);
        }
    }

    private long getElapsedSeconds() {
        return (SystemClock.elapsedRealtime() - mStartAt) / 1000;
    }

    private void showTime(long seconds) {
        // Example: 125 s shows "02:05", while 3725 s switches to hours and shows "1:02:05".
        if (seconds < 3600) {
            mTimeView.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        } else {
            mTimeView.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        }
    }

    public void setListener(TimerViewListener listener) {
        mListener = listener;
    }

    /**
     * The tag goes back with every listener callback, and it is 0 until set.
     */
    public void setTimerTag(int tag) {
        mTag = tag;
    }

    public void setLabel(String label) {
        mLabelView.setText(label);
    }
}

/*
 * Colors this text view by GPS state. It reads three colors from its XML attributes and registers
 * a listener with a GpsStatusManager while attached to a window. The listener then switches the
 * text color as it is told the GPS is closed, opened, fixed or unfixed.
 */
package com.veltavia.gpsstatus;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public class GpsStatusTextView extends TextView {
    /**
     * Colors for each state; set once in init and read only by the listener callbacks.
     */
    private int colorClosed;
    private int colorFixed;
    private int colorUnFixed;

    private GpsStatusManager gpsStatusManager;

    public GpsStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GpsStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes absent from the XML fall back to the red, green and yellow color resources
        // below, and the TypedArray is recycled after the last read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GpsStatusTextView, 0, 0);

        colorClosed = ta.getColor(R.styleable.GpsStatusTextView_colorClosed, getResources().getColor(R.color.gps_icon_red));
        colorFixed = ta.getColor(R.styleable.GpsStatusTextView_colorFixed, getResources().getColor(R.color.gps_icon_green));
        colorUnFixed = ta.getColor(R.styleable.GpsStatusTextView_colorUnFixed, getResources().getColor(R.color.gps_icon_yellow));
        ta.recycle();

        // Passes the application context rather than the view's own context.
        gpsStatusManager = GpsStatusManager.getInstance(context.getApplicationContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added on attach and removed on detach, so callbacks only recolor the
        // view while it is in a window; start is called on every attach.
        gpsStatusManager.addListener(statusListener);
        gpsStatusManager.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        gpsStatusManager.removeListener(statusListener);
    }

    /**
     * The same instance goes to addListener and removeListener, so it is held in a field. Opened
     * and unfixed share the unfixed color, and satellite counts leave the color as it is.
     */
    private GpsStatusListener statusListener = new GpsStatusListener() {
        @Override
        public void onClosed() {
            setTextColor(colorClosed);
        }

        @Override
        public void onOpened() {
            setTextColor(colorUnFixed);
        }

        @Override
        public void onFixed() {
            setTextColor(colorFixed);
        }

        @Override
        public void onUnfixed() {
            setTextColor(colorUnFixed);
        }

        @Override
        public void onSatelliteCountChanged(int total, int count) {
        }
    };
}

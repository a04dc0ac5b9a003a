/*
 * Turns accelerometer and magnetometer readings into azimuth, slope and screen-direction angles in
 * degrees and pushes them to a listener. The constructor looks up the default sensor of each type,
 * start registers this object for both at game rate, and stop unregisters it. Between those calls
 * each event smooths its own sensor's vector into shared arrays, then rebuilds the rotation matrix
 * and orientation from both vectors together. Callbacks fire only when a listener is set and the
 * rotation matrix can be built.
 */
package top.leve.datamap.ui.fragment.tool;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 指南针
 */
public class Compass implements SensorEventListener {
    private static final String TAG = "Compass";

    private final SensorManager sensorManager;
    private final Sensor mGSensor;
    private final Sensor mSensor;

    /**
     * Filtered vectors start at zero and persist across events; each event moves them only 3%
     * toward the new reading, so after about 23 events they are still only about half way there
     * (0.97^23 ≈ 0.50).
     */
    private final float[] mGravity = new float[3];
    private final float[] mGeomagnetic = new float[3];
    private final float[] R = new float[9];
    private final float[] I = new float[9];

    private CompassListener mListener;

    public void setListener(CompassListener compassListener) {
        this.mListener = compassListener;
    }

    public Compass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mGSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void start() {
        sensorManager.registerListener(this, mGSensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Serializes updates to the shared arrays and the read that follows them.
        synchronized (this) {
            // Exponential low-pass: new = 0.97 * old + 0.03 * reading, e.g. old 0 and reading 9.8
            // give 0.294.
            float a = 0.97f;
            float b = 1 - a;
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                mGravity[0] = a * mGravity[0] + b * sensorEvent.values[0];
                mGravity[1] = a * mGravity[1] + b * sensorEvent.values[1];
                mGravity[2] = a * mGravity[2] + b * sensorEvent.values[2];
            }
            if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = a * mGeomagnetic[0] + b * sensorEvent.values[0];
                mGeomagnetic[1] = a * mGeomagnetic[1] + b * sensorEvent.values[1];
                mGeomagnetic[2] = a * mGeomagnetic[2] + b * sensorEvent.values[2];
            }
            // Uses the latest filtered values of both sensors, so either sensor's event triggers a
            // full recomputation.
            final boolean success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);
                // orientation[0] is in radians within -π..π; converting it, adding 360 and taking
                // mod 360 maps it to 0..360, e.g. -90° becomes 270°.
                final float azimuth = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
                // When filtered gravity z is negative, pitch is reflected so slope can go beyond
                // ±90°: a positive p becomes π − p (0.5 rad → 2.64 rad) and a negative p becomes
                // −(p + π).
                if (mGravity[2] < 0) {
                    if (orientation[1] > 0) {
                        orientation[1] = (float) (Math.PI - orientation[1]);
                    } else {
                        orientation[1] = -(float) (orientation[1] + Math.PI);
                    }
                }
                final float slope = (float) Math.toDegrees(orientation[1]);
                // Roll is passed on unchanged as the screen direction, in degrees.
                final float screenDirection = (float) Math.toDegrees(orientation[2]);
                if (mListener != null) {
                    mListener.onAzimuthChanged(azimuth);
                    mListener.onSlopeChanged(slope);
                    mListener.onScreenDirectionChanged(screenDirection);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Receives all three angles in degrees, in the order azimuth, slope, screen direction, once
     * for each successful event.
     */
    public interface CompassListener {
        void onAzimuthChanged(final float azimuth);

        void onSlopeChanged(final float slope);

        void onScreenDirectionChanged(final float screenDirection);
    }
}

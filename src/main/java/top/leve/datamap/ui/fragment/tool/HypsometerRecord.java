/*
 * Holds the inputs of one hypsometer measurement and derives horizontal distance, height and slope
 * distance from them. Each setter stores its value and then recomputes the dependent value once
 * all of that value's inputs are non-null. Reference height plus two reference angles give
 * horizontal distance; horizontal distance plus two target angles give height; horizontal distance
 * plus one angle gives slope distance. Updating horizontal distance through the reference setters
 * does not refresh height or slope distance, so those keep the horizontal distance that existed
 * when their own setters last ran. getResult picks one derived value according to the mode.
 */
package top.leve.datamap.ui.fragment.tool;

import android.util.Log;

public class HypsometerRecord {
    private final HypsometerMeasureMode mHypsometerMeasureMode;

    /**
     * A null field means the value is not set yet; derived fields stay null until their inputs are
     * complete.
     */
    private Double mReferenceHeight = null;

    private Float mAngularToReferenceBottom = null;
    private Float mAngularToReferenceTop = null;
    // 测量地物高时，测量斜距序识得的角度
    private Float mAngularToSlopeDistTarget = null;
    private Double mHorizonDistance = null;

    private Double mSlopeDistance = null;

    private Float mAngularToTargetBottom = null;
    private Float mAngularToTargetTop = null;

    private Double mHeight = null;

    public HypsometerRecord(HypsometerMeasureMode hypsometerMeasureMode) {
        mHypsometerMeasureMode = hypsometerMeasureMode;
    }

    public HypsometerMeasureMode getHypsometerMeasureMode() {
        return mHypsometerMeasureMode;
    }

    public Double getReferenceHeight() {
        return mReferenceHeight;
    }

    public void setReferenceHeight(Double rh) {
        mReferenceHeight = rh;
        Log.i("======", mReferenceHeight + "");
        // Only horizontal distance is recomputed here; height and slope distance are not
        // refreshed.
        measureHorizonDistance();
    }

    public Float getAngularToReferenceBottom() {
        return mAngularToReferenceBottom;
    }

    public void setAngularToReferenceBottom(Float ang) {
        mAngularToReferenceBottom = ang;
        measureHorizonDistance();
    }

    public Float getAngularToReferenceTop() {
        return mAngularToReferenceTop;
    }

    public void setAngularToReferenceTop(Float ang) {
        mAngularToReferenceTop = ang;
        measureHorizonDistance();
    }

    // 根据水平角和参照物高，计算水平距
    private void measureHorizonDistance() {
        if (mReferenceHeight != null && mAngularToReferenceTop != null && mAngularToReferenceBottom != null) {
            // Example: height 2, top 10°, bottom -10° gives 2 / (0.1763 + 0.1763) ≈ 5.67. abs
            // makes the result independent of angle order, and equal angles divide by zero, giving
            // Infinity.
            mHorizonDistance = Math.abs(mReferenceHeight / (Math.tan(Math.toRadians(mAngularToReferenceTop)) - Math.tan(Math.toRadians(mAngularToReferenceBottom))));
        }
    }

    public Double getHorizonDistance() {
        return mHorizonDistance;
    }

    public void setHorizonDistance(Double dis) {
        // Setting the distance directly recomputes height, but not slope distance.
        mHorizonDistance = dis;
        Log.i("======", mHorizonDistance + "");
        measureHeight();
    }

    public Float getAngularToTargetTop() {
        return mAngularToTargetTop;
    }

    // 根据地物顶的角和地物底部的（底部的角只有在有时才会用到），计算地物的高
    private void measureHeight() {
        if (mAngularToTargetTop != null
                && mAngularToTargetBottom != null
                && mHorizonDistance != null) {
            // Example: distance 10, top 30°, bottom -5° gives |0.5774 + 0.0875| × 10 ≈ 6.65.
            mHeight = Math.abs(Math.tan(Math.toRadians(mAngularToTargetTop)) - Math.tan(Math.toRadians(mAngularToTargetBottom))) * mHorizonDistance;
        }
    }

    public void setAngularToTargetTop(Float ang) {
        mAngularToTargetTop = ang;
        measureHeight();
    }

    public Float getAngularToTargetBottom() {
        return mAngularToTargetBottom;
    }

    public void setAngularToTargetBottom(Float ang) {
        mAngularToTargetBottom = ang;
        measureHeight();
    }

    public Double getHeight() {
        return mHeight;
    }

    /**
     * Takes a primitive float, unlike the other angle setters, so this angle cannot be reset to
     * null.
     */
    public void setAngularToSlopeDistTarget(float angularToSlopeDistTarget) {
        mAngularToSlopeDistTarget = angularToSlopeDistTarget;
        measureSlopeDistance();
    }

    private void measureSlopeDistance() {
        if (mHorizonDistance != null && mAngularToSlopeDistTarget != null) {
            // Horizontal distance divided by cos(angle), e.g. 10 at 60° gives 20.
            mSlopeDistance = mHorizonDistance / Math.cos(Math.toRadians(mAngularToSlopeDistTarget));
        }
    }

    public Float getAngularToSlopeDistTarget() {
        return mAngularToSlopeDistTarget;
    }

    public Double getSlopeDistance() {
        return mSlopeDistance;
    }

    /**
     * Returns null while the chosen value's inputs are incomplete; the three height modes and any
     * other mode fall through to height.
     */
    public Double getResult() {
        switch (mHypsometerMeasureMode) {
            case HORIZONTAL_DISTANCE:
                return getHorizonDistance();
            case SLOP_DISTANCE:
                return getSlopeDistance();
            case ONE_DISTANCE_TOW_ANGULAR:
            case ONE_HEIGHT_FOUR_ANGULAR:
            case ONE_HEIGHT_THREE_ANGULAR:
            default:
                return getHeight();
        }
    }

    /**
     * Copies the fields directly, bypassing the setters, so nothing is recomputed; boxed numbers
     * are immutable, so sharing them does not link the two records.
     */
    public HypsometerRecord copy() {
        HypsometerRecord copiedRecord = new HypsometerRecord(mHypsometerMeasureMode);
        copiedRecord.mReferenceHeight = mReferenceHeight;
        copiedRecord.mAngularToReferenceBottom = mAngularToReferenceBottom;
        copiedRecord.mAngularToReferenceTop = mAngularToReferenceTop;
        copiedRecord.mAngularToSlopeDistTarget = mAngularToSlopeDistTarget;

        copiedRecord.mHorizonDistance = mHorizonDistance;
        copiedRecord.mSlopeDistance = mSlopeDistance;

        copiedRecord.mAngularToTargetBottom = mAngularToTargetBottom;
        copiedRecord.mAngularToTargetTop = mAngularToTargetTop;
        copiedRecord.mHeight = mHeight;
        return copiedRecord;
    }
}

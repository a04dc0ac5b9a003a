/*
 * Shows a compass arrow and heading text driven by a Compass sensor, whose azimuth callbacks are
 * moved to the UI thread and then drawn with a stored correction offset added. The correction is
 * set in a two-tap calibration flow, cleared by long-pressing the calibration icon, and kept in
 * SharedPreferences, so it is loaded before readings begin. The add button pushes the current
 * reading into a child StatisticsPanelFragment, whose average becomes getValue. hasValidValue
 * holds from the first add until a long press on reset. The sensor is created in onCreateView,
 * started in onResume and stopped in onPause and onStop.
 */
package top.leve.datamap.ui.fragment.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.datahelper.DataHelper;
import top.leve.datamap.utils.MathUtils;

public class CompassFragment extends BaseFragment implements DataHelper {

    /**
     * Created in onCreateView, so onResume, onPause and onStop rely on the view having been
     * created first.
     */
    private Compass sensor;
    private AzimuthFormatter azimuthFormatter;
    /**
     * Looked up by tag in onCreateView, so the layout must contain a child fragment with the tag
     * "statisticsPanelFragment", or setMode throws NullPointerException.
     */
    private StatisticsPanelFragment statisticsPanel;

    private Unbinder unbinder;

    /**
     * The raw reading last passed to rotateArrow, without the correction applied.
     */
    private float currentAzimuth;

    /**
     * Degrees added to each raw reading for both the arrow and the heading text.
     */
    private float correction = 0f;

    /**
     * The last target rotation, used as the start angle of the next animation so the arrow turns
     * on from where it stopped.
     */
    private float arrowRotation = 0f;

    /**
     * Set by the first add; hasValidValue depends on it.
     */
    private boolean added = false;

    @BindView(R.id.arrow)
    ImageView mArrowView;

    @BindView(R.id.azimuth)
    TextView mAzimuthTextView;

    @BindView(R.id.correct_icon)
    ImageView mCorrectIcon;

    @BindView(R.id.tips_for_correction)
    TextView mTipsForCorrectionView;

    @OnClick(R.id.add)
    void onAddButtonClicked() {
        statisticsPanel.addValue(currentAzimuth);
        added = true;
    }

    @OnLongClick(R.id.reset)
    void onResetButtonLongClicked() {
        statisticsPanel.clear();
        // Bound as a long press only, so a short tap on reset does not wipe the collected values.
        added = false;
    }

    @OnClick(R.id.correct_icon)
    void onCorrectButtonClicked() {
        // The first tap enters calibration by showing the tips. The second tap sets the correction
        // so that the current pose reads 180. For example, a raw reading of 30 gives a correction
        // of 150, and 30 + 150 = 180.
        if (mTipsForCorrectionView.getVisibility() == View.INVISIBLE) {
            mTipsForCorrectionView.setVisibility(View.VISIBLE);
            mCorrectIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }else {
            mTipsForCorrectionView.setVisibility(View.INVISIBLE);
            mCorrectIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorWhite));
            correction = 180 - currentAzimuth ;

            // Redraws the arrow with the new correction right away. The heading text catches up on
            // the next sensor reading.
            rotateArrow(currentAzimuth);
            saveCorrection();
        }
    }

    @OnLongClick(R.id.correct_icon)
    void onCorrectButtonLongClicked() {
        // Only acts during calibration, while the tips are showing. Otherwise the long press is
        // ignored.
        if (mTipsForCorrectionView.getVisibility() != View.VISIBLE) {
            return;
        }
        mTipsForCorrectionView.setVisibility(View.INVISIBLE);
        mCorrectIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorWhite));
        correction = 0;

        rotateArrow(currentAzimuth);
        saveCorrection();

        showMessage("重置完成！");
    }

    @OnClick(R.id.tips_for_correction)
    void onCorrectTipsViewClicked() {
        // Leaves the stored correction unchanged and only exits calibration.
        mTipsForCorrectionView.setVisibility(View.INVISIBLE);
        mCorrectIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorWhite));

        showMessage("放弃校准！");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_compass, container, false);
        azimuthFormatter = new AzimuthFormatter(getContext());

        unbinder = ButterKnife.bind(this, view);
        statisticsPanel = (StatisticsPanelFragment) getChildFragmentManager().findFragmentByTag("statisticsPanelFragment");
        statisticsPanel.setMode(1);
        statisticsPanel.setDirectional(true);

        mCorrectIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorWhite));
        // Loaded before the sensor exists, so the first reading already uses the saved offset.
        loadCorrection();
        // Only creates the sensor and its listener; readings start when onResume calls sensor.start.
        startSensor();

        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Readings flow only between this call and the stop in onPause.
        sensor.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        sensor.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("CompassFragment","stop compass");
        sensor.stop();
    }

    private void rotateArrow(float azimuth) {
        float rotation = correction + azimuth;

        // Negated angles make the arrow turn against the heading, about its own centre. For
        // example, with arrowRotation 10 and a new rotation of 40, the animation runs from -10 to
        // -40 degrees.
        Animation an = new RotateAnimation(-arrowRotation, -rotation, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Updated here, so the correction handlers, which pass currentAzimuth back in, leave it
        // unchanged.
        currentAzimuth = azimuth;
        arrowRotation = rotation;

        // rotation takes half a second
        an.setDuration(500);

        // play once, no repeat
        an.setRepeatCount(0);

        // keep the arrow at its final rotation after the animation ends
        an.setFillAfter(true);

        mArrowView.startAnimation(an);
    }

    private Compass.CompassListener createSensorListener() {
        Compass.CompassListener listener = new Compass.CompassListener() {
            @Override
            public void onSlopeChanged(float pitch) {

            }

            @Override
            public void onAzimuthChanged(float azimuth) {
                // Posts the update to the UI thread, because onAzimuthChanged changes views.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CompassFragment.this.onAzimuthChanged(azimuth);
                    }
                });
            }

            @Override
            public void onScreenDirectionChanged(float roll) {
            }
        };

        return listener;
    }

    private void onAzimuthChanged(float azimuth) {
        rotateArrow(azimuth);
        // The heading text shows the corrected value, while the arrow adds the same correction
        // inside rotateArrow.
        showAzimuth(azimuth + correction);
    }

    private void loadCorrection() {
        SharedPreferences prefs = getContext().getSharedPreferences(
                "app_setting", Context.MODE_PRIVATE);
        // Falls back to 0 when no correction has been saved.
        correction = prefs.getFloat("compass_correction", 0.0f);
    }

    private void saveCorrection() {
        SharedPreferences prefs = getContext().getSharedPreferences(
                "app_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("compass_correction", correction);
        // apply writes to disk asynchronously and does not report failure.
        editor.apply();
    }

    private void startSensor() {
        sensor = new Compass(getContext());
        Compass.CompassListener l = createSensorListener();
        sensor.setListener(l);
    }

    private void showAzimuth(float azimuth) {
        mAzimuthTextView.setText(azimuthFormatter.format(azimuth));
    }

    @Override
    public String getValue() {
        // Reads the panel's running average. It is only meaningful once hasValidValue returns
        // true.
        double value = statisticsPanel.getAverage();

        return MathUtils.format(value, 1);
    }

    @Override
    public boolean hasValidValue() {
        return added;
    }
}

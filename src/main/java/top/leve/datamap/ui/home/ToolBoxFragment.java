/*
 * Shows a set of tool bars, tints each bar's icon, and opens the matching tool when a bar is
 * tapped. ButterKnife binds the bars and click handlers in onCreateView, and the Unbinder it
 * returns is released in onDestroyView. Each click handler passes a fixed integer code to
 * launchTool, which chooses the activity and the extra to send.
 */
package top.leve.datamap.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.custom.DMBarView;
import top.leve.datamap.ui.datahelper.DataHelperActivity;
import top.leve.datamap.ui.olmap.OlMapActivity;

public class ToolBoxFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and used in onDestroyView, so that order of calls is required. It
     * is null if no view was ever created.
     */
    private Unbinder unbinder;
    @BindView(R.id.counterBar)
    DMBarView mCounterBar;
    @BindView(R.id.calcBar)
    DMBarView mCalcBar;
    @BindView(R.id.funCalcBar)
    DMBarView mFunCalcBar;
    @BindView(R.id.timerBar)
    DMBarView mTimerBar;
    @BindView(R.id.compassBar)
    DMBarView mCompassBar;
    @BindView(R.id.slopeBar)
    DMBarView mSlopeBar;
    @BindView(R.id.distanceBar)
    DMBarView mDistanceBar;

    @BindView(R.id.hypsometerBar)
    DMBarView mHypsometerBar;
    @BindView(R.id.measureOnMapBar)
    DMBarView mMeasureOnMapBar;
    @BindView(R.id.scannerBar)
    DMBarView mScannerBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131558687, container, false);
        // Binding must come before the tinting below, because the bar fields stay null until bind
        // assigns them.
        unbinder = ButterKnife.bind(this, view);
        // The tints use four color resources. Calculator, timer, hypsometer and scanner share one;
        // function calculator, counter and distance share another; compass and map measure share a
        // third; slope uses its own.
        mCalcBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), 2131099875));
        mFunCalcBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), 2131099876));
        mCounterBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), 2131099876));
        mTimerBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), 2131099875));
        mCompassBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), 2131099878));
        mSlopeBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), 2131099877));
        mDistanceBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), 2131099876));
        mHypsometerBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), 2131099875));
        mMeasureOnMapBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), 2131099878));
        mScannerBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), 2131099875));
        return view;
    }

    /**
     * The codes do not follow bar order: counter 0, timer 1, calculator 2, function calculator 3,
     * compass 4, slope 5, distance 6, hypsometer 7, scanner 8, map measure 9.
     */
    @OnClick(R.id.counterBar)
    void onCounterBarClicked() {
        launchTool(0);
    }

    @OnClick(R.id.calcBar)
    void onCalculatorBarClicked() {
        launchTool(2);
    }

    @OnClick(R.id.funCalcBar)
    void onFunctionCalculatorBarClicked(){
        launchTool(3);
    }

    @OnClick(R.id.timerBar)
    void onTimerBarClicked() {
        launchTool(1);
    }

    @OnClick(R.id.compassBar)
    void onCompassBarClicked() {
        launchTool(4);
    }

    @OnClick(R.id.slopeBar)
    void onSlopeBarClicked() {
        launchTool(5);
    }

    @OnClick(R.id.distanceBar)
    void onDistanceBarClicked() {
        launchTool(6);
    }

    @OnClick(R.id.hypsometerBar)
    void onHypsometerBarClicked() {
        launchTool(7);
    }

    @OnClick(R.id.measureOnMapBar)
    void onMeasureOnMapBarClicked() {
        launchTool(9);
    }

    @OnClick(R.id.scannerBar)
    void onScannerBarClicked() {
        launchTool(8);
    }

    /**
     * Code 9 leaves early for the map screen with forMeasure set to true. Every other value,
     * including one no handler passes, goes to DataHelperActivity under the too_flag key, so
     * renaming that key here means changing it where it is read.
     */
    private void launchTool(int flag) {
        Intent intent;
        // Measuring on the map opens the map screen instead of a data helper tool
        if (flag == 9) {
            intent = new Intent(getContext(), OlMapActivity.class);
            intent.putExtra("forMeasure", true);
            startActivity(intent);
            return;
        }

        intent = new Intent(getContext(), DataHelperActivity.class);
        intent.putExtra("too_flag", flag);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the bar fields and listeners while the view still exists.
        // A second unbind on the same binding throws, so this relies on one bind per created view.
        unbinder.unbind();
        super.onDestroyView();
    }
}

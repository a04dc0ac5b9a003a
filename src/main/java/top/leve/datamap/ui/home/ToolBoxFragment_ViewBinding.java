/*
 * Connects ToolBoxFragment's inflated layout to the fragment. The constructor looks up each tool
 * bar under the given root, writes it into the fragment's DMBarView field, and attaches a listener
 * that calls that bar's click handler. A private reference to every bar is kept so unbind can
 * detach the listeners after clearing the fragment's fields. Construction must happen once per
 * inflated view, and unbind once after it; a second unbind throws.
 */
package top.leve.datamap.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.DMBarView;

public class ToolBoxFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives fields and clicks. It is non-null from construction until unbind,
     * which nulls it to mark the binding as cleared.
     */
    private ToolBoxFragment target;

    /**
     * One reference per bar, held only so unbind can remove that bar's listener. The fragment
     * fields point at the same views but are cleared first.
     */
    private View counterView;
    private View calcView;
    private View funCalcView;
    private View timerView;
    private View compassView;
    private View slopeView;
    private View distanceView;
    private View hypsometerView;
    private View measureOnMapView;
    private View scannerView;

    public ToolBoxFragment_ViewBinding(final ToolBoxFragment target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, ButterKnife throws IllegalStateException whose message
        // includes this description, naming the field and the handler.
        view = Utils.findRequiredView(source, R.id.counterBar, "field 'mCounterBar' and method 'onCounterBarClicked'");
        // The cast checks that the view is a DMBarView and fails with the field's name otherwise.
        // The fragment's tinting code relies on that type.
        target.mCounterBar = Utils.castView(view, R.id.counterBar, "field 'mCounterBar'", DMBarView.class);
        counterView = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // pending, so a double tap starts one activity, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCounterBarClicked();
            }
        });
        // Every remaining bar follows the same find, cast, remember, listen sequence, each
        // forwarding to the handler of the same name in the fragment.
        view = Utils.findRequiredView(source, R.id.calcBar, "field 'mCalcBar' and method 'onCalculatorBarClicked'");
        target.mCalcBar = Utils.castView(view, R.id.calcBar, "field 'mCalcBar'", DMBarView.class);
        calcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCalculatorBarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.funCalcBar, "field 'mFunCalcBar' and method 'onFunctionCalculatorBarClicked'");
        target.mFunCalcBar = Utils.castView(view, R.id.funCalcBar, "field 'mFunCalcBar'", DMBarView.class);
        funCalcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFunctionCalculatorBarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.timerBar, "field 'mTimerBar' and method 'onTimerBarClicked'");
        target.mTimerBar = Utils.castView(view, R.id.timerBar, "field 'mTimerBar'", DMBarView.class);
        timerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimerBarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.compassBar, "field 'mCompassBar' and method 'onCompassBarClicked'");
        target.mCompassBar = Utils.castView(view, R.id.compassBar, "field 'mCompassBar'", DMBarView.class);
        compassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompassBarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.slopeBar, "field 'mSlopeBar' and method 'onSlopeBarClicked'");
        target.mSlopeBar = Utils.castView(view, R.id.slopeBar, "field 'mSlopeBar'", DMBarView.class);
        slopeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSlopeBarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.distanceBar, "field 'mDistanceBar' and method 'onDistanceBarClicked'");
        target.mDistanceBar = Utils.castView(view, R.id.distanceBar, "field 'mDistanceBar'", DMBarView.class);
        distanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDistanceBarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.hypsometerBar, "field 'mHypsometerBar' and method 'onHypsometerBarClicked'");
        target.mHypsometerBar = Utils.castView(view, R.id.hypsometerBar, "field 'mHypsometerBar'", DMBarView.class);
        hypsometerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHypsometerBarClicked();
            }
        });
        // This bar's handler sends code 9, which launchTool routes to the map screen instead of
        // the data helper.
        view = Utils.findRequiredView(source, R.id.measureOnMapBar, "field 'mMeasureOnMapBar' and method 'onMeasureOnMapBarClicked'");
        target.mMeasureOnMapBar = Utils.castView(view, R.id.measureOnMapBar, "field 'mMeasureOnMapBar'", DMBarView.class);
        measureOnMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMeasureOnMapBarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.scannerBar, "field 'mScannerBar' and method 'onScannerBarClicked'");
        target.mScannerBar = Utils.castView(view, R.id.scannerBar, "field 'mScannerBar'", DMBarView.class);
        scannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScannerBarClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the steps below use it after the field has been
        // cleared.
        ToolBoxFragment target = this.target;
        // A repeated unbind reaches here with a null target and fails instead of touching views a
        // second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's bar fields releases the old views once the fragment's view is
        // destroyed. Any later use of them in the fragment would hit null.
        target.mCounterBar = null;
        target.mCalcBar = null;
        target.mFunCalcBar = null;
        target.mTimerBar = null;
        target.mCompassBar = null;
        target.mSlopeBar = null;
        target.mDistanceBar = null;
        target.mHypsometerBar = null;
        target.mMeasureOnMapBar = null;
        target.mScannerBar = null;

        // Listeners are cleared before the references are dropped because each listener captures
        // the fragment. A view still alive would otherwise keep the fragment reachable.
        counterView.setOnClickListener(null);
        counterView = null;
        calcView.setOnClickListener(null);
        calcView = null;
        funCalcView.setOnClickListener(null);
        funCalcView = null;
        timerView.setOnClickListener(null);
        timerView = null;
        compassView.setOnClickListener(null);
        compassView = null;
        slopeView.setOnClickListener(null);
        slopeView = null;
        distanceView.setOnClickListener(null);
        distanceView = null;
        hypsometerView.setOnClickListener(null);
        hypsometerView = null;
        measureOnMapView.setOnClickListener(null);
        measureOnMapView = null;
        scannerView.setOnClickListener(null);
        scannerView = null;
    }
}

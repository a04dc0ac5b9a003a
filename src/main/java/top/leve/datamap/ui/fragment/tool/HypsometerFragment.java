/*
 * Runs a camera-based height and distance meter: a tilt sensor feeds the live angle, each press of
 * the snap button stores that angle into the current record for the active step, and the final
 * step yields a result that is spoken, added to the statistics panel and appended to the record
 * list. A measurement mode picks the step prompt list, the visible result rows and whether the
 * setting value is a reference height or a horizontal distance. The fields stepIndex,
 * measureRecord, tips and referenceValue are shared by the mode switch, snap, reset and settings
 * paths, and resetMeasurement must run after any change to them. Camera zoom and reference height
 * are kept in the "app_setting" preferences between sessions.
 */
package top.leve.datamap.ui.fragment.tool;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.journeyapps.barcodescanner.CameraPreview;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.PermissionRequester;
import top.leve.datamap.ui.datahelper.DataHelper;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.dialog.NumberInputDialog;
import top.leve.datamap.utils.MathUtils;
import top.leve.datamap.utils.StringUtil;

/**
 * Hypsometer 测高器
 */
public class HypsometerFragment extends SpeakableBaseFragment
        implements DataHelper,
        HypsometerRecordFragment.HypsometerRecordFragmentInteractionListener {

    private static final String TAG = HypsometerFragment.class.getSimpleName();
    /**
     * Argument key whose true value locks the fragment into distance measuring, so onCreateView
     * can restore that mode after recreation.
     */
    private static final String HORIZONTAL_DISTANCE_MODE = "horizontal_distance_mode";

    /**
     * 拍照测量
     */
    @BindView(R.id.camera_preview)
    CameraPreview mCameraPreview;
    @BindView(R.id.realtime_angular_view)
    TextView mRealTimeAngularView;
    @BindView(R.id.angular_target_up)
    TextView mAngularTargetTopView;
    @BindView(R.id.angular_target_down)
    TextView mAngularTargetBottomView;
    @BindView(R.id.angular_slope_dist_target_container)
    ViewGroup mAngularForSlopeDistTargetViewGroup;
    @BindView(R.id.angular_slope_dist_target)
    TextView mAngularForSlopeDistTargetView;
    @BindView(R.id.angular_reference_down)
    TextView mAngularReferenceBottomView;
    @BindView(R.id.angular_reference_up)
    TextView mAngularReferenceTopView;
    @BindView(R.id.distance)
    TextView mHorizonDistanceView;
    @BindView(R.id.reference_height_view)
    TextView mReferenceHeightView;
    @BindView(R.id.tipsView)
    TextView mTipsView;
    @BindView(R.id.target_height_container)
    ViewGroup mHeightTargetViewGroup;
    @BindView(R.id.reference_container)
    ViewGroup mReferenceGroupView;
    /**
     * 设置
     */
    @BindView(R.id.setting_labelView)
    TextView mSettingLabelView;
    @BindView(R.id.setting_textview)
    TextView mSettingTextView;
    /**
     * Mirrors the setting text as the user edits it: empty text gives 0 and unparsable text keeps
     * the previous value while flagging the field.
     */
    private Double settingValue = 10D;
    /**
     * 测量模式
     */
    @BindView(R.id.measure_mode)
    TextView mMeasureModeView;
    /**
     * Null until switchMode or enterHorizontalDistanceMode sets it; onCreateView falls back to the
     * three-angle height mode when it is still null.
     */
    private HypsometerMeasureMode measureMode;

    @BindView(R.id.continue_measurement)
    TextView mContinueMeasureView;
    @BindView(R.id.reset_view)
    TextView mClearButton;
    @BindView(R.id.zoom_in)
    TextView mZoomInButton;
    @BindView(R.id.zoom_out)
    TextView mZoomOutButton;

    private HypsometerRecordFragment recordFragment;
    private StatisticsPanelFragment statisticsFragment;
    private Unbinder unbinder;

    /**
     * Record being filled by the current sequence of snaps; replaced by resetMeasurement or, in
     * continuous measuring, by a copy after each finished result.
     */
    private HypsometerRecord measureRecord;
    /**
     * Points at one of the static prompt lists chosen by applyMeasureMode, so its size is the
     * number of snaps a mode needs and stepIndex runs from 0 to size minus 1.
     */
    private List<String> tips = new ArrayList<>();

    /** 多步骤测量中当前步骤序号 */
    private int stepIndex;
    /**
     * Holds the reference height in most modes but the horizontal distance in the one-distance
     * two-angle mode; resetMeasurement writes it into the new record as whichever of the two the
     * mode needs.
     */
    private double referenceValue = 10D;

    /**
     * Step prompts per mode, giving step counts of 3 for slope distance, 2 for horizontal
     * distance, 3 and 4 for the two reference-height modes and 2 for the one-distance mode.
     */
    private static final List<String> slopeDistanceTips = new ArrayList<>();
    private static final List<String> horizontalDistanceTips = new ArrayList<>();
    private static final List<String> heightThreeAngularTips = new ArrayList<>();
    private static final List<String> heightFourAngularTips = new ArrayList<>();
    private static final List<String> oneDistanceTwoAngularTips = new ArrayList<>();

    /** 可变更测量模式 */
    private boolean modeSwitchable = true;
    /** 是否为连续测量 */
    private boolean continuousMeasure = false;
    /** 相机预览缩放比例 */
    private float cameraScale = 1f;

    /**
     * Created in onCreateView and started or stopped with the fragment's resume, pause and stop,
     * so onResume relies on onCreateView having run first.
     */
    private Compass angleSensor;

    static {
        slopeDistanceTips.add("请对准参照物“底部”");
        slopeDistanceTips.add("请对准参照物“顶部”");
        slopeDistanceTips.add("请对准“目标位置”");

        horizontalDistanceTips.add("请对准参照物“底部”");
        horizontalDistanceTips.add("请对准参照物“顶部”");

        heightThreeAngularTips.add("请对准参照物“底部”");
        heightThreeAngularTips.add("请对准参照物“顶部”");
        heightThreeAngularTips.add("请对准被测物“顶部”");

        heightFourAngularTips.add("请对准参照物“底部”");
        heightFourAngularTips.add("请对准参照物“顶部”");
        heightFourAngularTips.add("请对准被测物“底部”");
        heightFourAngularTips.add("请对准被测物“顶部”");

        oneDistanceTwoAngularTips.add("请对准被测物“底部”");
        oneDistanceTwoAngularTips.add("请对准被测物“顶部”");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hypsometer, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The statistics and record panels are child fragments declared in the layout, so they
        // exist once the view is inflated and can be wired up here.
        statisticsFragment = (StatisticsPanelFragment) getChildFragmentManager().findFragmentById(R.id.statistics_fragment);
        statisticsFragment.setMode(2);
        recordFragment = (HypsometerRecordFragment) getChildFragmentManager()
                .findFragmentById(R.id.measure_records_fragment);
        recordFragment.setRecordListener(this);
        recordFragment.setMode(2);
        mSettingTextView.setText(String.valueOf(settingValue));
        updateActionButtons();
        // The saved zoom is applied before updateZoomButtons runs below, so the button states
        // match the restored scale.
        cameraScale = loadCameraScale();
        mCameraPreview.setScaleX(cameraScale);
        mCameraPreview.setScaleY(cameraScale);
        // A recreated fragment has lost its fields; its arguments keep the locked horizontal distance mode.
        if (measureMode == null && getArguments() != null && getArguments().getBoolean(HORIZONTAL_DISTANCE_MODE)) {
            enterHorizontalDistanceMode();
        }
        // Forcing the switch applies the mode's views and tips even when measureMode already holds
        // it, as after enterHorizontalDistanceMode ran before the view existed.
        if (measureMode != null) {
            switchMode(measureMode, true);
        } else {
            switchMode(HypsometerMeasureMode.ONE_HEIGHT_THREE_ANGULAR, true);
        }
        mSettingTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the error on empty text means an empty field is accepted as 0 instead
                // of shown as invalid.
                if (StringUtil.isEmpty(s.toString())) {
                    mSettingTextView.setError(null);
                    settingValue = 0D;
                } else {
                    try {
                        settingValue = Double.valueOf(s.toString());
                        mSettingTextView.setError(null);
                    } catch (NumberFormatException e) {
                        mSettingTextView.setError("数值格式错误");
                    }
                }
            }
        });
        updateZoomButtons();
        initAngleSensor();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * 进入平距测量
     */
    public void enterHorizontalDistanceMode () {
        // Disabling mode switching limits the mode button to toggling between horizontal and slope
        // distance and makes every finished result reset the sequence.
        this.modeSwitchable = false;
        Bundle arguments = new Bundle();
        arguments.putBoolean(HORIZONTAL_DISTANCE_MODE, true);
        setArguments(arguments);
        // Without a view the mode is only stored for onCreateView to apply; with one the views are
        // switched at once.
        if (getView() == null)
            this.measureMode = HypsometerMeasureMode.HORIZONTAL_DISTANCE;
        else
            switchMode(HypsometerMeasureMode.HORIZONTAL_DISTANCE, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHypsometerRecordItemLongClicked(final HypsometerRecord record) {
        ConfirmDialog.show(getActivity(), "请确认删除测量记录",
        new ConfirmDialog.CallBack() {
            @Override
            public void onConfirm() {
                // After removing the record, the statistics are rebuilt from the remaining results
                // with the same two-decimal rounding used when results are added, so the panel
                // matches the list.
                recordFragment.deleteRecord(record);

                List<Double> values = new ArrayList<>();
                for (HypsometerRecord r : recordFragment.getRecords()) {
                    if (r.getResult() != null)
                        values.add(Math.round(r.getResult() * 100) / 100.0);
                }
                statisticsFragment.clear();
                statisticsFragment.addValues(values);
            }
            @Override
            public void onCancel() {

            }
        }, "删除", "关闭");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the sensor and camera here pairs with the starts in onResume so neither keeps
        // running while the fragment is hidden.
        angleSensor.stop();
        mCameraPreview.pause();
    }

    /**
     * 数据助手统计数值
     */
    @Override
    public String getValue() {
        // The data helper receives the panel's selected statistic formatted to two decimals.
        return MathUtils.format(statisticsFragment.getSelectedValue(), 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        angleSensor.start();
        // The camera preview only resumes once the hosting activity grants the camera permission;
        // if the activity is not a PermissionRequester the sensor still starts but the preview
        // does not.
        if (getActivity() != null && getActivity() instanceof PermissionRequester) {
            ((PermissionRequester) getActivity()).request(
            new String[]{Manifest.permission.CAMERA}, "展示相机预览", new Runnable() {
                @Override
                public void run() {
                    startCameraPreview();
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "停止测量");
        angleSensor.stop();
    }

    /** 统计数值是否有效（非空且不为零） */
    @Override
    public boolean hasValidValue() {
        // A zero statistic counts as invalid, and so does text that fails to parse, so only a
        // non-zero number reaches the data helper.
        String value = getValue();
        if (StringUtil.isEmpty(value))
            return false;
        try {
            return Double.parseDouble(value) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /*****************
     *    事件响应   *
     *****************/
    @OnLongClick(R.id.reset_view)
    void onClearButtonLongClicked() {
        // Records and the in-progress sequence are reset only when records exist, but the
        // statistics panel is cleared in every case.
        if (!recordFragment.getRecords().isEmpty()) {
            recordFragment.clearRecords();
            speak("测量记录已清空", 0, "measure");
            resetMeasurement();
        }
        statisticsFragment.clear();
    }

    @OnClick(R.id.continue_measurement)
    void onContinueMeasurementViewClicked(View v) {
        // The toggle only changes behaviour while mode switching is allowed, since onMeasureResult
        // resets after each result when the mode is locked.
        continuousMeasure = !continuousMeasure;
        speak(continuousMeasure? "进入连测模式": "进入单测模式",
                1, "ContinueOrSingle");
        updateActionButtons();
    }

    @OnClick(R.id.measure_mode)
    void onMeasureModeViewClicked() {
        // While switching is allowed the button cycles three-angle, four-angle, one-distance and
        // back; the distance modes fall into the default branch and stay unchanged.
        if (modeSwitchable) {
            switch (measureMode) {
                case ONE_HEIGHT_THREE_ANGULAR:
                    switchMode(HypsometerMeasureMode.ONE_HEIGHT_FOUR_ANGULAR, false);
                    break;
                case ONE_HEIGHT_FOUR_ANGULAR:
                    switchMode(HypsometerMeasureMode.ONE_DISTANCE_TOW_ANGULAR, false);
                    break;
                case ONE_DISTANCE_TOW_ANGULAR:
                    switchMode(HypsometerMeasureMode.ONE_HEIGHT_THREE_ANGULAR, false);
                    break;
                default:
                    break;
            }
        } else if (measureMode == HypsometerMeasureMode.HORIZONTAL_DISTANCE) {
            switchMode(HypsometerMeasureMode.SLOP_DISTANCE, false);
        } else {
            switchMode(HypsometerMeasureMode.HORIZONTAL_DISTANCE, false);
        }
    }

    @OnClick(R.id.setting_view) void onSettingViewClicked() {
        showSettingInputDialog();
    }

    @OnClick(R.id.snap_measure) void onSnapMeasureButtonClicked() {
        // Takes the latest angle delivered by the sensor listener on the UI thread, so each snap
        // stores whatever tilt is shown at that moment.
        float angle = currentAngle;
        String angularText = MathUtils.format(angle, 2);
        switch (measureMode) {
            case HORIZONTAL_DISTANCE:
                if (stepIndex == 0) {
                    measureRecord.setAngularToReferenceBottom(angle);
                    mAngularReferenceBottomView.setText(angularText);
                } else {
                    measureRecord.setAngularToReferenceTop(angle);
                    mAngularReferenceTopView.setText(angularText);
                }
                break;
            case SLOP_DISTANCE:
                if (stepIndex == 0) {
                    measureRecord.setAngularToReferenceBottom(angle);
                    mAngularReferenceBottomView.setText(angularText);
                } else if (stepIndex == 1) {
                    measureRecord.setAngularToReferenceTop(angle);
                    mAngularReferenceTopView.setText(angularText);
                } else {
                    measureRecord.setAngularToSlopeDistTarget(angle);
                    mAngularForSlopeDistTargetView.setText(angularText);
                }
                break;
            case ONE_HEIGHT_THREE_ANGULAR:
                // In the three-angle mode the reference and the target share a base, so the first
                // angle fills both bottom fields and the sequence needs only three snaps.
                if (stepIndex == 0) {
                    measureRecord.setAngularToReferenceBottom(angle);
                    mAngularReferenceBottomView.setText(angularText);
                    measureRecord.setAngularToTargetBottom(angle);
                    mAngularTargetBottomView.setText(angularText);
                } else if (stepIndex == 1) {
                    measureRecord.setAngularToReferenceTop(angle);
                    mAngularReferenceTopView.setText(angularText);
                    // Once both reference angles are known the record can give the horizontal
                    // distance, which is shown as an intermediate value before the target is
                    // sighted.
                    Double horizontalDist = measureRecord.getHorizonDistance();
                    if (horizontalDist != null) {
                        mHorizonDistanceView.setText(MathUtils.format(horizontalDist, 2));
                    } else {
                        Log.e("高度测量", "获取水平距错误");
                    }
                } else {
                    measureRecord.setAngularToTargetTop(angle);
                    mAngularTargetTopView.setText(angularText);
                }
                break;
            case ONE_HEIGHT_FOUR_ANGULAR:
                if (stepIndex == 0) {
                    measureRecord.setAngularToReferenceBottom(angle);
                    mAngularReferenceBottomView.setText(angularText);
                } else if (stepIndex == 1) {
                    measureRecord.setAngularToReferenceTop(angle);
                    mAngularReferenceTopView.setText(angularText);
                    Double horizontalDist = measureRecord.getHorizonDistance();
                    if (horizontalDist != null) {
                        mHorizonDistanceView.setText(MathUtils.format(horizontalDist, 2));
                    } else {
                        Log.e("高度测量", "获取水平距错误");
                    }
                } else if (stepIndex == 2) {
                    measureRecord.setAngularToTargetBottom(angle);
                    mAngularTargetBottomView.setText(angularText);
                } else {
                    measureRecord.setAngularToTargetTop(angle);
                    mAngularTargetTopView.setText(angularText);
                }
                break;
            case ONE_DISTANCE_TOW_ANGULAR:
                if (stepIndex == 0) {
                    measureRecord.setAngularToTargetBottom(angle);
                    mAngularTargetBottomView.setText(angularText);
                } else {
                    measureRecord.setAngularToTargetTop(angle);
                    mAngularTargetTopView.setText(angularText);
                }
                break;
        }
        // Every snap, whatever the mode, advances the step or finishes the measurement.
        onMeasureResult();
    }

    @OnClick(R.id.zoom_in)
    void onZoomInViewClicked() {
        cameraScale += 0.5f;
        mCameraPreview.setScaleX(cameraScale);
        mCameraPreview.setScaleY(cameraScale);
        saveCameraScale();
        updateZoomButtons();
    }

    @OnClick(R.id.zoom_out)
    void onZoomOutViewClicked() {
        cameraScale = Math.max(cameraScale - 0.5f, 1);
        mCameraPreview.setScaleX(cameraScale);
        mCameraPreview.setScaleY(cameraScale);
        saveCameraScale();
        updateZoomButtons();
    }

    /*======================
    |+       测量        +|
    >=======================*/

    /** 记录当前倾角 */
    private float currentAngle;

    /**
     * Decides whether the snap just taken was the last step of the current prompt list.
     */
    private void onMeasureResult() {
        /* 完成了最后一步 */
        if (stepIndex == tips.size() - 1) {
            Double result = measureRecord.getResult();
            /* 无测量结果 */
            if (result == null) {
                Log.e("测高器", "获取测量结果失败");
            } else {
                // Rounds to two decimals before adding to the statistics, e.g. 12.346 becomes
                // 1234.6, rounds to 1235 and ends as 12.35.
                double value = Math.round(result * 100) / 100.0;
                statisticsFragment.addValue(value);
                switch (measureMode) {
                    case HORIZONTAL_DISTANCE:
                        speak("水平距" + MathUtils.format(result, 2), 0, "MEASURING");
                        break;
                    case SLOP_DISTANCE:
                        speak("斜距" + MathUtils.format(result, 2), 0, "MEASURING");
                        break;
                    case ONE_HEIGHT_THREE_ANGULAR:
                    case ONE_HEIGHT_FOUR_ANGULAR:
                    case ONE_DISTANCE_TOW_ANGULAR:
                        speak("测高" + MathUtils.format(result, 2), 0, "MEASURING");
                        break;
                }
            }
            // The record is added even when no result could be computed, so the list can hold
            // entries without a value.
            recordFragment.addRecord(measureRecord);
            /* 单测 */
            if (!continuousMeasure || !modeSwitchable) {
                resetMeasurement();
            }/* 连测 */
            else {
                // In continuous measuring stepIndex stays on the last step and the copy keeps the
                // earlier angles, so each further snap only replaces the final angle and produces
                // a new result at once.
                measureRecord = measureRecord.copy();
                speak("继续测量：" + tips.get(stepIndex), 1, "MEASURE_FINISHED");
            }
        } else {
            stepIndex++;
            speak(tips.get(stepIndex), 0, "MEASURE_CONTINUE");
            showCurrentTip();
        }
    }

    /**
     * 保存相机预览比例
     */
    private void saveCameraScale() {
        Context context = getContext();
        SharedPreferences settingRef = context.getSharedPreferences("app_setting",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settingRef.edit();
        // Requires an attached fragment, since getContext supplies the preferences the zoom is
        // saved to.
        editor.putFloat("CameraPreviewScaleInTools", cameraScale);
        editor.apply();
    }

    private float loadCameraScale() {
        Context context = getContext();
        SharedPreferences settingRef = context.getSharedPreferences("app_setting",
                Context.MODE_PRIVATE);
        return settingRef.getFloat("CameraPreviewScaleInTools", 1f);
    }

    /**
     * 保存参照高度
     */
    private void saveReferenceHeight() {
        Context context = getContext();
        SharedPreferences settingRef = context.getSharedPreferences("app_setting",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settingRef.edit();
        // The preferences have no double type, so the height is stored as its long bit pattern and
        // decoded with longBitsToDouble on load.
        editor.putLong("measureRefHeightInDouble",
                Double.doubleToLongBits(referenceValue));
        editor.apply();
    }

    private double loadReferenceHeight() {
        Context context = getContext();
        SharedPreferences settingRef = context.getSharedPreferences("app_setting",
                Context.MODE_PRIVATE);
        // Encoding the default the same way makes a missing key load as 1.75.
        long var = Double.doubleToLongBits(1.75);
        return Double.longBitsToDouble(settingRef.getLong("measureRefHeightInDouble", var));
    }

    private void updateActionButtons() {
        mContinueMeasureView.setText(continuousMeasure? "连测" : "单测");
        // Continuous measuring while modes can switch labels the long press as a reset; otherwise
        // it is labelled as clearing.
        mClearButton.setText(continuousMeasure && modeSwitchable? "长按重置": "长按清理");
    }
    /**
     * 设置测量模式
     * @param mode 模式
     * @param force 模式未变时是否仍重新应用
     */
    private void switchMode (HypsometerMeasureMode mode, boolean force) {
        // Skips the work when the mode is unchanged unless forced; applyMeasureMode resets the
        // sequence, so re-applying would discard the steps already taken.
        if (force || measureMode != mode) {
            HypsometerMeasureMode preMode = measureMode;
            measureMode = mode;
            applyMeasureMode();
            if (modeSwitchable) {
                mContinueMeasureView.setVisibility(View.VISIBLE);
                // Leaving the one-distance mode reloads the saved reference height, and entering
                // it keeps the old value as the distance, so either change prompts the user to
                // re-enter the setting value.
                if (preMode == HypsometerMeasureMode.ONE_DISTANCE_TOW_ANGULAR) {
                    showMessage("需重新设置参照物高度");
                    return;
                } else if (measureMode == HypsometerMeasureMode.ONE_DISTANCE_TOW_ANGULAR) {
                    showMessage("需重新设置水平距离");
                }
            } else {
                mContinueMeasureView.setVisibility(View.INVISIBLE);
            }
        }
        // On a forced switch before text-to-speech is ready, the first prompt is spoken once it
        // initialises.
        if (force && !isTextToSpeechInitialed()) {
            addTextSpeechInitializedCallBack(new TextSpeechInitializedCallBack() {
                @Override
                public void call() {
                    startMeasuring();
                }
            });
        }
    }

    private void applyMeasureMode () {
        // The one-distance mode uses the setting as a horizontal distance, so the saved reference
        // height is not loaded into it.
        if (measureMode != HypsometerMeasureMode.ONE_DISTANCE_TOW_ANGULAR) {
            referenceValue = loadReferenceHeight();
            mSettingTextView.setText(String.valueOf(referenceValue));
        }
        switch (measureMode) {
            case HORIZONTAL_DISTANCE:
                mReferenceGroupView.setVisibility(View.VISIBLE);
                mAngularForSlopeDistTargetViewGroup.setVisibility(View.GONE);
                mHeightTargetViewGroup.setVisibility(View.GONE);
                mMeasureModeView.setText("水平距");
                mSettingLabelView.setText("参照物高");
                tips = horizontalDistanceTips;
                break;
            case SLOP_DISTANCE:
                mReferenceGroupView.setVisibility(View.VISIBLE);
                mAngularForSlopeDistTargetViewGroup.setVisibility(View.VISIBLE);
                mHeightTargetViewGroup.setVisibility(View.GONE);
                mMeasureModeView.setText("斜距");
                mSettingLabelView.setText("参照物高");
                tips = slopeDistanceTips;
                break;
            case ONE_HEIGHT_THREE_ANGULAR:
                mHeightTargetViewGroup.setVisibility(View.VISIBLE);
                mReferenceGroupView.setVisibility(View.VISIBLE);
                mAngularForSlopeDistTargetViewGroup.setVisibility(View.GONE);
                mMeasureModeView.setText("1高3角");
                mSettingLabelView.setText("参照物高");
                tips = heightThreeAngularTips;
                break;
            case ONE_HEIGHT_FOUR_ANGULAR:
                mHeightTargetViewGroup.setVisibility(View.VISIBLE);
                mReferenceGroupView.setVisibility(View.VISIBLE);
                mAngularForSlopeDistTargetViewGroup.setVisibility(View.GONE);
                mMeasureModeView.setText("1高4角");
                mSettingLabelView.setText("参照物高");
                tips = heightFourAngularTips;
                break;
            case ONE_DISTANCE_TOW_ANGULAR:
                mHeightTargetViewGroup.setVisibility(View.VISIBLE);
                mReferenceGroupView.setVisibility(View.GONE);
                mMeasureModeView.setText("1距2角");
                mSettingLabelView.setText("水平距");
                tips = oneDistanceTwoAngularTips;
        }
        /* 提示已进入的模式 */
        if (!isTextToSpeechInitialed())
            addTextSpeechInitializedCallBack(new TextSpeechInitializedCallBack() {
                @Override
                public void call() {
                    showModeEnteredTip();
                }
            });
        else
            showModeEnteredTip();
        // Resetting last makes the new record use the mode and prompt list just chosen.
        resetMeasurement();
    }

    private void showModeEnteredTip () {
        speak("进入" + mMeasureModeView.getText() + "模式。", 1, "measure");
    }

    private void showSettingInputDialog() {
        // The dialog asks for a distance in the one-distance mode and a reference height
        // otherwise, matching how referenceValue is used.
        String hint = measureMode == HypsometerMeasureMode.ONE_DISTANCE_TOW_ANGULAR?
                "请输入观察者与被测物的水平距离" : "请输入参照物高度";
        NumberInputDialog.show(getContext(), hint, new NumberInputDialog.Callback() {
            @Override
            public void onGotValue(double value) {
                setReferenceValue(value);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Any new setting value restarts the current sequence so the new record carries it from the
     * first step.
     */
    private void setReferenceValue(double value) {
        referenceValue = value;
        Log.i(TAG, value + "");
        mSettingTextView.setText(String.valueOf(value));
        resetMeasurement();
        // Only reference heights are persisted; a horizontal distance entered for the one-distance
        // mode is kept in memory only.
        if (measureMode != HypsometerMeasureMode.ONE_DISTANCE_TOW_ANGULAR)
            saveReferenceHeight();
    }

    private void updateZoomButtons () {
        // With steps of 0.5 from a minimum of 1, zoom-in is disabled once the scale reaches 5 and
        // zoom-out at 1, giving nine levels from 1 to 5.
        if (cameraScale <= 1) {
            mZoomInButton.setEnabled(true);
            mZoomOutButton.setEnabled(false);
        } else if (cameraScale >= 5) {
            mZoomInButton.setEnabled(false);
            mZoomOutButton.setEnabled(true);
        } else {
            mZoomInButton.setEnabled(true);
            mZoomOutButton.setEnabled(true);
        }
    }

    private void startCameraPreview () {
        mCameraPreview.resume();
        angleSensor.start();
    }

    private void startMeasuring () {
        speak(tips.get(stepIndex), 1, "start");
    }

    private void initAngleSensor () {
        angleSensor = new Compass(getContext());
        Compass.CompassListener listener = createAngleListener();
        angleSensor.setListener(listener);
    }

    private void showAngle (float angle) {
        String value = MathUtils.format(angle, 2) + "°";
        mRealTimeAngularView.setText(value);
    }

    private Compass.CompassListener createAngleListener () {
        return new Compass.CompassListener() {
            @Override
            public void onSlopeChanged (final float angle) {
                // Sensor callbacks may arrive after the fragment detaches, so they are dropped
                // when there is no activity to post to.
                if (getActivity() == null)
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Converts the sensor's slope to the displayed tilt, e.g. a reading of -90
                        // gives 0 and -120 gives 30.
                        setCurrentAngle(-angle - 90);
                    }
                });
            }

            @Override
            public void onAzimuthChanged(float pitch) {
            }

            @Override
            public void onScreenDirectionChanged(float roll) {
            }
        };
    }

    private void setCurrentAngle (float angle) {
        // Stored for the snap button and shown live with two decimals and a degree sign.
        currentAngle = angle;
        showAngle(currentAngle);
    }

    /**
     * Starts a new sequence for the current mode: step 0, a fresh record, empty angle fields and
     * the setting value placed in the record.
     */
    private void resetMeasurement() {
        stepIndex = 0;
        measureRecord = new HypsometerRecord(measureMode);
        showCurrentTip();
        mAngularReferenceBottomView.setText("");
        mAngularReferenceTopView.setText("");
        mAngularTargetBottomView.setText("");
        mAngularTargetTopView.setText("");
        mAngularForSlopeDistTargetView.setText("");
        // In the one-distance mode the setting value is the known horizontal distance; in all
        // other modes it is the reference height used to derive distance.
        if (measureMode == HypsometerMeasureMode.ONE_DISTANCE_TOW_ANGULAR) {
            measureRecord.setHorizonDistance(referenceValue);
            mHorizonDistanceView.setText(String.valueOf(referenceValue));
            mReferenceHeightView.setText("");
        } else {
            measureRecord.setReferenceHeight(referenceValue);
            mReferenceHeightView.setText(String.valueOf(referenceValue));
            mHorizonDistanceView.setText("");
        }
        Log.i(TAG, "====开始测量：" + tips.get(stepIndex));
        speak(tips.get(stepIndex), 1, "MEASURE_START");
    }

    /* 显示当前测量提示 */
    private void showCurrentTip() {
        // Requires stepIndex to be within the current tips list, which holds because steps only
        // advance up to the last index before a reset.
        mTipsView.setText(tips.get(stepIndex));
    }

}

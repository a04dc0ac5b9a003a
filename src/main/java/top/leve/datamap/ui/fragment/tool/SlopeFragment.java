package top.leve.datamap.ui.fragment.tool;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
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
import top.leve.datamap.common.dialog.ConfirmDialog;
import top.leve.datamap.ui.base.PermissionRequester;
import top.leve.datamap.ui.datahelper.DataHelperListener;
import top.leve.datamap.utils.NumberFormatUtil;
import top.leve.datamap.utils.StringUtils;

/**
 * 坡度测量工具。
 */
public class SlopeFragment extends BaseToolFragment
        implements DataHelperListener, SlopeRecordFragment.SlopeRecordListener {

    private static final String TAG = SlopeFragment.class.getSimpleName();
    private CompassSensor compass;
    private Unbinder unbinder;
    @BindView
    CameraPreview mCameraPreview;
    @BindView
    ImageView mPopView;
    /**
     * Becomes true on the first add and is never cleared here. Until then hasValue() is false,
     * even if the statistics panel has a result.
     */
    private boolean hasRecordedAngle = false;
    @BindView
    TextView mSlopeTextViewInHMode;
    @BindView
    TextView mSlopeTextViewInVMode;
    /**
     * In vertical mode this holds the rounded sensor angle. In horizontal mode it holds -angle -
     * 90. The value shown and recorded is always -slopeAngle. For example, a sensor reading of
     * 12.34 in horizontal mode becomes -102.3 here and is shown as 102.3°.
     */
    private float slopeAngle;
    @BindView
    ViewGroup mDialContainer;
    @BindView
    ViewGroup mCameraPreviewContainer;
    @BindView
    TextView mMeasureModeText;
    private boolean isVerticalMode = true;

    private StatisticsPanelFragment statisticsPanel;
    private SlopeRecordFragment slopeRecord;

    /**
     * The offset is 4 units per degree, so 12.3° becomes 49.2. fillAfter keeps both views at the
     * end position after the 100 ms run.
     */
    private void showAngleAnimation(float angle) {
        Animation animation = new TranslateAnimation(0, 0, slopeAngle * 4, angle * 4);
        animation.setDuration(100);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);

        mPopView.startAnimation(animation);
        mSlopeTextViewInHMode.startAnimation(animation);
    }

    /**
     * Updates are posted to the UI thread because they touch views. An update is dropped when x0()
     * is null.
     */
    private CompassSensor.CompassListener createCompassListener() {
        return new CompassSensor.CompassListener() {
            @Override
            public void onAngleChanged(float angle) {
                if (x0() == null) {
                    return;
                }
                x0().runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Rounds to one decimal place: 12.34 → 123.4 → 123 → 12.3.
                                slopeAngle = Math.round(angle * 10) / 10f;
                                if (isVerticalMode) {
                                    showAngleAnimation(slopeAngle);
                                } else {
                                    // 数值转换，让数值在水平状态下位0。
                                    slopeAngle = -slopeAngle - 90;
                                }
                                updateAngleText();
                            }
                        });
            }

            @Override
            public void onPitchChanged(float pitch) {

            }

            @Override
            public void onRollChanged(float roll) {

            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The compass is created in onAttach, before onCreateView, so the start and stop calls in
        // the lifecycle methods find it set.
        initCompass(context);
    }

    private void startCameraPreview() {
        mCameraPreview.y();
        compass.start();
    }

    /**
     * Only visibility changes for the vertical dial. The camera preview and the compass start only
     * after camera permission is granted in horizontal mode.
     */
    private void setMeasureMode(boolean isVerticalMode) {
        this.isVerticalMode = isVerticalMode;
        String hint = isVerticalMode ? "进入平测模式" : "进入竖测模式";
        showMessage(hint, 1, "ContinueOrSingle");

        if (isVerticalMode) {
            mMeasureModeText.setText("竖测");
            mCameraPreviewContainer.setVisibility(View.INVISIBLE);
            mDialContainer.setVisibility(View.VISIBLE);
        } else {
            mMeasureModeText.setText("平测");
            mCameraPreviewContainer.setVisibility(View.VISIBLE);
            mDialContainer.setVisibility(View.INVISIBLE);

            if (x0() != null && x0() instanceof PermissionRequester) {
                ((PermissionRequester) x0())
                        .request(
                                new String[]{Manifest.permission.CAMERA},
                                "展示相机预览窗口",
                                () -> startCameraPreview());
            }
        }
    }

    private void initCompass(Context context) {
        compass = new CompassSensor(context);
        CompassSensor.CompassListener compassListener = createCompassListener();
        compass.setCompassListener(compassListener);
    }

    private void updateAngleText() {
        // The text is negated to match the value that onAddButtonClicked records.
        String text = String.format("%s°", NumberFormatUtil.format(-slopeAngle, 1));
        mSlopeTextViewInHMode.setText(text);
        mSlopeTextViewInVMode.setText(text);
    }

    /**
     * The parameter hides the field of the same name. The record removed is the argument. The
     * statistics panel is then rebuilt from the remaining records rather than having one value
     * taken out.
     */
    @Override
    public void onRecordDeleteRequested(Float slopeAngle) {

        ConfirmDialog.show(
                x0(),
                "请确认删除测量记录",
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {

                        slopeRecord.removeRecord(slopeAngle);

                        List<Float> slopeArrayList = slopeRecord.getRecords();
                        // 清空统计面板。
                        statisticsPanel.clear();

                        // 将所有的值添加到统计面板
                        List<Double> values = new ArrayList<>();
                        for (Float value : slopeArrayList) {
                            values.add((double) value);
                        }

                        statisticsPanel.addValues(values);
                    }

                    @Override
                    public void onCancel() {
                    }
                },
                "删除",
                "关闭");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slope, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both child fragments are looked up by id and cast. Listeners and the value mode are set
        // before setMeasureMode so that the current mode is shown on the new view.
        statisticsPanel = (StatisticsPanelFragment) D0().h0(R.id.statistics_panel);
        slopeRecord =
                (SlopeRecordFragment) D0().h0(R.id.slope_record);
        slopeRecord.setSlopeRecordListener(this);

        statisticsPanel.setValueMode(1);
        setMeasureMode(isVerticalMode);

        return view;
    }

    @Override
    public void R1() {
        unbinder.unbind();
        super.R1();
    }

    @Override
    public void c2() {
        super.c2();
        // Stops the sensor and the preview together with the lifecycle step.
        compass.stop();
        mCameraPreview.v();
    }

    @Override
    public String getValue() {
        return NumberFormatUtil.format(statisticsPanel.getResultValue(), 1);
    }

    @Override
    public void j2() {
        super.j2();
        compass.start();
        mCameraPreview.y();
    }


    @Override
    public void k2() {
        super.k2();
        Log.d(TAG, "stop compass");
        compass.stop();
    }

    /**
     * True only after at least one add, and only when getValue() parses as a number.
     */
    @Override
    public boolean hasValue() {
        if (!hasRecordedAngle) {
            return false;
        }
        String value = getValue();
        if (StringUtils.isEmpty(value)) {
            return false;
        }

        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    @OnClick
    void onAddButtonClicked() {
        if (statisticsPanel != null) {
            // The same negated angle goes to the panel, to the record list and to the message, so
            // all three agree.
            statisticsPanel.addValue(-slopeAngle);
        }

        if (slopeRecord != null) {
            slopeRecord.addRecord(-slopeAngle);
        }
        if (isMessageEnabled()) {
            showMessage(NumberFormatUtil.format(-slopeAngle, 1) + "度", 0, "ObtainValue");
        }

        hasRecordedAngle = true;
    }

    @OnClick
    void onMeasureModeSwitchClicked() {
        isVerticalMode = !isVerticalMode;
        setMeasureMode(isVerticalMode);
    }

    @OnLongClick
    void onResetButtonLongClicked() {
        // The message appears only when records existed. The statistics panel is cleared either
        // way.
        if (!slopeRecord.getRecords().isEmpty()) {
            slopeRecord.clearRecords();
            showMessage("测量记录已清空", 0, "ClearRecords");
        }
        // 重置坡度统计面板。
        statisticsPanel.clear();
    }

}

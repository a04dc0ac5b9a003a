/*
 * Measures slope angles from the device's orientation and lets the user record them. A Compass
 * created in onAttach reports slope changes. Its listener rounds each angle to one decimal on the
 * UI thread, stores it in slopeAngle and shows it, animating a marker in vertical mode. Horizontal
 * mode shows a camera preview instead, started after a camera permission request. Tapping add
 * pushes the negated angle into both child fragments, the statistics panel and the record list.
 * Deleting a record rebuilds the panel from the records that remain, and a long press on reset
 * clears both.
 */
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
import top.leve.datamap.ui.base.PermissionRequester;
import top.leve.datamap.ui.datahelper.DataHelper;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.utils.MathUtils;
import top.leve.datamap.utils.StringUtil;

/**
 * 坡度测量工具。
 */
public class SlopeFragment extends SpeakableBaseFragment
        implements DataHelper, SlopeRecordFragment.OnSlopeRecordLongClickListener {

    private static final String TAG = SlopeFragment.class.getSimpleName();
    /**
     * Created in onAttach, so it already exists when onCreateView, onResume and onPause use it.
     */
    private Compass compass;
    private Unbinder unbinder;
    @BindView(R.id.camera_preview)
    CameraPreview mCameraPreview;
    @BindView(R.id.pop_line)
    ImageView mPopView;
    /**
     * Becomes true on the first add and false again on reset. Until then hasValidValue() is false,
     * even if the statistics panel has a result.
     */
    private boolean hasRecordedAngle = false;
    @BindView(R.id.slope_textview_H)
    TextView mSlopeTextViewInHMode;
    @BindView(R.id.slope_textview_V)
    TextView mSlopeTextViewInVMode;
    /**
     * Holds the last rounded reading, already converted in horizontal mode. It is displayed and
     * recorded negated.
     */
    private float slopeAngle;
    @BindView(R.id.dial_container)
    ViewGroup mDialContainer;
    @BindView(R.id.camera_preview_container)
    ViewGroup mCameraPreviewContainer;
    @BindView(R.id.measure_mode)
    TextView mMeasureModeText;
    /**
     * Starts true, so the first onCreateView shows the dial container and hides the camera
     * preview.
     */
    private boolean isVerticalMode = true;

    /**
     * Both child fragments are looked up in onCreateView from the fragment_slope layout.
     */
    private StatisticsPanelFragment statisticsPanel;
    private SlopeRecordFragment slopeRecord;

    private void showAngleAnimation(float angle) {
        // Slides the marker 4 px per degree from the previous angle to the new one. For example,
        // going from 2.0 to 3.5 moves its y offset from 8 to 14. It must run before slopeAngle is
        // overwritten, because slopeAngle is the start point.
        Animation animation = new TranslateAnimation(0, 0, slopeAngle * 4, angle * 4);
        animation.setDuration(100);
        animation.setRepeatCount(0);
        // Keeps the views at the end offset after the 100 ms slide instead of snapping back.
        animation.setFillAfter(true);

        mPopView.startAnimation(animation);
        mSlopeTextViewInHMode.startAnimation(animation);
    }

    /**
     * Updates are posted to the UI thread because they touch views. An update is dropped when
     * getActivity() is null.
     */
    private Compass.CompassListener createCompassListener() {
        return new Compass.CompassListener() {
            @Override
            public void onSlopeChanged(float angle) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Rounds to one decimal: 12.34 becomes 123.4, rounds to 123, then
                                // gives 12.3. Negative halves round upward, so -12.35 gives -12.3.
                                float newAngle = Math.round(angle * 10) / 10f;
                                // In vertical mode the rounded angle is used as is. In horizontal
                                // mode it is shifted and not animated: for example, newAngle -75
                                // gives slopeAngle -15, shown as 15.
                                if (isVerticalMode) {
                                    showAngleAnimation(newAngle);
                                    slopeAngle = newAngle;
                                } else {
                                    // 数值转换，让数值在水平状态下位0。
                                    slopeAngle = -newAngle - 90;
                                }
                                // Both text views get the same text in either mode; only the
                                // visible container differs.
                                updateAngleText();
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initCompass(context);
    }

    private void startCameraPreview() {
        mCameraPreview.resume();
        compass.start();
    }

    private void setMeasureMode(boolean isVerticalMode) {
        this.isVerticalMode = isVerticalMode;
        String hint = isVerticalMode ? "进入竖测模式" : "进入平测模式";
        // The hint is spoken every time the mode is applied, including from onCreateView.
        speak(hint, 1, "ContinueOrSingle");

        if (isVerticalMode) {
            mMeasureModeText.setText("竖测");
            mCameraPreviewContainer.setVisibility(View.INVISIBLE);
            mDialContainer.setVisibility(View.VISIBLE);
        } else {
            mMeasureModeText.setText("平测");
            mCameraPreviewContainer.setVisibility(View.VISIBLE);
            mDialContainer.setVisibility(View.INVISIBLE);

            // In horizontal mode, the preview and compass are started only from the permission
            // callback. When the host is not a PermissionRequester, nothing is requested here.
            if (getActivity() != null && getActivity() instanceof PermissionRequester) {
                ((PermissionRequester) getActivity())
                        .request(
                                new String[]{Manifest.permission.CAMERA},
                                "展示相机预览窗口",
                                () -> startCameraPreview());
            }
        }
    }

    private void initCompass(Context context) {
        compass = new Compass(context);
        Compass.CompassListener compassListener = createCompassListener();
        compass.setListener(compassListener);
    }

    private void updateAngleText() {
        // The text shows the negation of slopeAngle, the same sign onAddButtonClicked records, so
        // the screen and the records agree.
        String text = String.format("%s°", MathUtils.format(-slopeAngle, 1));
        mSlopeTextViewInHMode.setText(text);
        mSlopeTextViewInVMode.setText(text);
    }

    @Override
    public void onSlopeRecordItemLongClickListener(Float slopeAngle) {

        ConfirmDialog.show(
                getActivity(),
                "请确认删除测量记录",
                new ConfirmDialog.CallBack() {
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
        // Both child fragments must be in the layout, since setSlopeRecordListener is called with
        // no null check.
        statisticsPanel = (StatisticsPanelFragment) getChildFragmentManager().findFragmentById(R.id.statistics_panel);
        slopeRecord =
                (SlopeRecordFragment) getChildFragmentManager().findFragmentById(R.id.slope_record);
        slopeRecord.setSlopeRecordListener(this);

        statisticsPanel.setMode(1);
        // Applies the current mode on every view creation. This restores the right visible
        // container and, in horizontal mode, asks for the camera again.
        setMeasureMode(isVerticalMode);

        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sensor updates and the preview stop while the fragment is not in the foreground;
        // onResume restarts both.
        compass.stop();
        mCameraPreview.pause();
    }

    @Override
    public String getValue() {
        // The value comes from the panel's selected statistic, not from the live reading.
        return MathUtils.format(statisticsPanel.getSelectedValue(), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        compass.start();
        mCameraPreview.resume();
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "stop compass");
        compass.stop();
    }

    @Override
    public boolean hasValidValue() {
        // No value counts as valid until at least one add since creation or the last reset.
        if (!hasRecordedAngle) {
            return false;
        }
        String value = getValue();
        if (StringUtil.isEmpty(value)) {
            return false;
        }

        // The parse only checks that the formatted text is numeric; the parsed number itself is
        // discarded.
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    @OnClick(R.id.add)
    void onAddButtonClicked() {
        if (statisticsPanel != null) {
            // The negated angle is stored, so recorded values equal the displayed ones.
            statisticsPanel.addValue(-slopeAngle);
        }

        if (slopeRecord != null) {
            slopeRecord.addRecord(-slopeAngle);
        }
        // The reading is spoken only once text-to-speech is ready. It is recorded either way.
        if (isTextToSpeechInitialed()) {
            speak(MathUtils.format(-slopeAngle, 1) + "度", 0, "ObtainValue");
        }

        hasRecordedAngle = true;
    }

    @OnClick(R.id.measure_mode)
    void onMeasureModeSwitchClicked() {
        // Flips the mode and then applies it, which speaks the hint and swaps the containers.
        isVerticalMode = !isVerticalMode;
        setMeasureMode(isVerticalMode);
    }

    @OnLongClick(R.id.reset)
    void onResetButtonLongClicked() {
        // The spoken confirmation is given only when there were records. The panel is cleared
        // regardless, and the flag reset makes hasValidValue() false until the next add.
        if (!slopeRecord.getRecords().isEmpty()) {
            slopeRecord.clearRecords();
            speak("测量记录已清空", 0, "ClearRecords");
        }
        // 重置坡度统计面板。
        statisticsPanel.clear();
        hasRecordedAngle = false;
    }

}

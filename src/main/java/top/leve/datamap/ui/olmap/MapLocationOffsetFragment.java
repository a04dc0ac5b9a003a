/*
 * Lets the user shift a map location by latitude and longitude offsets, shown in seconds, using
 * plus and minus buttons with a step picked on a six-stop seek bar. The user can also toggle the
 * GCJ02 switch, and reset, confirm or cancel. Every action is reported to the host through
 * OnMapLocationOffsetFragmentInteractionListener, and onAttach rejects any context that does not
 * implement it. Initial offsets and switch state come from the arguments under OlMapActivity's
 * keys. Label updates made while the text views are null are queued in pendingUpdates and replayed
 * in onCreateView.
 */
package top.leve.datamap.ui.olmap;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xw.repo.BubbleSeekBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.leve.datamap.ui.base.BaseFragment;

public class MapLocationOffsetFragment extends BaseFragment {

    private float longitudeOffset = 0.0f;

    private float latitudeOffset = 0.0f;

    /**
     * Starts at 0.1 so onCreateView can place the bar on the matching "0.1" stop. After that it
     * holds the step read on the most recent nudge.
     */
    private float offsetStep = 0.1f;

    /**
     * The array index equals the seek bar progress: progress 0 is 0.01 and progress 5 is 0.5.
     */
    private final String[] stepValues = {"0.01", "0.02", "0.05", "0.1", "0.2", "0.5"};

    /**
     * Holds label updates requested while the text views are unbound, either before onCreateView
     * or after onDestroyView.
     */
    private List<PendingViewUpdate> pendingUpdates = new ArrayList<>();

    @BindView(2131362756)
    TextView mLongitudeOffsetTextView;

    @BindView(2131362709)
    TextView mLatitudeOffsetTextView;

    @BindView(2131363264)
    BubbleSeekBar mOffsetStepBar;

    @BindView(2131362411)
    Switch mGCJ02Switch;

    Unbinder unbinder;

    private OnMapLocationOffsetFragmentInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof OnMapLocationOffsetFragmentInteractionListener) {
            listener = (OnMapLocationOffsetFragmentInteractionListener) context;
        } else {
            throw new RuntimeException("必须实现 OnMapLocationOffSetFragmentInteractionListener 接口");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 打开时的偏移，由宿主给出
        if (getArguments() != null) {
            // Bundle.getFloat returns 0.0f for a missing key, so an absent offset stays at zero.
            latitudeOffset = getArguments().getFloat(OlMapActivity.LATITUDE_OFFSET);
            longitudeOffset = getArguments().getFloat(OlMapActivity.LONGITUDE_OFFSET);
        }
        updateLatitudeText();
        updateLongitudeText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558648, container, false);
        view.setOnTouchListener(this);

        unbinder = ButterKnife.bind(this, view);

        // The checked state is set before the listener is attached, so restoring it from the
        // arguments does not call onGcj02Toggled.
        mGCJ02Switch.setChecked(getArguments() != null && getArguments().getBoolean(OlMapActivity.GCJ02_ENABLED));
        mGCJ02Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onGcj02Toggled(isChecked);
            }
        });

        mOffsetStepBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                // The library's own section labels are replaced by the six step values, placed at
                // indices 0 to 5.
                array.clear();

                for (int i = 0; i < stepValues.length; i++) {
                    array.put(i ,stepValues[i]);
                }

                return array;
            }
        });
        // With offsetStep at 0.1f, String.valueOf gives "0.1", which is index 3, so the bar opens
        // on that stop. A string not in the array makes indexOf return -1.
        mOffsetStepBar.setProgress(Arrays.asList(stepValues).indexOf(String.valueOf(offsetStep)));

        // The queued updates are run only now, after ButterKnife has filled the text views. Each
        // one reads the offset field when it runs, so it shows the current value, not the value at
        // the time it was queued.
        for (PendingViewUpdate pending : pendingUpdates) {
            pending.apply();
        }

        pendingUpdates.clear();
        updateLatitudeText();
        updateLongitudeText();

        return view;
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        // 4097: fragment open transition, 8194: fragment close transition
        if(transit == 4097) {
            // On an open transition, the entering fragment slides in from one width to the right
            // and the leaving fragment slides out one width to the left. A close transition does
            // the reverse.
            if(enter) {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            } else {
                animation =  new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            }
        } else if(8194 == transit) {
            if(enter) {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            } else {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            }
        }

        if(null == animation) {
            // Any other transit gets a translation of zero distance, so the 300 ms duration still
            // applies but nothing moves.
            animation = new TranslateAnimation(0f, 0f, 0f, 0f);
        }

        animation.setDuration(300);

        return animation;
    }



    @OnClick(2131363073)
    void onReset() {
        latitudeOffset = 0f;
        longitudeOffset = 0f;
        updateLatitudeText();
        updateLongitudeText();
        // If the switch was on, unchecking it fires its change listener, so the host receives
        // onGcj02Toggled(false) before onReset2.
        mGCJ02Switch.setChecked(false);
        listener.onReset2();
    }

    @OnClick(2131362084)
    void onConfirmed() {
        listener.onConfirmed2();
    }

    @OnClick(2131362029)
    void onCanceled() {
        listener.onCanceled2();
    }

    @OnClick(2131362844)
    void onPlusLatButtonClicked() {
        // The step is read from the bar at click time. For example, with the bar at index 2 this
        // adds 0.05 to the latitude offset.
        latitudeOffset += getOffsetStep();
        updateLatitudeText();

        // The listener is set only between onAttach and onDetach. A click outside that window would
        // dereference null.
        listener.onOffsetChanged(latitudeOffset, longitudeOffset);
    }

    @OnClick(2131362166)
    void onPlusLngButtonClicked() {
        longitudeOffset += getOffsetStep();
        updateLongitudeText();

        listener.onOffsetChanged(latitudeOffset, longitudeOffset);

    }

    @OnClick(2131362004)
    void onMinusLngButtonClicked() {
        longitudeOffset -= getOffsetStep();
        updateLongitudeText();

        listener.onOffsetChanged(latitudeOffset, longitudeOffset);
    }

    @OnClick(2131362842)
    void onMinusLatButtonClicked() {
        latitudeOffset -=  getOffsetStep();
        updateLatitudeText();

        listener.onOffsetChanged(latitudeOffset, longitudeOffset);
    }

    /**
     * 步长为步长条所在刻度的值
     */
    private float getOffsetStep() {
        // The progress value is used directly as the array index, so it must lie between 0 and 5.
        offsetStep = Float.parseFloat(stepValues[mOffsetStepBar.getProgress()]);
        return offsetStep;
    }

    private void updateLongitudeText() {
        if(null != mLongitudeOffsetTextView) {
            // The "#0.00" pattern keeps at least one integer digit and two decimals: 0.1f shows as
            // "0.10 秒" and -1.5f as "-1.50 秒".
            mLongitudeOffsetTextView.setText(new DecimalFormat("#0.00").format(longitudeOffset) + " 秒");
        } else {
            pendingUpdates.add(new PendingViewUpdate() {
                @Override
                public void apply() {
                    mLongitudeOffsetTextView.setText(new DecimalFormat("#0.00").format(longitudeOffset) + " 秒");
                }
            });
        }
    }

    private void updateLatitudeText() {
        if(null != mLatitudeOffsetTextView) {
            mLatitudeOffsetTextView.setText(new DecimalFormat("#0.00").format(latitudeOffset) + " 秒");
        } else {
            pendingUpdates.add(new PendingViewUpdate() {
                @Override
                public void apply() {
                    mLatitudeOffsetTextView.setText(new DecimalFormat("#0.00").format(latitudeOffset) + " 秒");
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind sets the bound fields back to null, so later label updates go to pendingUpdates
        // until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    /**
     * The host activity implements this interface. The four nudge handlers pass both offsets to
     * onOffsetChanged, latitude first.
     */
    public interface OnMapLocationOffsetFragmentInteractionListener {

        void onReset2();

        void onConfirmed2();

        void onCanceled2();

        void onGcj02Toggled(boolean isChecked);

        void onOffsetChanged(float latitudeOffset, float longitudeOffset);

    }

    private interface PendingViewUpdate {
        void apply();
    }

}

/*
 * A sliding panel fragment that shows the state of a track recording and passes start, pause,
 * continue and finish requests to its host through OnTrackStatusInfoPanelInteraction. The host
 * must implement that interface; it is taken in onAttach and cleared in onDestroyView. The host
 * drives the panel back in three ways. The show methods choose which one of the status text, start
 * button, pause button or continue-and-finish group is visible. updateTrackStats sets length and
 * altitude, and startTimer and stopTimer run a one-second tick that redraws the elapsed time from
 * startDate.
 */
package top.leve.datamap.ui.olmap;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.utils.MathUtils;

public class TrackControlPanelFragment extends BaseFragment {


    /**
     * 与面板交互
     */
    private OnTrackStatusInfoPanelInteraction interaction;

    /**
     * 视图创建前请求的界面切换，待视图创建后执行
     */
    private BaseFragment.PendingAction pendingAction;

    /**
     * Start of the current recording, set by startTimer; each tick measures elapsed time from it.
     */
    private Date startDate;

    @BindView(R.id.timeSpanTextView)
    TextView mTimeSpanTextView;
    @BindView(R.id.statusInfoTextView)
    TextView mStatusInfoTextView;
    @BindView(R.id.startTextView)
    TextView mStartTextView;
    @BindView(R.id.pauseTextView)
    TextView mPauseTextView;
    @BindView(R.id.continueAndFinishViewGroup)
    ViewGroup mContinueAndFinishViewGroup;
    @BindView(R.id.altitudeTextView)
    TextView mAltitudeTextView;
    @BindView(R.id.trackLengthTextView)
    TextView mTrackLengthTextView;

    /**
     * Holds the current timer subscription. It is replaced on each startTimer and disposed in
     * stopTimer and onDestroyView.
     */
    private Disposable timerDisposable;


    /**
     * Set by ButterKnife.bind in onCreateView; unbind in onDestroyView nulls the bound view fields
     * and detaches their listeners.
     */
    Unbinder unbinder;


    /**
     * 更新已记录的时间
     */
    private void updateElapsedTime(Long l) {

        // Elapsed time comes from the wall clock rather than from the tick count, so a late tick
        // still shows the correct time.
        long diff = System.currentTimeMillis() - startDate.getTime();

        // Splits milliseconds into whole hours, minutes within the hour and seconds within the
        // minute. For example, 3,725,000 ms gives 1 h, then 125,000 / 60,000 = 2 min, then 5,000 /
        // 1,000 = 5 s; hours have no upper cap.
        int diffHours = (int) (diff / (60 * 60 * 1000));
        int diffMinutes = (int) (diff % (60 * 60 * 1000) / (60 * 1000));
        int diffSeconds = (int) (diff % (60 * 1000) / (1000));

        // Fields are not zero-padded and are joined by a full-width colon, so the example above
        // reads 1：2：5.
        mTimeSpanTextView.setText(diffHours + "：" + diffMinutes + "：" + diffSeconds);

    }


    /**
     * Leaves only the continue-and-finish group visible.
     */
    private void setContinueAndFinishVisible() {
        mStatusInfoTextView.setVisibility(View.GONE);
        mStartTextView.setVisibility(View.GONE);
        mPauseTextView.setVisibility(View.GONE);
        mContinueAndFinishViewGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces every button with the message, so while the host starts or saves a track none of
     * the buttons can be pressed again.
     */
    private void showStatusInfo(String info) {
        mStatusInfoTextView.setVisibility(View.VISIBLE);
        mStatusInfoTextView.setText(info);

        mStartTextView.setVisibility(View.GONE);
        mPauseTextView.setVisibility(View.GONE);
        mContinueAndFinishViewGroup.setVisibility(View.GONE);
    }

    /**
     * Leaves only the pause button visible.
     */
    private void setPauseVisible() {
        mStatusInfoTextView.setVisibility(View.GONE);
        mStartTextView.setVisibility(View.GONE);
        mPauseTextView.setVisibility(View.VISIBLE);
        mContinueAndFinishViewGroup.setVisibility(View.GONE);
    }

    /**
     * Formats with MathUtils.format at precision 0 and appends "m"; it writes to the bound view
     * directly, so the view must exist.
     */
    public void setAltitude(double altitudeInMeters) {
        StringBuilder sb = new StringBuilder();
        sb.append(MathUtils.format(altitudeInMeters, 0)).append("m");
        mAltitudeTextView.setText(sb.toString());

    }

    /**
     * Below 10,000 the value stays in metres at precision 0. From 10,000 up it is divided by 1000
     * and shown at precision 1 with "km"; e.g. 9,999 stays "m", while 12,345 is passed as 12.345.
     */
    public void setTrackLength(double lengthInMeters) {

        if (lengthInMeters < 10000) {
            StringBuilder sb = new StringBuilder();
            sb.append(MathUtils.format(lengthInMeters, 0)).append("m");
            mTrackLengthTextView.setText(sb.toString());

        } else {

            StringBuilder sb = new StringBuilder();
            sb.append(MathUtils.format(lengthInMeters / 1000, 1)).append("km");
            mTrackLengthTextView.setText(sb.toString());

        }

    }

    /**
     * Neither setter checks for a view, so this may only be called while the panel's views are
     * bound.
     */
    public void updateTrackStats(double lengthInMeters, double altitudeInMeters) {
        setTrackLength(lengthInMeters);
        setAltitude(altitudeInMeters);
    }

    /**
     * Throws at attach time if the host does not implement the interface, because every button
     * handler calls through interaction without a null check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnTrackStatusInfoPanelInteraction){
            interaction = (OnTrackStatusInfoPanelInteraction) context;
        }else{
            throw new RuntimeException(context.toString()
                    + "必须实现“OnTrackStatusInfoPanelInteraction”接口");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Slides the panel sideways by its own width over 300 ms, with direction chosen from transit
     * and enter.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        // 4097：打开面板的事务
        if (transit == 4097) {
            // Entering moves from one own width to the right into place; exiting moves from place
            // to one width to the left.
            if(enter){
                anim = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f

                );
            }else{
                anim = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f

                );
            }

        // 8194：关闭面板的事务
        } else if (8194 == transit) {
            // The mirror case: entering comes in from one width to the left, and exiting leaves to
            // the right.
            if(enter){
                anim = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f

                );
            }else{
                anim = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f

                );
            }

        }

        // Any other transit gets a zero-distance translation, so a non-null animation with the
        // same 300 ms duration is always returned.
        if (anim == null) {
            anim = new TranslateAnimation(0.0f,0.0f,0.0f,0.0f);
        }

        anim.setDuration(300);

        return anim;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_track_control_panel, container, false);

        // A tap on the panel background, outside the child controls, closes the panel; the host
        // then shows its map controls again, and recording goes on.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidx.fragment.app.FragmentTransaction fm = getParentFragmentManager().beginTransaction();
                fm.remove(TrackControlPanelFragment.this);
                fm.commit();
            }
        });

        // Binding must come before pendingAction runs, since the queued setter writes to the bound
        // views.
        unbinder = ButterKnife.bind(this,view);

        // Only the most recent queued request is kept; it runs once here and is cleared so a later
        // view recreation does not repeat it.
        if(pendingAction != null){
            pendingAction.run();
            pendingAction = null;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        interaction = null;
        unbinder.unbind();
        // Disposing here stops ticks from writing to mTimeSpanTextView after unbind has set it to
        // null.
        if(timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroyView();

    }

    @OnClick(R.id.continueButton)
    void continueTrackRecording(){
        interaction.onContinueTrackRecording();
    }

    /**
     * Finish reacts to a long press only. The saving message replaces all buttons before the host
     * is told to finish.
     */
    @OnLongClick(R.id.finishButton)
    void finishRecordingTrack(){
        showStatusInfo("正在保存轨迹");
        interaction.onFinishTrackRecording();
    }

    /**
     * The status message hides the start button before the host is told to start.
     */
    @OnClick(R.id.startTextView)
    void onStartTrackButtonClicked(){
        showStatusInfo("正在启动轨迹服务");
        interaction.onStartTrackRecording();
    }

    @OnClick(R.id.pauseTextView)
    void pauseTrackRecording(){
        interaction.onPauseTrackRecording();
    }

    /**
     * After disposal no more ticks arrive, so the elapsed time stays at its last value; the field
     * is kept, and a later startTimer or onDestroyView disposes it again, which RxJava treats as a
     * no-op.
     */
    public void stopTimer() {
        if(timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * When getView() returns null, the change is queued and applied in onCreateView once the views are bound.
     */
    public void showContinueAndFinish() {
        // getView is null before onCreateView returns and after the view is destroyed; in that
        // case the change is queued instead of touching null view fields.
        if(getView() != null){
            setContinueAndFinishVisible();
        }
        else{
            TrackControlPanelFragment fragment = this;
            pendingAction = ()->fragment.setContinueAndFinishVisible();
        }

    }

    public void showPauseButton() {
        if(getView() != null){
            setPauseVisible();
        }else{
            TrackControlPanelFragment fragment = this;
            pendingAction = ()->fragment.setPauseVisible();
        }

    }

    /**
     * Unlike the other show methods this does not queue, so it must only be called while the views
     * are bound.
     */
    public void showStartButton() {

        mStatusInfoTextView.setVisibility(View.GONE);
        mStartTextView.setVisibility(View.VISIBLE);
        mPauseTextView.setVisibility(View.GONE);
        mContinueAndFinishViewGroup.setVisibility(View.GONE);

    }

    /**
     * 开始计时，每秒更新已记录的时间
     * @param startTime 记录轨迹的开始时间
     */
    public void startTimer(Date startTime) {
        startDate = startTime;
        // Any earlier subscription is disposed first, so two intervals never update the same text.
        if(timerDisposable != null) {
            timerDisposable.dispose();
        }
        // interval first emits after one second, so the elapsed-time text changes only from then
        // on; observeOn delivers each tick on the main thread, where the TextView may be updated.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored as soon as it is delivered, so stopTimer and onDestroyView can dispose it.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateElapsedTime(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //不处理
                    }

                    @Override
                    public void onComplete() {
                        //不处理
                    }
                });
    }

    /**
     * 与信息面板交互接口
     */
    public interface OnTrackStatusInfoPanelInteraction {
        /**
         * 用户点击“暂停”按钮
         */
        void onPauseTrackRecording();

        /**
         * 用户点击“开始”按钮
         */
        void onStartTrackRecording();
        /**
         * Called when the continue button is tapped.
         */
        void onContinueTrackRecording();
        /**
         * Called on a long press of the finish button, after the panel shows its saving message.
         */
        void onFinishTrackRecording();
    }
}

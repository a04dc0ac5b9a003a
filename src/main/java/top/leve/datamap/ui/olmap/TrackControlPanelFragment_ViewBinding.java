/*
 * Connects the track panel fragment to its inflated layout. The constructor looks up each required
 * view by id and assigns the fragment's view fields. It wires start, pause and continue taps, plus
 * a finish long press, to the fragment's handlers. unbind reverses all of this once and refuses a
 * second call.
 */
package top.leve.datamap.ui.olmap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

/**
 * Binds the fragment's fields and click handlers to views from its layout. Views that carry
 * listeners are kept so unbind() can detach them.
 */
public class TrackControlPanelFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a repeated unbind is detected.
   */
  private TrackControlPanelFragment target;

  private View startView;

  private View pauseView;

  private View continueView;

  private View finishView;

  public TrackControlPanelFragment_ViewBinding(final TrackControlPanelFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // so layout mismatches show up when the panel opens.
    target.mTrackLengthTextView = Utils.findRequiredViewAsType(source, R.id.trackLengthTextView, "field 'mTrackLengthTextView'", TextView.class);
    target.mAltitudeTextView = Utils.findRequiredViewAsType(source, R.id.altitudeTextView, "field 'mAltitudeTextView'", TextView.class);
    target.mTimeSpanTextView = Utils.findRequiredViewAsType(source, R.id.timeSpanTextView, "field 'mTimeSpanTextView'", TextView.class);
    target.mStatusInfoTextView = Utils.findRequiredViewAsType(source, R.id.statusInfoTextView, "field 'mStatusInfoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startTextView, "field 'mStartTextView' and method 'onStartTrackButtonClicked'");
    target.mStartTextView = Utils.castView(view, R.id.startTextView, "field 'mStartTextView'", TextView.class);
    startView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap on start reaches the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTrackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pauseTextView, "field 'mPauseTextView' and method 'pauseTrackRecording'");
    target.mPauseTextView = Utils.castView(view, R.id.pauseTextView, "field 'mPauseTextView'", TextView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pauseTrackRecording();
      }
    });
    target.mContinueAndFinishViewGroup = Utils.findRequiredViewAsType(source, R.id.continueAndFinishViewGroup, "field 'mContinueAndFinishViewGroup'", ViewGroup.class);
    // continueButton and finishButton have handlers but no fields, so only the listener holder is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'continueTrackRecording'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueTrackRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.finishButton, "method 'finishRecordingTrack'");
    finishView = view;
    // A plain long-click listener, not debounced; returning true consumes the press so no ordinary
    // click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.finishRecordingTrack();
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    TrackControlPanelFragment target = this.target;
    // target is read and cleared first, so a second unbind throws instead of touching already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrackLengthTextView = null;
    target.mAltitudeTextView = null;
    target.mTimeSpanTextView = null;
    target.mStatusInfoTextView = null;
    target.mStartTextView = null;
    target.mPauseTextView = null;
    target.mContinueAndFinishViewGroup = null;

    // Removing the listeners lets the views stop holding the fragment through the anonymous
    // handlers.
    startView.setOnClickListener(null);
    startView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    finishView.setOnLongClickListener(null);
    finishView = null;
  }
}

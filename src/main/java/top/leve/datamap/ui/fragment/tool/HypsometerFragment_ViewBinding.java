/*
 * Connects a HypsometerFragment to its inflated layout. The constructor looks up each required
 * view in source by id, stores it in the fragment's fields, and attaches click or long-click
 * handlers that call the fragment's methods. Every view that gets a handler is also kept in a
 * private field of this class, so unbind() can later detach that handler. unbind() nulls the
 * fragment's fields and removes the listeners, and it may run only once.
 */
package top.leve.datamap.ui.fragment.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.CameraPreview;

import top.leve.datamap.R;

public class HypsometerFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until unbind(), and null
   * afterwards.
   */
  private HypsometerFragment target;

  /**
   * These view fields exist only so unbind() can remove the listeners. setting_view and
   * snap_measure have no field on the fragment, so these fields are the only references to them.
   */
  private View view2131362806;

  private View view2131362807;

  private View view2131362098;

  private View view2131363487;

  private View view2131363488;

  private View view2131362059;

  private View view2131363182;

  /**
   * source is the root of the inflated layout. Every lookup is required: a missing id, or a view
   * of another type, makes the lookup throw IllegalStateException with the quoted description in
   * its message. The layout and the fragment's fields must therefore stay in step.
   */
  public HypsometerFragment_ViewBinding(final HypsometerFragment target, View source) {
    this.target = target;

    View view;
    target.mSettingTextView = Utils.findRequiredViewAsType(source, R.id.setting_textview, "field 'mSettingTextView'", TextView.class);
    target.mCameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'mCameraPreview'", CameraPreview.class);
    target.mTipsView = Utils.findRequiredViewAsType(source, R.id.tipsView, "field 'mTipsView'", TextView.class);
    target.mSettingLabelView = Utils.findRequiredViewAsType(source, R.id.setting_labelView, "field 'mSettingLabelView'", TextView.class);
    // measure_mode is both stored on the fragment and clickable. It is fetched untyped first, cast
    // for the field, and then the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.measure_mode, "field 'mMeasureModeView' and method 'onMeasureModeViewClicked'");
    target.mMeasureModeView = Utils.castView(view, R.id.measure_mode, "field 'mMeasureModeView'", TextView.class);
    view2131362807 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMeasureModeViewClicked();
      }
    });
    target.mRealTimeAngularView = Utils.findRequiredViewAsType(source, R.id.realtime_angular_view, "field 'mRealTimeAngularView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_measurement, "field 'mContinueMeasureView' and method 'onContinueMeasurementViewClicked'");
    target.mContinueMeasureView = Utils.castView(view, R.id.continue_measurement, "field 'mContinueMeasureView'", TextView.class);
    view2131362098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only this handler passes the clicked view on to the fragment; the other click handlers
        // take no argument.
        target.onContinueMeasurementViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_in, "field 'mZoomInButton' and method 'onZoomInViewClicked'");
    target.mZoomInButton = Utils.castView(view, R.id.zoom_in, "field 'mZoomInButton'", TextView.class);
    view2131363487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZoomInViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_out, "field 'mZoomOutButton' and method 'onZoomOutViewClicked'");
    target.mZoomOutButton = Utils.castView(view, R.id.zoom_out, "field 'mZoomOutButton'", TextView.class);
    view2131363488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZoomOutViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_view, "field 'mClearButton' and method 'onClearButtonLongClicked'");
    target.mClearButton = Utils.castView(view, R.id.reset_view, "field 'mClearButton'", TextView.class);
    view2131362059 = view;
    // reset_view reacts only to a long press; a short tap has no handler. Returning true marks the
    // press as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onClearButtonLongClicked();
        return true;
      }
    });
    target.mReferenceGroupView = Utils.findRequiredViewAsType(source, R.id.reference_container, "field 'mReferenceGroupView'", ViewGroup.class);
    target.mReferenceHeightView = Utils.findRequiredViewAsType(source, R.id.reference_height_view, "field 'mReferenceHeightView'", TextView.class);
    target.mAngularReferenceBottomView = Utils.findRequiredViewAsType(source, R.id.angular_reference_down, "field 'mAngularReferenceBottomView'", TextView.class);
    target.mAngularReferenceTopView = Utils.findRequiredViewAsType(source, R.id.angular_reference_up, "field 'mAngularReferenceTopView'", TextView.class);
    target.mAngularForSlopeDistTargetViewGroup = Utils.findRequiredViewAsType(source, R.id.angular_slope_dist_target_container, "field 'mAngularForSlopeDistTargetViewGroup'", ViewGroup.class);
    target.mAngularForSlopeDistTargetView = Utils.findRequiredViewAsType(source, R.id.angular_slope_dist_target, "field 'mAngularForSlopeDistTargetView'", TextView.class);
    target.mHeightTargetViewGroup = Utils.findRequiredViewAsType(source, R.id.target_height_container, "field 'mHeightTargetViewGroup'", ViewGroup.class);
    target.mHorizonDistanceView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mHorizonDistanceView'", TextView.class);
    target.mAngularTargetBottomView = Utils.findRequiredViewAsType(source, R.id.angular_target_down, "field 'mAngularTargetBottomView'", TextView.class);
    target.mAngularTargetTopView = Utils.findRequiredViewAsType(source, R.id.angular_target_up, "field 'mAngularTargetTopView'", TextView.class);
    // setting_view is bound only for its click handler; the fragment keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.setting_view, "method 'onSettingViewClicked'");
    view2131363182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.snap_measure, "method 'onSnapMeasureButtonClicked'");
    view2131362806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSnapMeasureButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before the views are cleared. A second unbind() therefore
    // finds null and throws instead of touching views that are already released.
    HypsometerFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSettingTextView = null;
    target.mCameraPreview = null;
    target.mTipsView = null;
    target.mSettingLabelView = null;
    target.mMeasureModeView = null;
    target.mRealTimeAngularView = null;
    target.mContinueMeasureView = null;
    target.mZoomInButton = null;
    target.mZoomOutButton = null;
    target.mClearButton = null;
    target.mReferenceGroupView = null;
    target.mReferenceHeightView = null;
    target.mAngularReferenceBottomView = null;
    target.mAngularReferenceTopView = null;
    target.mAngularForSlopeDistTargetViewGroup = null;
    target.mAngularForSlopeDistTargetView = null;
    target.mHeightTargetViewGroup = null;
    target.mHorizonDistanceView = null;
    target.mAngularTargetBottomView = null;
    target.mAngularTargetTopView = null;

    // Listeners are removed through the saved references so the views stop calling into the
    // fragment. reset_view is cleared with setOnLongClickListener to match how it was bound.
    view2131362807.setOnClickListener(null);
    view2131362807 = null;
    view2131362098.setOnClickListener(null);
    view2131362098 = null;
    view2131363487.setOnClickListener(null);
    view2131363487 = null;
    view2131363488.setOnClickListener(null);
    view2131363488 = null;
    view2131362059.setOnLongClickListener(null);
    view2131362059 = null;
    view2131363182.setOnClickListener(null);
    view2131363182 = null;
    view2131362806.setOnClickListener(null);
    view2131362806 = null;
  }
}

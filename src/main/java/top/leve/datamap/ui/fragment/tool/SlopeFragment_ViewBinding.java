/*
 * Binds SlopeFragment's views by id and connects measure_mode clicks, add clicks and reset long
 * presses to its methods. Each lookup is required, so a missing id or a wrong view type throws
 * during binding. unbind() nulls the fields and detaches the listeners; a second call throws
 * IllegalStateException.
 */
package top.leve.datamap.ui.fragment.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.CameraPreview;

import top.leve.datamap.R;

public class SlopeFragment_ViewBinding implements Unbinder {
  private SlopeFragment target;

  /**
   * These fields exist so unbind() can detach listeners. add and reset have no fragment field, so
   * they are reachable only here.
   */
  private View view2131362807;

  private View view2131361878;

  private View view2131363072;

  public SlopeFragment_ViewBinding(final SlopeFragment target, View source) {
    this.target = target;

    View view;
    target.mPopView = Utils.findRequiredViewAsType(source, R.id.pop_line, "field 'mPopView'", ImageView.class);
    target.mSlopeTextViewInHMode = Utils.findRequiredViewAsType(source, R.id.slope_textview_H, "field 'mSlopeTextViewInHMode'", TextView.class);
    target.mSlopeTextViewInVMode = Utils.findRequiredViewAsType(source, R.id.slope_textview_V, "field 'mSlopeTextViewInVMode'", TextView.class);
    // measure_mode is fetched untyped, cast for the fragment field, and then given a click
    // listener on the same reference.
    view = Utils.findRequiredView(source, R.id.measure_mode, "field 'mMeasureModeText' and method 'onMeasureModeSwitchClicked'");
    target.mMeasureModeText = Utils.castView(view, R.id.measure_mode, "field 'mMeasureModeText'", TextView.class);
    view2131362807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMeasureModeSwitchClicked();
      }
    });
    target.mDialContainer = Utils.findRequiredViewAsType(source, R.id.dial_container, "field 'mDialContainer'", ViewGroup.class);
    target.mCameraPreviewContainer = Utils.findRequiredViewAsType(source, R.id.camera_preview_container, "field 'mCameraPreviewContainer'", ViewGroup.class);
    target.mCameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'mCameraPreview'", CameraPreview.class);
    // add responds to taps only, through the debouncing listener, so rapid double taps record one
    // angle.
    view = Utils.findRequiredView(source, R.id.add, "method 'onAddButtonClicked'");
    view2131361878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onResetButtonLongClicked'");
    view2131363072 = view;
    // reset responds only to a long press; returning true consumes it, and a short tap does
    // nothing.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onResetButtonLongClicked();
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    // After the first unbind() the target is null, so a repeat call throws instead of clearing
    // released views.
    SlopeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPopView = null;
    target.mSlopeTextViewInHMode = null;
    target.mSlopeTextViewInVMode = null;
    target.mMeasureModeText = null;
    target.mDialContainer = null;
    target.mCameraPreviewContainer = null;
    target.mCameraPreview = null;

    // Listeners are removed through the saved references. reset is cleared with
    // setOnLongClickListener to match how it was bound.
    view2131362807.setOnClickListener(null);
    view2131362807 = null;
    view2131361878.setOnClickListener(null);
    view2131361878 = null;
    view2131363072.setOnLongClickListener(null);
    view2131363072 = null;
  }
}

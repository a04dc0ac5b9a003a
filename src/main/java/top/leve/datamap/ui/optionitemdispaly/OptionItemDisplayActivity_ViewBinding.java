/*
 * Connects OptionItemDisplayActivity to its layout. The constructor fills six view fields by id
 * and attaches click handlers, including two ids that have a handler but no field. unbind clears
 * the target first, then the fields, then each listener.
 */
package top.leve.datamap.ui.optionitemdispaly;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

/**
 * Binds OptionItemDisplayActivity's views and forwards five clicks: delete, image, video, audio
 * info and close. Each view with a listener is kept for detaching in unbind().
 */
public class OptionItemDisplayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks bindings as already cleared.
   */
  private OptionItemDisplayActivity target;

  private View closeView;

  private View faceImageValueView;

  private View faceVideoValueView;

  private View faceAudioInfoView;

  private View deleteView;

  public OptionItemDisplayActivity_ViewBinding(final OptionItemDisplayActivity target,
      View source) {
    this.target = target;

    View view;
    // deleteIV carries both a field and a handler, so it is found once, then cast with the field
    // name used for the error text.
    view = Utils.findRequiredView(source, R.id.deleteIV, "field 'mDeleteView' and method 'onDeleteViewClicked'");
    target.mDeleteView = Utils.castView(view, R.id.deleteIV, "field 'mDeleteView'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteViewClicked();
      }
    });
    // These three text views are only assigned to fields; they get no listeners.
    target.mRealValueTextView = Utils.findRequiredViewAsType(source, R.id.realValueTextView, "field 'mRealValueTextView'", TextView.class);
    target.mFaceTextValueTextView = Utils.findRequiredViewAsType(source, R.id.faceTextValueTextView, "field 'mFaceTextValueTextView'", TextView.class);
    target.mFaceAudioValueTextView = Utils.findRequiredViewAsType(source, R.id.faceAudioValueTextView, "field 'mFaceAudioValueTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faceImageValueIV, "field 'mFaceImageValueIV' and method 'onFaceImageValueViewClicked'");
    target.mFaceImageValueIV = Utils.castView(view, R.id.faceImageValueIV, "field 'mFaceImageValueIV'", ImageView.class);
    faceImageValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceImageValueViewClicked();
      }
    });
    // The video view is debounced like the others, so repeated quick taps call
    // onFaceVideoViewClicked once.
    view = Utils.findRequiredView(source, R.id.faceVideoValueIV, "field 'mFaceVideoValueIV' and method 'onFaceVideoViewClicked'");
    target.mFaceVideoValueIV = Utils.castView(view, R.id.faceVideoValueIV, "field 'mFaceVideoValueIV'", ImageView.class);
    faceVideoValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceVideoViewClicked();
      }
    });
    // faceAudioValueView is a separate id from faceAudioValueTextView and has a handler but no
    // field.
    view = Utils.findRequiredView(source, R.id.faceAudioValueView, "method 'onFaceAudioInfoClicked'");
    faceAudioInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceAudioInfoClicked();
      }
    });
    // closeIV has a handler only; its view is kept solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'onCloseViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OptionItemDisplayActivity target = this.target;
    // Throws on a repeated call because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeleteView = null;
    target.mRealValueTextView = null;
    target.mFaceTextValueTextView = null;
    target.mFaceAudioValueTextView = null;
    target.mFaceImageValueIV = null;
    target.mFaceVideoValueIV = null;

    // Every kept view has its click listener removed, so the views no longer reference the
    // activity through the handlers.
    deleteView.setOnClickListener(null);
    deleteView = null;
    faceImageValueView.setOnClickListener(null);
    faceImageValueView = null;
    faceVideoValueView.setOnClickListener(null);
    faceVideoValueView = null;
    faceAudioInfoView.setOnClickListener(null);
    faceAudioInfoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

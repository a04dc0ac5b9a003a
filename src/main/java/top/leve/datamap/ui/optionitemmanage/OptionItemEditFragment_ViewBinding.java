/*
 * Binds the edit form's views into the fragment's fields and wires the save, cancel and image taps
 * and the checkbox change to the fragment's handler methods; unbind reverses this. The view
 * references kept in this binding exist only so unbind can detach the listeners attached here. The
 * constructor runs once per inflated view, and unbind may run at most once, since a second call
 * throws.
 */
package top.leve.datamap.ui.optionitemmanage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.ClearableEditTextView;

/**
 * ButterKnife binding for OptionItemEditFragment: the form views, and the save, cancel, image and
 * "same as real value" handlers.
 */
public class OptionItemEditFragment_ViewBinding implements Unbinder {
  private OptionItemEditFragment target;

  private View saveView;

  private View sameAsView;

  private View faceImageView;

  private View cancelView;

  /**
   * Each findRequired call throws if the layout lacks the id or the view has another type, and the
   * message names the field. A layout change that drops one of these ids therefore fails at bind
   * time rather than on first use.
   */
  public OptionItemEditFragment_ViewBinding(final OptionItemEditFragment target, View source) {
    this.target = target;

    View view;
    target.mFromContainer = Utils.findRequiredViewAsType(source, R.id.form_layout, "field 'mFromContainer'", ViewGroup.class);
    target.mRealValueEditTextView = Utils.findRequiredViewAsType(source, R.id.real_value_ev, "field 'mRealValueEditTextView'", ClearableEditTextView.class);
    target.mFaceValueEditTextView = Utils.findRequiredViewAsType(source, R.id.face_value_ev, "field 'mFaceValueEditTextView'", ClearableEditTextView.class);
    view = Utils.findRequiredView(source, R.id.save_bt, "field 'mSaveButton' and method 'saveOptionItem'");
    target.mSaveButton = Utils.castView(view, R.id.save_bt, "field 'mSaveButton'", TextView.class);
    saveView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been dispatched, so a quick double tap on save does not run saveOptionItem twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveOptionItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.same_as_real_value_cb, "field 'mSameAsCheckBox' and method 'sameAsCheckBoxClicked'");
    target.mSameAsCheckBox = Utils.castView(view, R.id.same_as_real_value_cb, "field 'mSameAsCheckBox'", CheckBox.class);
    sameAsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sameAsCheckBoxClicked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_value_iv, "field 'mFaceValueImageView' and method 'getMedia'");
    target.mFaceValueImageView = Utils.castView(view, R.id.face_value_iv, "field 'mFaceValueImageView'", ImageView.class);
    faceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMedia(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTextView'", TextView.class);
    target.mFaceValueImageProgressBar = Utils.findRequiredViewAsType(source, R.id.face_img_progress_bar, "field 'mFaceValueImageProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cancel_bt, "field 'mCancelButton' and method 'onCancelButtonClicked'");
    target.mCancelButton = Utils.castView(view, R.id.cancel_bt, "field 'mCancelButton'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OptionItemEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so that the guard above turns any later unbind call into an
    // exception.
    this.target = null;

    target.mFromContainer = null;
    target.mRealValueEditTextView = null;
    target.mFaceValueEditTextView = null;
    target.mSaveButton = null;
    target.mSameAsCheckBox = null;
    target.mFaceValueImageView = null;
    target.mTitleTextView = null;
    target.mFaceValueImageProgressBar = null;
    target.mCancelButton = null;

    // The listeners are removed so the views no longer hold references back to the fragment after
    // its view is torn down.
    saveView.setOnClickListener(null);
    saveView = null;
    ((CompoundButton) sameAsView).setOnCheckedChangeListener(null);
    sameAsView = null;
    faceImageView.setOnClickListener(null);
    faceImageView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

/*
 * Wires the option item editing screen's views into fields of an OptionItemEditActivity. It also
 * sends their clicks, and the checkbox's checked changes, to the activity's handler methods. The
 * constructor does every lookup at once against the root view it is given, so each listed id must
 * exist there with the expected type or construction throws. unbind then nulls the activity's
 * fields and detaches each listener, and it may be called only once. The private View fields keep
 * each view that has a listener, so unbind can still reach those views after it has nulled the
 * activity's own references.
 */
package top.leve.datamap.ui.optionitemedit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.ClearableEditTextView;

/**
 * Holds one activity and the views it put listeners on, from construction until unbind.
 */
public class OptionItemEditActivity_ViewBinding implements Unbinder {

  /**
   * Non-null means the binding is live; unbind sets it to null, and a later unbind call relies on
   * that to detect a repeat.
   */
  private OptionItemEditActivity target;

  /**
   * Kept apart from target.mSelectAudioVButton because unbind nulls that field before it detaches
   * this view's listener.
   */
  private View selectAudioView;

  private View faceImageValueView;

  private View selectImageView;

  private View faceVideoValueView;

  private View selectVideoView;

  private View sameAsCheckBoxView;

  /**
   * The only reference to this view, because no activity field is bound to it; without it unbind
   * could not remove its listener.
   */
  private View faceAudioInfoView;

  /**
   * findRequiredView throws an exception naming the quoted field or method when an id is missing
   * under source, and castView or findRequiredViewAsType throws when the view has a different
   * type.
   */
  public OptionItemEditActivity_ViewBinding(OptionItemEditActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRealValueEditTextView =
        Utils.findRequiredViewAsType(
            source,
            R.id.option_item_edit_real_value_text_view,
            "field 'mRealValueEditTextView'",
            ClearableEditTextView.class);
    target.mFaceTextValueEditText =
        Utils.findRequiredViewAsType(
            source,
            R.id.option_item_edit_face_text_view,
            "field 'mFaceTextValueEditText'",
            ClearableEditTextView.class);
    target.mFaceAudioValueTextView =
        Utils.findRequiredViewAsType(source, R.id.option_item_edit_face_audio_text_view, "field 'mFaceAudioValueTextView'", TextView.class);
    // Reused for each view that gets both a field and a listener; each view is copied into its
    // private field before the next lookup overwrites this variable.
    View view;
    view = Utils.findRequiredView(source, R.id.option_item_edit_select_audio_text_view, "field 'mSelectAudioVButton' and method 'onSelectAudioViewClicked'");
    target.mSelectAudioVButton = Utils.castView(view, R.id.option_item_edit_select_audio_text_view, "field 'mSelectAudioVButton'", TextView.class);
    selectAudioView = view;
    // DebouncingOnClickListener calls doClick rather than onClick and swallows a repeat click that
    // arrives right after another, so a double tap runs the handler once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onSelectAudioViewClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.option_item_edit_face_image_view, "field 'mFaceImageValueIV' and method 'onFaceImageValueViewClicked'");
    target.mFaceImageValueIV = Utils.castView(view, R.id.option_item_edit_face_image_view, "field 'mFaceImageValueIV'", ImageView.class);
    faceImageValueView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onFaceImageValueViewClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.option_item_edit_select_image_text_view, "field 'mSelectImageVButton' and method 'onSelectImageViewClicked'");
    target.mSelectImageVButton = Utils.castView(view, R.id.option_item_edit_select_image_text_view, "field 'mSelectImageVButton'", TextView.class);
    selectImageView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onSelectImageViewClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.option_item_edit_face_video_view, "field 'mFaceVideoValueIV' and method 'onFaceVideoViewClicked'");
    target.mFaceVideoValueIV = Utils.castView(view, R.id.option_item_edit_face_video_view, "field 'mFaceVideoValueIV'", ImageView.class);
    faceVideoValueView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onFaceVideoViewClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.option_item_edit_select_video_text_view, "field 'mSelectVideoVButton' and method 'onSelectVideoViewClicked'");
    target.mSelectVideoVButton = Utils.castView(view, R.id.option_item_edit_select_video_text_view, "field 'mSelectVideoVButton'", TextView.class);
    selectVideoView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onSelectVideoViewClicked();
          }
        });
    // The checkbox gets a checked-change listener instead of a click listener, so
    // sameAsCheckBoxClicked runs whenever the checked state changes, including when code calls
    // setChecked, and receives the new state.
    view = Utils.findRequiredView(source, R.id.option_item_edit_same_as_checkbox, "field 'mSameAsCheckBox' and method 'sameAsCheckBoxClicked'");
    target.mSameAsCheckBox = Utils.castView(view, R.id.option_item_edit_same_as_checkbox, "field 'mSameAsCheckBox'", CheckBox.class);
    sameAsCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            target.sameAsCheckBoxClicked(buttonView, isChecked);
          }
        });
    // Only a listener is bound here: the quoted text names just the method, and the activity gets
    // no field for this view.
    view = Utils.findRequiredView(source, R.id.option_item_edit_face_audio_info_imageview, "method 'onFaceAudioInfoClicked'");
    faceAudioInfoView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onFaceAudioInfoClicked();
          }
        });
  }

  /**
   * Clears the activity's view fields first and then the listeners, whose anonymous classes
   * capture target, so the activity can be released even while these views live on.
   */
  @Override
  public void unbind() {
    OptionItemEditActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Set before the fields are cleared, so the binding counts as cleared even if a later step
    // fails.
    this.target = null;

    target.mToolbar = null;
    target.mRealValueEditTextView = null;
    target.mFaceTextValueEditText = null;
    target.mFaceAudioValueTextView = null;
    target.mSelectAudioVButton = null;
    target.mFaceImageValueIV = null;
    target.mSelectImageVButton = null;
    target.mFaceVideoValueIV = null;
    target.mSelectVideoVButton = null;
    target.mSameAsCheckBox = null;

    selectAudioView.setOnClickListener(null);
    selectAudioView = null;
    faceImageValueView.setOnClickListener(null);
    faceImageValueView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    faceVideoValueView.setOnClickListener(null);
    faceVideoValueView = null;
    selectVideoView.setOnClickListener(null);
    selectVideoView = null;
    ((CompoundButton) sameAsCheckBoxView).setOnCheckedChangeListener(null);
    sameAsCheckBoxView = null;
    faceAudioInfoView.setOnClickListener(null);
    faceAudioInfoView = null;
  }
}

/*
 * Binds the field binding activity's toolbar and four text views from a root view. It routes
 * clicks on four controls to choseFile, onSeparatorSettingViewClicked, onConfirmViewClicked and
 * onCancelViewClicked. Only the choose-file control is also stored on the activity; the other
 * three exist only as private fields here, kept so unbind can detach their listeners.
 */
package top.leve.datamap.ui.fieldbind;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FieldBindActivity_ViewBinding implements Unbinder {
  private FieldBindActivity target;

  private View chooseFileView;

  private View separatorSettingView;

  private View confirmView;

  private View cancelView;

  public FieldBindActivity_ViewBinding(final FieldBindActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    target.mFileNameView = Utils.findRequiredViewAsType(source, 2131362355, "field 'mFileNameView'", TextView.class);
    View view;
    // This view is both the mChooseFileTextView field and the choseFile click target, so it is
    // found once and cast separately.
    view = Utils.findRequiredView(source, 2131362053, "field 'mChooseFileTextView' and method 'choseFile'");
    target.mChooseFileTextView = Utils.castView(view, 2131362053, "field 'mChooseFileTextView'", TextView.class);
    chooseFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseFile();
      }
    });
    target.mCsvFieldBindSummaryView = Utils.findRequiredViewAsType(source, 2131362347, "field 'mCsvFieldBindSummaryView'", TextView.class);
    target.mAttributeBindSummaryView = Utils.findRequiredViewAsType(source, 2131361946, "field 'mAttributeBindSummaryView'", TextView.class);
    // Views bound only for a method are never cast, so any view type works under these three ids.
    view = Utils.findRequiredView(source, 2131363175, "method 'onSeparatorSettingViewClicked'");
    separatorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeparatorSettingViewClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362086, "method 'onConfirmViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmViewClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362030, "method 'onCancelViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FieldBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are detached; the four private view fields still reach
    // the click targets, three of which the activity never held.
    target.mToolbar = null;
    target.mFileNameView = null;
    target.mChooseFileTextView = null;
    target.mCsvFieldBindSummaryView = null;
    target.mAttributeBindSummaryView = null;

    // Each anonymous listener captures target, so removing it cuts the reference from these views
    // back to the activity.
    chooseFileView.setOnClickListener(null);
    chooseFileView = null;
    separatorSettingView.setOnClickListener(null);
    separatorSettingView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

/*
 * Fills the item editor activity's toolbar, text, spinner and view-group fields from one root
 * view. It also makes the delete and save text views both fields and click targets, routed to
 * onDeleteViewClicked and onSaveViewClicked. These two clickable views are kept in private fields
 * as well, so unbind can detach their listeners after nulling every activity field. Calls must
 * come in order: construct once, then unbind once.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DETPluginItemEditorActivity_ViewBinding implements Unbinder {
  private DETPluginItemEditorActivity target;

  /**
   * Holds the same view as target.mDeleteView; it stays set after the activity field is nulled, so
   * its listener can still be removed.
   */
  private View deleteView;

  private View saveView;

  public DETPluginItemEditorActivity_ViewBinding(final DETPluginItemEditorActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, 2131363385, "field 'mTitleView'", TextView.class);
    target.mTipsView = Utils.findRequiredViewAsType(source, 2131363369, "field 'mTipsView'", TextView.class);
    target.mFirstGroupFieldSpinner = Utils.findRequiredViewAsType(source, 2131362373, "field 'mFirstGroupFieldSpinner'", Spinner.class);
    target.mSecondGroupFieldSpinner = Utils.findRequiredViewAsType(source, 2131363143, "field 'mSecondGroupFieldSpinner'", Spinner.class);
    target.mDataFiledSpinner = Utils.findRequiredViewAsType(source, 2131363231, "field 'mDataFiledSpinner'", Spinner.class);
    // The extract-settings and statistic-settings containers are bound as plain ViewGroup, so any
    // layout container type passes the cast.
    target.mDataFieldSettingViewGroupForExtract = Utils.findRequiredViewAsType(source, 2131362326, "field 'mDataFieldSettingViewGroupForExtract'", ViewGroup.class);
    target.mExtractDataFieldReduceTypeSpinner = Utils.findRequiredViewAsType(source, 2131362325, "field 'mExtractDataFieldReduceTypeSpinner'", Spinner.class);
    target.mExtractAmountSpinner = Utils.findRequiredViewAsType(source, 2131363232, "field 'mExtractAmountSpinner'", Spinner.class);
    target.mDataFieldSettingViewGroupForStatistic = Utils.findRequiredViewAsType(source, 2131363257, "field 'mDataFieldSettingViewGroupForStatistic'", ViewGroup.class);
    View view;
    // One lookup serves both a field and a method, so the description names both for the
    // missing-view error. castView then checks the type separately under the field's own
    // description.
    view = Utils.findRequiredView(source, 2131362167, "field 'mDeleteView' and method 'onDeleteViewClicked'");
    target.mDeleteView = Utils.castView(view, 2131362167, "field 'mDeleteView'", TextView.class);
    deleteView = view;
    // The anonymous listener captures the final target, which is why the constructor parameter is
    // declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteViewClicked();
      }
    });
    // Follows the same steps as delete: bind the field, keep the raw view, then attach the
    // debounced handler.
    view = Utils.findRequiredView(source, 2131363116, "field 'mSaveView' and method 'onSaveViewClicked'");
    target.mSaveView = Utils.castView(view, 2131363116, "field 'mSaveView'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DETPluginItemEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a second unbind throws at the check above, even though the
    // view fields are reset below.
    this.target = null;

    target.mToolbar = null;
    target.mTitleView = null;
    target.mTipsView = null;
    target.mFirstGroupFieldSpinner = null;
    target.mSecondGroupFieldSpinner = null;
    target.mDataFiledSpinner = null;
    target.mDataFieldSettingViewGroupForExtract = null;
    target.mExtractDataFieldReduceTypeSpinner = null;
    target.mExtractAmountSpinner = null;
    target.mDataFieldSettingViewGroupForStatistic = null;
    target.mDeleteView = null;
    target.mSaveView = null;

    // Listeners are removed after the fields are nulled, through the private copies, since the
    // activity fields no longer reach these views.
    deleteView.setOnClickListener(null);
    deleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

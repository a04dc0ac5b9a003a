/*
 * Connects the data collection activity to its layout, with six plain view fields and four click
 * handlers. Two of the click views, save and save-and-create, are also stored as fields. The other
 * two, browse data and child statistics, are only wired to methods. Each clickable view is kept
 * here so that unbind can detach its listener after the activity fields are cleared. Binding order
 * follows the field declarations, and every lookup is required, so any missing id stops binding
 * with an exception.
 */
package top.leve.datamap.ui.datacollect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class DataCollectActivity_ViewBinding implements Unbinder {
  private DataCollectActivity target;

  /**
   * Private references to the four click sources; two duplicate activity fields, two exist only
   * here.
   */
  private View saveTextView;
  private View saveAndCreateTextView;
  private View browseDataView;
  private View childStatView;

  public DataCollectActivity_ViewBinding(final DataCollectActivity target, View source) {
    this.target = target;

    View view;
    // The first six lookups only assign fields; no listeners are involved.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBottomPopupChildEntityStatFragmentContainer = Utils.findRequiredViewAsType(source, R.id.child_entity_statistics_fragment_container, "field 'mBottomPopupChildEntityStatFragmentContainer'", ViewGroup.class);
    target.mBottomPopupSiblingDataEntityFragmentContainer = Utils.findRequiredViewAsType(source, R.id.sibling_data_entity_fragment_container, "field 'mBottomPopupSiblingDataEntityFragmentContainer'", ViewGroup.class);
    target.mCurrChildStatNodeTitleView = Utils.findRequiredViewAsType(source, R.id.curr_child_stat_node_title_view, "field 'mCurrChildStatNodeTitleView'", TextView.class);
    target.mCurrChildStatNodeCountView = Utils.findRequiredViewAsType(source, R.id.curr_child_stat_node_count_view, "field 'mCurrChildStatNodeCountView'", TextView.class);
    target.mChildESTAmountIndicatorImageView = Utils.findRequiredViewAsType(source, R.id.child_est_amount_indicator_image_view, "field 'mChildESTAmountIndicatorImageView'", ImageView.class);
    // Here the field name and the handler name share one description, so an error message names
    // both uses of the view.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveTextView' and method 'onSaveButtonClicked'");
    target.mSaveTextView = Utils.castView(view, R.id.save_button, "field 'mSaveTextView'", TextView.class);
    saveTextView = view;
    // Save and save-and-create are separate handlers on separate buttons; the second presumably
    // starts a new entry, but only the method call is bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_create_button, "field 'mSaveAndCreateTextView' and method 'onSaveAndCreateButtonClicked'");
    target.mSaveAndCreateTextView = Utils.castView(view, R.id.save_create_button, "field 'mSaveAndCreateTextView'", TextView.class);
    saveAndCreateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveAndCreateButtonClicked();
      }
    });
    // Browse data has no activity field, only a click route to browseData.
    view = Utils.findRequiredView(source, R.id.browse_data_button, "method 'browseData'");
    browseDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.browseData();
      }
    });
    // The child statistics button opens the bottom popup through showCESBottomPopupWindow; the
    // popup's container was bound above as mBottomPopupChildEntityStatFragmentContainer.
    view = Utils.findRequiredView(source, R.id.child_stat_button, "method 'showCESBottomPopupWindow'");
    childStatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showCESBottomPopupWindow();
      }
    });
  }

  @Override
  public void unbind() {
    DataCollectActivity target = this.target;
    // Guards against a double unbind; the target is taken into a local first because the field is
    // nulled on the next line.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    // All eight activity view fields are nulled, including the two that are also click sources.
    target.mToolbar = null;
    target.mBottomPopupChildEntityStatFragmentContainer = null;
    target.mBottomPopupSiblingDataEntityFragmentContainer = null;
    target.mCurrChildStatNodeTitleView = null;
    target.mCurrChildStatNodeCountView = null;
    target.mChildESTAmountIndicatorImageView = null;
    target.mSaveTextView = null;
    target.mSaveAndCreateTextView = null;

    // Listeners are detached only after the fields are cleared, using the private references,
    // which still point at the views.
    saveTextView.setOnClickListener(null);
    saveTextView = null;
    saveAndCreateTextView.setOnClickListener(null);
    saveAndCreateTextView = null;
    browseDataView.setOnClickListener(null);
    browseDataView = null;
    childStatView.setOnClickListener(null);
    childStatView = null;
  }
}

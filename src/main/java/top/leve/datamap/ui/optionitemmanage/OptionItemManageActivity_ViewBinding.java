/*
 * Binds the option item list screen's toolbar, search box, bottom control panel and four action
 * text views onto an OptionItemManageActivity. Taps on the select-switch, clear-selection, delete
 * and order views go to the activity's matching handlers. The constructor looks up every id under
 * source up front and throws if one is absent or has the wrong type. unbind reverses this: it
 * nulls the activity's seven fields, removes the four click listeners through the private View
 * copies, and throws if run a second time.
 */
package top.leve.datamap.ui.optionitemmanage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.ClearableEditTextView;

public class OptionItemManageActivity_ViewBinding implements Unbinder {

  /**
   * Null after unbind, which is how a repeat unbind is detected.
   */
  private OptionItemManageActivity target;

  /**
   * Each of these four fields mirrors an activity field that unbind nulls first, so the listener
   * can still be removed afterwards.
   */
  private View selectSwitchView;

  private View clearSelectionView;

  private View deleteView;

  private View orderView;

  public OptionItemManageActivity_ViewBinding(OptionItemManageActivity target, View source) {
    this.target = target;

    // The view under this id must be the androidx appcompat Toolbar or a subclass, or the type
    // check throws.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchEditText =
        Utils.findRequiredViewAsType(
            source,
            R.id.option_item_manage_search_edit_text,
            "field 'mSearchEditText'",
            ClearableEditTextView.class);
    // Only a ViewGroup is required, so any container class in the layout passes the check.
    target.mBottomControlPanelView =
        Utils.findRequiredViewAsType(source, R.id.bottom_container_view, "field 'mBottomControlPanelView'", ViewGroup.class);
    // The lookup text names both the field and the handler, so a missing-view error reports both.
    View view;
    view = Utils.findRequiredView(source, R.id.select_switch_text_view, "field 'mSelectSwitchTextView' and method 'onSelectSwitchButtonClicked'");
    target.mSelectSwitchTextView = Utils.castView(view, R.id.select_switch_text_view, "field 'mSelectSwitchTextView'", TextView.class);
    selectSwitchView = view;
    // Debounced so that a quick double tap runs the handler only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onSelectSwitchButtonClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.clear_selection_text_view, "field 'mClearSelectionTextView' and method 'onClearSelectionButtonClicked'");
    target.mClearSelectionTextView = Utils.castView(view, R.id.clear_selection_text_view, "field 'mClearSelectionTextView'", TextView.class);
    clearSelectionView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClearSelectionButtonClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.delete_text_view, "field 'mDeleteTextView' and method 'onDeleteButtonClicked'");
    target.mDeleteTextView = Utils.castView(view, R.id.delete_text_view, "field 'mDeleteTextView'", TextView.class);
    deleteView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onDeleteButtonClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.order_text_view, "field 'mOrderTextView' and method 'onOrderButtonClicked'");
    target.mOrderTextView = Utils.castView(view, R.id.order_text_view, "field 'mOrderTextView'", TextView.class);
    orderView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onOrderButtonClicked();
          }
        });
  }

  @Override
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is set to null.
    OptionItemManageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;
    target.mSearchEditText = null;
    target.mBottomControlPanelView = null;
    target.mSelectSwitchTextView = null;
    target.mClearSelectionTextView = null;
    target.mDeleteTextView = null;
    target.mOrderTextView = null;

    // Detaching the listeners drops their captured reference to the activity, which the views
    // would otherwise keep alive.
    selectSwitchView.setOnClickListener(null);
    selectSwitchView = null;
    clearSelectionView.setOnClickListener(null);
    clearSelectionView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}

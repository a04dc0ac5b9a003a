/*
 * Binds four text views — select all, clear selection, delete and add — onto a StyleListFragment,
 * both as fields and as the triggers for its handlers. The constructor finds each one under the
 * given root, throws on a missing or mistyped view, and attaches a debounced click listener. It
 * also keeps each view privately, so unbind can detach the listeners after it has nulled the
 * fragment's fields. unbind may run only once; a second call throws.
 */
package top.leve.datamap.ui.presentation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class StyleListFragment_ViewBinding implements Unbinder {

  /**
   * Non-null until unbind runs, which marks the binding as cleared.
   */
  private StyleListFragment target;

  /**
   * These four copies survive the nulling of the fragment's fields inside unbind, which still
   * needs them to remove the listeners.
   */
  private View selectAllView;

  private View clearSelectionView;

  private View deleteView;

  private View addView;

  public StyleListFragment_ViewBinding(StyleListFragment target, View source) {
    this.target = target;

    // No field-only views are bound here; every view found below gets both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.style_list_select_all_text_view, "field 'mSelectAllButton' and method 'onSelectAll'");
    target.mSelectAllButton = Utils.castView(view, R.id.style_list_select_all_text_view, "field 'mSelectAllButton'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onSelectAll();
          }
        });
    // Shares the clear-selection and delete ids with the option item manage screen, so the
    // fragment's own view tree must contain views with these ids and types.
    view = Utils.findRequiredView(
        source,
        R.id.clear_selection_text_view,
        "field 'mClearSelectionButton' and method 'onClearSelection'");
    target.mClearSelectionButton =
        Utils.castView(view, R.id.clear_selection_text_view, "field 'mClearSelectionButton'", TextView.class);
    clearSelectionView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClearSelection();
          }
        });
    view = Utils.findRequiredView(source, R.id.delete_text_view, "field 'mDeleteButton' and method 'onDeleteSelected'");
    target.mDeleteButton = Utils.castView(view, R.id.delete_text_view, "field 'mDeleteButton'", TextView.class);
    deleteView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onDeleteSelected();
          }
        });
    view = Utils.findRequiredView(source, R.id.style_list_add_button, "field 'mAddButton' and method 'onAdd'");
    target.mAddButton = Utils.castView(view, R.id.style_list_add_button, "field 'mAddButton'", TextView.class);
    addView = view;
    // Debounced like the others, so a fast double tap on add runs onAdd once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAdd();
          }
        });
  }

  /**
   * Nulls the four fields first and then removes each listener; calling it again throws.
   */
  @Override
  public void unbind() {
    StyleListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the remaining steps, so the binding counts as cleared from this point on.
    this.target = null;

    target.mSelectAllButton = null;
    target.mClearSelectionButton = null;
    target.mDeleteButton = null;
    target.mAddButton = null;

    // Listeners are removed through the private copies because the fragment's fields were already
    // nulled above.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    clearSelectionView.setOnClickListener(null);
    clearSelectionView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}

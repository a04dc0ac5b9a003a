/*
 * Binds the four TextView fields of ListOperationFragment to views found by id in the inflated
 * layout and routes each view's clicks to the matching handler through a debouncing listener. The
 * binding keeps its own reference to each view, so unbind can detach the listeners after it has
 * nulled the fragment's fields. A null target marks the binding as released, so a second unbind
 * throws IllegalStateException.
 */
package top.leve.datamap.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class ListOperationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind nulls it.
   */
  private ListOperationFragment target;

  /**
   * This and the other view references are held apart from the fragment's fields, so unbind can
   * still reach the views to remove their listeners.
   */
  private View selectAllView;

  private View clearSelectionView;

  private View deleteSelectedView;

  private View exportView;

  /**
   * The descriptive strings name the field and method involved, for the error raised when a
   * required id is missing or the view is not a TextView.
   */
  public ListOperationFragment_ViewBinding(final ListOperationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAllTextView' and method 'onSelectAllButtonClicked'");
    target.mSelectAllTextView = Utils.castView(view, R.id.select_all, "field 'mSelectAllTextView'", TextView.class);
    selectAllView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap reaches the handler
    // once. The handlers are package-private, which is why this class shares the fragment's
    // package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectAllButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_selection, "field 'mClearSelectionTextView' and method 'onClearSelectionButtonClicked'");
    target.mClearSelectionTextView = Utils.castView(view, R.id.clear_selection, "field 'mClearSelectionTextView'", TextView.class);
    clearSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearSelectionButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_selected, "field 'mDeleteSelectedTextView' and method 'onDeleteButtonClicked'");
    target.mDeleteSelectedTextView = Utils.castView(view, R.id.delete_selected, "field 'mDeleteSelectedTextView'", TextView.class);
    deleteSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.export, "field 'mExportTextView' and method 'onExportButtonClicked'");
    target.mExportTextView = Utils.castView(view, R.id.export, "field 'mExportTextView'", TextView.class);
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExportButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListOperationFragment target = this.target;
    // Copying to a local and then nulling the field makes any later unbind fail fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectAllTextView = null;
    target.mClearSelectionTextView = null;
    target.mDeleteSelectedTextView = null;
    target.mExportTextView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    clearSelectionView.setOnClickListener(null);
    clearSelectionView = null;
    deleteSelectedView.setOnClickListener(null);
    deleteSelectedView = null;
    exportView.setOnClickListener(null);
    exportView = null;
  }
}

/*
 * Binds the table edit activity's toolbar and wires a save control to its onSaveButtonClicked
 * handler; unbind clears the toolbar field and detaches that listener. The save view is kept in a
 * private field only so unbind can still reach it.
 */
package top.leve.datamap.ui.dbtable;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DataBaseTableEditActivity_ViewBinding implements Unbinder {
  private DataBaseTableEditActivity target;

  private View saveButton;

  public DataBaseTableEditActivity_ViewBinding(final DataBaseTableEditActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    View view;
    // The description string is used only in the error thrown when no view has this id.
    view = Utils.findRequiredView(source, 2131363116, "method 'onSaveButtonClicked'");
    saveButton = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a repeat click that arrives
    // before the previous one has been released.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onSaveButtonClicked();
          }
        });
  }

  @Override
  public void unbind() {
    DataBaseTableEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Removing the listener drops the anonymous class that captures target, so this view no longer
    // refers back to the activity.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}

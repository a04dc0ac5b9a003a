/*
 * Binds the profile activity's toolbar and search field, which is a ClearableEditTextView. There
 * are no click handlers, so unbind only clears the two fields.
 */
package top.leve.datamap.ui.dataentity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.ClearableEditTextView;

public class DataEntityProfileActivity_ViewBinding implements Unbinder {
  private DataEntityProfileActivity target;

  /**
   * Both lookups are required, so the constructor throws if either id is absent or has another
   * type.
   */
  public DataEntityProfileActivity_ViewBinding(DataEntityProfileActivity target, View source) {
    this.target = target;

    // Toolbar here is the AndroidX appcompat widget, so the layout view must be of that class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEditText'", ClearableEditTextView.class);
  }

  @Override
  public void unbind() {
    DataEntityProfileActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // After this the binding is unusable, and any further unbind call throws above.
    this.target = null;

    target.mToolbar = null;
    target.mSearchEditText = null;
  }
}

/*
 * Binds the plugin edit activity's toolbar and title text view from a root view and clears them on
 * unbind. No click handlers are attached, so unbind has only fields to reset.
 */
package top.leve.datamap.ui.entitytableplugin;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DataEntityTablePluginEditActivity_ViewBinding implements Unbinder {
  private DataEntityTablePluginEditActivity target;

  public DataEntityTablePluginEditActivity_ViewBinding(DataEntityTablePluginEditActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    // If the view under this id is not a TextView, the cast error names mTitleTextView.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, 2131363385, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DataEntityTablePluginEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleTextView = null;
  }
}

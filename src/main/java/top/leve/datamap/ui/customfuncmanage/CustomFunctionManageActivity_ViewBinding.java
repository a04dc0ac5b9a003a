/*
 * Looks up the activity's toolbar in the given root view, stores it in the activity's mToolbar
 * field, and clears that field again on unbind. Binding must happen after the layout containing
 * R.id.toolbar is in place.
 */
package top.leve.datamap.ui.customfuncmanage;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class CustomFunctionManageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which marks the binding as spent.
   */
  private CustomFunctionManageActivity target;

  public CustomFunctionManageActivity_ViewBinding(CustomFunctionManageActivity target, View


      source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CustomFunctionManageActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mToolbar = null;
  }
}

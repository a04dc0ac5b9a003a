/*
 * Connects an AdvancedPluginManageActivity to its layout by storing its required toolbar in
 * mToolbar. unbind clears that field and throws IllegalStateException if the binding was already
 * cleared.
 */
package top.leve.datamap.ui.advancedpluginmanage;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdvancedPluginManageActivity_ViewBinding implements Unbinder {
  private AdvancedPluginManageActivity target;

  public AdvancedPluginManageActivity_ViewBinding(AdvancedPluginManageActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after this.target is nulled, so its field can
    // still be cleared.
    AdvancedPluginManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

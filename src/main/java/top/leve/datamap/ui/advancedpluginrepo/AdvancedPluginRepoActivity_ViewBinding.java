/*
 * Connects an AdvancedPluginRepoActivity to its required toolbar view. unbind nulls the field and
 * rejects a second call with IllegalStateException.
 */
package top.leve.datamap.ui.advancedpluginrepo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdvancedPluginRepoActivity_ViewBinding implements Unbinder {
  private AdvancedPluginRepoActivity target;

  public AdvancedPluginRepoActivity_ViewBinding(AdvancedPluginRepoActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AdvancedPluginRepoActivity target = this.target;
    // Clearing target first makes any later unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

/*
 * Binds the single toolbar field of the entity edit activity from a root view and nulls it on
 * unbind, which throws if it is called a second time.
 */
package top.leve.datamap.ui.entityedit;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EntityEditActivity_ViewBinding implements Unbinder {
  private EntityEditActivity target;

  public EntityEditActivity_ViewBinding(EntityEditActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EntityEditActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}

/*
 * Fills PrimaryEditActivity's toolbar field from a view under source, and throws if that id is
 * missing or is not a Toolbar; unbind nulls the field, and because the binder clears its own
 * target first, a second unbind throws.
 */
package top.leve.datamap.ui.primaryeidt;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class PrimaryEditActivity_ViewBinding implements Unbinder {
  private PrimaryEditActivity target;

  public PrimaryEditActivity_ViewBinding(PrimaryEditActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PrimaryEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

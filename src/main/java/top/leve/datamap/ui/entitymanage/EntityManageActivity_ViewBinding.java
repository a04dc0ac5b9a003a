/*
 * Binds the entity manage activity's toolbar and its search box, a ClearableEditTextView, from a
 * root view, and nulls both fields on unbind.
 */
package top.leve.datamap.ui.entitymanage;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.ui.custom.ClearableEditTextView;

public class EntityManageActivity_ViewBinding implements Unbinder {
  private EntityManageActivity target;

  public EntityManageActivity_ViewBinding(EntityManageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'toolbar'", Toolbar.class);
    // The lookup also casts to the custom ClearableEditTextView class, so a layout with a plain
    // edit text under this id fails here with an exception.
    target.mSearchEditText = Utils.findRequiredViewAsType(source, 2131363136, "field 'mSearchEditText'", ClearableEditTextView.class);
  }

  @Override
  public void unbind() {
    EntityManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSearchEditText = null;
  }
}

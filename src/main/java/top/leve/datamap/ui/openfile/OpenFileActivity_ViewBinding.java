/*
 * Looks up OpenFileActivity's toolbar and TextView button by id and assigns them to its fields;
 * unbind nulls both. No listeners are attached, so no views are kept here.
 */
package top.leve.datamap.ui.openfile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class OpenFileActivity_ViewBinding implements Unbinder {
  private OpenFileActivity target;

  public OpenFileActivity_ViewBinding(OpenFileActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGoToActivityButton = Utils.findRequiredViewAsType(source, R.id.goToMainActivityButton, "field 'mGoToActivityButton'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenFileActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mGoToActivityButton = null;
  }
}

/*
 * Binds the helper activity's toolbar and no-tips text view from a root view, then nulls both
 * fields on unbind so the activity no longer holds those views.
 */
package top.leve.datamap.ui.datahelper;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DataHelperActivity_ViewBinding implements Unbinder {
  private DataHelperActivity target;

  public DataHelperActivity_ViewBinding(DataHelperActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    target.mNoToolTipsView = Utils.findRequiredViewAsType(source, 2131363370, "field 'mNoToolTipsView'", TextView.class);
  }

  @Override
  public void unbind() {
    DataHelperActivity target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNoToolTipsView = null;
  }
}

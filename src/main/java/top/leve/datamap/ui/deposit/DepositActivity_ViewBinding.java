/*
 * Binds the deposit activity's toolbar and tips text view from a root view and clears both fields
 * on unbind. The binding holds the activity only between those two calls.
 */
package top.leve.datamap.ui.deposit;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  public DepositActivity_ViewBinding(DepositActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from source or if its view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    target.mTipsView = Utils.findRequiredViewAsType(source, 2131363364, "field 'mTipsView'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTipsView = null;
  }
}

/*
 * Binds PasswordActivity's views. The constructor fills five fields from the source view by id and
 * makes the confirm button call onConfirmButtonClicked. unbind clears those fields and the
 * listener once, and throws if it is called again.
 */
package top.leve.datamap.ui.account.password;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import top.leve.datamap.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View confirmButtonView;

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mOlderPasswordViewGroup = Utils.findRequiredViewAsType(source, R.id.older_password_viewGroup, "field 'mOlderPasswordViewGroup'", ViewGroup.class);
    target.mOlderPasswordView = Utils.findRequiredViewAsType(source, R.id.older_password, "field 'mOlderPasswordView'", EditText.class);
    target.mNewPasswordView = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPasswordView'", EditText.class);
    // The confirm view is found once and used twice: it is cast to TextView for the field and
    // given the click handler, so the lookup error text names both uses.
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmButton' and method 'onConfirmButtonClicked'");
    target.mConfirmButton = Utils.castView(view, R.id.confirm_button, "field 'mConfirmButton'", TextView.class);
    // Held so unbind can remove the listener even after mConfirmButton is set to null.
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind fail at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mOlderPasswordViewGroup = null;
    target.mOlderPasswordView = null;
    target.mNewPasswordView = null;
    target.mConfirmButton = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}

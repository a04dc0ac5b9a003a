/*
 * Binds LoginActivity's views from a source view. The constructor looks up five views by id into
 * the activity's fields and attaches click handlers that call the activity's forgot-password and
 * user-agreement methods. unbind undoes all of it. The binding keeps the activity and the two
 * clickable views until unbind, which may run only once.
 */
package top.leve.datamap.ui.account.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import top.leve.datamap.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View forgotPasswordView;

  private View userAgreementEntranceView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username_edittext, "field 'mUsernameEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password_edittext, "field 'mPasswordEditText'", EditText.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLoginButton'", TextView.class);
    target.mUserAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.user_agreement_checkbox, "field 'mUserAgreementCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onForgotPassword'");
    forgotPasswordView = view;
    // DebouncingOnClickListener drops a click that arrives while another click is still being
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_entrance, "method 'onUserAgreementEntranceClicked'");
    userAgreementEntranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAgreementEntranceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mUsernameEditText = null;
    target.mPasswordEditText = null;
    target.mLoginButton = null;
    target.mUserAgreementCheckBox = null;

    // Clearing the listeners drops the anonymous handlers, which capture the activity.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    userAgreementEntranceView.setOnClickListener(null);
    userAgreementEntranceView = null;
  }
}

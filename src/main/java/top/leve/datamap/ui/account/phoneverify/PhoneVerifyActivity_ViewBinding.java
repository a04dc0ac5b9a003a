/*
 * Binds PhoneVerifyActivity's views. Seven fields are filled from the source view by id, and the
 * verification-code and confirm views get debounced click handlers that call the activity. unbind
 * clears the fields and the listeners. The binding holds the activity until unbind, which works
 * only once.
 */
package top.leve.datamap.ui.account.phoneverify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import top.leve.datamap.R;

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
  private PhoneVerifyActivity target;

  private View requestVerifyCodeView;

  private View confirmButtonView;

  public PhoneVerifyActivity_ViewBinding(final PhoneVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password_viewGroup, "field 'mPasswordView'", ViewGroup.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password_view_edittext, "field 'mPasswordEditText'", EditText.class);
    target.mPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phone_number_edittext, "field 'mPhoneNumberEditText'", EditText.class);
    target.mVerifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerifyCodeEditText'", EditText.class);
    // The same view fills mRequestVerifyCodeTextView and receives the click listener, so the
    // lookup error text names both uses.
    view = Utils.findRequiredView(source, R.id.request_verification_code, "field 'mRequestVerifyCodeTextView' and method 'onRequestVerifyCodeButtonClicked'");
    target.mRequestVerifyCodeTextView = Utils.castView(view, R.id.request_verification_code, "field 'mRequestVerifyCodeTextView'", TextView.class);
    requestVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the confirm handler, this one passes the clicked view on to the activity.
        target.onRequestVerifyCodeButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmButton' and method 'onConfirmButtonClicked'");
    target.mConfirmButton = Utils.castView(view, R.id.confirm_button, "field 'mConfirmButton'", TextView.class);
    confirmButtonView = view;
    // Debouncing ignores a click that arrives while another debounced click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneVerifyActivity target = this.target;
    // Guards against a second unbind; the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPasswordView = null;
    target.mPasswordEditText = null;
    target.mPhoneNumberEditText = null;
    target.mVerifyCodeEditText = null;
    target.mRequestVerifyCodeTextView = null;
    target.mConfirmButton = null;

    // Listeners are removed through the kept views because the target fields were set to null
    // above, and each handler captures the activity.
    requestVerifyCodeView.setOnClickListener(null);
    requestVerifyCodeView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}

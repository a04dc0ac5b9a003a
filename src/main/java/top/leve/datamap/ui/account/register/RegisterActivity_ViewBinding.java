/*
 * Connects a RegisterActivity to its view tree. The constructor looks up five required views by
 * resource id, stores them in the activity's fields, and attaches debounced click listeners that
 * forward taps on the next button and on the user-agreement entry to activity methods. unbind
 * reverses all of this and works once per binding. A second call throws IllegalStateException.
 */
package top.leve.datamap.ui.account.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach its listener, since the agreement entry is not stored in any
   * activity field.
   */
  private View userAgreementEntranceView;

  private View nextButtonView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, 2131363434, "field 'mUsernameEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, 2131362957, "field 'mPasswordEditText'", EditText.class);
    // One lookup serves both the mNextButton field and its click handler. The description names
    // both, so an error for a missing view says what needed it.
    view = Utils.findRequiredView(source, 2131362894, "field 'mNextButton' and method 'onNextButtonClicked'");
    target.mNextButton = Utils.castView(view, 2131362894, "field 'mNextButton'", TextView.class);
    nextButtonView = view;
    // The anonymous listener captures target, so it holds the activity until unbind detaches it.
    // Unlike the agreement entry, this handler passes the clicked view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextButtonClicked(clickedView);
      }
    });
    target.mUserAgreementCheckBox = Utils.findRequiredViewAsType(source, 2131361890, "field 'mUserAgreementCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, 2131363433, "method 'onUserAgreementEntranceClicked'");
    userAgreementEntranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUserAgreementEntranceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran, so repeated teardown fails loudly instead of
    // dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mUsernameEditText = null;
    target.mPasswordEditText = null;
    target.mNextButton = null;
    target.mUserAgreementCheckBox = null;

    // Listeners are detached as well as fields nulled, because each listener still references the
    // activity through its captured target.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    userAgreementEntranceView.setOnClickListener(null);
    userAgreementEntranceView = null;
  }
}

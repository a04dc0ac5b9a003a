/*
 * Connects a UsernameActivity to its views. The constructor stores the toolbar, username input and
 * next button in the activity's fields and routes debounced clicks on the button to
 * onNextButtonClicked. unbind nulls those fields, detaches the listener, and throws
 * IllegalStateException if called again.
 */
package top.leve.datamap.ui.account.username;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UsernameActivity_ViewBinding implements Unbinder {
  private UsernameActivity target;

  private View nextButtonView;

  public UsernameActivity_ViewBinding(final UsernameActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, 2131363435, "field 'mUsernameEditText'", EditText.class);
    // A single lookup supplies both the typed button field and the view that receives the click
    // listener.
    view = Utils.findRequiredView(source, 2131362894, "field 'mNextButton' and method 'onNextButtonClicked'");
    target.mNextButton = Utils.castView(view, 2131362894, "field 'mNextButton'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UsernameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mUsernameEditText = null;
    target.mNextButton = null;

    // Detaching the listener drops the captured reference to the activity held by the anonymous
    // handler.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}

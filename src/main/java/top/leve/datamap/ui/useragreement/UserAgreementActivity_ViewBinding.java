/*
 * Binds UserAgreementActivity's toolbar, two tab items, web view, agree view and bottom panel from
 * source. It sends clicks on the two tab items, the agree view and the disagree view to the
 * matching activity handlers. The four clickable views are kept here so unbind can remove their
 * listeners after clearing the activity's six fields. A second unbind throws.
 */
package top.leve.datamap.ui.useragreement;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View navItemPrivacyView;

  private View navItemUserAgreementView;

  private View agreeView;

  private View disagreeView;

  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.nav_item_privacy, "field 'mNavItemPrivacy' and method 'onPrivacyNavItemClicked'");
    target.mNavItemPrivacy = Utils.castView(view, R.id.nav_item_privacy, "field 'mNavItemPrivacy'", TextView.class);
    navItemPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyNavItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_user_agreement, "field 'mNavItemUserAgreement' and method 'onUserAgreementNavItemClicked'");
    target.mNavItemUserAgreement = Utils.castView(view, R.id.nav_item_user_agreement, "field 'mNavItemUserAgreement'", TextView.class);
    navItemUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAgreementNavItemClicked();
      }
    });
    // The web view and the bottom panel get no listener here; the activity configures them itself
    // in initViews.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.agree_view, "field 'mAgreeView' and method 'onAgreeViewClicked'");
    target.mAgreeView = Utils.castView(view, R.id.agree_view, "field 'mAgreeView'", TextView.class);
    agreeView = view;
    // Because of debouncing, taps that arrive before the previous click has been handled call
    // onAgreeViewClicked once, so finishWithResult does not run twice from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeViewClicked();
      }
    });
    target.mBottomControlPanel = Utils.findRequiredViewAsType(source, R.id.bottom_control_panel, "field 'mBottomControlPanel'", ViewGroup.class);
    // The disagree view has no activity field. It is only found, kept for unbind and given a
    // listener, and the activity reaches it only through onDisagreeViewClicked.
    view = Utils.findRequiredView(source, R.id.disagree_view, "method 'onDisagreeViewClicked'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisagreeViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    // unbind may run once; clearing target here makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNavItemPrivacy = null;
    target.mNavItemUserAgreement = null;
    target.mWebView = null;
    target.mAgreeView = null;
    target.mBottomControlPanel = null;

    // Removing the four listeners drops the references they hold to the activity.
    navItemPrivacyView.setOnClickListener(null);
    navItemPrivacyView = null;
    navItemUserAgreementView.setOnClickListener(null);
    navItemUserAgreementView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
  }
}

/*
 * Shows the privacy policy or the user agreement in a WebView, with two tab items to switch
 * between them. It can also ask the user to agree or disagree and return that choice to the
 * caller. onCreate inflates, injects and binds, then calls initViews, which reads the
 * "needUserDecision" and "flag" extras, and then calls loadAgreement. loadAgreement asks
 * SettingService for the current tab's page path and loads it. currentTab and mDisposable are
 * shared by the tab handlers, loadAgreement and onDestroy, so only the latest request stays
 * subscribed. The agree view becomes enabled only after a page finishes loading while the decision
 * panel is visible.
 */
package top.leve.datamap.ui.useragreement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.android.AndroidInjection;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.UnknownHostException;

import javax.inject.Inject;

import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.service.net.AgreementVersion;
import top.leve.datamap.service.net.ServerProblem;
import top.leve.datamap.service.net.SettingService;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.utils.HttpResponseErrorParser;

public class UserAgreementActivity extends BaseMvpActivity {

  /**
   * These are the tab ids carried by the "flag" extra. Any other value leaves both tab items
   * unselected and makes loadAgreement start no request.
   */
  private final static int PRIVACY_TAB = 1;
  private final static int USER_AGREMENT_TAB = 2;

  private final static String SERVE_URL = "https://app.example/public";

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.nav_item_privacy)
  TextView mNavItemPrivacy;

  @BindView(R.id.nav_item_user_agreement)
  TextView mNavItemUserAgreement;

  @BindView(R.id.webview)
  WebView mWebView;

  @BindView(R.id.agree_view)
  TextView mAgreeView;

  @BindView(R.id.bottom_control_panel)
  ViewGroup mBottomControlPanel;

  @Inject
  SettingService mSettingService;

  /**
   * Holds one of the tab constants. It is written by initViews and the tab handlers, and read by
   * loadAgreement and updateNavItemState.
   */
  private int currentTab;

  /**
   * Holds the subscription of the latest request, set in onSubscribe. It is disposed before each
   * new request and in onDestroy.
   */
  private Disposable mDisposable;

  /**
   * Starts one request for the current tab. The page URL is the serve URL of the settings (SERVE_URL
   * when none is kept) + "/" + the returned path, so a path of "a.html" loads SERVE_URL + "/a.html".
   */
  private void loadAgreement() {
    // Disposing the previous request first means that a late reply for the old tab cannot load its
    // page after a tab switch.
    if (mDisposable != null) {
      mDisposable.dispose();
    }
    showLoading();
    // The setting is read on every call, so a changed serve URL applies on the next load.
    String serveUrl = getSharedPreferences(AppConstants.APP_SETTING, Context.MODE_PRIVATE)
        .getString(AppConstants.SERVE_URL, SERVE_URL);
    if (currentTab == PRIVACY_TAB) {
      // subscribeOn(io) runs the request off the main thread. observeOn(mainThread) delivers
      // onNext and onError on the UI thread, where WebView and the message calls must run.
      mSettingService
          .getPrivacy()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new Observer<AgreementVersion>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                  mDisposable = disposable;
                }

                @Override
                public void onNext(AgreementVersion response) {
                  mWebView.loadUrl(serveUrl + "/" + response.getPath());
                }

                @Override
                public void onError(Throwable throwable) {
                  // Message priority is the parsed ServerProblem's own message first, then a fixed
                  // network message for UnknownHostException, and otherwise a generic error
                  // message. Loading is hidden after every branch.
                  ServerProblem apiError = HttpResponseErrorParser.parse(throwable);
                  if (apiError != null) {
                    showMessage(apiError.getMessage());
                  } else if (throwable instanceof UnknownHostException) {
                    showMessage("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\uff01");
                  } else {
                    UserAgreementActivity.this.onError("\u83b7\u53d6\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
                  }
                  hideLoading();
                }

                @Override
                public void onComplete() {
                  hideLoading();
                }
              });
    }

    if (currentTab == USER_AGREMENT_TAB) {
      // This branch uses the same callbacks and the same error order as the privacy branch, with
      // the user-agreement endpoint.
      mSettingService
          .getUserServiceAgreement()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new Observer<AgreementVersion>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                  mDisposable = disposable;
                }

                @Override
                public void onNext(AgreementVersion response) {
                  mWebView.loadUrl(serveUrl + "/" + response.getPath());
                }

                @Override
                public void onError(Throwable throwable) {
                  ServerProblem apiError = HttpResponseErrorParser.parse(throwable);
                  if (apiError != null) {
                    showMessage(apiError.getMessage());
                  } else if (throwable instanceof UnknownHostException) {
                    showMessage("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\uff01");
                  } else {
                    UserAgreementActivity.this.onError("\u83b7\u53d6\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
                  }
                  hideLoading();
                }

                @Override
                public void onComplete() {
                  hideLoading();
                }
              });
    }
  }

  private void initViews() {
    setSupportActionBar(mToolbar);
    setTitle("\u9690\u79c1\u653f\u7b56\u53ca\u7528\u6237\u670d\u52a1\u534f\u8bae");
    // The toolbar's navigation icon closes the screen through onNavigationClicked, without a
    // result.
    mToolbar.setNavigationOnClickListener(this::onNavigationClicked);

    // The agree view starts disabled so it cannot be tapped before any agreement page has finished
    // loading.
    mAgreeView.setEnabled(false);

    mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    mWebView.getSettings().setAppCacheEnabled(true);
    // onPageFinished is the only place that enables the agree view. It fires for each page loaded,
    // including after tab switches.
    mWebView
        .setWebViewClient(
            new WebViewClient() {

              @Override
              public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                updateAgreeButtonState();
              }
            });

    // needUserDecision defaults to false. In that case the panel is hidden, so the agree view is
    // never enabled and neither decision can be made.
    boolean needUserDecision = getIntent().getBooleanExtra("needUserDecision", false);
    if (needUserDecision) {
      mBottomControlPanel.setVisibility(View.VISIBLE);
    } else {
      mBottomControlPanel.setVisibility(View.GONE);
    }

    // A missing "flag" extra opens the privacy tab.
    currentTab = getIntent().getIntExtra("flag", PRIVACY_TAB);
    updateNavItemState();
  }

  private void onNavigationClicked(View v) {
    // Finishing without setResult leaves the caller with Activity.RESULT_CANCELED and no "agree"
    // extra.
    finish();
  }

  private void finishWithResult(boolean agree) {
    // The decision goes to updateUserDecisionOnPrivacy before the result is set. Both agree and
    // disagree return RESULT_OK, so callers must read the boolean extra "agree" rather than the
    // result code.
    updateUserDecisionOnPrivacy(agree);

    Intent intent = new Intent();
    intent.putExtra("agree", agree);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  /** 当显示同意相关按钮时才能点击该按钮 */
  private void updateAgreeButtonState() {
    if (mBottomControlPanel.getVisibility() != View.VISIBLE) {
      return;
    }
    // Nothing in this class disables the view again, so once enabled it stays enabled across tab
    // switches.
    mAgreeView.setEnabled(true);
  }

  private void updateNavItemState() {
    // For a valid tab value, exactly one tab item is shown as selected.
    mNavItemPrivacy.setSelected(currentTab == PRIVACY_TAB);
    mNavItemUserAgreement.setSelected(currentTab == USER_AGREMENT_TAB);
  }

  @OnClick(R.id.agree_view)
  void onAgreeViewClicked() {
    finishWithResult(true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558485);
    // Injection must happen before loadAgreement uses mSettingService. Binding after
    // setContentView lets ButterKnife find the views that initViews configures.
    AndroidInjection.inject(this);
    ButterKnife.bind(this);

    // initViews sets currentTab, which loadAgreement reads, so it must run first.
    initViews();
    loadAgreement();
  }

  @Override
  protected void onDestroy() {
    // Disposing stops a pending request from touching the WebView or showing messages after the
    // activity is destroyed.
    if (mDisposable != null) {
      mDisposable.dispose();
    }
    super.onDestroy();
  }

  @OnClick(R.id.disagree_view)
  void onDisagreeViewClicked() {
    finishWithResult(false);
  }

  @OnClick(R.id.nav_item_privacy)
  void onPrivacyNavItemClicked() {
    // Tapping the tab already shown returns early, so no reload starts.
    if (currentTab == PRIVACY_TAB) {
      return;
    }

    currentTab = PRIVACY_TAB;
    updateNavItemState();
    loadAgreement();
  }

  @OnClick(R.id.nav_item_user_agreement)
  void onUserAgreementNavItemClicked() {
    if (currentTab == USER_AGREMENT_TAB) {
      return;
    }

    currentTab = USER_AGREMENT_TAB;
    updateNavItemState();
    loadAgreement();
  }
}

/*
 * Loads the HTML file named by the HTML_FILE_PATH extra into a WebView and registers JsApi under
 * JS_INTERFACE_NAME, so page scripts can hand a data entity id to the presenter. The presenter is
 * injected and attached in onCreate before initView, and detached in onDestroy.
 */
package top.leve.datamap.ui.browsedata;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import java.io.File;

import javax.inject.Inject;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseMvpActivity;

/**
 * 浏览导出为网页的项目数据；网页中选中一条数据时经JS接口回到数据采集页。
 */
public class BrowseDataActivity extends BaseMvpActivity implements BrowseDataActivityMVP.View {

    /**
     * 要浏览的网页文件的绝对路径
     */
    public static final String HTML_FILE_PATH = "html_file_path";
    /**
     * 网页调用的JS接口名：window.DataMap.goToDataCollectActivity(dataEntityId)
     */
    public static final String JS_INTERFACE_NAME = "DataMap";

    @Inject
    BrowseDataActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_data);
        // Injection must come before attach, since mPresenter is null until then.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        initView();
    }

    private void initView() {
        setUpToolbar(mToolbar, "浏览数据");

        String filePath = getIntent().getStringExtra(HTML_FILE_PATH);
        // A missing extra or a path with no file closes the screen before any WebView setup.
        if (filePath == null || !new File(filePath).exists()) {
            showMessage("文件不存在！");
            finish();
            return;
        }
        getSupportActionBar().setSubtitle(new File(filePath).getName());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl so the page's scripts can find window.DataMap when they run.
        mWebView.addJavascriptInterface(new JsApi(), JS_INTERFACE_NAME);
        mWebView.loadUrl("file://" + filePath);
    }

    /**
     * 网页可调用的方法；JS接口的调用不在主线程上，故转到主线程执行
     */
    class JsApi {
        @JavascriptInterface
        public void goToDataCollectActivity(String dataEntityId) {
            runOnUiThread(() -> mPresenter.goToDataCollectActivity(dataEntityId));
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }
}

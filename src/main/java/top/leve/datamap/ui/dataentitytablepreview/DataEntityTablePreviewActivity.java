/*
 * Shows a bundled HTML page in a WebView and fills it with JavaScript built by the presenter. The
 * script always holds a table of the entity's siblings, plus the plugin tables when the entity's
 * template has a table plugin. The script is built once in onCreate and runs after the page
 * finishes loading.
 */
package top.leve.datamap.ui.dataentitytablepreview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import java.io.File;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import dagger.android.AndroidInjection;
import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.plugin.DataEntityTablePlugin;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.ui.base.BaseMvpActivity;

/**
 * 数据表预览：某数据实体及其全部同级的一览表，以及该实体的数据表插件（摘录表、统计表），
 * 由presenter生成脚本填入本地预览页面（files/preview/index.html）。
 * 启动参数：DATA_ENTITY_PROFILE（ProjectDataEntityProfile的JSON）。
 */
public class DataEntityTablePreviewActivity extends BaseMvpActivity implements DataEntityTablePreviewActivityMVP.View {

    public static final String DATA_ENTITY_PROFILE = "dataEntityProfile";

    @Inject
    DataEntityTablePreviewActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dataentitytablepreview);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        setUpToolbar(mToolbar);
        String json = getIntent().getStringExtra(DATA_ENTITY_PROFILE);
        if (json == null) {
            showMessage("缺少数据实体");
            finish();
            return;
        }
        ProjectDataEntityProfile profile = new Gson().fromJson(json, ProjectDataEntityProfile.class);
        // The title is the entity name plus "数据表". For an entity named "样地", the title is "样地数据表".
        setTitle(profile.getEntityName() + "数据表");
        // The script is built before loading starts, so the page-finished callback only has to run
        // it.
        String js = getPreviewJs(profile);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after the page has loaded, so the elements and functions the script uses
                // are present. It runs again on every later page load.
                view.evaluateJavascript(js, null);
            }
        });
        // The preview page is loaded from the app's data table preview folder.
        mWebView.loadUrl("file://" + DataStorageUtils.getDataTablePreviewRootPath() + File.separator + "index.html");
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    /**
     * 填入同级一览表及插件表格的脚本
     */
    String getPreviewJs(ProjectDataEntityProfile profile) {
        // The sibling table script always comes first.
        String js = mPresenter.getSiblingTableJs(profile);
        DataEntityTablePlugin plugin = mPresenter.getPlugin(profile.getProjectTemplateId(), profile.getEntityTemplateId());
        if (plugin != null) {
            // Plugin scripts are added after the sibling table. With no plugin, only the sibling
            // table is filled.
            js += mPresenter.getPluginJs(plugin, profile);
        }
        return js;
    }
}

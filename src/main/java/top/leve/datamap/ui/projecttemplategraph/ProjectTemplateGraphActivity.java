/*
 * Screen that shows a project template as a tree in a WebView page loaded from the project graph
 * folder on local storage. The presenter loads the tree for the node passed in the intent and
 * calls drawGraph, which turns it into JSON and runs drawTree on the page. If the page has not
 * finished loading, that call is stacked and run later from onPageFinished. Clicks on entity nodes
 * come back from the page through the JS bridge, are looked up through the presenter, and open the
 * template node screen. The tree is reloaded in onRestart.
 */
package top.leve.datamap.ui.projecttemplategraph;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dagger.android.AndroidInjection;

import java.io.File;
import java.util.Stack;

import javax.inject.Inject;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.base.OnWebViewPageFinishedCallBack;
import top.leve.datamap.ui.templatenode.TemplateNodeActivity;

public class ProjectTemplateGraphActivity extends BaseMvpActivity
        implements ProjectTemplateGraphActivityMVP.View {

    /**
     * The name under which the bridge object is exposed to the page's JavaScript, so the script
     * calls DMAndroid.onEntityNodeClicked(id).
     */
    static final String JS_BRIDGE_NAME = "DMAndroid";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    @BindView(R.id.webView)
    WebView mWebView;

    @Inject
    ProjectTemplateGraphActivityPresenter mPresenter;

    /**
     * mCurrentNode is the profile from the intent. mCurrentProject is the root profile used for
     * the subtitle: either the node itself or the root looked up through the presenter.
     */
    ProjectTemplateEntityProfile mCurrentProject;
    ProjectTemplateEntityProfile mCurrentNode;


    /**
     * Script calls that wait for the page to finish loading. They are popped and run in
     * onPageFinished, last pushed first.
     */
    private final Stack<OnWebViewPageFinishedCallBack> mCallBacks = new Stack<>();

    /**
     * Set to true after the first onPageFinished and not reset in this class.
     */
    private final boolean[] mWebViewPageFinishedState = new boolean[]{false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projecttemplate_graph);
        // Injection has to come before attach and initView, because both use mPresenter, and so
        // does parseIntent inside initView.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);

        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView(){
        setSupportActionBar(mToolbar);
        setTitle("项目模板图示");
        // parseIntent runs after setSupportActionBar, so getSupportActionBar is not null when the
        // subtitle is set.
        parseIntent();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.addJavascriptInterface(new JsBridge(), JS_BRIDGE_NAME);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The waiting calls run before the flag is set; any drawGraph call made after that
                // runs at once.
                while (!mCallBacks.isEmpty()){
                    OnWebViewPageFinishedCallBack callBack = mCallBacks.pop();
                    callBack.call();
                }
                mWebViewPageFinishedState[0] = true;
            }
        });

        StringBuilder sb = new StringBuilder().append("file://").append(DataStorageUtils.getProjectGraphRootPath())
                .append(File.separator).append("index.html");
        mWebView.loadUrl(sb.toString());

        // Loading can start before the page is ready, because drawGraph holds the script back
        // until then.
        mPresenter.loadData(mCurrentNode);
    }

    private void parseIntent(){
        Intent intent = getIntent();
        if(intent.hasExtra("project_template_entity_profile")){
            mCurrentNode = (ProjectTemplateEntityProfile) intent.getSerializableExtra("project_template_entity_profile");
            if(null != mCurrentNode) {
                // A null parent entity template id marks the project root itself.
                if (null == mCurrentNode.getParentEntityTemplateId()) {
                    mCurrentProject = mCurrentNode;
                    getSupportActionBar().setSubtitle(mCurrentProject.getEntityName());
                } else {
                    mCurrentProject = mPresenter.getCurrentProject(mCurrentNode);
                    if (null != mCurrentProject) {
                        getSupportActionBar().setSubtitle(mCurrentProject.getEntityName());
                    }
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 模板节点页中可能增删了实体
        mPresenter.loadData(mCurrentNode);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    public void onEntityNodeClicked(View view, ProjectTemplateEntityProfile entityProfile){
        Intent intent = new Intent(this, TemplateNodeActivity.class);
        intent.putExtra("project_template_entity_profile", entityProfile);
        startActivity(intent);
    }

    /**
     * 页面调用的Java方法（在页面线程上被调用，转到主线程处理）
     */
    class JsBridge {
        /**
         * 点击了实体节点（节点id为实体模板id）
         */
        @JavascriptInterface
        public void onEntityNodeClicked(String entityTemplateId) {
            runOnUiThread(() -> {
                // Looks up the profile by the current project's template id and the clicked id; an
                // unknown id gives null, and then nothing opens.
                ProjectTemplateEntityProfile profile = mPresenter.getEntityProfile(mCurrentNode.getProjectTemplateId(), entityTemplateId);
                if (null != profile) {
                    ProjectTemplateGraphActivity.this.onEntityNodeClicked(mWebView, profile);
                }
            });
        }
    }

    @Override
    public void drawGraph(DmElement rootElement) {
        Gson gson = new Gson();
        // Gson turns the tree into a JSON object literal, so the script reads drawTree({...}).
        final String js = "drawTree(" + gson.toJson(rootElement) + ")\n";
        // 页面未加载完成时，待加载完成后再执行
        if(mWebViewPageFinishedState[0]){
            // A null callback means the script's return value is ignored.
            mWebView.evaluateJavascript(js, null);
        } else {
            mCallBacks.push(new OnWebViewPageFinishedCallBack() {
                @Override
                public void call() {
                    mWebView.evaluateJavascript(js, null);
                }
            });
        }
    }

   
}

/*
 * Lists tutorial articles in an ArticleFragment and loads them through the presenter: either all
 * articles, or only those under the help flag passed in the intent. The fragment's end-of-list
 * callback asks the presenter for the next page. Tapping an article opens it in ArticleActivity,
 * which receives the article's title and URL.
 */
package top.leve.datamap.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.Article;
import top.leve.datamap.ui.article.ArticleActivity;
import top.leve.datamap.ui.base.BaseMvpActivity;

/**
 * 教程：服务器上的文章列表，按页加载；带帮助标识（AppConstants.HELP）打开时只列出该标识下的文章。
 */
public class TutorialActivity extends BaseMvpActivity implements TutorialActivityMVP.View,
        ArticleFragment.OnArticleFragmentInteractionListener {

    @Inject
    TutorialActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tips_view)
    TextView mNoticeView;

    ArticleFragment mArticleFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        // Attached before initView, which starts the first fetch.
        mPresenter.attach(this);
        initView();
    }

    private void initView() {
        setUpToolbar(toolbar, "教程");

        mArticleFragment = new ArticleFragment();
        // commitNow adds the fragment synchronously, so it is in place before the first fetch is
        // started.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.article_fragment_container, mArticleFragment)
                .commitNow();

        String flag = getIntent().getStringExtra(AppConstants.HELP);
        // No flag means the full list; otherwise only the articles under that flag are listed.
        if (flag == null) {
            mPresenter.fetchAndPopulateData();
        } else {
            mPresenter.fetchByFlagAndPopulateData(flag);
        }
    }

    @OnClick(R.id.tips_view)
    void onNoticeViewClicked() {
        // Tapping the tips view only hides it.
        mNoticeView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreArticles() {
        // Each end-of-list callback from the fragment asks the presenter for the next page.
        mPresenter.fetchMoreData();
    }

    /**
     * 打开文章页面。
     */
    @Override
    public void onArticleItemClicked(Article article) {
        Intent intent = new Intent(this, ArticleActivity.class);
        intent.putExtra(ArticleActivity.TITLE, article.getTitle());
        intent.putExtra(ArticleActivity.URL, article.getUrl());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }
}

/*
 * Shows tutorial articles in a list set up by the shared list base and asks the host for the next
 * page when the user scrolls to the end. The host drives it: populateData replaces the list,
 * appendData adds a page, and the loading and no-more flags control the adapter's footer.
 */
package top.leve.datamap.ui.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.Article;
import top.leve.datamap.ui.base.BaseListFragment;
import top.leve.datamap.ui.fragment.EndlessRecyclerOnScrollListener;

/**
 * 教程文章列表，末尾是加载更多的页脚；滑到底部时请宿主加载下一页。
 */
public class ArticleFragment extends BaseListFragment<Article,
        ArticleFragment.OnArticleFragmentInteractionListener, ArticleRVAdapter> {

    public ArticleFragment() {
        super(OnArticleFragmentInteractionListener.class, R.layout.fragment_article);
    }

    @Override
    protected ArticleRVAdapter createAdapter() {
        return new ArticleRVAdapter(mValues, mListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the root view that the base class returns to be the RecyclerView.
        RecyclerView recyclerView = (RecyclerView) super.onCreateView(inflater, container, savedInstanceState);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Load requests only go to the host; the fragment keeps no paging state of its
                // own.
                mListener.onLoadMoreArticles();
            }
        });
        return recyclerView;
    }

    public void populateData(List<Article> articles) {
        replaceValues(articles);
    }

    public void appendData(List<Article> articles) {
        // Appends to the same list the adapter was built with, then redraws the whole list.
        mValues.addAll(articles);
        mAdapter.notifyDataSetChanged();
    }

    public void startLoadingMore() {
        mAdapter.setLoadingState(true);
    }

    public void finishLoadingMore() {
        mAdapter.setLoadingState(false);
    }

    public void setNoMoreData(boolean noMoreData) {
        mAdapter.setNoMoreData(noMoreData);
    }

    public interface OnArticleFragmentInteractionListener {
        void onArticleItemClicked(Article article);

        void onLoadMoreArticles();
    }
}

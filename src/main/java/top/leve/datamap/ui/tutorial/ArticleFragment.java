package top.leve.datamap.ui.tutorial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.Article;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.fragment.EndlessRecyclerOnScrollListener;

/**
 * 教程文章列表，末尾是加载更多的页脚；滑到底部时请宿主加载下一页。
 */
public class ArticleFragment extends BaseFragment {

    private final List<Article> mArticles = new ArrayList<>();
    private ArticleRVAdapter mAdapter;
    private OnArticleFragmentInteractionListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof OnArticleFragmentInteractionListener)) {
            throw new RuntimeException(context + " must implement OnArticleFragmentInteractionListener");
        }
        mListener = (OnArticleFragmentInteractionListener) context;
        mAdapter = new ArticleRVAdapter(mArticles, mListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_article, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                mListener.onLoadMoreArticles();
            }
        });
        return recyclerView;
    }

    public void populateData(List<Article> articles) {
        mArticles.clear();
        mArticles.addAll(articles);
        mAdapter.notifyDataSetChanged();
    }

    public void appendData(List<Article> articles) {
        mArticles.addAll(articles);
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

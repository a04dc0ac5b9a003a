/*
 * Loads articles from ArticleService on an IO thread and hands them to mView.mArticleFragment on
 * the Android main thread. fetchAndPopulateData loads page 0 and replaces the list. fetchMoreData
 * appends the next page unless mToEnd is set. fetchByFlagAndPopulateData replaces the list with an
 * unpaged result for a flag and marks the end. mToEnd and mCurrentPageFromServer link these calls,
 * and every call reads mView, so mView must refer to the activity before any fetch.
 */
package top.leve.datamap.ui.tutorial;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.Article;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.service.net.ArticleService;
import top.leve.datamap.service.net.ServerProblem;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.utils.HttpResponseErrorParser;

public class TutorialActivityPresenter extends BasePresenter<TutorialActivity>
        implements TutorialActivityMVP.Presenter {

    /**
     * A response with fewer items than this counts as the last page.
     */
    private final int PAGE_SIZE = 20;
    @Inject
    ArticleService mArticleService;
    private boolean mToEnd = false;
    /**
     * Set only after a non-empty page has been shown, so a failed or empty request leaves it
     * unchanged, and the next fetchMoreData asks for the same page again.
     */
    private int mCurrentPageFromServer = 0;

    @Inject
    public TutorialActivityPresenter() {
    }

    @Override
    public void fetchAndPopulateData() {
        fetchData(0);
    }

    @Override
    public void fetchByFlagAndPopulateData(String flag) {
        mView.mArticleFragment.startLoadingMore();
        mArticleService.getHelpArticles(flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Article>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<Article> articles) {
                        mView.mArticleFragment.finishLoadingMore();
                        mView.mArticleFragment.populateData(articles);
                        // Flag results have no pages, so the end is marked; fetchMoreData then
                        // returns at once until a paged response sets mToEnd back to false.
                        mToEnd = true;
                        mView.mArticleFragment.setNoMoreData(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.mArticleFragment.finishLoadingMore();
                        // If the parser returns a ServerProblem, its detail is shown; otherwise a
                        // fixed message is shown and the stack trace is printed.
                        final ServerProblem problem = HttpResponseErrorParser.parse(e);
                        if (problem != null) {
                            mView.showMessage(problem.getDetail());
                        } else {
                            mView.showMessage("获取数据失败！");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void fetchMoreData() {
        if (mToEnd) {
            return;
        }

        // For example, after pages 0 and 1 have loaded, mCurrentPageFromServer is 1 and this asks
        // for page 2.
        fetchData(mCurrentPageFromServer + 1);
    }

    private void fetchData(int page) {
        Pageable pageable = new Pageable(page, PAGE_SIZE);
        pageable.setOrder(new Pageable.Order("createTime", false));

        // The loading footer is turned on before the request, and both onNext and onError turn it
        // off.
        mView.mArticleFragment.startLoadingMore();
        mArticleService.getArticles(pageable.toQueryParameters())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Article>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<Article> articles) {
                        mView.mArticleFragment.finishLoadingMore();
                        // For example, 7 items means this is the end, and 20 means more may
                        // follow; if the last page holds exactly 20 items, one more request comes
                        // back empty.
                        if (articles.size() < PAGE_SIZE) {
                            mToEnd = true;
                            mView.mArticleFragment.setNoMoreData(true);
                        } else {
                            mToEnd = false;
                            mView.mArticleFragment.setNoMoreData(false);
                        }
                        // An empty page changes no data, so an empty page 0 leaves the earlier
                        // list on screen.
                        if (articles.isEmpty()) {
                            return;
                        }
                        // Page 0 replaces the list, and any later page is added to the end.
                        if (page == 0) {
                            mView.mArticleFragment.populateData(articles);
                        } else {
                            mView.mArticleFragment.appendData(articles);
                        }

                        mCurrentPageFromServer = page;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.mArticleFragment.finishLoadingMore();
                        final ServerProblem problem = HttpResponseErrorParser.parse(e);
                        if (problem != null) {
                            mView.showMessage(problem.getDetail());
                        } else {
                            mView.showMessage("获取数据失败！");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Loads the deposit list for the deposit screen. It first shows locally stored deposits, then
 * pulls pages of deposits from the coin service, saves the ones not yet stored, and appends those
 * to the view's fragment. Paging state, meaning the last page fetched and an end flag, lives in
 * fields shared by populateData, fetchMoreData and the network callback. populateData starts at
 * page 0, and fetchMoreData continues from the last page that loaded successfully.
 */
package top.leve.datamap.ui.deposit;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import top.leve.datamap.App;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.service.net.DMCoinService;
import top.leve.datamap.service.net.ServerProblem;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.utils.HttpResponseErrorParser;

/**
 * {@link DepositActivity}的Presenter
 */
public class DepositActivityPresenter extends BasePresenter<DepositActivity> implements DepositActivityMVP.Presenter {
    private static final String TAG = DepositActivityPresenter.class.getSimpleName();

    @Inject
    DepositActivityMVP.Mode mMode;

    @Inject
    DMCoinService mDMCoinService;

    /**
     * This is the last server page that returned data, and only onNext updates it. If page 2
     * fails, the value stays 1, so the next fetchMoreData requests page 2 again.
     */
    private int mCurrentPageFromServer = 0;

    private final int PAGE_SIZE = 50;
    /**
     * Once this is true, every later fetch returns at once; nothing in this class resets it.
     */
    private boolean mToEnd = false;

    @Inject
    public DepositActivityPresenter(DepositActivityMVP.Mode mode) {
        this.mMode = mode;
    }

    @Override
    public void populateData() {
        List<Deposit> deposits = mMode.findAllDeposits();
        mView.mDepositFragment.populateData(deposits);

        fetchFromService(0);
    }

    @Override
    public void fetchMoreData() {
        fetchFromService(this.mCurrentPageFromServer + 1);
    }

    private void fetchFromService(int page) {
        // Guest users see only the local list, with no request and no loading indicator.
        if (App.getCurrUser().isGuest()) {
            return;
        }

        if (mToEnd) {
            return;
        }

        // Page numbers start at 0, since populateData passes 0.
        Pageable pageable = new Pageable(page, PAGE_SIZE);
        Pageable.Order order = new Pageable.Order("id", false);
        pageable.setOrder(order);

        mView.mDepositFragment.startLoadingMore();
        mDMCoinService.getDeposits(App.getAuthorization(), pageable.toQueryParameters())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Deposit>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Deposit> deposits) {
                        mView.mDepositFragment.finishLoadingMore();

                        if (deposits.isEmpty()) {
                            mToEnd = true;
                            mView.mDepositFragment.setNoMoreData();
                            return;
                        }

                        // A short page, for example 30 of 50, is the last one: the flag is set
                        // here, but its records are still processed below.
                        if (deposits.size() < PAGE_SIZE) {
                            mToEnd = true;
                            mView.mDepositFragment.setNoMoreData();
                        }

                        // This filter has side effects. Each deposit not yet stored gets the
                        // current time as its sync time and is saved, and only those new deposits
                        // reach the view. Because of observeOn, these repository calls run on the
                        // main thread.
                        List<Deposit> unSyncRecords = deposits.stream()
                                .filter(deposit -> {
                                    boolean exists = mMode.isExists(deposit);
                                    if (!exists) {
                                        deposit.setSyncAt(new Date());
                                        mMode.save(deposit);
                                    }
                                    return !exists;
                                })
                                .collect(Collectors.toList());

                        mCurrentPageFromServer = page;

                        if (!unSyncRecords.isEmpty()) {
                            mView.mDepositFragment.appendData(unSyncRecords);
                        } else {
                            // 本页记录均已存在时继续获取下一页，最多到第5页
                            if (mCurrentPageFromServer < 5) {
                                // A page whose records are all already stored triggers the next
                                // page while the page number is below 5. Starting from page 0,
                                // that fetches pages 1 to 5 at most, each with its own loading
                                // indicator.
                                fetchFromService(mCurrentPageFromServer + 1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "从服务器获取消费数据错误");

                        ServerProblem serverProblem = HttpResponseErrorParser.parse(e);
                        if (serverProblem != null) {
                            Log.i(TAG, "获取数据失败：" + serverProblem.getDetail());
                        }

                        // Failure hides the loading footer and leaves mToEnd false, so paging can
                        // be tried again.
                        mView.mDepositFragment.finishLoadingMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}

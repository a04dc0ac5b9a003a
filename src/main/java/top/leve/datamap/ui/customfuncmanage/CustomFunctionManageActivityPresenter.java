/*
 * Runs the screen's load and delete work off the main thread and pushes the results to the
 * activity's custom function fragment. Each operation first shows the loading footer, runs the
 * model call on the io scheduler, then handles the outcome on the main thread. Deleting ends with
 * populateData on both success and failure, so the list is reloaded from the repository. That
 * reload is what finally sets the footer back to no more data.
 */
package top.leve.datamap.ui.customfuncmanage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.ui.custom.LoadMoreBar;

public class CustomFunctionManageActivityPresenter extends BasePresenter<CustomFunctionManageActivity> implements CustomFunctionManageActivityMVP.Presenter {

    @Inject
    CustomFunctionManageActivityMVP.Model mModel;

    @Inject
    public CustomFunctionManageActivityPresenter(CustomFunctionManageActivityMVP.Model model){
        mModel = model;
    }


    @Override
    public void populateData() {
        // Reads mView.mCustomFunctionFragment, so both must be set when this runs. The footer
        // shows loading until the query ends.
        mView.mCustomFunctionFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        // just(true) only starts the chain. The map step runs the repository query on an io
        // thread, and the result arrives on the main thread.
        Observable.just(true)
                .map(aBoolean -> mModel.findAllOrderByGroupAndName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<List<CustomFunction>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<CustomFunction> customFunctions) {
                        // Hands the full ordered list to the fragment.
                        mView.mCustomFunctionFragment.populateData(customFunctions);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed query clears the loading footer just as success does, and the
                        // shown list is left as it was.
                        mView.mCustomFunctionFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext when the query succeeds, turning the loading footer
                        // off.
                        mView.mCustomFunctionFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }
                });
    }

    @Override
    public void delete(List<CustomFunction> customFunctions) {
        // Loading stays visible through the whole delete-then-reload sequence.
        mView.mCustomFunctionFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        Observable.just(true)
                .map(aBoolean -> mModel.delete(customFunctions))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        // The reload starts in onComplete below, so the footer keeps showing
                        // loading until the reload itself ends.
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // If one repository delete throws, the items before it stay deleted and
                        // the rest are kept, so the user is told and the list is reloaded.
                        mView.showMessage("删除失败！");
                        populateData();
                    }

                    @Override
                    public void onComplete() {
                        populateData();
                    }
                });
    }
}

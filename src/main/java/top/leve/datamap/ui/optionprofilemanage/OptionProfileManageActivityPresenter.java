/*
 * Drives the option profile list screen. populateOptionProfiles loads pages of profiles and
 * searchByTitle loads title matches; both run the model query on the io scheduler and update the
 * fragment on the main thread. Deletion and export are not done here: the chosen profiles' ids go
 * into one intent that starts AEOMangeService with a task code. The fragment's load-more bar shows
 * LOADING_DATA before each load, then HAS_MORE_DATA or NO_MORE_DATA.
 */
package top.leve.datamap.ui.optionprofilemanage;

import android.content.Intent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.service.AEOMangeService;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.ui.custom.LoadMoreBar;

public class OptionProfileManageActivityPresenter extends BasePresenter<OptionProfileManageActivity> implements OptionProfileManageActivityMVP.Presenter {

    private static final String TAG = "OptionProfileManageActivityPresenter";
    @Inject
    OptionProfileManageActivityMVP.Model model;

    @Inject
    public OptionProfileManageActivityPresenter(OptionProfileManageActivityMVP.Model model) {
        this.model = model;
    }

    @Override
    public void populateOptionProfiles(Pageable pageable) {
        // Set before the query starts; either onNext or onError replaces it.
        mView.mOptionProfileFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        Observable.just(true)
                .map(b -> model.findAllOptionProfile(pageable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Page<OptionProfile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Page<OptionProfile> optionProfilePage) {
                        // The first page replaces the fragment list and later pages append to it.
                        // The bar then shows HAS_MORE_DATA if another page exists, else
                        // NO_MORE_DATA, and the activity keeps the next pageable for the following
                        // load.
                        if (optionProfilePage.isFirst()) {
                            mView.mOptionProfileFragment.populateOptionProfileList(optionProfilePage.getContent());
                        } else {
                            mView.mOptionProfileFragment.appendData(optionProfilePage.getContent());
                        }
                        if (optionProfilePage.hasNextPage()) {
                            mView.mOptionProfileFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                        } else {
                            mView.mOptionProfileFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        }
                        mView.updateNextPageable(optionProfilePage.getNextPageable());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load ends as NO_MORE_DATA with no message, and the list is left
                        // as it was.
                        mView.mOptionProfileFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void deleteOptionProfileList(List<OptionProfile> optionProfiles) {
        // task code 44: delete the option profiles
        startAEOManageService(optionProfiles, AEOMangeService.DELETE_OPTIONS);
    }

    @Override
    public void exportOptionProfileList(List<OptionProfile> optionProfiles) {
        // task code 82: export to XML
        startAEOManageService(optionProfiles, AEOMangeService.EXPORT_OPTIONS);
    }

    @Override
    public void searchByTitle(String title) {
        mView.mOptionProfileFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        Observable.just(true)
                .map(b -> model.findAllByTitleLikely(title))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<OptionProfile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<OptionProfile> optionProfiles) {
                        // Search results replace the list without paging. The bar is set to
                        // NO_MORE_DATA in onComplete, which follows the single onNext, or in
                        // onError.
                        mView.mOptionProfileFragment.populateOptionProfileList(optionProfiles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.mOptionProfileFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }

                    @Override
                    public void onComplete() {
                        mView.mOptionProfileFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }
                });
    }

    /**
     * Shows the loading view, then sends the selected profile ids, in list order, under id_list
     * together with the given task code. An empty list still starts the service, with an empty id
     * list.
     */
    private void startAEOManageService(List<OptionProfile> optionProfiles, int taskCode) {
        mView.showLoading();
        ArrayList<String> optionProfileIds = new ArrayList<>();
        for (OptionProfile optionProfile: optionProfiles) {
            optionProfileIds.add(optionProfile.getOptionProfileId());
        }
        Intent intent = new Intent(mView, AEOMangeService.class);
        intent.putExtra("aeoMangeServiceTaskCode", taskCode);
        intent.putStringArrayListExtra("id_list", optionProfileIds);
        mView.startService(intent);
    }

}

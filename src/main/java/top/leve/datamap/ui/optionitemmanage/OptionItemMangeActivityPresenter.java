/*
 * Presents and edits the option items of one option profile: it pages items into the activity's
 * fragment, checks face and real values for duplicates, saves and deletes items and profiles
 * through the injected model, and hands copy and export jobs to AEOMangeService by intent. List
 * loads run the model query on the RxJava io scheduler and update the fragment on the Android main
 * thread. All other methods call the model directly on the caller's thread. After a profile save
 * or a batch item save, notifyOptionItemDataChanged reloads the list from the first pageable.
 */
package top.leve.datamap.ui.optionitemmanage;

import android.content.Intent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.App;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.service.AEOMangeService;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.utils.StringUtil;

public class  OptionItemMangeActivityPresenter extends BasePresenter<OptionItemManageActivity> implements OptionItemManageActivityMVP.Presenter {

    @Inject
    OptionItemManageActivityMVP.Model model;

    @Inject
    public OptionItemMangeActivityPresenter( OptionItemManageActivityMVP.Model model) {
        this.model = model;
    }

    @Override
    public void populateFragmentData(String optionProfileId, Pageable pageable) {
        // The bar shows loading before the query starts. Observable.just emits one item, so either
        // onNext or onError follows and replaces this state.
        mView.mOptionItemFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        // The true value is only a one-item trigger that map ignores. subscribeOn runs the paged
        // query on the io thread, and observeOn moves the Page to the main thread so the fragment
        // can be touched.
        Observable.just(true)
                .map(b -> model.findAllByOptionProfileId(optionProfileId, pageable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Page<OptionItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Page<OptionItem> optionItemPage) {
                        // A first page replaces the list and later pages are appended. A reload
                        // through notifyOptionItemDataChanged therefore rebuilds the list rather
                        // than growing it.
                        if (optionItemPage.isFirst()) {
                            mView.mOptionItemFragment.populateData(optionItemPage.getContent());
                        } else {
                            mView.mOptionItemFragment.appendData(optionItemPage.getContent());
                        }
                        if (optionItemPage.hasNextPage()) {
                            mView.mOptionItemFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                        } else {
                            mView.mOptionItemFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        }
                        // The activity keeps the next pageable for the following load-more
                        // request; it is updated after every successful page, including the last.
                        mView.updateNextPageable(optionItemPage.getNextPageable());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query is shown as the end of the list with no message, and the
                        // list keeps its rows.
                        mView.mOptionItemFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // A value counts as taken unless its only match is the item being edited.
    @Override
    public boolean realValueIsExists(String optionProfileId, String realValue, String currentEditOptionItemId) {
        if (StringUtil.isEmpty(realValue)) {
            return false;
        } else {
            List<OptionItem> items = model.findAllByRealValue(optionProfileId, realValue);
            if (items.isEmpty()) {
                return false;
            } else if (items.size() >= 2) {
                return true;
            } else {
                // With one match, editing that same item returns false. Any other id returns true,
                // and so does a null id, since equals(null) is false.
                return !items.get(0).getOptionItemId().equals(currentEditOptionItemId);
            }
        }
    }

    /**
     * Applies the same rule as realValueIsExists to the face value. Empty input or no match is
     * free, two or more matches are taken, and one match is free only when it is the edited item.
     */
    @Override
    public boolean faceValueIsExists(String optionProfileId, String faceValue, String currentEditOptionItemId) {
        if (StringUtil.isEmpty(faceValue)) {
            return false;
        } else {
            List<OptionItem> items = model.findAllByFaceValue(optionProfileId, faceValue);
            if (items.isEmpty()) {
                return false;
            } else if (items.size() >= 2) {
                return true;
            } else {
                return !items.get(0).getOptionItemId().equals(currentEditOptionItemId);
            }
        }
    }

    @Override
    public void saveOptionProfile(OptionProfile optionProfile) {
        model.saveOptionProfile(optionProfile);
        notifyOptionItemDataChanged();
    }

    /**
     * The item is deleted first so the profile update sees the reduced item set. The returned
     * profile is stored back in the activity; the list is not reloaded here.
     */
    @Override
    public void deleteOptionItemAndUpdateOptionProfile(OptionItem item) {
        model.deleteOptionItem(item);
        OptionProfile optionProfile = model.updateProfile(mView.getOptionProfile());
        mView.setOptionProfile(optionProfile);
    }

    @Override
    public void notifyOptionItemDataChanged() {
        populateFragmentData(mView.getOptionProfile().getOptionProfileId(), mView.getFirstPageable());
    }

    @Override
    public int findMaxOrderNumWithOptionProfileId(String optionProfileId) {
        return model.findMaxOrderNumWithOptionProfileId(optionProfileId);
    }

    /**
     * Items are saved in list order between showLoading and hideLoading on the caller's thread,
     * followed by one reload for the whole batch. An empty list still shows and hides the loading
     * view and reloads.
     */
    @Override
    public void saveOptionItemList(List<OptionItem> optionItems) {
        mView.showLoading();
        for (OptionItem item : optionItems) {
            model.saveOptionItem(item);
        }
        mView.hideLoading();
        notifyOptionItemDataChanged();
    }

    @Override
    public void deleteOptionProfileAndItems(OptionProfile optionProfile) {
        model.deleteOptionProfileAndItems(optionProfile);
    }

    @Override
    public boolean isUsed(OptionProfile optionProfile) {
        return model.isUsed(optionProfile);
    }

    /**
     * Only the profile of the first item is refreshed, so items of other profiles leave their
     * profiles untouched. The isEmpty guard keeps get(0) off an empty list.
     */
    @Override
    public void deleteOptionItems(List<OptionItem> optionItems) {
        for (OptionItem optionItem: optionItems) {
            model.deleteOptionItem(optionItem);
        }
        if (!optionItems.isEmpty()) {
            model.updateOptionProfile(model.findOptionProfileById(optionItems.get(0).getOptionProfileId()));
        }
    }

    @Override
    public void saveOptionItem(OptionItem optionItem) {
        // The lookup decides between editing and adding. Both branches save, but only an item with
        // no stored row under its id also updates its owning profile.
        OptionItem dbItem = model.findOptionItemById(optionItem.getOptionItemId());
        if (dbItem != null) {
            model.saveOptionItem(optionItem);
        } else {
            model.saveOptionItem(optionItem);
            model.updateOptionProfile(model.findOptionProfileById(optionItem.getOptionProfileId()));
        }
    }

    @Override
    public void copyForMe(OptionProfile optionProfile) {
        // A null profile, or one the current user already administers, only shows a message
        // dialog. The copy task is sent only in the remaining case.
        if (optionProfile == null) {
            mView.showMessageDialog("当前无数据，操作无效！");
        } else if (App.getCurrUser().getUserId().equals(optionProfile.getAdminUserId())) {
            mView.showMessageDialog("您已是当前选项的管理员，操作无效！");
        } else {
            Intent intent = new Intent(mView, AEOMangeService.class);
            // task code 100: copy the option profile for the current user
            intent.putExtra("aeoMangeServiceTaskCode", 100);
            intent.putExtra("optionProfileId", optionProfile.getOptionProfileId());
            mView.showLoading();
            mView.startService(intent);
        }
    }

    @Override
    public void exportToXml(OptionProfile optionProfile) {
        if (optionProfile == null) {
            mView.showMessageDialog("当前无数据，操作无效！");
        } else {
            // Unlike copyForMe, the id goes into a one-element list under id_list, the same extra
            // shape the profile screen uses for batch export.
            Intent intent = new Intent(mView, AEOMangeService.class);
            // task code 82: export to XML
            intent.putExtra("aeoMangeServiceTaskCode", AEOMangeService.EXPORT_OPTIONS);
            ArrayList<String> optionProfileIdList = new ArrayList<>();
            optionProfileIdList.add(optionProfile.getOptionProfileId());
            intent.putStringArrayListExtra("id_list", optionProfileIdList);
            mView.showLoading();
            mView.startService(intent);
        }
    }

    @Override
    public void search(String optionProfileId, String keyword) {
        mView.mOptionItemFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        Observable.just(true)
                .map(b -> model.search(optionProfileId, keyword))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<OptionItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<OptionItem> optionItems) {
                        mView.mOptionItemFragment.populateData(optionItems);
                        mView.mOptionItemFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.mOptionItemFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

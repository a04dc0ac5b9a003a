/*
 * Loads pages of data entity profiles for a fragment list and delivers them to the screen. The
 * query runs on the IO scheduler and the results arrive on the main thread. With an empty keyword
 * it lists entities by project template, entity template and parent entity. Otherwise it matches
 * the keyword against the value of the entity template's label element. The sibling and child
 * entry points differ only in which parent id they pass to the shared loader. Each load sets the
 * load-more bar to LOADING_DATA, then fills or appends rows, sets the bar from hasNextPage and
 * hands the view the next pageable, so the presenter's view must be attached before an update.
 */
package top.leve.datamap.ui.dataentity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.utils.StringUtil;

public class DataEntityProfileActivityPresenter extends BasePresenter<DataEntityProfileActivity> implements DataEntityProfileActivityMVP.Presenter {

    /**
     * Assigned in the constructor and again by member injection, so whichever assignment runs last
     * decides the model used.
     */
    @Inject
    DataEntityProfileActivityMVP.Model mModel;

    @Inject
    public DataEntityProfileActivityPresenter(DataEntityProfileActivityMVP.Model model) {
        mModel = model;
    }

    @Override
    public void updateDataEntityProfileFragmentForSiblingWithKeyword(ProjectDataEntityProfile pdep, String keyword, Pageable pageable) {
        // Siblings share pdep's parent, so pdep's own parent id and entity template select the
        // entities on the same level.
        updateDataEntityProfileFragment(pdep.getProjectTemplateId(),
                pdep.getEntityTemplateId(), pdep.getParentDataEntityId(), keyword, pageable);
    }

    @Override
    public void updateDataEntityProfileFragmentForChildrenWithKeyword(ProjectDataEntityProfile parentPdep, String entityTemplateId, String keyword, Pageable pageable) {
        // Children hang under parentPdep, so its data entity id becomes the parent id, while the
        // entity template comes from the caller.
        updateDataEntityProfileFragment(parentPdep.getProjectTemplateId(),
                entityTemplateId, parentPdep.getDataEntityId(), keyword, pageable);
    }

    private void updateDataEntityProfileFragment(String projectTemplateId,
                                                 String entityTemplateId,
                                                 String parentDataEntityId,
                                                 String keyword,
                                                 Pageable pageable){
        // An empty keyword gives the plain paged listing. Any other keyword restricts the listing
        // to entities whose label value matches it.
        if(StringUtil.isEmpty(keyword)){
            // The bar shows loading before the work starts, so the user sees progress while the
            // query runs off the main thread.
            mView.mDataEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
            // just(true) only triggers the chain, so the model query in map runs on the IO
            // scheduler chosen by subscribeOn rather than on the caller's thread.
            Observable.just(true).map(x -> {
                Page<ProjectDataEntityProfile> projectDataEntityProfilePage = mModel.findAllDataEntityByProjTmplIdAndEntityTmplIdAndParentDataEntityId(
                        projectTemplateId, entityTemplateId, parentDataEntityId, pageable);
                return projectDataEntityProfilePage;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Page<ProjectDataEntityProfile>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Page<ProjectDataEntityProfile> page) {
                    // A first page replaces the fragment's rows; a later page is appended. For
                    // example, loading page 0 after a new search clears the old results, while
                    // page 1 adds to them.
                    if(page.isFirst()){
                        mView.mDataEntityProfileFragment.populateData(page.getContent());
                    }else{
                        mView.mDataEntityProfileFragment.appendData(page.getContent());
                    }

                    // hasNextPage decides whether the bar offers further loading or shows that the
                    // end of the list has been reached.
                    if(page.hasNextPage()){
                        mView.mDataEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                    }else{
                        mView.mDataEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }
                    // The view stores this pageable so that the next load-more request continues
                    // from the following page.
                    mView.updateNextPageable(page.getNextPageable());
                }

                @Override
                public void onError(Throwable e) {
                    // A failed load leaves the bar at HAS_MORE_DATA and keeps the failed pageable,
                    // so the next load-more request retries the same page.
                    mView.showMessage("获取数据失败！");
                    mView.updateNextPageable(pageable);
                    mView.mDataEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            mView.mDataEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
            Observable.just(true).map(x -> {
                // labelled value; get labelled project template element
                ProjectTemplateEle labelEle = mModel.getLabelEle(projectTemplateId, entityTemplateId);
                return labelEle;
            }).map( labelEle -> {
                // An empty page over the requested pageable is the fallback, so a template without
                // a label element shows no results instead of raising an error.
                Page<ProjectDataEntityProfile> projectDataEntityProfilePage = new Page<>(0, new ArrayList<>(), pageable);

                // Without a label element there is no attribute to search, so the fallback page is
                // returned unchanged.
                if(labelEle != null){
                    projectDataEntityProfilePage = mModel.findAllDataEntityByProjTmplEleIdAndParentDataEntityIdWithValueLikely(
                            labelEle.getProjectTemplateEleId(), parentDataEntityId, keyword, pageable);
                }

                return projectDataEntityProfilePage;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Page<ProjectDataEntityProfile>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Page<ProjectDataEntityProfile> page) {
                            // Same handling as the plain listing: the first page replaces the rows
                            // and later pages append.
                            if(page.isFirst()){
                                mView.mDataEntityProfileFragment.populateData(page.getContent());
                            }else{
                                mView.mDataEntityProfileFragment.appendData(page.getContent());
                            }

                            if(page.hasNextPage()){
                                mView.mDataEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                            }else{
                                mView.mDataEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                            }
                            mView.updateNextPageable(page.getNextPageable());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // As in the plain listing, the failed pageable is kept and the bar is
                            // left retryable.
                            mView.showMessage("获取数据失败！");
                            mView.updateNextPageable(pageable);
                            mView.mDataEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public String getLabelAttributeName(String projectTemplateId, String entityTemplateId) {
        // Delegates directly to the model on the calling thread, so calling it from the main
        // thread runs the model lookup there.
        return mModel.getLabelAttributeName(projectTemplateId, entityTemplateId);
    }
}

/*
 * Presents the entity-template management screen: it loads pages of template profiles from the
 * injected model into the view's profile fragment, deletes templates together with their template
 * and data elements, and hands selected templates to a background service for export. The two
 * paging methods run the model query on an IO thread and apply the result on the main thread. They
 * replace the list for a first page and append otherwise, then set the load-more bar and pass the
 * next pageable back to the activity so the next request continues from there. mView, inherited
 * from the base presenter, serves as both the activity and the Context, so it must be attached
 * before any view-touching method runs.
 */
package top.leve.datamap.ui.entitymanage;

import android.content.Intent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.service.AEOMangeService;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.ui.custom.LoadMoreBar;

public class EntityManageActivityPresenter extends BasePresenter<EntityManageActivity>
        implements EntityManageActivityMVP.Presenter {

    private static final String TAG = "EntityManageActivityPresenter";

    /**
     * Every query and deletion goes through this model; it is set by the constructor and can be
     * set again by field injection.
     */
    @Inject
    EntityManageActivityMVP.Model model;

    @Inject
    public EntityManageActivityPresenter(EntityManageActivityMVP.Model model) {
        this.model = model;
    }

    /**
     * Deletes each profile in turn and does nothing for an empty list; if one deletion throws, the
     * profiles before it stay deleted.
     */
    @Override
    public void deleteEntityProfileList(List<TemplateEntityProfile> entities) {
        for (TemplateEntityProfile entity : entities) {
            deletePureEntityTemplate(entity);
        }
    }

    @Override
    public Page<TemplateEntityProfile> findAllEntityTemplates(Pageable pageable) {
        return model.findAllPureEntityProfiles(pageable);
    }

    /**
     * Only the profile's template id is used: all template elements under that id are removed
     * first, then all data elements, one model call per element.
     */
    @Override
    public void deletePureEntityTemplate(TemplateEntityProfile entityProfile) {
        for (EntityTemplateEle entityTemplateEle : model.findAllEntityTemplateElesByEntityTemplateId(entityProfile.getEntityTemplateId())) {
            model.deleteEntityTemplateEle(entityTemplateEle);
        }

        for (EntityDataEle entityDataEle : model.findAllEntityDataElesByEntityTemplateId(entityProfile.getEntityTemplateId())) {
            model.deleteEntityDataEle(entityDataEle);
        }
    }

    @Override
    public void exportSelectedEntities(List<TemplateEntityProfile> profiles) {
        // Loading is shown here but not hidden by this method.
        mView.showLoading();

        Intent intent = new Intent(mView, AEOMangeService.class);
        // These extra keys must match the ones the service reads, or it will not find the task
        // code and ids.
        intent.putExtra("aeoMangeServiceTaskCode", AEOMangeService.EXPORT_ENTITIES);

        // An ArrayList is needed because putStringArrayListExtra takes that type; ids keep the
        // order of the given profiles.
        ArrayList<String> entityTemplateIds = new ArrayList<>();
        profiles.forEach((profile) -> {
            entityTemplateIds.add(profile.getEntityTemplateId());
        });

        intent.putStringArrayListExtra("id_list", entityTemplateIds);

        mView.startService(intent);
    }

    @Override
    public void searchByName(String searchKey, Pageable pageable) {
        // The bar is marked as loading before the query starts, so it reflects the pending
        // request.
        mView.mEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        // just(true) is only a trigger: map runs the search on the IO scheduler chosen by
        // subscribeOn, and observeOn delivers the page to the main thread, where views may be
        // changed.
        Observable.just(true)
                .map((ignored) -> model.searchByName(searchKey, pageable))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Page<TemplateEntityProfile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Page<TemplateEntityProfile> templateEntityProfilePage) {
                        // A first page, such as the first result for a new search key, replaces
                        // the list; later pages append to it.
                        if (templateEntityProfilePage.isFirst()) {
                            mView.mEntityProfileFragment.populateData(templateEntityProfilePage.getContent());
                        } else {
                            mView.mEntityProfileFragment.appendData(templateEntityProfilePage.getContent());
                        }

                        if (templateEntityProfilePage.hasNextPage()) {
                            mView.mEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                        } else {
                            mView.mEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        }

                        // The activity keeps this as the starting point of the next load-more
                        // request.
                        mView.updateNextPageable(templateEntityProfilePage.getNextPageable());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure paging stops: the stored next pageable is cleared and the bar
                        // shows no more data.
                        mView.updateNextPageable(null);
                        mView.mEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as searchByName but over all templates; subscribeOn still puts the query on IO
     * even though it comes after observeOn, because it acts on the upstream subscription wherever
     * it is placed.
     */
    @Override
    public void updateEntityProfileFragment(Pageable pageable) {
        mView.mEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);

        Observable.just(true)
                .map((ignored) -> findAllEntityTemplates(pageable))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Page<TemplateEntityProfile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Page<TemplateEntityProfile> templateEntityProfilePage) {
                        if (templateEntityProfilePage.isFirst()) {
                            mView.mEntityProfileFragment.populateData(templateEntityProfilePage.getContent());
                        } else {
                            mView.mEntityProfileFragment.appendData(templateEntityProfilePage.getContent());
                        }

                        if (templateEntityProfilePage.hasNextPage()) {
                            mView.mEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                        } else {
                            mView.mEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        }

                        mView.updateNextPageable(templateEntityProfilePage.getNextPageable());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateNextPageable(null);

                        mView.mEntityProfileFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Drives the attribute management screen by turning user actions from the activity into model
 * calls and filling the activity's attribute fragment with pages of results. Listing and name
 * search run the model query on an RxJava io thread and deliver the page on the main thread. There
 * the fragment's data and load-more state are updated, and the next Pageable is handed back to the
 * view. Saves and deletes call the model directly on the calling thread, while export starts a
 * background service through an Intent.
 */
package top.leve.datamap.ui.attributemanage;

import android.content.Intent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.service.AEOMangeService;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.ui.custom.LoadMoreBar;

public class AttributeManageActivityPresenter extends BasePresenter<AttributeManageActivity> implements AttributeManageActivityMVP.Presenter {

    /**
     * Set by the constructor, then replaced by field injection with the value from the factory's
     * second provider.
     */
    @Inject
    AttributeManageActivityMVP.Model model;

    @Inject
    public AttributeManageActivityPresenter(AttributeManageActivityMVP.Model model) {
        this.model = model;
    }

    @Override
    public void saveEntityTemplateEle(EntityTemplateEle ele) {
        model.saveEntityTemplateEle(ele);
    }

    @Override
    public void saveEntityTemplateEle(Attribute attribute, String entityTempId) {
        model.saveEntityTemplateEle(attribute, entityTempId);
    }

    @Override
    public void saveProjectTemplateEle(Attribute attribute, String templateId, String materialId, String dataDomain) {
        model.saveProjectTemplateEle(attribute, templateId, materialId, dataDomain);
    }

    @Override
    public void deleteAttribute(DataDescriptor descriptor) {
        // Dispatches on runtime type, checked in this order; a descriptor matching none of the
        // three types is ignored. For a project element, softDelete runs before the hard delete.
        if (descriptor instanceof ProjectTemplateEle){
            ProjectTemplateEle ele = (ProjectTemplateEle) descriptor;
            model.softDelete(ele);
            model.delete(ele);
        }
        else if (descriptor instanceof EntityTemplateEle){
            EntityTemplateEle ele = (EntityTemplateEle) descriptor;
            model.delete(ele);
        }
        else if (descriptor instanceof Attribute){
            Attribute attribute = (Attribute) descriptor;
            model.delete(attribute);
        }
    }

    @Override
    public void onAttributeFragmentItemsModified(List<? extends DataDescriptor> modified) {
        // Unlike deleteAttribute, these checks are separate ifs, not else-if. An object that is an
        // instance of more than one of the three types is saved through each matching method.
        for (DataDescriptor descriptor : modified) {
            if (descriptor instanceof ProjectTemplateEle) {
                model.saveProjectTemplateEle((ProjectTemplateEle) descriptor);
            }
            if (descriptor instanceof EntityTemplateEle) {
                model.saveEntityTemplateEle((EntityTemplateEle) descriptor);
            }
            if (descriptor instanceof Attribute) {
                model.saveAttribute((Attribute) descriptor);
            }
        }
    }

    @Override
    public void deleteDataDescriptorList(List<DataDescriptor> list) {
        // Every element must be an Attribute. For any other DataDescriptor the cast throws
        // ClassCastException, and the elements before it will already have been deleted.
        for (DataDescriptor descriptor : list) {
            model.delete((Attribute) descriptor);
        }
    }

    @Override
    public void exportSelectedAttributes(List<DataDescriptor> list) {
        // Shows the loading indicator, then starts the export service with the activity as its
        // Context.
        mView.showLoading();
        Intent serviceIntent = new Intent(mView, AEOMangeService.class);
        // The task code and the id list travel to the service as Intent extras under these two
        // keys.
        serviceIntent.putExtra("aeoMangeServiceTaskCode", AEOMangeService.EXPORT_ATTRIBUTES);
        ArrayList<String> attIdList = new ArrayList<>();
        // Collects attribute ids, not document ids. As in deleteDataDescriptorList, each element
        // must be an Attribute or the cast fails.
        list.forEach(descriptor -> attIdList.add(((Attribute) descriptor).getAttributeId()));
        serviceIntent.putStringArrayListExtra("id_list", attIdList);
        mView.startService(serviceIntent);
    }

    @Override
    public void searchByName(String name, Pageable pageable) {
        // The fragment enters the loading state before the query is scheduled, and both onNext and
        // onError then replace that state.
        mView.mAttributeFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        // Wrapping the call in just(true).map defers model.searchByName until subscription, so it
        // runs on the io scheduler rather than on the caller's thread.
        Observable<Page<DataDescriptor>> observable =
                Observable.just(true).map(b -> model.searchByName(name, pageable));

        Observer<Page<DataDescriptor>> observer = new Observer<Page<DataDescriptor>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Page<DataDescriptor> descriptors) {
                // The first page replaces the fragment's list and later pages are appended, so
                // loading pages one, two and three keeps all rows in order.
                if (descriptors.isFirst()) { //第一页数据
                    mView.mAttributeFragment.populateData(descriptors.getContent());
                }
                else {
                    mView.mAttributeFragment.appendData(descriptors.getContent());
                }
                if (descriptors.hasNextPage()) {
                    mView.mAttributeFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                }
                else {
                    mView.mAttributeFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                }
                // The view keeps this Pageable so the next load-more request can continue from it.
                mView.updateNextPageable(descriptors.getNextPageable());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed search stops further paging by showing no more data and clearing the
                // stored next Pageable to null.
                mView.mAttributeFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                mView.updateNextPageable(null);
            }

            @Override
            public void onComplete() {

            }
        };

        // subscribeOn applies to the source wherever it sits in the chain, so the query runs on an
        // io thread. observeOn moves only the delivery to the observer onto the main thread, where
        // views may be touched.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    @Override
    public void updateAttributeFragment(Pageable pageable) {
        mView.mAttributeFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        // Same deferred pattern as searchByName, but over all attributes with no name filter.
        Observable<Page<Attribute>> observable =
                Observable.just(true).map(b -> model.findAllAttributes(pageable));

        Observer<Page<Attribute>> observer = new Observer<Page<Attribute>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Page<Attribute> attributePage) {
                if (attributePage.isFirst()) { //第一页数据
                    // Copies the Attribute content into a new ArrayList before handing it over, so
                    // the fragment does not hold the page's own list.
                    mView.mAttributeFragment.populateData(new ArrayList<>(attributePage.getContent()));
                }
                else {
                    mView.mAttributeFragment.appendData(new ArrayList<>(attributePage.getContent()));
                }
                // The load-more state follows hasNextPage, as in searchByName but with the test
                // written the other way round.
                if (!attributePage.hasNextPage()) {// 最后一页数据
                    mView.mAttributeFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                }
                else {
                    mView.mAttributeFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                }
                mView.updateNextPageable(attributePage.getNextPageable());
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}

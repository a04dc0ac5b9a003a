/*
 * Drives the geo data screen by turning list, search, delete, regroup and move requests into model
 * calls and updating the activity and its list fragment. Page queries run on the io scheduler and
 * deliver on the Android main thread. There, the first page replaces the list, later pages are
 * appended, the load-more bar shows whether more exists, and the view stores the next pageable for
 * the following request. Writes run on the calling thread, and the mutating methods then reload
 * the current list from its first page using the view's data flag.
 */
package top.leve.datamap.ui.geodata;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.POI;
import top.leve.datamap.data.model.POIGroup;
import top.leve.datamap.data.model.SimpleGeoData;
import top.leve.datamap.data.model.SimpleGeoDataGroup;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.ui.custom.LoadMoreBar;

public class GeoDataActivityPresenter extends BasePresenter<GeoDataActivity>
        implements GeoDataActivityMVP.Presenter {

    /**
     * Set both by the constructor and by field injection; either way it is the only path to stored
     * data.
     */
    @Inject
    GeoDataActivityMVP.Model mModel;

    @Inject
    public GeoDataActivityPresenter(GeoDataActivityMVP.Model model) {
        mModel = model;
    }

    @Override
    public void populateData(String dataFlag, Pageable pageable) {
        // The two flag checks are separate ifs, but the literals differ, so at most one query
        // runs; an unknown flag leaves the list and bar untouched.
        if ("dataFlagPoi".equals(dataFlag)){
            mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
            // Wrapping the call in map over a single item lets the blocking model query run on the
            // io thread instead of the caller's thread.
            Observable.just(true)
                    .map(ignored -> mModel.findAllPoi(pageable))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Page<POI>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Page<POI> poiPage) {
                            // A first page replaces the list, so reloading after a change does not
                            // leave stale rows; later pages extend it.
                            if (poiPage.isFirst()) {
                                mView.mGoeDataFragment.populateData(poiPage.getContent());
                            } else {
                                mView.mGoeDataFragment.appendData(poiPage.getContent());
                            }
                            if (poiPage.hasNextPage()) {
                                mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                            } else {
                                mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                            }
                            // Storing the next pageable here is what lets the next load-more
                            // request continue; onError skips this call, so the view's stored
                            // pageable stays as it was.
                            mView.updateNextPageable(poiPage.getNextPageable());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed query only switches the bar to no more data; the error
                            // itself is not reported to the user.
                            mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        // Same flow as the POI branch, typed to simple geo data pages.
        if ("dataFlagSimpleGeodata".equals(dataFlag)) {
            mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
            Observable.just(true)
                    .map(ignored -> mModel.findAllSimpleGeoData(pageable))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Page<SimpleGeoData>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Page<SimpleGeoData> simpleGeoDataPage) {
                            if (simpleGeoDataPage.isFirst()){
                                mView.mGoeDataFragment.populateData(simpleGeoDataPage.getContent());
                            } else {
                                mView.mGoeDataFragment.appendData(simpleGeoDataPage.getContent());
                            }
                            if (simpleGeoDataPage.hasNextPage()) {
                                mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                            } else {
                                mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                            }
                            mView.updateNextPageable(simpleGeoDataPage.getNextPageable());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void save(GeoData geoData) {
        mModel.save(geoData);
    }

    @Override
    public void deleteAll(List<GeoData> geoDataList) {
        // Each delete runs on the calling thread one after another; an empty list still reloads
        // the first page.
        mView.showLoading();
        for (GeoData geoData: geoDataList) {
            mModel.delete(geoData);
        }
        mView.clearSelectedGeoDataList();
        // populateData only starts the query, so hideLoading below runs before the refreshed page
        // arrives; the load-more bar covers that wait.
        populateData(mView.mDataFlag, mView.getFirstPageable());
        mView.hideLoading();
    }

    @Override
    public void crateNewGroupAndAddItems(String groupName, List<GeoData> geoDataList) {
        mView.showLoading();
        // showLoading has already run, so the early return hides it again before leaving.
        if (geoDataList.isEmpty()){
            mView.hideLoading();
            return;
        }
        // The flag of the first item alone picks the group type, and every item in the list is
        // moved into that group. These flags are "poi" and "simpleGeoData", not the dataFlag
        // strings used for listing.
        if ("poi".equals(geoDataList.get(0).getFlag())) {
            POIGroup newPoiGroup = new POIGroup(groupName);
            // The id is read from the new group object so each item can point at it; the group is
            // saved before the items that reference it.
            String groupId = newPoiGroup.getVectorDataSourceId();
            mModel.save(newPoiGroup);
            for (int i = 0; i < geoDataList.size(); i++) {
                GeoData poi = geoDataList.get(i);
                poi.setDataSourceId(groupId);
                mModel.save(poi);
            }
        }
        // If the first item's flag matches neither literal, no group is made, yet the list still
        // reloads and the confirmation message is shown.
        if ("simpleGeoData".equals(geoDataList.get(0).getFlag())) {
            SimpleGeoDataGroup simpleGeoDataGroup = new SimpleGeoDataGroup(groupName);
            String groupId = simpleGeoDataGroup.getVectorDataSourceId();
            mModel.save(simpleGeoDataGroup);
            for (int i = 0; i < geoDataList.size(); i++) {
                GeoData simpleGeoData = geoDataList.get(i);
                simpleGeoData.setDataSourceId(groupId);
                mModel.save(simpleGeoData);
            }
        }
        populateData(mView.mDataFlag, mView.getFirstPageable());
        mView.hideLoading();
        mView.showMessage("所择条目已加入新分组。");
    }

    @Override
    public void populateDataWithDataSourceId(String docId, Pageable getFirstPageable) {
        // Same load pattern as populateData but filtered to one group's id; despite its name, the
        // pageable is used as given, so later pages append.
        mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        Observable.just(true)
                .map(ignored -> mModel.findAllGeoDataByGroupId(docId, getFirstPageable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Page<? extends GeoData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Page<? extends GeoData> dataPage) {
                        if (dataPage.isFirst()) {
                            mView.mGoeDataFragment.populateData(dataPage.getContent());
                        } else {
                            mView.mGoeDataFragment.appendData(dataPage.getContent());
                        }
                        if (dataPage.hasNextPage()) {
                            mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                        } else {
                            mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        }
                        mView.updateNextPageable(dataPage.getNextPageable());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void populateDataIntoVectorDataSourcePopupFragment() {
        // Unlike the list loads, the group list is read on the calling thread and handed straight
        // to the popup fragment; an unknown flag fills nothing.
        if ("dataFlagPoi".equals(mView.mDataFlag)){
            List<VectorDataSource> poiSourceList =  mModel.findAllPOIGroup();
            mView.mVectorDataSourcePopupFragment.populateData(poiSourceList);
        }
        if ("dataFlagSimpleGeodata".equals(mView.mDataFlag)) {
            List<VectorDataSource> simpleGeoDataGroup = mModel.findAllSimpleGeoDataGroup();
            mView.mVectorDataSourcePopupFragment.populateData(simpleGeoDataGroup);
        }
    }

    @Override
    public void moveGeoDataListIntoVectorDataSource(List<GeoData> selectedGeoData,
                                                    VectorDataSource vectorDataSource) {
        // Counts how many items actually changed group; for example, three selected items with one
        // already in the target give a count of two and one reload.
        int i = 0;
        for (GeoData geoData: selectedGeoData) {
            // Calls equals on the item's own id, so every selected item needs a non-null data
            // source id.
            if (!geoData.getDataSourceId().equals(vectorDataSource.getVectorDataSourceId())) {
                geoData.setDataSourceId(vectorDataSource.getVectorDataSourceId());
                mModel.save(geoData);
                i++;
            }
        }
        // When all items were already in the target group, nothing is saved and the list is not
        // reloaded.
        if (i > 0) {
            populateData(mView.mDataFlag, mView.getFirstPageable());
        }
    }

    @Override
    public void savePOIs(List<POI> poiList) {
        // Saves each parsed point one by one on the calling thread; the shown list is not reloaded
        // here.
        poiList.forEach(poi -> {
            mModel.save(poi);
        });
    }

    @Override
    public void searchByName(String name, String dataFlag, Pageable pageable) {
        // Search follows the same page handling as populateData; for an unknown flag the model
        // returns its empty page, which passes through the same onNext path.
        mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        Observable.just(true)
                .map(ignored -> mModel.findAllGeodataByNameWithFlag(name, dataFlag, pageable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Page<? extends GeoData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Page<? extends GeoData> geoDataPage) {
                        if (geoDataPage.isFirst()) {
                            mView.mGoeDataFragment.populateData(geoDataPage.getContent());
                        } else {
                            mView.mGoeDataFragment.appendData(geoDataPage.getContent());
                        }
                        if (geoDataPage.hasNextPage()) {
                            mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                        } else {
                            mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        }
                        mView.updateNextPageable(geoDataPage.getNextPageable());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.mGoeDataFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

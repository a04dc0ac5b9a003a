/*
 * Handles the raster data source screen's actions by passing saves and deletes to the model. The
 * ordered list from the model is pushed into the activity's fragment. Only a single save refreshes
 * the list; batch save and delete leave the fragment as it is. hasConsumeToday compares the latest
 * deposit for an event code with today's date.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.utils.DateUtil;
import top.leve.datamap.utils.StringUtil;

/**
 * 资源管理的Presenter
 */

public class RasterDataSourceManageActivityPresenter extends BasePresenter<RasterDataSourceManageActivity>
                implements RasterDataSourceManageActivityMVP.Presenter {

    @Inject
    RasterDataSourceManageActivityMVP.Model mModel;

    @Inject
    public RasterDataSourceManageActivityPresenter(RasterDataSourceManageActivityMVP.Model model){
        mModel = model;
    }

    @Override
    public void saveRasterDataSources(List<RasterDataSource> rteis) {

        // Items are saved one at a time. If one save fails, the earlier ones stay saved, and an
        // empty list does nothing.
        for(RasterDataSource rti : rteis){
            mModel.save(rti);
        }
    }

    @Override
    public void saveRasterDataSource(RasterDataSource rds){
        mModel.save(rds);
        // Reloading right after the save lets the fragment show the new or changed item in
        // repository order.
        populateDataIntoFragment();
    }

    @Override
    public void populateDataIntoFragment(){

        List<RasterDataSource> rdss = mModel.findAllWithOrder();
        // This needs an attached view whose mFragment is already set; otherwise it fails with a
        // NullPointerException.
        mView.mFragment.populateData(rdss);

    }

    @Override
    public void deleteRasterDataSource(RasterDataSource rds){
        mModel.delete(rds);
    }

    @Override
    public boolean hasConsumeToday(String eventCode) {

        // An event code that StringUtil.isEmpty accepts returns false without calling the
        // repository.
        if(StringUtil.isEmpty(eventCode)){
            return false;
        }
        Deposit deposit = mModel.getLastByEventCode(eventCode);
        if(deposit == null){
            return false;
        }

        // For example, a deposit made earlier today returns true and one made yesterday returns
        // false. Only the latest deposit is checked.
        return DateUtil.isSameDay(deposit.getAtTime(), new Date());
    }
}

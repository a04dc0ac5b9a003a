/*
 * Declares the contract for managing raster data sources. Model saves, deletes and lists sources
 * and finds the latest deposit for an event code. Presenter holds the actions the screen calls,
 * and View declares no methods.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import java.util.List;

import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.RasterDataSource;

/**
 * 资源管理的Activity的契约接口
 */

public interface RasterDataSourceManageActivityMVP {

    interface Model{

        void save(RasterDataSource rds);

        void delete(RasterDataSource rds);

        List<RasterDataSource> findAllWithOrder();

        /**
         * The presenter treats a null result here as meaning no deposit exists.
         */
        Deposit getLastByEventCode(String eventCode);
    }

    interface Presenter{

        /**
         * 批量保存
         */
        void saveRasterDataSources(List<RasterDataSource> rdss);

        /**
         * 保存修改
         */
        void saveRasterDataSource(RasterDataSource rds);

        /**
         * 向Fragment里面填充数据
         */
        void populateDataIntoFragment();

        /**
         * 删除数据
         */
        void deleteRasterDataSource(RasterDataSource rds);


        /**
         * 判断今天是否已经消费过了
         * @param eventCode 事件的编码
         */
        boolean hasConsumeToday(String eventCode);
    }

    /**
     * This interface is empty; the presenter reaches the activity through its concrete type
     * instead.
     */
    interface View{

    }
}

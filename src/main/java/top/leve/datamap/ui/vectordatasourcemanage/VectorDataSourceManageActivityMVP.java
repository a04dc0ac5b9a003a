/*
 * Declares the three contracts for the vector data source management screen: View receives paging
 * state, Presenter holds the screen's actions, and Model exposes the stored queries and writes.
 * VectorDataSourceManageActivityModel implements Model by passing each call to one or two
 * repositories. Paging, ordering and filtering by flag or deletion state therefore happen in those
 * repositories, not here.
 */
package top.leve.datamap.ui.vectordatasourcemanage;

import java.util.List;

import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;

/**
 * 矢量数据源管理页功能接口
 */
public interface VectorDataSourceManageActivityMVP {
    /* ================================================》 View层接口定义部分  <================================ */

    interface View {

        // 更新下一页的Pageable
        void updateNextPageable(Pageable nextPageable);

        /**
         * Works with updateNextPageable: this supplies the starting Pageable, and the other
         * receives the Pageable for the following page.
         */
        Pageable getFirstPageable();

    }

    /* ================================================》 mPresenter层接口定义部分  <================================ */

    interface Presenter {

        void prepareData();

        //是否有今日已接收的事件
        boolean hasConsumeToday(String eventCode);

        /**
         * Receives a Pageable and so fetches one page; populateDataWithFlag takes the same
         * Pageable plus a flag.
         */
        void populateData(Pageable pageable);

        boolean hasSoftDeleted();

        // 将已被软删除的数据填入数据源弹出框
        void populateSoftDeletedDataIntoDataSourcePopupFragment();

        // 检查数据文件夹
        void checkDataFolder();

        // 根据标记检索数据并填充
        void populateDataWithFlag(String flag, Pageable pageable);

        /**
         * Presenter and Model both declare save with a VectorDataSource; the Model version writes
         * straight to VectorDataSourceRepository.
         */
        void save(VectorDataSource vectorDataSource);

        void softDeleteVectorDataSource(VectorDataSource vectorDataSource);

        void toggleLoadOnMapState(VectorDataSource vectorDataSource);

        // 保存矢量数据源列表
        void saveVectorDataSourceList(List<VectorDataSource> vectorDataSourceList);

        /**
         * 根据CBDocId删除矢量数据源
         *
         * @param dataSourceId 与VectorDataSource相关联的数据集Id
         */
        void deleteGoeDataGroup(String dataSourceId);

        void checkVectorDataSourceValidity();

        /**
         * 把本地数据源的地理数据导出为 EsriJSON 文件，结果交给 View 的 onVectorDataExportFinish
         */
        void exportToEsriJson(VectorDataSource vectorDataSource);

    }


    /* ================================================》 model层接口定义部分  <================================ */

    interface Model {

        // 按uri检索VectorDataSource
        VectorDataSource findVectorDataSourceByUri(String uri);

        void save(VectorDataSource vectorDataSource);

        /**
         * Implemented as a hard delete keyed by the source's document id, and it leaves the
         * source's GeoData in place. deleteGeoDataGroup removes both the GeoData and the source
         * record.
         */
        void delete(VectorDataSource vectorDataSource);

        // 根据flag，分页器Pageable检索VectorDataSource数据
        Page<VectorDataSource> findVectorDataSourceByFlag(String flag, Pageable pageable);

        // 有顺序地检索未删除的VectorDataSource
        Page<VectorDataSource> getAllVectorDataSourceOrderedAndWithoutDeleted(Pageable pageable);

        /**
         * 根据cbDocId删除矢量数据源及其所包含的数据项
         * @param dataSourceId 数据源Id
         */
        void deleteGeoDataGroup(String dataSourceId);


        /**
         * 查找所有已(逻辑)删除的VectorDataSource
         * @return 所有已(逻辑)删除的VectorDataSource
         */
        List<VectorDataSource> findAllSoftDeleted();
        // 所有现有项目模板ID


        List<String> findAllProjectTemplateId();

        /**
         * 找出所有具有空间要素的现有项目模板ID
         */
        List<String> findAllProjectTemplateIdHavingGeometry();


        /**
         * Returns a full List rather than a Page, so results are not split by any Pageable.
         */
        List<VectorDataSource> findAllProjectGeometryVectorDataSource();

        /**
         * Looks up the profile by project template id, which findAllProjectTemplateId and
         * findAllProjectTemplateIdHavingGeometry supply.
         */
        ProjectTemplateEntityProfile getProjectTemplateEntityProfile(String projectTemplateId);

        /**
         * Takes the same kind of event code as Presenter.hasConsumeToday.
         */
        Deposit getLastByEventCode(String eventCode);


        List<VectorDataSource> findVectorDataSourcesWithFile();

        /**
         * Unpaged: every GeoData whose data source id matches is returned at once.
         */
        List<GeoData> findAllGeoDataByDataSourceId(String dataSourceId);
    }
}

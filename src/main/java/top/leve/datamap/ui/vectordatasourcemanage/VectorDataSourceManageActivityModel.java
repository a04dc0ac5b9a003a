/*
 * Implements the Model contract for the vector data source screen by handing each call to one of
 * five repositories and returning its result unchanged. The repositories can arrive through the
 * @Inject constructor and also through the @Inject fields. When both kinds of injection run, the
 * field assignment comes after construction, and its values are the ones later calls use. Only
 * delete and deleteGeoDataGroup do more than forward a single call.
 */
package top.leve.datamap.ui.vectordatasourcemanage;

import android.util.Log;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

/**
 * 矢量数据源管理页和数据库之间交互逻辑
 */
public class VectorDataSourceManageActivityModel implements VectorDataSourceManageActivityMVP.Model {


    /**
     * These five fields are targets of both field and constructor injection. They stay
     * package-private because the members injector in this package assigns them directly.
     */
    @Inject
    VectorDataSourceRepository mVectorDataSourceRepository;

    @Inject
    GeoDataRepository mGeoDataRepository;

    @Inject
    ProjectTemplateEleRepository mProjectTemplateEleRepository;

    @Inject
    ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository;

    @Inject
    DepositRepository mDepositRepository;

    /**
     * Used by the factory's newInstance. Each argument is stored without a null check, so a
     * missing repository shows up only when a method first uses it.
     */
    @Inject
    public VectorDataSourceManageActivityModel (
            VectorDataSourceRepository repository,
            GeoDataRepository dataRepository,
            ProjectTemplateEleRepository projectTemplateEleRepository,
            ProjectTemplateEntityProfileRepository profileRepository,
            DepositRepository depositRepository
    ) {
        this.mVectorDataSourceRepository = repository;
        this.mGeoDataRepository = dataRepository;
        this.mProjectTemplateEleRepository = projectTemplateEleRepository;
        this.mProjectTemplateEntityProfileRepository = profileRepository;
        this.mDepositRepository = depositRepository;
    }

    @Override
    public List<GeoData> findAllGeoDataByDataSourceId(String dataSourceId) {
        return mGeoDataRepository.findAllByDataSourceId(dataSourceId);
    }

    @Override
    public Page<VectorDataSource> getAllVectorDataSourceOrderedAndWithoutDeleted(Pageable pageable) {
        // Ordering and the exclusion of deleted records are left entirely to the repository query
        // for the given Pageable.
        return mVectorDataSourceRepository.findAllWithOrderWithoutDeleted(pageable);
    }

    @Override
    public VectorDataSource findVectorDataSourceByUri(String uri) {
        return mVectorDataSourceRepository.findOneByUri(uri);

    }

    @Override
    public void save(VectorDataSource vectorDataSource) {
        mVectorDataSourceRepository.save(vectorDataSource);
    }

    /**
     * 删除 {@link VectorDataSource}
     * <br>
     * <b>注意：</b>请慎重使用此方法，请区分软删除与硬删除（删除数据记录）。
     */
    @Override
    public void delete(VectorDataSource vectorDataSource) {
        // Removes the record by its document id rather than its URI. Unlike deleteGeoDataGroup, it
        // leaves the GeoData rows that point at this source.
        mVectorDataSourceRepository.deleteByCBDocId(vectorDataSource.getDocId());
        // The URI is read from the in-memory object after the delete and is logged at info level
        // under the tag "====".
        Log.i("====", vectorDataSource.getUri() + " is deleted");
    }

    @Override
    public Page<VectorDataSource> findVectorDataSourceByFlag(String flag, Pageable pageable) {
        return mVectorDataSourceRepository.findAllByFlagWithOrder(flag, pageable);
    }

    @Override
    public void deleteGeoDataGroup(String dataSourceId) {
        // GeoData goes first, then the source record. If this call throws, the second line never
        // runs and the source record stays.
        mGeoDataRepository.deleteAllByDataSourceId(dataSourceId);
        mVectorDataSourceRepository.deleteByCBDocId(dataSourceId);
    }

    @Override
    public List<VectorDataSource> findAllSoftDeleted() {
        return mVectorDataSourceRepository.findAllSoftDeleted();
    }

    @Override
    public List<String> findAllProjectTemplateId() {
        // Returns every project template id, whether or not it has geometry;
        // findAllProjectTemplateIdHavingGeometry narrows this.
        return mProjectTemplateEleRepository.findAllProjectTemplateID();
    }

    /**
     * 找出所有加载项目模板包含矢量要素项目模板ID
     * @return 所有加载项目模板包含矢量要素项目模板ID
     */
    @Override
    public List<String> findAllProjectTemplateIdHavingGeometry() {
        return mProjectTemplateEleRepository.findAllProjectTemplateIdHavingGeometry();
    }

    @Override
    public List<VectorDataSource> findAllProjectGeometryVectorDataSource() {
        return mVectorDataSourceRepository.findAllProjectGeometryVectorDataSource();
    }

    @Override
    public ProjectTemplateEntityProfile getProjectTemplateEntityProfile(String projectTemplateId) {
        return mProjectTemplateEntityProfileRepository.findProjectProfileByProjectTemplateId(projectTemplateId);
    }

    @Override
    public Deposit getLastByEventCode(String eventCode) {
        // The repository decides which Deposit counts as the last one for the code.
        return mDepositRepository.findLastOneByEventCode(eventCode);
    }

    @Override
    public List<VectorDataSource> findVectorDataSourcesWithFile() {
        return mVectorDataSourceRepository.findAllWithFile();
    }
}

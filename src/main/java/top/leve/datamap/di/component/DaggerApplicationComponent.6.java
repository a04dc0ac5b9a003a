package top.leve.datamap.di.component;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.RasterDataSourceRepository;
import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.di.module.DataCollectActivityModule;
import top.leve.datamap.di.module.DataCollectActivityModule_ProvideDataCollectActivityModelFactory;
import top.leve.datamap.di.module.EntityManageActivityModule;
import top.leve.datamap.di.module.EntityManageActivityModule_ProvideEntityManageActivityModelFactory;
import top.leve.datamap.di.module.MemoActivityModule;
import top.leve.datamap.di.module.MemoActivityModule_ProvideMemoActivityModelFactory;
import top.leve.datamap.di.module.OlMapActivityModule;
import top.leve.datamap.di.module.OlMapActivityModule_ProvideOlMapActivityModelFactory;
import top.leve.datamap.di.module.OlMapActivityModule_ProvideOlMapActivityPresenterFactory;
import top.leve.datamap.di.module.ProjectTemplateGraphActivityModule;
import top.leve.datamap.di.module.ProjectTemplateGraphActivityModule_ProvideProjectTemplateGraphActivityModelFactory;
import top.leve.datamap.di.module.RasterDataSourceManageActivityModule;
import top.leve.datamap.di.module.RasterDataSourceManageActivityModule_ProvidesRasterDataSourceManageActivityModelFactory;
import top.leve.datamap.di.module.VectorDataSourceManageActivityModule;
import top.leve.datamap.di.module.VectorDataSourceManageActivityModule_ProvideGeoDataManageActivityModelFactory;
import top.leve.datamap.ui.datacollect.DataCollectActivity;
import top.leve.datamap.ui.datacollect.DataCollectActivityMVP;
import top.leve.datamap.ui.datacollect.DataCollectActivityPresenter;
import top.leve.datamap.ui.datacollect.DataCollectActivityPresenter_Factory;
import top.leve.datamap.ui.datacollect.DataCollectActivityPresenter_MembersInjector;
import top.leve.datamap.ui.datacollect.DataCollectActivity_MembersInjector;
import top.leve.datamap.ui.entitymanage.EntityManageActivity;
import top.leve.datamap.ui.entitymanage.EntityManageActivityMVP;
import top.leve.datamap.ui.memo.MemoActivity;
import top.leve.datamap.ui.memo.MemoActivityMVP;
import top.leve.datamap.ui.memo.MemoActivityPresenter;
import top.leve.datamap.ui.memo.MemoActivityPresenter_Factory;
import top.leve.datamap.ui.memo.MemoActivityPresenter_MembersInjector;
import top.leve.datamap.ui.memo.MemoActivity_MembersInjector;
import top.leve.datamap.ui.olmap.OlMapActivity;
import top.leve.datamap.ui.olmap.OlMapActivityMVP;
import top.leve.datamap.ui.olmap.OlMapActivityPresenter;
import top.leve.datamap.ui.olmap.OlMapActivity_MembersInjector;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivity;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityMVP;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityPresenter;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityPresenter_Factory;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityPresenter_MembersInjector;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivity_MembersInjector;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivity;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityMVP;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityPresenter;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityPresenter_Factory;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivity_MembersInjector;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivity;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityMVP;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityPresenter;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityPresenter_Factory;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivity_MembersInjector;

/**
 * Application-level graph. Every nested component is a non-static inner class, so all of them read
 * repositories from these same providers through DaggerApplicationComponent.this. Any scoping on a
 * provider therefore applies across every screen.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Each getModel() call asks every provider it needs for a value anew. Whether that yields a
     * shared or fresh repository depends on how the provider was bound.
     */
    private Provider<DepositRepository> provideDepositRepositoryProvider;
    private Provider<EntityDataEleRepository> provideEntityDataEleRepositoryProvider;
    private Provider<EntityTemplateEleRepository> provideEntityTemplateEleRepositoryProvider;
    private Provider<GeoDataRepository> provideGeoDataRepositoryProvider;
    private Provider<OptionItemRepository> provideOptionItemRepositoryProvider;
    private Provider<ProjectDataEleRepository> provideProjectDataEleRepositoryProvider;
    private Provider<ProjectDataEntityProfileRepository> provideProjectDataEntityProfileRepositoryProvider;
    private Provider<ProjectTemplateEleRepository> provideProjectTemplateEleRepositoryProvider;
    private Provider<ProjectTemplateEntityProfileRepository> provideProjectTemplateEntityProfileRepositoryProvider;
    private Provider<RasterDataSourceRepository> provideRasterDataSourceRepositoryProvider;
    private Provider<ReminderRepository> provideReminderRepositoryProvider;
    private Provider<SettingRepository> provideSettingRepositoryProvider;
    private Provider<TemplateEntityProfileRepository> provideTemplateEntityProfileRepositoryProvider;
    private Provider<VectorDataSourceRepository> provideVectorDataSourceRepositoryProvider;

    /**
     * Builds the entity-management model from the template-profile, project-template,
     * project-data, entity-template and entity-data repositories. The activity passed in is not
     * kept; only the module is stored.
     */
    private final class EntityManageActivityComponentImpl implements EntityManageActivityComponent {
        private final EntityManageActivityModule entityManageActivityModule;

        private EntityManageActivityComponentImpl(EntityManageActivityModule entityManageActivityModuleParam, EntityManageActivity entityManageActivityParam) {
            this.entityManageActivityModule = entityManageActivityModuleParam;
        }

        /**
         * The repository order here must match the parameter order of the module's provide method,
         * because all five are distinct types passed positionally.
         */
        private EntityManageActivityMVP.Model getModel() {
            return EntityManageActivityModule_ProvideEntityManageActivityModelFactory.provideEntityManageActivityModel(this.entityManageActivityModule, DaggerApplicationComponent.this.provideTemplateEntityProfileRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectTemplateEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectDataEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideEntityTemplateEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideEntityDataEleRepositoryProvider.get());
        }
    }

    /**
     * Wires the project template graph screen: model from the project template entity profile and
     * project template element repositories, then presenter, then activity.
     */
    private final class ProjectTemplateGraphActivityComponentImpl implements ProjectTemplateGraphActivityComponent {
        private final ProjectTemplateGraphActivityModule projectTemplateGraphActivityModule;

        private ProjectTemplateGraphActivityComponentImpl(ProjectTemplateGraphActivityModule projectTemplateGraphActivityModuleParam, ProjectTemplateGraphActivity projectTemplateGraphActivityParam) {
            this.projectTemplateGraphActivityModule = projectTemplateGraphActivityModuleParam;
        }

        private ProjectTemplateGraphActivityMVP.Model getModel() {
            return ProjectTemplateGraphActivityModule_ProvideProjectTemplateGraphActivityModelFactory.provideProjectTemplateGraphActivityModel(this.projectTemplateGraphActivityModule, DaggerApplicationComponent.this.provideProjectTemplateEntityProfileRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectTemplateEleRepositoryProvider.get());
        }

        /**
         * The model is built twice per presenter. One instance goes in through the constructor,
         * and getModel() runs again in the member-injection step. Each call invokes the module's
         * provide method anew, so the presenter must not rely on both references being the same
         * object.
         */
        private ProjectTemplateGraphActivityPresenter getProjectTemplateGraphActivityPresenter() {
            return injectProjectTemplateGraphActivityPresenter(ProjectTemplateGraphActivityPresenter_Factory.newInstance(getModel()));
        }

        /**
         * An activity must call this before touching mPresenter. The presenter, its model(s) and
         * all the repositories they need are fully built before the field is assigned.
         */
        @Override
        public void inject(ProjectTemplateGraphActivity activityParam) {
            injectProjectTemplateGraphActivity(activityParam);
        }

        /**
         * This runs after construction, so whatever the constructor did with its own model
         * argument, the field set here is the one written last.
         */
        private ProjectTemplateGraphActivityPresenter injectProjectTemplateGraphActivityPresenter(ProjectTemplateGraphActivityPresenter instance) {
            ProjectTemplateGraphActivityPresenter_MembersInjector.injectModel(instance, getModel());
            return instance;
        }

        /**
         * The presenter is completely built, model already member-injected, before it is stored in
         * the activity. The activity never sees a half-initialized presenter.
         */
        private ProjectTemplateGraphActivity injectProjectTemplateGraphActivity(ProjectTemplateGraphActivity instance) {
            ProjectTemplateGraphActivity_MembersInjector.injectMPresenter(instance, getProjectTemplateGraphActivityPresenter());
            return instance;
        }
    }

    /**
     * One factory per screen type. Each create call yields an independent component bound to one
     * activity instance.
     */
    private final class ProjectTemplateGraphActivityComponentFactory implements ProjectTemplateGraphActivityComponent.Factory {
        @Override
        public ProjectTemplateGraphActivityComponent create(ProjectTemplateGraphActivity projectTemplateGraphActivity) {
            // Rejects a null activity with a NullPointerException before any component is created.
            Preconditions.checkNotNull(projectTemplateGraphActivity);
            // A new module per call means no module state is shared between two activity instances
            // or two inject calls.
            return new ProjectTemplateGraphActivityComponentImpl(new ProjectTemplateGraphActivityModule(), projectTemplateGraphActivity);
        }
    }

    /**
     * Component for one data collection activity. The activity argument is accepted but only the
     * module is retained.
     */
    private final class DataCollectActivityComponentImpl implements DataCollectActivityComponent {
        private final DataCollectActivityModule dataCollectActivityModule;

        private DataCollectActivityComponentImpl(DataCollectActivityModule dataCollectActivityModuleParam, DataCollectActivity dataCollectActivityParam) {
            this.dataCollectActivityModule = dataCollectActivityModuleParam;
        }

        /**
         * Reads four repositories on every call, so each of the two calls per presenter hits those
         * providers again.
         */
        private DataCollectActivityMVP.Model getModel() {
            return DataCollectActivityModule_ProvideDataCollectActivityModelFactory.provideDataCollectActivityModel(this.dataCollectActivityModule, DaggerApplicationComponent.this.provideProjectDataEntityProfileRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectTemplateEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectDataEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideOptionItemRepositoryProvider.get());
        }

        /**
         * Constructs the presenter with one model, then hands it to member injection, which
         * assigns a second model.
         */
        private DataCollectActivityPresenter getDataCollectActivityPresenter() {
            return injectDataCollectActivityPresenter(DataCollectActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(DataCollectActivity activityParam) {
            injectDataCollectActivity(activityParam);
        }

        /**
         * Overwrites the mModel field with a model built separately from the constructor's.
         */
        private DataCollectActivityPresenter injectDataCollectActivityPresenter(DataCollectActivityPresenter instance) {
            DataCollectActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        /**
         * Only mPresenter is injected into the activity; nothing else in it is set here.
         */
        private DataCollectActivity injectDataCollectActivity(DataCollectActivity instance) {
            DataCollectActivity_MembersInjector.injectMPresenter(instance, getDataCollectActivityPresenter());
            return instance;
        }
    }

    /**
     * Creates a fresh DataCollectActivityModule for every activity, after the null check.
     */
    private final class DataCollectActivityComponentFactory implements DataCollectActivityComponent.Factory {
        @Override
        public DataCollectActivityComponent create(DataCollectActivity dataCollectActivity) {
            Preconditions.checkNotNull(dataCollectActivity);
            return new DataCollectActivityComponentImpl(new DataCollectActivityModule(), dataCollectActivity);
        }
    }

    /**
     * The memo screen's model depends on the project data element repository alone.
     */
    private final class MemoActivityComponentImpl implements MemoActivityComponent {
        private final MemoActivityModule memoActivityModule;

        private MemoActivityComponentImpl(MemoActivityModule memoActivityModuleParam, MemoActivity memoActivityParam) {
            this.memoActivityModule = memoActivityModuleParam;
        }

        private MemoActivityMVP.Model getModel() {
            return MemoActivityModule_ProvideMemoActivityModelFactory.provideMemoActivityModel(this.memoActivityModule, DaggerApplicationComponent.this.provideProjectDataEleRepositoryProvider.get());
        }

        /**
         * As on the other screens, getModel() runs once here and again in
         * injectMemoActivityPresenter.
         */
        private MemoActivityPresenter getMemoActivityPresenter() {
            return injectMemoActivityPresenter(MemoActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(MemoActivity activityParam) {
            injectMemoActivity(activityParam);
        }

        private MemoActivityPresenter injectMemoActivityPresenter(MemoActivityPresenter instance) {
            MemoActivityPresenter_MembersInjector.injectModel(instance, getModel());
            return instance;
        }

        private MemoActivity injectMemoActivity(MemoActivity instance) {
            MemoActivity_MembersInjector.injectMPresenter(instance, getMemoActivityPresenter());
            return instance;
        }
    }

    /**
     * Null activities are refused here, as in every other factory in this class.
     */
    private final class MemoActivityComponentFactory implements MemoActivityComponent.Factory {
        @Override
        public MemoActivityComponent create(MemoActivity memoActivity) {
            Preconditions.checkNotNull(memoActivity);
            return new MemoActivityComponentImpl(new MemoActivityModule(), memoActivity);
        }
    }

    /**
     * The map screen pulls the widest set of dependencies: settings, raster and vector sources,
     * geo data, reminders, project template and data elements, and project data entity profiles.
     */
    private final class OlMapActivityComponentImpl implements OlMapActivityComponent {
        private final OlMapActivityModule olMapActivityModule;

        private OlMapActivityComponentImpl(OlMapActivityModule olMapActivityModuleParam, OlMapActivity olMapActivityParam) {
            this.olMapActivityModule = olMapActivityModuleParam;
        }

        /**
         * Eight repositories are read per call. Since the presenter path calls this once, each
         * inject makes one pass over these providers.
         */
        private OlMapActivityMVP.Model getModel() {
            return OlMapActivityModule_ProvideOlMapActivityModelFactory.provideOlMapActivityModel(this.olMapActivityModule, DaggerApplicationComponent.this.provideSettingRepositoryProvider.get(), DaggerApplicationComponent.this.provideRasterDataSourceRepositoryProvider.get(), DaggerApplicationComponent.this.provideVectorDataSourceRepositoryProvider.get(), DaggerApplicationComponent.this.provideGeoDataRepositoryProvider.get(), DaggerApplicationComponent.this.provideReminderRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectTemplateEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectDataEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectDataEntityProfileRepositoryProvider.get());
        }

        /**
         * Unlike the other screens, this presenter comes from a module provide method, not a
         * constructor plus member injection. That means getModel() runs once per presenter here,
         * and the map search service from the application component is passed alongside it.
         */
        private OlMapActivityPresenter getOlMapActivityPresenter() {
            return OlMapActivityModule_ProvideOlMapActivityPresenterFactory.provideOlMapActivityPresenter(this.olMapActivityModule, getModel(), DaggerApplicationComponent.this.getMapSearchService());
        }

        @Override
        public void inject(OlMapActivity activityParam) {
            injectOlMapActivity(activityParam);
        }

        /**
         * No member injection runs on the presenter itself. Whatever it needs must arrive through
         * the module's provide method.
         */
        private OlMapActivity injectOlMapActivity(OlMapActivity instance) {
            OlMapActivity_MembersInjector.injectMPresenter(instance, getOlMapActivityPresenter());
            return instance;
        }
    }

    private final class OlMapActivityComponentFactory implements OlMapActivityComponent.Factory {
        @Override
        public OlMapActivityComponent create(OlMapActivity olMapActivity) {
            Preconditions.checkNotNull(olMapActivity);
            return new OlMapActivityComponentImpl(new OlMapActivityModule(), olMapActivity);
        }
    }

    /**
     * The vector source screen shares the deposit repository with the raster screen and the geo
     * data repository with the map screen, all through the outer providers.
     */
    private final class VectorDataSourceManageActivityComponentImpl implements VectorDataSourceManageActivityComponent {
        private final VectorDataSourceManageActivityModule vectorDataSourceManageActivityModule;

        private VectorDataSourceManageActivityComponentImpl(VectorDataSourceManageActivityModule vectorDataSourceManageActivityModuleParam, VectorDataSourceManageActivity vectorDataSourceManageActivityParam) {
            this.vectorDataSourceManageActivityModule = vectorDataSourceManageActivityModuleParam;
        }

        /**
         * The module method is named for geo data management but returns the vector data source
         * model. Callers go by the return type, not the name.
         */
        private VectorDataSourceManageActivityMVP.Model getModel() {
            return VectorDataSourceManageActivityModule_ProvideGeoDataManageActivityModelFactory.provideGeoDataManageActivityModel(this.vectorDataSourceManageActivityModule, DaggerApplicationComponent.this.provideVectorDataSourceRepositoryProvider.get(), DaggerApplicationComponent.this.provideGeoDataRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectTemplateEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectTemplateEntityProfileRepositoryProvider.get(), DaggerApplicationComponent.this.provideDepositRepositoryProvider.get());
        }

        private VectorDataSourceManageActivityPresenter getVectorDataSourceManageActivityPresenter() {
            return injectVectorDataSourceManageActivityPresenter(VectorDataSourceManageActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(VectorDataSourceManageActivity activityParam) {
            injectVectorDataSourceManageActivity(activityParam);
        }

        /**
         * Second model assignment for this presenter, as on the other member-injected screens.
         */
        private VectorDataSourceManageActivityPresenter injectVectorDataSourceManageActivityPresenter(VectorDataSourceManageActivityPresenter instance) {
            VectorDataSourceManageActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private VectorDataSourceManageActivity injectVectorDataSourceManageActivity(VectorDataSourceManageActivity instance) {
            VectorDataSourceManageActivity_MembersInjector.injectMPresenter(instance, getVectorDataSourceManageActivityPresenter());
            return instance;
        }
    }

    private final class VectorDataSourceManageActivityComponentFactory implements VectorDataSourceManageActivityComponent.Factory {
        @Override
        public VectorDataSourceManageActivityComponent create(VectorDataSourceManageActivity vectorDataSourceManageActivity) {
            Preconditions.checkNotNull(vectorDataSourceManageActivity);
            return new VectorDataSourceManageActivityComponentImpl(new VectorDataSourceManageActivityModule(), vectorDataSourceManageActivity);
        }
    }

    /**
     * The raster source screen needs only the raster data source and deposit repositories.
     */
    private final class RasterDataSourceManageActivityComponentImpl implements RasterDataSourceManageActivityComponent {
        private final RasterDataSourceManageActivityModule rasterDataSourceManageActivityModule;

        private RasterDataSourceManageActivityComponentImpl(RasterDataSourceManageActivityModule rasterDataSourceManageActivityModuleParam, RasterDataSourceManageActivity rasterDataSourceManageActivityParam) {
            this.rasterDataSourceManageActivityModule = rasterDataSourceManageActivityModuleParam;
        }

        /**
         * The module method here is named provides…, not provide…. It must be called by that exact
         * name.
         */
        private RasterDataSourceManageActivityMVP.Model getModel() {
            return RasterDataSourceManageActivityModule_ProvidesRasterDataSourceManageActivityModelFactory.providesRasterDataSourceManageActivityModel(this.rasterDataSourceManageActivityModule, DaggerApplicationComponent.this.provideRasterDataSourceRepositoryProvider.get(), DaggerApplicationComponent.this.provideDepositRepositoryProvider.get());
        }

        private RasterDataSourceManageActivityPresenter getRasterDataSourceManageActivityPresenter() {
            return injectRasterDataSourceManageActivityPresenter(RasterDataSourceManageActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(RasterDataSourceManageActivity activityParam) {
            injectRasterDataSourceManageActivity(activityParam);
        }

        /**
         * Overwrites the presenter's mModel with a model built separately from the one given to
         * its constructor.
         */
        private RasterDataSourceManageActivityPresenter injectRasterDataSourceManageActivityPresenter(RasterDataSourceManageActivityPresenter instance) {
            RasterDataSourceManageActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private RasterDataSourceManageActivity injectRasterDataSourceManageActivity(RasterDataSourceManageActivity instance) {
            RasterDataSourceManageActivity_MembersInjector.injectMPresenter(instance, getRasterDataSourceManageActivityPresenter());
            return instance;
        }
    }

    /**
     * A new RasterDataSourceManageActivityModule is made for each created component.
     */
    private final class RasterDataSourceManageActivityComponentFactory implements RasterDataSourceManageActivityComponent.Factory {
        @Override
        public RasterDataSourceManageActivityComponent create(RasterDataSourceManageActivity rasterDataSourceManageActivity) {
            Preconditions.checkNotNull(rasterDataSourceManageActivity);
            return new RasterDataSourceManageActivityComponentImpl(new RasterDataSourceManageActivityModule(), rasterDataSourceManageActivity);
        }
    }
}

/*
 * Supplies the dependency graph with one Couchbase Lite Database and one Couchbase-backed
 * implementation for each repository interface the app injects. provideDatabase opens the database
 * through DatabaseManager. Every other provider receives that Database, other repositories, or
 * both, as parameters. Dagger works out the build order from those parameters, not from the order
 * of the methods here. Every provider is @Singleton, so within one component the database is
 * opened once, each repository is built once, and all injection sites share them.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.Provides;

import javax.inject.Singleton;

import top.leve.datamap.App;
import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.ConsumeEventRepository;
import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.RasterDataSourceRepository;
import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;
import top.leve.datamap.data.repository.UserRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.data.repository.impl.CBAttributeRepository;
import top.leve.datamap.data.repository.impl.CBConsumeEventRepository;
import top.leve.datamap.data.repository.impl.CBCustomFunctionRepository;
import top.leve.datamap.data.repository.impl.CBDepositRepository;
import top.leve.datamap.data.repository.impl.CBEntityDataEleRepository;
import top.leve.datamap.data.repository.impl.CBEntityTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBGeoDataRepository;
import top.leve.datamap.data.repository.impl.CBOptionItemRepository;
import top.leve.datamap.data.repository.impl.CBOptionProfileRepository;
import top.leve.datamap.data.repository.impl.CBProjectAuthorityRepository;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.impl.CBRasterDataSourceRepository;
import top.leve.datamap.data.repository.impl.CBReminderRepository;
import top.leve.datamap.data.repository.impl.CBSettingRepositoryImpl;
import top.leve.datamap.data.repository.impl.CBTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.impl.CBUserRepository;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.data.utils.DatabaseManager;

/**
 * Has no fields and an implicit no-argument constructor, so one module instance can serve every
 * factory of a component. All state lives in the objects the providers return.
 */
@dagger.Module
public class RepositoryModule {

    /**
     * This is the module's only producer of Database, so every repository below receives the same
     * handle. The singleton scope keeps the initialise-and-open sequence from running again for
     * each repository that needs it.
     */
    @Provides
    @Singleton
    public Database provideDatabase() {
        // The manager comes from DatabaseManager.getSharedInstance() rather than through
        // injection, so it sits outside the graph this module describes.
        DatabaseManager dbManager = DatabaseManager.getSharedInstance();
        // The order matters: initialisation comes before openDatabase, and openDatabase comes
        // before getDatabase. Swapping them would read the handle before this call had opened the
        // database.
        dbManager.initCouchbaseLite(App.getAppContext());
        dbManager.openDatabase();
        return dbManager.getDatabase();
    }

    @Provides
    @Singleton
    public ProjectTemplateEleRepository provideProjectTemplateEleRepository(Database database) {
        return new CBProjectTemplateEleRepository(database);
    }

    @Provides
    @Singleton
    public EntityTemplateEleRepository provideEntityTemplateEleRepository(Database database) {
        return new CBEntityTemplateEleRepository(database);
    }

    @Provides
    @Singleton
    public AttributeRepository provideAttributeRepository(Database database) {
        return new CBAttributeRepository(database);
    }

    /**
     * Needs the project template repository as well as the database. Dagger builds or reuses that
     * singleton first and passes it in, so both repositories work on the one shared Database.
     */
    @Provides
    @Singleton
    public ProjectDataEleRepository provideProjectDataEleRepository(Database database,
                                                             ProjectTemplateEleRepository projectTemplateEleRepository) {
        return new CBProjectDataEleRepository(database, projectTemplateEleRepository);
    }

    @Provides
    @Singleton
    public EntityDataEleRepository provideEntityDataEleRepository(Database database) {
        return new CBEntityDataEleRepository(database);
    }

    /**
     * Takes only two other repositories and no Database parameter. Both inputs are singletons, so
     * this profile repository and any other consumer see the same ProjectTemplateEleRepository and
     * ProjectDataEleRepository instances.
     */
    @Provides
    @Singleton
    public ProjectDataEntityProfileRepository provideProjectDataEntityProfileRepository(ProjectTemplateEleRepository projectTemplateEleRepository,
                                                                               ProjectDataEleRepository projectDataEleRepository) {
        return new CBProjectDataEntityProfileRepository(projectTemplateEleRepository, projectDataEleRepository);
    }

    /**
     * Takes the same two inputs as the data-entity profile provider above, so both profile
     * repositories wrap one shared pair of underlying repositories.
     */
    @Provides
    @Singleton
    public ProjectTemplateEntityProfileRepository provideProjectTemplateEntityProfileRepository(ProjectTemplateEleRepository projectTemplateEleRepository,
                                                                                                ProjectDataEleRepository projectDataEleRepository) {
        return new CBProjectTemplateEntityProfileRepository(projectTemplateEleRepository, projectDataEleRepository);
    }

    /**
     * Entity-level counterpart of the two project profile providers. It combines the entity
     * template and entity data repositories and, like them, takes no Database of its own.
     */
    @Provides
    @Singleton
    public TemplateEntityProfileRepository provideTemplateEntityProfileRepository(EntityTemplateEleRepository entityTemplateEleRepository,
                                                                                  EntityDataEleRepository entityDataEleRepository) {
        return new CBTemplateEntityProfileRepository(entityTemplateEleRepository, entityDataEleRepository);
    }

    /**
     * Package-private, like every provider below it. The factory classes sit in the same package,
     * so they can still call it.
     */
    @Provides
    @Singleton
    OptionProfileRepository provideOptionProfileRepository(Database database) {
        return new CBOptionProfileRepository(database);
    }

    @Provides
    @Singleton
    OptionItemRepository provideOptionItemRepository(Database database) {
        return new CBOptionItemRepository(database);
    }

    @Provides
    @Singleton
    ProjectAuthorityRepository provideProjectAuthorityRepository(Database database) {
        return new CBProjectAuthorityRepository(database);
    }

    @Provides
    @Singleton
    RasterDataSourceRepository provideRasterDataSourceRepository(Database database) {
        return new CBRasterDataSourceRepository(database);
    }

    /**
     * SettingRepository is bound to CBSettingRepositoryImpl. Injecting the interface type is what
     * gives callers this implementation.
     */
    @Provides
    @Singleton
    SettingRepository provideSettingRepository(Database database) {
        return new CBSettingRepositoryImpl(database);
    }

    /**
     * Declared before the vector data source provider it depends on. That order is harmless,
     * because Dagger resolves VectorDataSourceRepository from the parameter list. The dependencies
     * must stay acyclic, since Dagger rejects a cycle when it builds the graph.
     */
    @Provides
    @Singleton
    GeoDataRepository provideGeoDataRepository(Database database, VectorDataSourceRepository vectorDataSourceRepository) {
        return new CBGeoDataRepository(database, vectorDataSourceRepository);
    }

    @Provides
    @Singleton
    VectorDataSourceRepository provideVectorDataSourceRepository(Database database) {
        return new CBVectorDataSourceRepository(database);
    }

    @Provides
    @Singleton
    DepositRepository provideDepositRepository(Database database) {
        return new CBDepositRepository(database);
    }

    @Provides
    @Singleton
    ConsumeEventRepository provideConsumeEventRepository(Database database) {
        return new CBConsumeEventRepository(database);
    }

    @Provides
    @Singleton
    UserRepository provideUserRepository(Database database) {
        return new CBUserRepository(database);
    }

    @Provides
    @Singleton
    ReminderRepository provideReminderRepository(Database database) {
        return new CBReminderRepository(database);
    }

    /**
     * Like most providers here, it needs only the shared Database. The singleton scope means all
     * injection sites share the one repository it builds.
     */
    @Provides
    @Singleton
    CustomFunctionRepository provideCustomFunctionRepository(Database database) {
        return new CBCustomFunctionRepository(database);
    }
}

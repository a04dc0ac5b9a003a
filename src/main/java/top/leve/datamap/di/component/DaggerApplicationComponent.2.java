package top.leve.datamap.di.component;

import com.couchbase.lite.Database;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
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
import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.di.module.RepositoryModule;
import top.leve.datamap.di.module.RepositoryModule_ProvideAttributeRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideConsumeEventRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideCustomFunctionRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideDatabaseFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideDepositRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideEntityDataEleRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideEntityTemplateEleRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideGeoDataRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideOptionItemRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideOptionProfileRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideProjectAuthorityRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideProjectDataEleRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideProjectDataEntityProfileRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideProjectTemplateEleRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideProjectTemplateEntityProfileRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideRasterDataSourceRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideReminderRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideSettingRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideTemplateEntityProfileRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideUserRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideVectorDataSourceRepositoryFactory;

/**
 * Root component that holds one provider per activity subcomponent factory and per repository.
 * Repository providers are memoized per instance of this class, not per process. Two instances of
 * the component would each open their own Database and build their own copy of every repository.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Shared by every repository that takes the database. Because it is wrapped in DoubleCheck, they
   * all receive the same Database object from this component.
   */
  private Provider<Database> provideDatabaseProvider;

  private Provider<ProjectTemplateEleRepository> provideProjectTemplateEleRepositoryProvider;

  private Provider<ProjectDataEleRepository> provideProjectDataEleRepositoryProvider;

  private Provider<DepositRepository> provideDepositRepositoryProvider;

  private Provider<CustomFunctionRepository> provideCustomFunctionRepositoryProvider;

  private Provider<ProjectAuthorityRepository> provideProjectAuthorityRepositoryProvider;

  private Provider<AttributeRepository> provideAttributeRepositoryProvider;

  private Provider<EntityTemplateEleRepository> provideEntityTemplateEleRepositoryProvider;

  private Provider<OptionProfileRepository> provideOptionProfileRepositoryProvider;

  private Provider<OptionItemRepository> provideOptionItemRepositoryProvider;

  private Provider<ProjectDataEntityProfileRepository>
      provideProjectDataEntityProfileRepositoryProvider;

  private Provider<EntityDataEleRepository> provideEntityDataEleRepositoryProvider;

  /**
   * Activity factory providers are not wrapped in DoubleCheck. Every get() builds a new factory
   * object, so nothing is cached between calls.
   */
  private Provider<HomeActivityComponent.Factory> homeActivityComponentFactoryProvider;

  private Provider<ProjectActivityComponent.Factory> projectActivityComponentFactoryProvider;

  private Provider<MessageActivityComponent.Factory> messageActivityComponentFactoryProvider;

  private Provider<AttributeEditActivityComponent.Factory>
      attributeEditActivityComponentFactoryProvider;

  private Provider<AttributeManageActivityComponent.Factory>
      attributeManageActivityComponentFactoryProvider;

  private Provider<BrowseDataActivityComponent.Factory>
      browseDataActivityComponentFactoryProvider;

  private Provider<EntityEditActivityComponent.Factory>
      entityEditActivityComponentFactoryProvider;

  private Provider<EditPrimaryActivityComponent.Factory>
      editPrimaryActivityComponentFactoryProvider;

  private Provider<OptionEditActivityComponent.Factory>
      optionEditActivityComponentFactoryProvider;

  private Provider<OptionManageActivityComponent.Factory>
      optionManageActivityComponentFactoryProvider;

  private Provider<EntityManageActivityComponent.Factory>
      entityManageActivityComponentFactoryProvider;

  private Provider<ProjectTemplateGraphActivityComponent.Factory>
      projectTemplateGraphActivityComponentFactoryProvider;

  private Provider<DataCollectActivityComponent.Factory>
      dataCollectActivityComponentFactoryProvider;

  private Provider<MemoActivityComponent.Factory> memoActivityComponentFactoryProvider;

  private Provider<OlMapActivityComponent.Factory> olMapActivityComponentFactoryProvider;

  private Provider<DepositActivityComponent.Factory> depositActivityComponentFactoryProvider;

  private Provider<ConsumeEventActivityComponent.Factory>
      consumeEventActivityComponentFactoryProvider;

  private Provider<GeoDataActivityComponent.Factory> geoDataActivityComponentFactoryProvider;

  private Provider<LoginActivityComponent.Factory> loginActivityComponentFactoryProvider;

  private Provider<PhoneVerifyActivityComponent.Factory>
      phoneVerifyActivityComponentFactoryProvider;

  private Provider<PasswordActivityComponent.Factory> passwordActivityComponentFactoryProvider;

  private Provider<MyProfileActivityComponent.Factory> myProfileActivityComponentFactoryProvider;

  private Provider<DataEntityTablePreviewActivityComponent.Factory>
      dataEntityTablePreviewActivityComponentFactoryProvider;

  private Provider<CalculateExpressionActivityComponent.Factory>
      calculateExpressionActivityComponentFactoryProvider;

  private Provider<DataEntityTablePluginEditActivityComponent.Factory>
      dataEntityTablePluginEditActivityComponentFactoryProvider;

  private Provider<DETPluginItemEditorActivityComponent.Factory>
      dETPluginItemEditorActivityComponentFactoryProvider;

  private Provider<FieldBindActivityComponent.Factory> fieldBindActivityComponentFactoryProvider;

  private Provider<DataHelperActivityComponent.Factory>
      dataHelperActivityComponentFactoryProvider;

  private Provider<PresentationActivityComponent.Factory>
      presentationActivityComponentFactoryProvider;

  private Provider<DataBaseTableEditActivityComponent.Factory>
      dataBaseTableEditActivityComponentFactoryProvider;

  private Provider<DataCollectSingleEntityActivityComponent.Factory>
      dataCollectSingleEntityActivityComponentFactoryProvider;

  private Provider<DataEntityProfileActivityComponent.Factory>
      dataEntityProfileActivityComponentFactoryProvider;

  private Provider<CustomFunctionManageActivityComponent.Factory>
      customFunctionManageActivityComponentFactoryProvider;

  private Provider<CustomFunctionEditActivityComponent.Factory>
      customFunctionEditActivityComponentFactoryProvider;

  /**
   * Both of these are assigned last in initialize, after the repositories they depend on. The geo
   * data provider needs the vector data source provider, which must already be set.
   */
  private Provider<GeoDataRepository> provideGeoDataRepositoryProvider;

  private Provider<ConsumeEventRepository> provideConsumeEventRepositoryProvider;

  /**
   * Must run before any provider field is read, since every field stays null until it is assigned
   * here. Fields are filled in dependency order: a provider passed into another factory's create
   * call must already be assigned. Otherwise the dependent captures a null reference and fails
   * only later, on its first get().
   */
  private void initialize(
      final RepositoryModule repositoryModuleParam,
      final ApiModule apiModuleParam) {
    // The anonymous providers below do no work when assigned. The factory is built only when get()
    // is called, so their position ahead of the repository providers does not affect the
    // repository wiring.
    this.homeActivityComponentFactoryProvider =
        new Provider<HomeActivityComponent.Factory>() {
          @Override
          public HomeActivityComponent.Factory get() {
            return new HomeActivityComponentFactory();
          }
        };
    this.projectActivityComponentFactoryProvider =
        new Provider<ProjectActivityComponent.Factory>() {
          @Override
          public ProjectActivityComponent.Factory get() {
            return new ProjectActivityComponentFactory();
          }
        };
    this.messageActivityComponentFactoryProvider =
        new Provider<MessageActivityComponent.Factory>() {
          @Override
          public MessageActivityComponent.Factory get() {
            return new MessageActivityComponentFactory();
          }
        };
    this.settingActivityComponentFactoryProvider =
        new Provider<SettingActivityComponent.Factory>() {
          @Override
          public SettingActivityComponent.Factory get() {
            return new SettingActivityComponentFactory();
          }
        };
    this.attributeEditActivityComponentFactoryProvider =
        new Provider<AttributeEditActivityComponent.Factory>() {
          @Override
          public AttributeEditActivityComponent.Factory get() {
            return new AttributeEditActivityComponentFactory();
          }
        };
    this.attributeManageActivityComponentFactoryProvider =
        new Provider<AttributeManageActivityComponent.Factory>() {
          @Override
          public AttributeManageActivityComponent.Factory get() {
            return new AttributeManageActivityComponentFactory();
          }
        };
    this.browseDataActivityComponentFactoryProvider =
        new Provider<BrowseDataActivityComponent.Factory>() {
          @Override
          public BrowseDataActivityComponent.Factory get() {
            return new BrowseDataActivityComponentFactory();
          }
        };
    this.templateNodeActivityComponentFactoryProvider =
        new Provider<TemplateNodeActivityComponent.Factory>() {
          @Override
          public TemplateNodeActivityComponent.Factory get() {
            return new TemplateNodeActivityComponentFactory();
          }
        };
    this.entityEditActivityComponentFactoryProvider =
        new Provider<EntityEditActivityComponent.Factory>() {
          @Override
          public EntityEditActivityComponent.Factory get() {
            return new EntityEditActivityComponentFactory();
          }
        };
    this.editPrimaryActivityComponentFactoryProvider =
        new Provider<EditPrimaryActivityComponent.Factory>() {
          @Override
          public EditPrimaryActivityComponent.Factory get() {
            return new EditPrimaryActivityComponentFactory();
          }
        };
    this.optionEditActivityComponentFactoryProvider =
        new Provider<OptionEditActivityComponent.Factory>() {
          @Override
          public OptionEditActivityComponent.Factory get() {
            return new OptionEditActivityComponentFactory();
          }
        };
    this.optionManageActivityComponentFactoryProvider =
        new Provider<OptionManageActivityComponent.Factory>() {
          @Override
          public OptionManageActivityComponent.Factory get() {
            return new OptionManageActivityComponentFactory();
          }
        };
    this.entityManageActivityComponentFactoryProvider =
        new Provider<EntityManageActivityComponent.Factory>() {
          @Override
          public EntityManageActivityComponent.Factory get() {
            return new EntityManageActivityComponentFactory();
          }
        };
    this.projectTemplateGraphActivityComponentFactoryProvider =
        new Provider<ProjectTemplateGraphActivityComponent.Factory>() {
          @Override
          public ProjectTemplateGraphActivityComponent.Factory get() {
            return new ProjectTemplateGraphActivityComponentFactory();
          }
        };
    this.dataCollectActivityComponentFactoryProvider =
        new Provider<DataCollectActivityComponent.Factory>() {
          @Override
          public DataCollectActivityComponent.Factory get() {
            return new DataCollectActivityComponentFactory();
          }
        };
    this.memoActivityComponentFactoryProvider =
        new Provider<MemoActivityComponent.Factory>() {
          @Override
          public MemoActivityComponent.Factory get() {
            return new MemoActivityComponentFactory();
          }
        };
    this.olMapActivityComponentFactoryProvider =
        new Provider<OlMapActivityComponent.Factory>() {
          @Override
          public OlMapActivityComponent.Factory get() {
            return new OlMapActivityComponentFactory();
          }
        };
    this.vectorDataSourceManageActivityComponentFactoryProvider =
        new Provider<VectorDataSourceManageActivityComponent.Factory>() {
          @Override
          public VectorDataSourceManageActivityComponent.Factory get() {
            return new VectorDataSourceManageActivityComponentFactory();
          }
        };
    this.rasterDataSourceManageActivityComponentFactoryProvider =
        new Provider<RasterDataSourceManageActivityComponent.Factory>() {
          @Override
          public RasterDataSourceManageActivityComponent.Factory get() {
            return new RasterDataSourceManageActivityComponentFactory();
          }
        };
    this.depositActivityComponentFactoryProvider =
        new Provider<DepositActivityComponent.Factory>() {
          @Override
          public DepositActivityComponent.Factory get() {
            return new DepositActivityComponentFactory();
          }
        };
    this.consumeEventActivityComponentFactoryProvider =
        new Provider<ConsumeEventActivityComponent.Factory>() {
          @Override
          public ConsumeEventActivityComponent.Factory get() {
            return new ConsumeEventActivityComponentFactory();
          }
        };
    this.geoDataActivityComponentFactoryProvider =
        new Provider<GeoDataActivityComponent.Factory>() {
          @Override
          public GeoDataActivityComponent.Factory get() {
            return new GeoDataActivityComponentFactory();
          }
        };
    this.loginActivityComponentFactoryProvider =
        new Provider<LoginActivityComponent.Factory>() {
          @Override
          public LoginActivityComponent.Factory get() {
            return new LoginActivityComponentFactory();
          }
        };
    this.registerActivityComponentFactoryProvider =
        new Provider<RegisterActivityComponent.Factory>() {
          @Override
          public RegisterActivityComponent.Factory get() {
            return new RegisterActivityComponentFactory();
          }
        };
    this.phoneVerifyActivityComponentFactoryProvider =
        new Provider<PhoneVerifyActivityComponent.Factory>() {
          @Override
          public PhoneVerifyActivityComponent.Factory get() {
            return new PhoneVerifyActivityComponentFactory();
          }
        };
    this.usernameActivityComponentFactoryProvider =
        new Provider<UsernameActivityComponent.Factory>() {
          @Override
          public UsernameActivityComponent.Factory get() {
            return new UsernameActivityComponentFactory();
          }
        };
    this.passwordActivityComponentFactoryProvider =
        new Provider<PasswordActivityComponent.Factory>() {
          @Override
          public PasswordActivityComponent.Factory get() {
            return new PasswordActivityComponentFactory();
          }
        };
    this.tutorialActivityComponentFactoryProvider =
        new Provider<TutorialActivityComponent.Factory>() {
          @Override
          public TutorialActivityComponent.Factory get() {
            return new TutorialActivityComponentFactory();
          }
        };
    this.myProfileActivityComponentFactoryProvider =
        new Provider<MyProfileActivityComponent.Factory>() {
          @Override
          public MyProfileActivityComponent.Factory get() {
            return new MyProfileActivityComponentFactory();
          }
        };
    this.dataEntityTablePreviewActivityComponentFactoryProvider =
        new Provider<DataEntityTablePreviewActivityComponent.Factory>() {
          @Override
          public DataEntityTablePreviewActivityComponent.Factory get() {
            return new DataEntityTablePreviewActivityComponentFactory();
          }
        };
    this.calculateExpressionActivityComponentFactoryProvider =
        new Provider<CalculateExpressionActivityComponent.Factory>() {
          @Override
          public CalculateExpressionActivityComponent.Factory get() {
            return new CalculateExpressionActivityComponentFactory();
          }
        };
    this.dataEntityTablePluginEditActivityComponentFactoryProvider =
        new Provider<DataEntityTablePluginEditActivityComponent.Factory>() {
          @Override
          public DataEntityTablePluginEditActivityComponent.Factory get() {
            return new DataEntityTablePluginEditActivityComponentFactory();
          }
        };
    this.dETPluginItemEditorActivityComponentFactoryProvider =
        new Provider<DETPluginItemEditorActivityComponent.Factory>() {
          @Override
          public DETPluginItemEditorActivityComponent.Factory get() {
            return new DETPluginItemEditorActivityComponentFactory();
          }
        };
    this.fieldBindActivityComponentFactoryProvider =
        new Provider<FieldBindActivityComponent.Factory>() {
          @Override
          public FieldBindActivityComponent.Factory get() {
            return new FieldBindActivityComponentFactory();
          }
        };
    this.userAgreementActivityComponentFactoryProvider =
        new Provider<UserAgreementActivityComponent.Factory>() {
          @Override
          public UserAgreementActivityComponent.Factory get() {
            return new UserAgreementActivityComponentFactory();
          }
        };
    this.dataHelperActivityComponentFactoryProvider =
        new Provider<DataHelperActivityComponent.Factory>() {
          @Override
          public DataHelperActivityComponent.Factory get() {
            return new DataHelperActivityComponentFactory();
          }
        };
    this.presentationActivityComponentFactoryProvider =
        new Provider<PresentationActivityComponent.Factory>() {
          @Override
          public PresentationActivityComponent.Factory get() {
            return new PresentationActivityComponentFactory();
          }
        };
    this.dataBaseTableEditActivityComponentFactoryProvider =
        new Provider<DataBaseTableEditActivityComponent.Factory>() {
          @Override
          public DataBaseTableEditActivityComponent.Factory get() {
            return new DataBaseTableEditActivityComponentFactory();
          }
        };
    this.dataCollectSingleEntityActivityComponentFactoryProvider =
        new Provider<DataCollectSingleEntityActivityComponent.Factory>() {
          @Override
          public DataCollectSingleEntityActivityComponent.Factory get() {
            return new DataCollectSingleEntityActivityComponentFactory();
          }
        };
    this.dataEntityProfileActivityComponentFactoryProvider =
        new Provider<DataEntityProfileActivityComponent.Factory>() {
          @Override
          public DataEntityProfileActivityComponent.Factory get() {
            return new DataEntityProfileActivityComponentFactory();
          }
        };
    this.customFunctionManageActivityComponentFactoryProvider =
        new Provider<CustomFunctionManageActivityComponent.Factory>() {
          @Override
          public CustomFunctionManageActivityComponent.Factory get() {
            return new CustomFunctionManageActivityComponentFactory();
          }
        };
    this.customFunctionEditActivityComponentFactoryProvider =
        new Provider<CustomFunctionEditActivityComponent.Factory>() {
          @Override
          public CustomFunctionEditActivityComponent.Factory get() {
            return new CustomFunctionEditActivityComponentFactory();
          }
        };
    // Repository providers are scoped singletons sharing one database provider
    this.provideDatabaseProvider =
        DoubleCheck.provider(RepositoryModule_ProvideDatabaseFactory.create(repositoryModuleParam));
    // The database provider must be assigned before this line. Every create call from here on that
    // takes provideDatabaseProvider would otherwise capture null. DoubleCheck only stores the
    // delegate, so the Database is produced on the first get() of any repository that needs it,
    // not during initialize.
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideUserRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // Must come before the project data, project template entity profile and project data entity
    // profile repositories. All three receive this provider as a dependency.
    this.provideProjectTemplateEleRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideProjectTemplateEleRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // Depends on both the database and the project template repository, so it is placed after
    // both. Moving it above the template repository assignment would pass a null provider.
    this.provideProjectDataEleRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideProjectDataEleRepositoryFactory.create(
                repositoryModuleParam,
                provideDatabaseProvider,
                provideProjectTemplateEleRepositoryProvider));
    // Built from the template and data repository providers rather than the database directly.
    // Both must be assigned first. With DoubleCheck, the instances it receives are the same ones
    // handed to every other consumer of those repositories.
    this.provideProjectTemplateEntityProfileRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideProjectTemplateEntityProfileRepositoryFactory.create(
                repositoryModuleParam,
                provideProjectTemplateEleRepositoryProvider,
                provideProjectDataEleRepositoryProvider));
    // Assigned here so that the geo data repository, created near the end, can take it as a
    // dependency.
    this.provideVectorDataSourceRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideVectorDataSourceRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // This and the following single-dependency repositories only need the database provider. Their
    // relative order does not matter, as long as each stays after the database and before anything
    // that consumes it.
    this.provideDepositRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideDepositRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideCustomFunctionRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideCustomFunctionRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideProjectAuthorityRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideProjectAuthorityRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideSettingRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideSettingRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideReminderRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideReminderRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideAttributeRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideAttributeRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideEntityTemplateEleRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideEntityTemplateEleRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideOptionProfileRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideOptionProfileRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideOptionItemRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideOptionItemRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // Like the project template entity profile repository, this takes the template and data
    // repository providers instead of the database. It must therefore stay after both of those
    // assignments.
    this.provideProjectDataEntityProfileRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideProjectDataEntityProfileRepositoryFactory.create(
                repositoryModuleParam,
                provideProjectTemplateEleRepositoryProvider,
                provideProjectDataEleRepositoryProvider));
    // Must stay ahead of the template entity profile repository below, which takes this provider
    // as its second dependency.
    this.provideEntityDataEleRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideEntityDataEleRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // Depends on the entity template repository (assigned above) and the entity data repository
    // (assigned just before). Reordering either of those below this line would leave a null
    // captured here.
    this.provideTemplateEntityProfileRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideTemplateEntityProfileRepositoryFactory.create(
                repositoryModuleParam,
                provideEntityTemplateEleRepositoryProvider,
                provideEntityDataEleRepositoryProvider));
    // Needs only the database. It is independent of the vector data source repository, even though
    // both are data source repositories.
    this.provideRasterDataSourceRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideRasterDataSourceRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // Takes both the database and the vector data source repository. It therefore has to follow
    // both assignments.
    this.provideGeoDataRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideGeoDataRepositoryFactory.create(
                repositoryModuleParam,
                provideDatabaseProvider,
                provideVectorDataSourceRepositoryProvider));
    // Needs only the database. Because it is memoized like the rest, every consumer of this
    // component shares one instance.
    this.provideConsumeEventRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideConsumeEventRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
  }
}

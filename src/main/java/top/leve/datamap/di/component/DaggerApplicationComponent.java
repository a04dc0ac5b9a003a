package top.leve.datamap.di.component;

import com.couchbase.lite.Database;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;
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
import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.di.module.ApiModule_ProvideCommonResourceServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideDMCoinServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideDefaultRetrofitFactory;
import top.leve.datamap.di.module.ApiModule_ProvideMapSearchServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideOkHttpClientFactory;
import top.leve.datamap.di.module.ApiModule_ProvideTianDiTuRetrofitFactory;
import top.leve.datamap.di.module.ApiModule_ProvideUserDataServiceFactory;
import top.leve.datamap.di.module.RepositoryModule;
import top.leve.datamap.service.net.DMCoinService;
import top.leve.datamap.service.net.MapSearchService;
import top.leve.datamap.service.net.SettingService;
import top.leve.datamap.service.net.UserDataService;
import top.leve.datamap.ui.account.login.LoginActivity;
import top.leve.datamap.ui.account.password.PasswordActivity;
import top.leve.datamap.ui.account.phoneverify.PhoneVerifyActivity;
import top.leve.datamap.ui.account.register.RegisterActivity;
import top.leve.datamap.ui.account.username.UsernameActivity;
import top.leve.datamap.ui.attributeedit.AttributeEditActivity;
import top.leve.datamap.ui.attributemanage.AttributeManageActivity;
import top.leve.datamap.ui.browsedata.BrowseDataActivity;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivity;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivity;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivity;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivity;
import top.leve.datamap.ui.datacollect.DataCollectActivity;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivity;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivity;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivity;
import top.leve.datamap.ui.datahelper.DataHelperActivity;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivity;
import top.leve.datamap.ui.deposit.DepositActivity;
import top.leve.datamap.ui.entityedit.EntityEditActivity;
import top.leve.datamap.ui.entitymanage.EntityManageActivity;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivity;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivity;
import top.leve.datamap.ui.fieldbind.FieldBindActivity;
import top.leve.datamap.ui.geodata.GeoDataActivity;
import top.leve.datamap.ui.home.HomeActivity;
import top.leve.datamap.ui.memo.MemoActivity;
import top.leve.datamap.ui.message.MessageActivity;
import top.leve.datamap.ui.myprofile.MyProfileActivity;
import top.leve.datamap.ui.olmap.OlMapActivity;
import top.leve.datamap.ui.optionitemmanage.OptionItemManageActivity;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivity;
import top.leve.datamap.ui.presentation.PresentationActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity;
import top.leve.datamap.ui.project.ProjectActivity;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivity;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivity;
import top.leve.datamap.ui.setting.SettingActivity;
import top.leve.datamap.ui.templatenode.TemplateNodeActivity;
import top.leve.datamap.ui.tutorial.TutorialActivity;
import top.leve.datamap.ui.useragreement.UserAgreementActivity;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivity;

/**
 * Application-wide component that wires the repository providers, the per-activity injector
 * factories and the network services. Every Provider field is assigned in initialize, so fields
 * stay null until the constructor has finished.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each activity Factory provider below backs exactly one entry in the injector map. An activity
   * added here also needs its map entry and an assignment in initialize.
   */
  private Provider<AttributeEditActivityComponent.Factory> attributeEditActivityComponentFactoryProvider;

  private Provider<AttributeManageActivityComponent.Factory> attributeManageActivityComponentFactoryProvider;

  private Provider<BrowseDataActivityComponent.Factory> browseDataActivityComponentFactoryProvider;

  private Provider<CalculateExpressionActivityComponent.Factory> calculateExpressionActivityComponentFactoryProvider;

  private Provider<ConsumeEventActivityComponent.Factory> consumeEventActivityComponentFactoryProvider;

  private Provider<CustomFunctionEditActivityComponent.Factory> customFunctionEditActivityComponentFactoryProvider;

  private Provider<CustomFunctionManageActivityComponent.Factory> customFunctionManageActivityComponentFactoryProvider;

  private Provider<DETPluginItemEditorActivityComponent.Factory> dETPluginItemEditorActivityComponentFactoryProvider;

  private Provider<DataBaseTableEditActivityComponent.Factory> dataBaseTableEditActivityComponentFactoryProvider;

  private Provider<DataCollectActivityComponent.Factory> dataCollectActivityComponentFactoryProvider;

  private Provider<DataCollectSingleEntityActivityComponent.Factory> dataCollectSingleEntityActivityComponentFactoryProvider;

  private Provider<DataEntityProfileActivityComponent.Factory> dataEntityProfileActivityComponentFactoryProvider;

  private Provider<DataEntityTablePluginEditActivityComponent.Factory> dataEntityTablePluginEditActivityComponentFactoryProvider;

  private Provider<DataEntityTablePreviewActivityComponent.Factory> dataEntityTablePreviewActivityComponentFactoryProvider;

  private Provider<DataHelperActivityComponent.Factory> dataHelperActivityComponentFactoryProvider;

  private Provider<DepositActivityComponent.Factory> depositActivityComponentFactoryProvider;

  private Provider<EditPrimaryActivityComponent.Factory> editPrimaryActivityComponentFactoryProvider;

  private Provider<EntityEditActivityComponent.Factory> entityEditActivityComponentFactoryProvider;

  private Provider<EntityManageActivityComponent.Factory> entityManageActivityComponentFactoryProvider;

  private Provider<FieldBindActivityComponent.Factory> fieldBindActivityComponentFactoryProvider;

  private Provider<GeoDataActivityComponent.Factory> geoDataActivityComponentFactoryProvider;

  private Provider<HomeActivityComponent.Factory> homeActivityComponentFactoryProvider;

  private Provider<LoginActivityComponent.Factory> loginActivityComponentFactoryProvider;

  private Provider<MemoActivityComponent.Factory> memoActivityComponentFactoryProvider;

  private Provider<MessageActivityComponent.Factory> messageActivityComponentFactoryProvider;

  private Provider<MyProfileActivityComponent.Factory> myProfileActivityComponentFactoryProvider;

  private Provider<OlMapActivityComponent.Factory> olMapActivityComponentFactoryProvider;

  private Provider<OptionEditActivityComponent.Factory> optionEditActivityComponentFactoryProvider;

  private Provider<OptionManageActivityComponent.Factory> optionManageActivityComponentFactoryProvider;

  private Provider<PasswordActivityComponent.Factory> passwordActivityComponentFactoryProvider;

  private Provider<PhoneVerifyActivityComponent.Factory> phoneVerifyActivityComponentFactoryProvider;

  private Provider<PresentationActivityComponent.Factory> presentationActivityComponentFactoryProvider;

  private Provider<ProjectActivityComponent.Factory> projectActivityComponentFactoryProvider;

  private Provider<ProjectTemplateGraphActivityComponent.Factory> projectTemplateGraphActivityComponentFactoryProvider;

  /**
   * Repository providers are separate fields, so activity subcomponents can share them without
   * this class holding repository instances.
   */
  private Provider<AttributeRepository> provideAttributeRepositoryProvider;

  private Provider<ConsumeEventRepository> provideConsumeEventRepositoryProvider;

  private Provider<CustomFunctionRepository> provideCustomFunctionRepositoryProvider;

  /**
   * The Database provider sits beside the repositories that are wired to use it in initialize.
   */
  private Provider<Database> provideDatabaseProvider;

  private Provider<DepositRepository> provideDepositRepositoryProvider;

  private Provider<EntityDataEleRepository> provideEntityDataEleRepositoryProvider;

  private Provider<EntityTemplateEleRepository> provideEntityTemplateEleRepositoryProvider;

  private Provider<GeoDataRepository> provideGeoDataRepositoryProvider;

  private Provider<OptionItemRepository> provideOptionItemRepositoryProvider;

  private Provider<OptionProfileRepository> provideOptionProfileRepositoryProvider;

  private Provider<ProjectAuthorityRepository> provideProjectAuthorityRepositoryProvider;

  private Provider<ProjectDataEleRepository> provideProjectDataEleRepositoryProvider;

  private Provider<ProjectDataEntityProfileRepository> provideProjectDataEntityProfileRepositoryProvider;

  private Provider<ProjectTemplateEleRepository> provideProjectTemplateEleRepositoryProvider;

  private Provider<ProjectTemplateEntityProfileRepository> provideProjectTemplateEntityProfileRepositoryProvider;

  private Provider<RasterDataSourceRepository> provideRasterDataSourceRepositoryProvider;

  private Provider<ReminderRepository> provideReminderRepositoryProvider;

  private Provider<SettingRepository> provideSettingRepositoryProvider;

  private Provider<TemplateEntityProfileRepository> provideTemplateEntityProfileRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<VectorDataSourceRepository> provideVectorDataSourceRepositoryProvider;

  private Provider<RasterDataSourceManageActivityComponent.Factory> rasterDataSourceManageActivityComponentFactoryProvider;

  private Provider<RegisterActivityComponent.Factory> registerActivityComponentFactoryProvider;

  private Provider<SettingActivityComponent.Factory> settingActivityComponentFactoryProvider;

  private Provider<TemplateNodeActivityComponent.Factory> templateNodeActivityComponentFactoryProvider;

  private Provider<TutorialActivityComponent.Factory> tutorialActivityComponentFactoryProvider;

  private Provider<UserAgreementActivityComponent.Factory> userAgreementActivityComponentFactoryProvider;

  private Provider<UsernameActivityComponent.Factory> usernameActivityComponentFactoryProvider;

  private Provider<VectorDataSourceManageActivityComponent.Factory> vectorDataSourceManageActivityComponentFactoryProvider;

  /**
   * Kept as a field because each network getter calls the module again on every request instead of
   * holding a built instance.
   */
  private final ApiModule apiModule;

  /**
   * apiModule is stored before initialize runs, so anything set up there that reads the field
   * already sees the module.
   */
  private DaggerApplicationComponent(RepositoryModule repositoryModuleParam, ApiModule apiModuleParam) {

    this.apiModule = apiModuleParam;
    // Fills every Provider field from the two modules. Calling any getter before this returns has
    // no providers to use.
    initialize(repositoryModuleParam, apiModuleParam);

  }


  /**
   * Use the builder when a module must be passed in explicitly.
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Shortcut for a builder with no modules set.
   */
  public static ApplicationComponent create() {
    return new Builder().build();
  }

  /**
   * Builds the activity-to-injector lookup anew on each call, though the providers in it stay the
   * same. The expected size of 42 equals the number of entries, so an added activity should raise
   * it. A class key used twice makes build() throw IllegalArgumentException. The key class decides
   * which factory runs, and some names differ: PrimaryEditActivity uses editPrimary,
   * OptionItemManageActivity uses optionEdit, and OptionProfileManageActivity uses optionManage.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The raw (Provider) casts are needed because a Provider of a specific Factory type is not a
    // Provider<AndroidInjector.Factory<?>> under Java generics. The entry's key and its provider
    // must name the same activity, because the compiler does not check this.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(42)
        .put(HomeActivity.class, (Provider) homeActivityComponentFactoryProvider)
        .put(ProjectActivity.class, (Provider) projectActivityComponentFactoryProvider)
        .put(MessageActivity.class, (Provider) messageActivityComponentFactoryProvider)
        .put(SettingActivity.class, (Provider) settingActivityComponentFactoryProvider)
        .put(AttributeEditActivity.class, (Provider) attributeEditActivityComponentFactoryProvider)
        .put(AttributeManageActivity.class, (Provider) attributeManageActivityComponentFactoryProvider)
        .put(BrowseDataActivity.class, (Provider) browseDataActivityComponentFactoryProvider)
        .put(TemplateNodeActivity.class, (Provider) templateNodeActivityComponentFactoryProvider)
        .put(EntityEditActivity.class, (Provider) entityEditActivityComponentFactoryProvider)
        .put(PrimaryEditActivity.class, (Provider) editPrimaryActivityComponentFactoryProvider)
        .put(OptionItemManageActivity.class, (Provider) optionEditActivityComponentFactoryProvider)
        .put(OptionProfileManageActivity.class, (Provider) optionManageActivityComponentFactoryProvider)
        .put(EntityManageActivity.class, (Provider) entityManageActivityComponentFactoryProvider)
        .put(ProjectTemplateGraphActivity.class, (Provider) projectTemplateGraphActivityComponentFactoryProvider)
        .put(DataCollectActivity.class, (Provider) dataCollectActivityComponentFactoryProvider)
        .put(MemoActivity.class, (Provider) memoActivityComponentFactoryProvider)
        .put(OlMapActivity.class, (Provider) olMapActivityComponentFactoryProvider)
        .put(VectorDataSourceManageActivity.class, (Provider) vectorDataSourceManageActivityComponentFactoryProvider)
        .put(RasterDataSourceManageActivity.class, (Provider) rasterDataSourceManageActivityComponentFactoryProvider)
        .put(DepositActivity.class, (Provider) depositActivityComponentFactoryProvider)
        .put(ConsumeEventActivity.class, (Provider) consumeEventActivityComponentFactoryProvider)
        .put(GeoDataActivity.class, (Provider) geoDataActivityComponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivityComponentFactoryProvider)
        .put(RegisterActivity.class, (Provider) registerActivityComponentFactoryProvider)
        .put(PhoneVerifyActivity.class, (Provider) phoneVerifyActivityComponentFactoryProvider)
        .put(UsernameActivity.class, (Provider) usernameActivityComponentFactoryProvider)
        .put(PasswordActivity.class, (Provider) passwordActivityComponentFactoryProvider)
        .put(TutorialActivity.class, (Provider) tutorialActivityComponentFactoryProvider)
        .put(MyProfileActivity.class, (Provider) myProfileActivityComponentFactoryProvider)
        .put(DataEntityTablePreviewActivity.class, (Provider) dataEntityTablePreviewActivityComponentFactoryProvider)
        .put(CalculateExpressionActivity.class, (Provider) calculateExpressionActivityComponentFactoryProvider)
        .put(DataEntityTablePluginEditActivity.class, (Provider) dataEntityTablePluginEditActivityComponentFactoryProvider)
        .put(DETPluginItemEditorActivity.class, (Provider) dETPluginItemEditorActivityComponentFactoryProvider)
        .put(FieldBindActivity.class, (Provider) fieldBindActivityComponentFactoryProvider)
        .put(UserAgreementActivity.class, (Provider) userAgreementActivityComponentFactoryProvider)
        .put(DataHelperActivity.class, (Provider) dataHelperActivityComponentFactoryProvider)
        .put(PresentationActivity.class, (Provider) presentationActivityComponentFactoryProvider)
        .put(DataBaseTableEditActivity.class, (Provider) dataBaseTableEditActivityComponentFactoryProvider)
        .put(DataCollectSingleEntityActivity.class, (Provider) dataCollectSingleEntityActivityComponentFactoryProvider)
        .put(DataEntityProfileActivity.class, (Provider) dataEntityProfileActivityComponentFactoryProvider)
        .put(CustomFunctionManageActivity.class, (Provider) customFunctionManageActivityComponentFactoryProvider)
        .put(CustomFunctionEditActivity.class, (Provider) customFunctionEditActivityComponentFactoryProvider)
        .build();
  }

  /**
   * The dispatcher looks up an instance by its exact class in the first map. The string-keyed map
   * is empty, so only the classes listed above can be injected through it.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Calls provideOkHttpClient again on every call. Neither the client nor the Retrofit is kept
   * here, so two calls give two separate provider results.
   */
  private Retrofit getProvideDefaultRetrofit() {
    // Local copy so both factory calls below receive the same module reference.
    ApiModule apiModule = this.apiModule;
    return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule,
        ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
  }

  /**
   * Same pattern as the default Retrofit: a fresh provideOkHttpClient call, with no caching in
   * this class.
   */
  private Retrofit getProvideTianDiTuRetrofit() {
    ApiModule apiModule = this.apiModule;
    return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule,
        ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
  }

  /**
   * Builds both Retrofits on every call, even when the requesting service uses only one of them.
   * The keys "default" and "tianDiTu" are the only names under which the services receive each
   * instance. Renaming a key here changes what the ApiModule service methods get under that name.
   * A duplicate key would make ImmutableMap.of throw.
   */
  private Map<String, Retrofit> getMapOfStringAndRetrofit() {
    return ImmutableMap.of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
  }

  /**
   * Each call rebuilds the whole Retrofit map, so a fresh service comes with freshly built
   * Retrofits every time.
   */
  private UserDataService getUserDataService() {
    return ApiModule_ProvideUserDataServiceFactory.provideUserDataService(apiModule, getMapOfStringAndRetrofit());
  }

  /**
   * SettingService is produced by the module method named provideCommonResourceService. It gets
   * the same freshly built two-entry map as the other services.
   */
  private SettingService getSettingService() {
    return ApiModule_ProvideCommonResourceServiceFactory.provideCommonResourceService(apiModule,
        getMapOfStringAndRetrofit());
  }

  /**
   * Same per-call construction as the other services, so no state is shared between two
   * MapSearchService instances through this class.
   */
  private MapSearchService getMapSearchService() {
    return ApiModule_ProvideMapSearchServiceFactory.provideMapSearchService(apiModule, getMapOfStringAndRetrofit());
  }

  /**
   * Same per-call construction. Callers that need one shared instance must keep the returned
   * service themselves.
   */
  private DMCoinService getDMCoinService() {
    return ApiModule_ProvideDMCoinServiceFactory.provideDMCoinService(apiModule, getMapOfStringAndRetrofit());
  }

}

package top.leve.datamap.di.component;
import com.google.common.collect.ImmutableMap;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;
import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;
import top.leve.datamap.data.repository.UserRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.di.module.ApiModule_ProvideCommonResourceServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideDMCoinServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideDefaultRetrofitFactory;
import top.leve.datamap.di.module.ApiModule_ProvideDeviceIdServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideOkHttpClientFactory;
import top.leve.datamap.di.module.ApiModule_ProvideTianDiTuRetrofitFactory;
import top.leve.datamap.di.module.ApiModule_ProvideUserDataServiceFactory;
import top.leve.datamap.di.module.ApplicationModule;
import top.leve.datamap.di.module.AttributeEditActivityModule;
import top.leve.datamap.di.module.AttributeEditActivityModule_ProvideAttributeEditActivityModeFactory;
import top.leve.datamap.di.module.AttributeManageActivityModule;
import top.leve.datamap.di.module.HomeActivityModule;
import top.leve.datamap.di.module.HomeActivityModule_ProvideHomeActivityModelFactory;
import top.leve.datamap.di.module.MessageActivityModule;
import top.leve.datamap.di.module.MessageActivityModule_ProvideMessageActivityModelFactory;
import top.leve.datamap.di.module.MessageActivityModule_ProvidesMessageRepositoryFactory;
import top.leve.datamap.di.module.ProjectActivityModule;
import top.leve.datamap.di.module.ProjectActivityModule_ProvideProjectActivityModelFactory;
import top.leve.datamap.di.module.RepositoryModule;
import top.leve.datamap.di.module.SettingActivityModule;
import top.leve.datamap.di.module.SettingActivityModule_ProvideSettingActivityModelFactory;
import top.leve.datamap.service.net.DMCoinService;
import top.leve.datamap.service.net.DeviceIdService;
import top.leve.datamap.service.net.SettingService;
import top.leve.datamap.service.net.UserDataService;
import top.leve.datamap.ui.attributeedit.AttributeEditActivity;
import top.leve.datamap.ui.attributeedit.AttributeEditActivityMVP;
import top.leve.datamap.ui.attributeedit.AttributeEditActivityPresenter;
import top.leve.datamap.ui.attributeedit.AttributeEditActivityPresenter_Factory;
import top.leve.datamap.ui.attributeedit.AttributeEditActivityPresenter_MembersInjector;
import top.leve.datamap.ui.attributeedit.AttributeEditActivity_MembersInjector;
import top.leve.datamap.ui.attributemanage.AttributeManageActivity;
import top.leve.datamap.ui.attributemanage.AttributeManageActivityPresenter;
import top.leve.datamap.ui.attributemanage.AttributeManageActivityPresenter_Factory;
import top.leve.datamap.ui.attributemanage.AttributeManageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.attributemanage.AttributeManageActivity_MembersInjector;
import top.leve.datamap.ui.home.HomeActivity;
import top.leve.datamap.ui.home.HomeActivityMvp;
import top.leve.datamap.ui.home.HomeActivityPresenter;
import top.leve.datamap.ui.home.HomeActivityPresenter_Factory;
import top.leve.datamap.ui.home.HomeActivityPresenter_MembersInjector;
import top.leve.datamap.ui.home.HomeActivity_MembersInjector;
import top.leve.datamap.ui.message.MessageActivity;
import top.leve.datamap.ui.message.MessageActivityMVP;
import top.leve.datamap.ui.message.MessageActivityPresenter;
import top.leve.datamap.ui.message.MessageActivityPresenter_Factory;
import top.leve.datamap.ui.message.MessageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.message.MessageActivity_MembersInjector;
import top.leve.datamap.ui.project.ProjectActivity;
import top.leve.datamap.ui.project.ProjectActivityMVP;
import top.leve.datamap.ui.project.ProjectActivityPresenter;
import top.leve.datamap.ui.project.ProjectActivityPresenter_Factory;
import top.leve.datamap.ui.project.ProjectActivityPresenter_MembersInjector;
import top.leve.datamap.ui.project.ProjectActivity_MembersInjector;
import top.leve.datamap.ui.setting.SettingActivity;
import top.leve.datamap.ui.setting.SettingActivityMVP;
import top.leve.datamap.ui.setting.SettingActivityPresenter;
import top.leve.datamap.ui.setting.SettingActivityPresenter_Factory;
import top.leve.datamap.ui.setting.SettingActivityPresenter_MembersInjector;
import top.leve.datamap.ui.setting.SettingActivity_MembersInjector;

/**
 * Application-wide component. It holds the repository providers and the ApiModule, and the
 * per-activity components are inner classes so they can read these fields directly.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<SettingRepository> provideSettingRepositoryProvider;

  private Provider<ReminderRepository> provideReminderRepositoryProvider;

  private Provider<EntityTemplateEleRepository> provideEntityTemplateEleRepositoryProvider;

  private Provider<ProjectTemplateEleRepository> provideProjectTemplateEleRepositoryProvider;

  private Provider<AttributeRepository> provideAttributeRepositoryProvider;

  private Provider<OptionProfileRepository> provideOptionProfileRepositoryProvider;

  private Provider<OptionItemRepository> provideOptionItemRepositoryProvider;

  private Provider<ProjectDataEleRepository> provideProjectDataEleRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<ProjectAuthorityRepository> provideProjectAuthorityRepositoryProvider;

  private Provider<DepositRepository> provideDepositRepositoryProvider;

  private Provider<ProjectTemplateEntityProfileRepository> provideProjectTemplateEntityProfileRepositoryProvider;

  private Provider<VectorDataSourceRepository> provideVectorDataSourceRepositoryProvider;

  private Provider<CustomFunctionRepository> provideCustomFunctionRepositoryProvider;

  /**
   * Kept on the component so the HomeActivity component can request HTTP clients, Retrofit
   * instances and services from it on every injection.
   */
  private final ApiModule apiModule;

  /**
   * Collects the modules for the component. Any module not supplied is replaced by a default
   * instance in build().
   */
  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * Accepted only so existing call sites still compile. A null argument throws
     * NullPointerException, but a non-null module is neither stored nor passed on, so it has no
     * effect.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // A null argument throws NullPointerException here rather than later in build(). Calling
      // this twice keeps the last module.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public ApplicationComponent build() {
      // A module that was never set is created with its no-argument constructor, so the component
      // constructor never receives null.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(repositoryModule, apiModule);
    }
  }

  /**
   * Each create() call null-checks the activity and pairs it with a new module instance, so module
   * state is never shared between two activity components. The activity argument is not kept by
   * the component it returns.
   */
  private final class AttributeManageActivityComponentFactory implements AttributeManageActivityComponent.Factory {
    @Override
    public AttributeManageActivityComponent create(AttributeManageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AttributeManageActivityComponentImpl(new AttributeManageActivityModule(), activity);
    }
  }

  private final class AttributeManageActivityComponentImpl implements AttributeManageActivityComponent {
    private AttributeManageActivityComponentImpl(AttributeManageActivityModule attributeManageActivityModule,
        AttributeManageActivity activity) {
    }

    /**
     * The presenter is constructed with one getModel() result.
     * injectAttributeManageActivityPresenter then calls getModel() again to set its field, so the
     * model is requested twice per presenter.
     */
    private AttributeManageActivityPresenter getAttributeManageActivityPresenter() {
      return injectAttributeManageActivityPresenter(AttributeManageActivityPresenter_Factory.newInstance(getModel()));
    }

    private AttributeManageActivity injectAttributeManageActivity(
        AttributeManageActivity instance) {
      // A new presenter is built on every call. Injecting the same activity twice replaces its
      // presenter.
      AttributeManageActivity_MembersInjector.injectMPresenter(instance, getAttributeManageActivityPresenter());
      return instance;
    }

    private AttributeManageActivityPresenter injectAttributeManageActivityPresenter(
        AttributeManageActivityPresenter instance) {
      AttributeManageActivityPresenter_MembersInjector.injectModel(instance, getModel());
      return instance;
    }

    @Override
    public void inject(AttributeManageActivity attributeManageActivity) {
      // Entry point used by the activity. All injection work happens inside this call.
      injectAttributeManageActivity(attributeManageActivity);
    }
  }

  private final class AttributeEditActivityComponentFactory implements AttributeEditActivityComponent.Factory {
    @Override
    public AttributeEditActivityComponent create(AttributeEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AttributeEditActivityComponentImpl(new AttributeEditActivityModule(), activity);
    }
  }

  private final class AttributeEditActivityComponentImpl implements AttributeEditActivityComponent {
    private final AttributeEditActivityModule attributeEditActivityModule;

    private AttributeEditActivityComponentImpl(AttributeEditActivityModule attributeEditActivityModule,
        AttributeEditActivity activity) {
      this.attributeEditActivityModule = attributeEditActivityModule;
    }

    private AttributeEditActivityMVP.Mode getMode() {
      // Every call reads five repositories from the application-level providers. Whether repeated
      // calls return the same repository objects depends on those providers, not on this
      // component.
      return AttributeEditActivityModule_ProvideAttributeEditActivityModeFactory.provideAttributeEditActivityMode(attributeEditActivityModule, provideAttributeRepositoryProvider.get(), provideEntityTemplateEleRepositoryProvider.get(), provideProjectTemplateEleRepositoryProvider.get(), provideOptionProfileRepositoryProvider.get(), provideOptionItemRepositoryProvider.get());
    }

    private AttributeEditActivityPresenter getAttributeEditActivityPresenter() {
      // getMode() runs here for the constructor and again inside
      // injectAttributeEditActivityPresenter for the field.
      return injectAttributeEditActivityPresenter(AttributeEditActivityPresenter_Factory.newInstance(getMode()));
    }

    private AttributeEditActivity injectAttributeEditActivity(AttributeEditActivity instance) {
      AttributeEditActivity_MembersInjector.injectMPresenter(instance, getAttributeEditActivityPresenter());
      return instance;
    }

    private AttributeEditActivityPresenter injectAttributeEditActivityPresenter(
        AttributeEditActivityPresenter instance) {
      // Runs after construction with a separate getMode() result. The field ends up holding the
      // second result.
      AttributeEditActivityPresenter_MembersInjector.injectMMode(instance, getMode());
      return instance;
    }

    @Override
    public void inject(AttributeEditActivity activity) {
      injectAttributeEditActivity(activity);
    }
  }

  private final class SettingActivityComponentFactory implements SettingActivityComponent.Factory {
    @Override
    public SettingActivityComponent create(SettingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingActivityComponentImpl(new SettingActivityModule(), activity);
    }
  }

  private final class SettingActivityComponentImpl implements SettingActivityComponent {
    private final SettingActivityModule settingActivityModule;

    private SettingActivityComponentImpl(SettingActivityModule settingActivityModule, SettingActivity activity) {
      this.settingActivityModule = settingActivityModule;
    }

    private SettingActivityMVP.Model getModel() {
      // Both repositories come from the application-level providers, read again on each call.
      return SettingActivityModule_ProvideSettingActivityModelFactory.provideSettingActivityModel(settingActivityModule, provideSettingRepositoryProvider.get(), provideReminderRepositoryProvider.get());
    }

    private SettingActivityPresenter getSettingActivityPresenter() {
      return injectSettingActivityPresenter(SettingActivityPresenter_Factory.newInstance(getModel()));
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingActivity_MembersInjector.injectMPresenter(instance, getSettingActivityPresenter());
      // The setting service is obtained from the enclosing application component rather than from
      // this activity's module.
      SettingActivity_MembersInjector.injectMSettingService(instance, DaggerApplicationComponent.this.getSettingService());
      return instance;
    }

    private SettingActivityPresenter injectSettingActivityPresenter(
        SettingActivityPresenter instance) {
      SettingActivityPresenter_MembersInjector.injectModel(instance, getModel());
      return instance;
    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }
  }

  private final class MessageActivityComponentFactory implements MessageActivityComponent.Factory {
    @Override
    public MessageActivityComponent create(MessageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MessageActivityComponentImpl(new MessageActivityModule(), activity);
    }
  }

  private final class MessageActivityComponentImpl implements MessageActivityComponent {
    private final MessageActivityModule messageActivityModule;

    private MessageActivityComponentImpl(MessageActivityModule messageActivityModule, MessageActivity activity) {
      this.messageActivityModule = messageActivityModule;
    }

    private MessageActivityMVP.Model getModel() {
      // The message repository is created through this activity's module on every call. It does
      // not come from the application's repository providers.
      return MessageActivityModule_ProvideMessageActivityModelFactory.provideMessageActivityModel(messageActivityModule, MessageActivityModule_ProvidesMessageRepositoryFactory.providesMessageRepository(messageActivityModule));
    }

    private MessageActivityPresenter getMessageActivityPresenter() {
      return injectMessageActivityPresenter(MessageActivityPresenter_Factory.newInstance(getModel()));
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
      MessageActivity_MembersInjector.injectMPresenter(instance, getMessageActivityPresenter());
      return instance;
    }

    private MessageActivityPresenter injectMessageActivityPresenter(
        MessageActivityPresenter instance) {
      MessageActivityPresenter_MembersInjector.injectModel(instance, getModel());
      return instance;
    }

    @Override
    public void inject(MessageActivity activity) {
      injectMessageActivity(activity);
    }
  }

  private final class ProjectActivityComponentFactory implements ProjectActivityComponent.Factory {
    @Override
    public ProjectActivityComponent create(ProjectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProjectActivityComponentImpl(new ProjectActivityModule(), activity);
    }
  }

  private final class ProjectActivityComponentImpl implements ProjectActivityComponent {
    private final ProjectActivityModule projectActivityModule;

    private ProjectActivityComponentImpl(ProjectActivityModule projectActivityModule, ProjectActivity activity) {
      this.projectActivityModule = projectActivityModule;
    }

    private ProjectActivityMVP.Model getModel() {
      // This model uses four application-level repositories, read again on each getModel() call.
      return ProjectActivityModule_ProvideProjectActivityModelFactory.provideProjectActivityModel(projectActivityModule, provideProjectTemplateEleRepositoryProvider.get(), provideProjectDataEleRepositoryProvider.get(), provideProjectAuthorityRepositoryProvider.get(), provideProjectTemplateEntityProfileRepositoryProvider.get());
    }

    private ProjectActivityPresenter getProjectActivityPresenter() {
      return injectProjectActivityPresenter(ProjectActivityPresenter_Factory.newInstance(getModel()));
    }

    private ProjectActivity injectProjectActivity(ProjectActivity instance) {
      ProjectActivity_MembersInjector.injectMPresenter(instance, getProjectActivityPresenter());
      return instance;
    }

    private ProjectActivityPresenter injectProjectActivityPresenter(
        ProjectActivityPresenter instance) {
      ProjectActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    @Override
    public void inject(ProjectActivity activity) {
      injectProjectActivity(activity);
    }
  }

  private final class HomeActivityComponentFactory implements HomeActivityComponent.Factory {
    @Override
    public HomeActivityComponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivityComponentImpl(new HomeActivityModule(), activity);
    }
  }

  private final class HomeActivityComponentImpl implements HomeActivityComponent {
    private final HomeActivityModule homeActivityModule;

    private HomeActivityComponentImpl(HomeActivityModule homeActivityModule, HomeActivity activity) {
      this.homeActivityModule = homeActivityModule;
    }

    private HomeActivityMvp.Model getModel() {
      // Seven application-level repositories are read on each call. getModel() runs twice per
      // HomeActivity injection, once for the constructor and once for the field.
      return HomeActivityModule_ProvideHomeActivityModelFactory.provideHomeActivityModel(homeActivityModule, provideProjectTemplateEntityProfileRepositoryProvider.get(), provideVectorDataSourceRepositoryProvider.get(), provideUserRepositoryProvider.get(), provideDepositRepositoryProvider.get(), provideProjectTemplateEleRepositoryProvider.get(), provideProjectDataEleRepositoryProvider.get(), provideCustomFunctionRepositoryProvider.get());
    }

    private Retrofit getProvideDefaultRetrofit() {
      // Each Retrofit gets its own call to provideOkHttpClient. The default and tianDiTu instances
      // are therefore built from separately requested clients.
      return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
    }

    private Retrofit getProvideTianDiTuRetrofit() {
      return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
    }

    private Map<String, Retrofit> getMapOfStringAndRetrofit() {
      // The service providers receive both instances under the keys "default" and "tianDiTu".
      // ImmutableMap.of throws NullPointerException for a null value and IllegalArgumentException
      // for a repeated key. Both Retrofit instances are rebuilt on every call. One HomeActivity
      // injection calls this four times (three presenter services and the setting service), giving
      // 8 Retrofit builds and 8 client requests.
      return ImmutableMap.<String, Retrofit>of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
    }

    private DMCoinService getDMCoinService() {
      // A fresh map is built for this service, separate from the maps used for the other services.
      return ApiModule_ProvideDMCoinServiceFactory.provideDMCoinService(apiModule, getMapOfStringAndRetrofit());
    }

    private UserDataService getUserDataService() {
      return ApiModule_ProvideUserDataServiceFactory.provideUserDataService(apiModule, getMapOfStringAndRetrofit());
    }

    private DeviceIdService getDeviceIdService() {
      return ApiModule_ProvideDeviceIdServiceFactory.provideDeviceIdService(apiModule, getMapOfStringAndRetrofit());
    }

    private HomeActivityPresenter getHomeActivityPresenter() {
      return injectHomeActivityPresenter(HomeActivityPresenter_Factory.newInstance(getModel()));
    }

    private SettingService getSettingService() {
      // The HomeActivity's SettingService comes from provideCommonResourceService, fed by its own
      // fresh Retrofit map.
      return ApiModule_ProvideCommonResourceServiceFactory.provideCommonResourceService(apiModule, getMapOfStringAndRetrofit());
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // The presenter, with its model and three services, is built before the setting service is
      // injected. A failure while building the presenter leaves the activity's setting service
      // unset.
      HomeActivity_MembersInjector.injectMPresenter(instance, getHomeActivityPresenter());
      HomeActivity_MembersInjector.injectMSettingService(instance, getSettingService());
      return instance;
    }

    private HomeActivityPresenter injectHomeActivityPresenter(HomeActivityPresenter instance) {
      // The model is set first, then the three network services. Each service triggers its own
      // getMapOfStringAndRetrofit() call.
      HomeActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      HomeActivityPresenter_MembersInjector.injectMDMCoinService(instance, getDMCoinService());
      HomeActivityPresenter_MembersInjector.injectMUserDataService(instance, getUserDataService());
      HomeActivityPresenter_MembersInjector.injectMDeviceIdService(instance, getDeviceIdService());
      return instance;
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }
  }
}

package top.leve.datamap.di.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.App;
import top.leve.datamap.App_MembersInjector;
import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.UserRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.di.module.CustomFunctionEditActivityModule;
import top.leve.datamap.di.module.CustomFunctionEditActivityModule_ProvideCustomFunctionEditActivityModelFactory;
import top.leve.datamap.di.module.CustomFunctionManageActivityModule;
import top.leve.datamap.di.module.CustomFunctionManageActivityModule_ProvideCustomFunctionManageActivityModelFactory;
import top.leve.datamap.di.module.DataBaseTableEditActivityModule;
import top.leve.datamap.di.module.DataBaseTableEditActivityModule_ProvideDataBaseTableEditActivityModelFactory;
import top.leve.datamap.di.module.DataCollectSingleEntityActivityModule;
import top.leve.datamap.di.module.DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityModelFactory;
import top.leve.datamap.di.module.DataEntityProfileActivityModule;
import top.leve.datamap.di.module.DataEntityProfileActivityModule_ProvideDataEntityProfileActivityModelFactory;
import top.leve.datamap.di.module.DataHelperActivityModule;
import top.leve.datamap.di.module.DataHelperActivityModule_ProvideDataHelperActivityModelFactory;
import top.leve.datamap.di.module.PresentationActivityModule;
import top.leve.datamap.di.module.PresentationActivityModule_ProvidePresentationActivityModelFactory;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivity;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityMVP;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityPresenter;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityPresenter_Factory;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityPresenter_MembersInjector;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivity_MembersInjector;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivity;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityMVP;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityPresenter;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityPresenter_Factory;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivity_MembersInjector;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivity;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivityPresenter;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivityPresenter_Factory;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivityPresenter_MembersInjector;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivity_MembersInjector;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivity;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivityMVP;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivityPresenter;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivityPresenter_Factory;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivityPresenter_MembersInjector;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivity_MembersInjector;
import top.leve.datamap.ui.datahelper.DataHelperActivity;
import top.leve.datamap.ui.datahelper.DataHelperActivityMVP;
import top.leve.datamap.ui.datahelper.DataHelperActivityPresenter;
import top.leve.datamap.ui.datahelper.DataHelperActivityPresenter_Factory;
import top.leve.datamap.ui.datahelper.DataHelperActivityPresenter_MembersInjector;
import top.leve.datamap.ui.datahelper.DataHelperActivity_MembersInjector;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivity;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityMVP;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityPresenter;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityPresenter_Factory;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityPresenter_MembersInjector;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivity_MembersInjector;
import top.leve.datamap.ui.presentation.PresentationActivity;
import top.leve.datamap.ui.presentation.PresentationActivityMVP;
import top.leve.datamap.ui.presentation.PresentationActivityPresenter;
import top.leve.datamap.ui.presentation.PresentationActivityPresenter_Factory;
import top.leve.datamap.ui.presentation.PresentationActivityPresenter_MembersInjector;
import top.leve.datamap.ui.presentation.PresentationActivity_MembersInjector;
import top.leve.datamap.ui.useragreement.UserAgreementActivity;
import top.leve.datamap.ui.useragreement.UserAgreementActivity_MembersInjector;

/**
 * This is the application-wide component. Each activity subcomponent below is a non-static inner
 * class, so it can read the repository providers held here rather than receiving them as
 * arguments.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These providers are read at injection time, not when a subcomponent is created. A subcomponent
   * built before they are assigned fails only when inject is called.
   */
  private Provider<ProjectDataEntityProfileRepository> provideProjectDataEntityProfileRepositoryProvider;

  private Provider<ProjectTemplateEleRepository> provideProjectTemplateEleRepositoryProvider;

  private Provider<VectorDataSourceRepository> provideVectorDataSourceRepositoryProvider;

  private Provider<CustomFunctionRepository> provideCustomFunctionRepositoryProvider;

  private Provider<DepositRepository> provideDepositRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  @Override
  public void inject(App mainApp) {
    injectApp(mainApp);
  }

  /**
   * Members are set in this order: the dispatching injector, then the user repository from its
   * provider, then the user data service. Nothing runs between the steps, so a member set later is
   * still unset while an earlier one is being assigned.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    App_MembersInjector.injectMUserRepository(instance, provideUserRepositoryProvider.get());
    App_MembersInjector.injectMUserDataService(instance, getUserDataService());
    return instance;
  }

  private final class DataEntityProfileActivityComponentFactory implements DataEntityProfileActivityComponent.Factory {
    @Override
    public DataEntityProfileActivityComponent create(DataEntityProfileActivity activity) {
      // This rejects a null activity with Dagger's null check before any module is built, so a bad
      // call fails here instead of inside a later injection.
      Preconditions.checkNotNull(activity);
      // A fresh module is created for every call to create, so two activity instances never share
      // module state through their subcomponents.
      return new DataEntityProfileActivityComponentImpl(new DataEntityProfileActivityModule(), activity);
    }
  }

  private final class DataEntityProfileActivityComponentImpl implements DataEntityProfileActivityComponent {
    private final DataEntityProfileActivityModule dataEntityProfileActivityModule;

    /**
     * Only the module is kept. The activity argument is accepted to match the factory signature,
     * and nothing below reads it.
     */
    private DataEntityProfileActivityComponentImpl(DataEntityProfileActivityModule dataEntityProfileActivityModuleParam,
        DataEntityProfileActivity dataEntityProfileActivityParam) {
      this.dataEntityProfileActivityModule = dataEntityProfileActivityModuleParam;
    }

    /**
     * This is called anew every time, and each call asks the outer providers for both repositories
     * again. Whether those calls return the same repository instances depends on how the providers
     * are scoped, not on this method.
     */
    private DataEntityProfileActivityMVP.Model getModel() {
      return DataEntityProfileActivityModule_ProvideDataEntityProfileActivityModelFactory.provideDataEntityProfileActivityModel(dataEntityProfileActivityModule, provideProjectDataEntityProfileRepositoryProvider.get(), provideProjectTemplateEleRepositoryProvider.get());
    }

    private DataEntityProfileActivityPresenter getDataEntityProfileActivityPresenter() {
      // The order matters: the presenter is constructed with one model first, and member injection
      // runs afterwards on that instance. Anything the constructor does with its model sees the
      // first model, not the injected one.
      return injectDataEntityProfileActivityPresenter(DataEntityProfileActivityPresenter_Factory.newInstance(getModel()));
    }

    @Override
    public void inject(DataEntityProfileActivity activity) {
      injectDataEntityProfileActivity(activity);
    }

    /**
     * The presenter's constructor has already received a model, and this call overwrites that
     * field with the result of a second getModel() call. Each presenter therefore triggers the
     * module's provide method twice, and the field keeps only the second result.
     */
    private DataEntityProfileActivityPresenter injectDataEntityProfileActivityPresenter(DataEntityProfileActivityPresenter instance) {
      DataEntityProfileActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    private DataEntityProfileActivity injectDataEntityProfileActivity(DataEntityProfileActivity instance) {
      // A new presenter is built on every inject call, so injecting the same activity twice
      // replaces its presenter and model. The earlier presenter is not reused.
      DataEntityProfileActivity_MembersInjector.injectMPresenter(instance, getDataEntityProfileActivityPresenter());
      return instance;
    }
  }

  private final class DataCollectSingleEntityActivityComponentFactory implements DataCollectSingleEntityActivityComponent.Factory {
    @Override
    public DataCollectSingleEntityActivityComponent create(DataCollectSingleEntityActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DataCollectSingleEntityActivityComponentImpl(new DataCollectSingleEntityActivityModule(), activity);
    }
  }

  private final class DataCollectSingleEntityActivityComponentImpl implements DataCollectSingleEntityActivityComponent {
    private final DataCollectSingleEntityActivityModule dataCollectSingleEntityActivityModule;

    private DataCollectSingleEntityActivityComponentImpl(DataCollectSingleEntityActivityModule dataCollectSingleEntityActivityModuleParam,
        DataCollectSingleEntityActivity dataCollectSingleEntityActivityParam) {
      this.dataCollectSingleEntityActivityModule = dataCollectSingleEntityActivityModuleParam;
    }

    private DataCollectSingleEntityActivityPresenter getDataCollectSingleEntityActivityPresenter() {
      // This model's provide method takes only the module and no repository, unlike the other
      // activity models here.
      return injectDataCollectSingleEntityActivityPresenter(DataCollectSingleEntityActivityPresenter_Factory.newInstance(DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityModelFactory.provideDataCollectSingleEntityModel(dataCollectSingleEntityActivityModule)));
    }

    @Override
    public void inject(DataCollectSingleEntityActivity activity) {
      injectDataCollectSingleEntityActivity(activity);
    }

    private DataCollectSingleEntityActivityPresenter injectDataCollectSingleEntityActivityPresenter(DataCollectSingleEntityActivityPresenter instance) {
      // This calls the module's provide method a second time rather than reusing the value the
      // constructor got, so the mModel field ends up holding the second result.
      DataCollectSingleEntityActivityPresenter_MembersInjector.injectMModel(instance, DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityModelFactory.provideDataCollectSingleEntityModel(dataCollectSingleEntityActivityModule));
      return instance;
    }

    private DataCollectSingleEntityActivity injectDataCollectSingleEntityActivity(DataCollectSingleEntityActivity instance) {
      DataCollectSingleEntityActivity_MembersInjector.injectMPresenter(instance, getDataCollectSingleEntityActivityPresenter());
      return instance;
    }
  }

  private final class CustomFunctionManageActivityComponentFactory implements CustomFunctionManageActivityComponent.Factory {
    @Override
    public CustomFunctionManageActivityComponent create(CustomFunctionManageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CustomFunctionManageActivityComponentImpl(new CustomFunctionManageActivityModule(), activity);
    }
  }

  /**
   * Structure mirrors the data-entity subcomponent: one module per instance, and a model built
   * through the module on each call.
   */
  private final class CustomFunctionManageActivityComponentImpl implements CustomFunctionManageActivityComponent {
    private final CustomFunctionManageActivityModule customFunctionManageActivityModule;

    private CustomFunctionManageActivityComponentImpl(CustomFunctionManageActivityModule customFunctionManageActivityModuleParam,
        CustomFunctionManageActivity customFunctionManageActivityParam) {
      this.customFunctionManageActivityModule = customFunctionManageActivityModuleParam;
    }

    private CustomFunctionManageActivityMVP.Model getModel() {
      // This reads the same custom-function repository provider that the edit and data-helper
      // subcomponents use.
      return CustomFunctionManageActivityModule_ProvideCustomFunctionManageActivityModelFactory.provideCustomFunctionManageActivityModel(customFunctionManageActivityModule, provideCustomFunctionRepositoryProvider.get());
    }

    private CustomFunctionManageActivityPresenter getCustomFunctionManageActivityPresenter() {
      return injectCustomFunctionManageActivityPresenter(CustomFunctionManageActivityPresenter_Factory.newInstance(getModel()));
    }

    @Override
    public void inject(CustomFunctionManageActivity activity) {
      injectCustomFunctionManageActivity(activity);
    }

    private CustomFunctionManageActivityPresenter injectCustomFunctionManageActivityPresenter(CustomFunctionManageActivityPresenter instance) {
      CustomFunctionManageActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    private CustomFunctionManageActivity injectCustomFunctionManageActivity(CustomFunctionManageActivity instance) {
      CustomFunctionManageActivity_MembersInjector.injectMPresenter(instance, getCustomFunctionManageActivityPresenter());
      return instance;
    }
  }

  private final class CustomFunctionEditActivityComponentFactory implements CustomFunctionEditActivityComponent.Factory {
    @Override
    public CustomFunctionEditActivityComponent create(CustomFunctionEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CustomFunctionEditActivityComponentImpl(new CustomFunctionEditActivityModule(), activity);
    }
  }

  /**
   * Same pattern as the manage subcomponent, with its own module type. Both models draw on the
   * custom-function repository provider.
   */
  private final class CustomFunctionEditActivityComponentImpl implements CustomFunctionEditActivityComponent {
    private final CustomFunctionEditActivityModule customFunctionEditActivityModule;

    private CustomFunctionEditActivityComponentImpl(CustomFunctionEditActivityModule customFunctionEditActivityModuleParam,
        CustomFunctionEditActivity customFunctionEditActivityParam) {
      this.customFunctionEditActivityModule = customFunctionEditActivityModuleParam;
    }

    private CustomFunctionEditActivityMVP.Model getModel() {
      return CustomFunctionEditActivityModule_ProvideCustomFunctionEditActivityModelFactory.provideCustomFunctionEditActivityModel(customFunctionEditActivityModule, provideCustomFunctionRepositoryProvider.get());
    }

    private CustomFunctionEditActivityPresenter getCustomFunctionEditActivityPresenter() {
      return injectCustomFunctionEditActivityPresenter(CustomFunctionEditActivityPresenter_Factory.newInstance(getModel()));
    }

    @Override
    public void inject(CustomFunctionEditActivity activity) {
      injectCustomFunctionEditActivity(activity);
    }

    private CustomFunctionEditActivityPresenter injectCustomFunctionEditActivityPresenter(CustomFunctionEditActivityPresenter instance) {
      CustomFunctionEditActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    private CustomFunctionEditActivity injectCustomFunctionEditActivity(CustomFunctionEditActivity instance) {
      CustomFunctionEditActivity_MembersInjector.injectMPresenter(instance, getCustomFunctionEditActivityPresenter());
      return instance;
    }
  }

  private final class DataBaseTableEditActivityComponentFactory implements DataBaseTableEditActivityComponent.Factory {
    @Override
    public DataBaseTableEditActivityComponent create(DataBaseTableEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DataBaseTableEditActivityComponentImpl(new DataBaseTableEditActivityModule(), activity);
    }
  }

  /**
   * The model here depends on the vector data source repository, which the presentation
   * subcomponent also uses.
   */
  private final class DataBaseTableEditActivityComponentImpl implements DataBaseTableEditActivityComponent {
    private final DataBaseTableEditActivityModule dataBaseTableEditActivityModule;

    private DataBaseTableEditActivityComponentImpl(DataBaseTableEditActivityModule dataBaseTableEditActivityModuleParam,
        DataBaseTableEditActivity dataBaseTableEditActivityParam) {
      this.dataBaseTableEditActivityModule = dataBaseTableEditActivityModuleParam;
    }

    private DataBaseTableEditActivityMVP.Model getModel() {
      return DataBaseTableEditActivityModule_ProvideDataBaseTableEditActivityModelFactory.provideDataBaseTableEditActivityModel(dataBaseTableEditActivityModule, provideVectorDataSourceRepositoryProvider.get());
    }

    private DataBaseTableEditActivityPresenter getDataBaseTableEditActivityPresenter() {
      return injectDataBaseTableEditActivityPresenter(DataBaseTableEditActivityPresenter_Factory.newInstance(getModel()));
    }

    @Override
    public void inject(DataBaseTableEditActivity activity) {
      injectDataBaseTableEditActivity(activity);
    }

    private DataBaseTableEditActivityPresenter injectDataBaseTableEditActivityPresenter(DataBaseTableEditActivityPresenter instance) {
      DataBaseTableEditActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    private DataBaseTableEditActivity injectDataBaseTableEditActivity(DataBaseTableEditActivity instance) {
      DataBaseTableEditActivity_MembersInjector.injectMPresenter(instance, getDataBaseTableEditActivityPresenter());
      return instance;
    }
  }

  /**
   * This subcomponent has no factory and no module in this class. Its only dependency comes
   * straight from the outer component.
   */
  private final class UserAgreementActivityComponentImpl implements UserAgreementActivityComponent {
    private UserAgreementActivityComponentImpl(UserAgreementActivity userAgreementActivityParam) {
    }

    @Override
    public void inject(UserAgreementActivity activity) {
      injectUserAgreementActivity(activity);
    }

    private UserAgreementActivity injectUserAgreementActivity(UserAgreementActivity instance) {
      // The setting service is fetched from the outer component on every inject call. The activity
      // gets no presenter or model.
      UserAgreementActivity_MembersInjector.injectMSettingService(instance, getSettingService());
      return instance;
    }
  }

  private final class DataHelperActivityComponentFactory implements DataHelperActivityComponent.Factory {
    @Override
    public DataHelperActivityComponent create(DataHelperActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DataHelperActivityComponentImpl(new DataHelperActivityModule(), activity);
    }
  }

  private final class DataHelperActivityComponentImpl implements DataHelperActivityComponent {
    private final DataHelperActivityModule dataHelperActivityModule;

    private DataHelperActivityComponentImpl(DataHelperActivityModule dataHelperActivityModuleParam,
        DataHelperActivity dataHelperActivityParam) {
      this.dataHelperActivityModule = dataHelperActivityModuleParam;
    }

    private DataHelperActivityMVP.Model getModel() {
      // Two repositories are passed to the module's provide method in this order: deposit first,
      // then custom function. The order must match the provide method's parameter list.
      return DataHelperActivityModule_ProvideDataHelperActivityModelFactory.provideDataHelperActivityModel(dataHelperActivityModule, provideDepositRepositoryProvider.get(), provideCustomFunctionRepositoryProvider.get());
    }

    private DataHelperActivityPresenter getDataHelperActivityPresenter() {
      return injectDataHelperActivityPresenter(DataHelperActivityPresenter_Factory.newInstance(getModel()));
    }

    @Override
    public void inject(DataHelperActivity activity) {
      injectDataHelperActivity(activity);
    }

    private DataHelperActivityPresenter injectDataHelperActivityPresenter(DataHelperActivityPresenter instance) {
      DataHelperActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    private DataHelperActivity injectDataHelperActivity(DataHelperActivity instance) {
      DataHelperActivity_MembersInjector.injectMPresenter(instance, getDataHelperActivityPresenter());
      return instance;
    }
  }

  private final class PresentationActivityComponentFactory implements PresentationActivityComponent.Factory {
    @Override
    public PresentationActivityComponent create(PresentationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PresentationActivityComponentImpl(new PresentationActivityModule(), activity);
    }
  }

  /**
   * Same structure as the table-edit subcomponent. Both take their model's data from the vector
   * data source repository provider.
   */
  private final class PresentationActivityComponentImpl implements PresentationActivityComponent {
    private final PresentationActivityModule presentationActivityModule;

    private PresentationActivityComponentImpl(PresentationActivityModule presentationActivityModuleParam,
        PresentationActivity presentationActivityParam) {
      this.presentationActivityModule = presentationActivityModuleParam;
    }

    private PresentationActivityMVP.Model getModel() {
      return PresentationActivityModule_ProvidePresentationActivityModelFactory.providePresentationActivityModel(presentationActivityModule, provideVectorDataSourceRepositoryProvider.get());
    }

    private PresentationActivityPresenter getPresentationActivityPresenter() {
      // Like the other presenters here, construction and the mModel injection each call
      // getModel(), so this asks the provider for the vector repository twice per presenter.
      return injectPresentationActivityPresenter(PresentationActivityPresenter_Factory.newInstance(getModel()));
    }

    @Override
    public void inject(PresentationActivity activity) {
      injectPresentationActivity(activity);
    }

    private PresentationActivityPresenter injectPresentationActivityPresenter(PresentationActivityPresenter instance) {
      PresentationActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    private PresentationActivity injectPresentationActivity(PresentationActivity instance) {
      PresentationActivity_MembersInjector.injectMPresenter(instance, getPresentationActivityPresenter());
      return instance;
    }
  }
}

package top.leve.datamap.di.component;
import com.google.common.collect.ImmutableMap;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.di.module.ApiModule_ProvideArticleServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideCommonResourceServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideDefaultRetrofitFactory;
import top.leve.datamap.di.module.ApiModule_ProvideOkHttpClientFactory;
import top.leve.datamap.di.module.ApiModule_ProvideTianDiTuRetrofitFactory;
import top.leve.datamap.di.module.ApiModule_ProvideUserDataServiceFactory;
import top.leve.datamap.di.module.CalculateExpressionActivityModule;
import top.leve.datamap.di.module.CalculateExpressionActivityModule_ProvideCalculateExpressionActivityModelFactory;
import top.leve.datamap.di.module.DETPluginItemEditorActivityModule;
import top.leve.datamap.di.module.DETPluginItemEditorActivityModule_ProvideDETPluginItemEditorActivityModelFactory;
import top.leve.datamap.di.module.DataEntityTablePluginEditActivityModule;
import top.leve.datamap.di.module.DataEntityTablePluginEditActivityModule_ProvideDataEntityTablePluginEditActivityModelFactory;
import top.leve.datamap.di.module.FieldBindActivityModule;
import top.leve.datamap.di.module.FieldBindActivityModule_ProvideFieldBindActivityMvpModelFactory;
import top.leve.datamap.service.net.ArticleService;
import top.leve.datamap.service.net.SettingService;
import top.leve.datamap.service.net.UserDataService;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivity;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityMVP;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityPresenter;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityPresenter_Factory;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityPresenter_MembersInjector;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivity_MembersInjector;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivity;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityModel;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityModel_Factory;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityModel_MembersInjector;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityPresenter;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityPresenter_Factory;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityPresenter_MembersInjector;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivity_MembersInjector;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivity;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivityMVP;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivity_MembersInjector;
import top.leve.datamap.ui.entitytableplugin.EntityTablePluginEditActivityPresenter;
import top.leve.datamap.ui.entitytableplugin.EntityTablePluginEditActivityPresenter_Factory;
import top.leve.datamap.ui.entitytableplugin.EntityTablePluginEditActivityPresenter_MembersInjector;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivity;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityMVP;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityPresenter;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityPresenter_Factory;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityPresenter_MembersInjector;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivity_MembersInjector;
import top.leve.datamap.ui.fieldbind.FieldBindActivity;
import top.leve.datamap.ui.fieldbind.FieldBindActivityMVP;
import top.leve.datamap.ui.fieldbind.FieldBindActivityPresenter;
import top.leve.datamap.ui.fieldbind.FieldBindActivityPresenter_Factory;
import top.leve.datamap.ui.fieldbind.FieldBindActivityPresenter_MembersInjector;
import top.leve.datamap.ui.fieldbind.FieldBindActivity_MembersInjector;
import top.leve.datamap.ui.myprofile.MyProfileActivity;
import top.leve.datamap.ui.myprofile.MyProfileActivity_MembersInjector;
import top.leve.datamap.ui.tutorial.TutorialActivity;
import top.leve.datamap.ui.tutorial.TutorialActivityPresenter;
import top.leve.datamap.ui.tutorial.TutorialActivityPresenter_Factory;
import top.leve.datamap.ui.useragreement.UserAgreementActivity;

/**
 * The root component. Each activity gets a small factory class that checks the activity for null
 * and creates a matching component. That component builds the activity's presenter and model on
 * every inject call and caches nothing.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * The only module held by the top-level component. Every network getter in the subcomponents
     * passes it straight to the ApiModule factory methods.
     */
    private final ApiModule apiModule;

    /**
     * These providers are read on every model request and are not final. They must be assigned
     * before any subcomponent builds a model, or get() fails with a NullPointerException.
     */
    private Provider<ProjectTemplateEleRepository> provideProjectTemplateEleRepositoryProvider;

    private Provider<ProjectTemplateEntityProfileRepository> provideProjectTemplateEntityProfileRepositoryProvider;

    private Provider<ProjectDataEleRepository> provideProjectDataEleRepositoryProvider;

    private final class UserAgreementActivityComponentFactory implements UserAgreementActivityComponent.Factory {
        @Override
        public UserAgreementActivityComponent create(UserAgreementActivity activity) {
            // Preconditions.checkNotNull throws a NullPointerException for a null activity. This
            // keeps the same null rule as the other factories, even though nothing here uses the
            // activity afterwards.
            Preconditions.checkNotNull(activity);
            return new UserAgreementActivityComponentImpl(activity);
        }
    }

    /**
     * Wires FieldBindActivity. Its model needs three repositories: template elements, template
     * entity profiles and data elements.
     */
    private final class FieldBindActivityComponentImpl implements FieldBindActivityComponent {
        private final FieldBindActivityModule fieldBindActivityModule;

        private FieldBindActivityMVP.Model getModel() {
            return FieldBindActivityModule_ProvideFieldBindActivityMvpModelFactory.provideFieldBindActivityMvpModel(fieldBindActivityModule, provideProjectTemplateEleRepositoryProvider.get(), provideProjectTemplateEntityProfileRepositoryProvider.get(), provideProjectDataEleRepositoryProvider.get());
        }

        private FieldBindActivityPresenter getFieldBindActivityPresenter() {
            // The presenter gets two different model instances: one through its constructor here,
            // then a fresh one from a second getModel() call that overwrites mModel in
            // injectFieldBindActivityPresenter. Anything the presenter stored from the first model
            // is not shared with the one it keeps.
            return injectFieldBindActivityPresenter(FieldBindActivityPresenter_Factory.newInstance(getModel()));
        }

        /**
         * The activity argument is accepted but never stored. Only the module is kept.
         */
        private FieldBindActivityComponentImpl(FieldBindActivityModule fieldBindActivityModuleParam, FieldBindActivity fieldBindActivityParam) {

            this.fieldBindActivityModule = fieldBindActivityModuleParam;
        }


        @Override
        public void inject(FieldBindActivity activity) {
            injectFieldBindActivity(activity);
        }

        private FieldBindActivityPresenter injectFieldBindActivityPresenter(FieldBindActivityPresenter instance) {
            // This calls getModel() again, so the model set here is a separate instance from the
            // one passed to the constructor. Each call also asks the three repository providers
            // again.
            FieldBindActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        /**
         * Every inject call builds a new presenter and model. Calling inject twice on the same
         * activity replaces the earlier presenter.
         */
        private FieldBindActivity injectFieldBindActivity(FieldBindActivity instance) {
            FieldBindActivity_MembersInjector.injectMPresenter(instance, getFieldBindActivityPresenter());
            return instance;
        }
    }

    /**
     * Same null rule as the other factories. A null activity throws before any module is created.
     */
    private final class FieldBindActivityComponentFactory implements FieldBindActivityComponent.Factory {
        @Override
        public FieldBindActivityComponent create(FieldBindActivity activity) {
            Preconditions.checkNotNull(activity);
            // Each create call makes its own module instance, so module state is never shared
            // between two activity components.
            return new FieldBindActivityComponentImpl(new FieldBindActivityModule(), activity);
        }
    }

    /**
     * Wires DETPluginItemEditorActivity. Its model depends only on the template element
     * repository.
     */
    private final class DETPluginItemEditorActivityComponentImpl implements DETPluginItemEditorActivityComponent {
        private final DETPluginItemEditorActivityModule dETPluginItemEditorActivityModule;

        private DETPluginItemEditorActivityMVP.Model getModel() {
            return DETPluginItemEditorActivityModule_ProvideDETPluginItemEditorActivityModelFactory.provideDETPluginItemEditorActivityModel(dETPluginItemEditorActivityModule, provideProjectTemplateEleRepositoryProvider.get());
        }

        private DETPluginItemEditorActivityPresenter getDETPluginItemEditorActivityPresenter() {
            return injectDETPluginItemEditorActivityPresenter(DETPluginItemEditorActivityPresenter_Factory.newInstance(getModel()));
        }

        private DETPluginItemEditorActivityComponentImpl(DETPluginItemEditorActivityModule dETPluginItemEditorActivityModuleParam, DETPluginItemEditorActivity dETPluginItemEditorActivityParam) {

            this.dETPluginItemEditorActivityModule = dETPluginItemEditorActivityModuleParam;
        }


        @Override
        public void inject(DETPluginItemEditorActivity activity) {
            injectDETPluginItemEditorActivity(activity);
        }

        private DETPluginItemEditorActivityPresenter injectDETPluginItemEditorActivityPresenter(DETPluginItemEditorActivityPresenter instance) {
            DETPluginItemEditorActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private DETPluginItemEditorActivity injectDETPluginItemEditorActivity(DETPluginItemEditorActivity instance) {
            DETPluginItemEditorActivity_MembersInjector.injectMPresenter(instance, getDETPluginItemEditorActivityPresenter());
            return instance;
        }
    }

    private final class DETPluginItemEditorActivityComponentFactory implements DETPluginItemEditorActivityComponent.Factory {
        @Override
        public DETPluginItemEditorActivityComponent create(DETPluginItemEditorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DETPluginItemEditorActivityComponentImpl(new DETPluginItemEditorActivityModule(), activity);
        }
    }

    /**
     * Wires DataEntityTablePluginEditActivity. Its model takes template element and data element
     * repositories, and its presenter type is EntityTablePluginEditActivityPresenter.
     */
    private final class DataEntityTablePluginEditActivityComponentImpl implements DataEntityTablePluginEditActivityComponent {
        private final DataEntityTablePluginEditActivityModule dataEntityTablePluginEditActivityModule;

        private DataEntityTablePluginEditActivityMVP.Model getModel() {
            return DataEntityTablePluginEditActivityModule_ProvideDataEntityTablePluginEditActivityModelFactory.provideDataEntityTablePluginEditActivityModel(dataEntityTablePluginEditActivityModule, provideProjectTemplateEleRepositoryProvider.get(), provideProjectDataEleRepositoryProvider.get());
        }

        private EntityTablePluginEditActivityPresenter getEntityTablePluginEditActivityPresenter() {
            return injectEntityTablePluginEditActivityPresenter(EntityTablePluginEditActivityPresenter_Factory.newInstance(getModel()));
        }

        private DataEntityTablePluginEditActivityComponentImpl(DataEntityTablePluginEditActivityModule dataEntityTablePluginEditActivityModuleParam, DataEntityTablePluginEditActivity dataEntityTablePluginEditActivityParam) {

            this.dataEntityTablePluginEditActivityModule = dataEntityTablePluginEditActivityModuleParam;
        }


        @Override
        public void inject(DataEntityTablePluginEditActivity activity) {
            injectDataEntityTablePluginEditActivity(activity);
        }

        private EntityTablePluginEditActivityPresenter injectEntityTablePluginEditActivityPresenter(EntityTablePluginEditActivityPresenter instance) {
            EntityTablePluginEditActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private DataEntityTablePluginEditActivity injectDataEntityTablePluginEditActivity(DataEntityTablePluginEditActivity instance) {
            DataEntityTablePluginEditActivity_MembersInjector.injectMPresenter(instance, getEntityTablePluginEditActivityPresenter());
            return instance;
        }
    }

    private final class DataEntityTablePluginEditActivityComponentFactory implements DataEntityTablePluginEditActivityComponent.Factory {
        @Override
        public DataEntityTablePluginEditActivityComponent create(DataEntityTablePluginEditActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DataEntityTablePluginEditActivityComponentImpl(new DataEntityTablePluginEditActivityModule(), activity);
        }
    }

    /**
     * Wires CalculateExpressionActivity. Its model takes template element and template entity
     * profile repositories.
     */
    private final class CalculateExpressionActivityComponentImpl implements CalculateExpressionActivityComponent {
        private final CalculateExpressionActivityModule calculateExpressionActivityModule;

        private CalculateExpressionActivityMVP.Model getModel() {
            return CalculateExpressionActivityModule_ProvideCalculateExpressionActivityModelFactory.provideCalculateExpressionActivityModel(calculateExpressionActivityModule, provideProjectTemplateEleRepositoryProvider.get(), provideProjectTemplateEntityProfileRepositoryProvider.get());
        }

        private CalculateExpressionActivityPresenter getCalculateExpressionActivityPresenter() {
            return injectCalculateExpressionActivityPresenter(CalculateExpressionActivityPresenter_Factory.newInstance(getModel()));
        }

        private CalculateExpressionActivityComponentImpl(CalculateExpressionActivityModule calculateExpressionActivityModuleParam, CalculateExpressionActivity calculateExpressionActivityParam) {

            this.calculateExpressionActivityModule = calculateExpressionActivityModuleParam;
        }


        @Override
        public void inject(CalculateExpressionActivity activity) {
            injectCalculateExpressionActivity(activity);
        }

        private CalculateExpressionActivityPresenter injectCalculateExpressionActivityPresenter(CalculateExpressionActivityPresenter instance) {
            CalculateExpressionActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private CalculateExpressionActivity injectCalculateExpressionActivity(CalculateExpressionActivity instance) {
            CalculateExpressionActivity_MembersInjector.injectMPresenter(instance, getCalculateExpressionActivityPresenter());
            return instance;
        }
    }

    private final class CalculateExpressionActivityComponentFactory implements CalculateExpressionActivityComponent.Factory {
        @Override
        public CalculateExpressionActivityComponent create(CalculateExpressionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CalculateExpressionActivityComponentImpl(new CalculateExpressionActivityModule(), activity);
        }
    }

    /**
     * Unlike the other activity components, this one holds no module. The model is built directly
     * and then given its repositories by both constructor and field injection.
     */
    private final class DataEntityTablePreviewActivityComponentImpl implements DataEntityTablePreviewActivityComponent {
        private DataEntityTablePreviewActivityModel getDataEntityTablePreviewActivityModel() {
            // The repositories passed to the constructor are set again right after by
            // injectDataEntityTablePreviewActivityModel, using values from fresh get() calls. If
            // the providers return new instances, the model ends up holding different repositories
            // from the ones it was built with.
            return injectDataEntityTablePreviewActivityModel(DataEntityTablePreviewActivityModel_Factory.newInstance(provideProjectTemplateEleRepositoryProvider.get(), provideProjectDataEleRepositoryProvider.get()));
        }

        private DataEntityTablePreviewActivityPresenter getDataEntityTablePreviewActivityPresenter() {
            // As with the other presenters, getDataEntityTablePreviewActivityModel() runs twice
            // per injection: once for the constructor and once for the mModel field. That makes
            // two models and four repository lookups.
            return injectDataEntityTablePreviewActivityPresenter(DataEntityTablePreviewActivityPresenter_Factory.newInstance(getDataEntityTablePreviewActivityModel()));
        }

        /**
         * The activity is not kept, so this component has no state at all.
         */
        private DataEntityTablePreviewActivityComponentImpl(DataEntityTablePreviewActivity dataEntityTablePreviewActivityParam) {

        }


        @Override
        public void inject(DataEntityTablePreviewActivity activity) {
            injectDataEntityTablePreviewActivity(activity);
        }

        /**
         * The order does not matter here. The two setters write independent fields, and each one
         * asks its provider again.
         */
        private DataEntityTablePreviewActivityModel injectDataEntityTablePreviewActivityModel(DataEntityTablePreviewActivityModel instance) {
            DataEntityTablePreviewActivityModel_MembersInjector.injectMProjectTemplateEleRepository(instance, provideProjectTemplateEleRepositoryProvider.get());
            DataEntityTablePreviewActivityModel_MembersInjector.injectMProjectDataEleRepository(instance, provideProjectDataEleRepositoryProvider.get());
            return instance;
        }

        private DataEntityTablePreviewActivityPresenter injectDataEntityTablePreviewActivityPresenter(DataEntityTablePreviewActivityPresenter instance) {
            DataEntityTablePreviewActivityPresenter_MembersInjector.injectMModel(instance, getDataEntityTablePreviewActivityModel());
            return instance;
        }

        private DataEntityTablePreviewActivity injectDataEntityTablePreviewActivity(DataEntityTablePreviewActivity instance) {
            DataEntityTablePreviewActivity_MembersInjector.injectMPresenter(instance, getDataEntityTablePreviewActivityPresenter());
            return instance;
        }
    }

    private final class DataEntityTablePreviewActivityComponentFactory implements DataEntityTablePreviewActivityComponent.Factory {
        @Override
        public DataEntityTablePreviewActivityComponent create(DataEntityTablePreviewActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DataEntityTablePreviewActivityComponentImpl(activity);
        }
    }

    /**
     * Wires MyProfileActivity with network services instead of a presenter. The services are built
     * from the Retrofit map on each injection.
     */
    private final class MyProfileActivityComponentImpl implements MyProfileActivityComponent {
        private MyProfileActivityComponentImpl(MyProfileActivity myProfileActivityParam) {

        }

        private Retrofit getProvideDefaultRetrofit() {
            // A new OkHttp client is requested for each Retrofit built here. Nothing in this class
            // holds on to either result.
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        /**
         * A new map with new Retrofit instances is made on every call. No caller receives the same
         * map twice.
         */
        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            // ImmutableMap.of throws on a null value or a repeated key, so both Retrofit providers
            // must return non-null and the two keys must stay distinct. These keys are the only
            // names under which the two Retrofit instances reach the service factories.
            return ImmutableMap.<String, Retrofit>of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        /**
         * The user data service comes from the "default"/"tianDiTu" map. Which entry it uses is
         * decided inside ApiModule.
         */
        private UserDataService getUserDataService() {
            return ApiModule_ProvideUserDataServiceFactory.provideUserDataService(apiModule, getMapOfStringAndRetrofit());
        }

        /**
         * The map is built again here rather than reusing the one made for getUserDataService.
         */
        private SettingService getSettingService() {
            return ApiModule_ProvideCommonResourceServiceFactory.provideCommonResourceService(apiModule, getMapOfStringAndRetrofit());
        }

        @Override
        public void inject(MyProfileActivity activity) {
            injectMyProfileActivity(activity);
        }

        /**
         * The user data service and the setting service each call getMapOfStringAndRetrofit().
         * Every injection therefore builds two maps, four Retrofit instances and four OkHttp
         * clients. The two services never share a client.
         */
        private MyProfileActivity injectMyProfileActivity(MyProfileActivity instance) {
            MyProfileActivity_MembersInjector.injectMUserDataService(instance, getUserDataService());
            MyProfileActivity_MembersInjector.injectMSettingService(instance, getSettingService());
            return instance;
        }
    }

    private final class MyProfileActivityComponentFactory implements MyProfileActivityComponent.Factory {
        @Override
        public MyProfileActivityComponent create(MyProfileActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MyProfileActivityComponentImpl(activity);
        }
    }

    /**
     * Wires TutorialActivity. Its presenter is created without a model, and the article service is
     * built from the same kind of two-entry Retrofit map as in MyProfileActivityComponentImpl.
     */
    private final class TutorialActivityComponentImpl implements TutorialActivityComponent {
        private TutorialActivityComponentImpl(TutorialActivity tutorialActivityParam) {

        }

        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.<String, Retrofit>of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        private ArticleService getArticleService() {
            return ApiModule_ProvideArticleServiceFactory.provideArticleService(apiModule, getMapOfStringAndRetrofit());
        }

        private TutorialActivityPresenter getTutorialActivityPresenter() {
            // The presenter factory takes no arguments, so this presenter gets nothing through its
            // constructor.
            return injectTutorialActivityPresenter(TutorialActivityPresenter_Factory.newInstance());
        }

        @Override
        public void inject(TutorialActivity activity) {
            injectTutorialActivity(activity);
        }
    }
}

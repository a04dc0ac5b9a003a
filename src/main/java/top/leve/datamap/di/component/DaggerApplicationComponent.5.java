package top.leve.datamap.di.component;
import com.google.common.collect.ImmutableMap;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;
import top.leve.datamap.data.repository.ConsumeEventRepository;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.di.module.ApiModule_ProvideAccountServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideDefaultRetrofitFactory;
import top.leve.datamap.di.module.ApiModule_ProvideOkHttpClientFactory;
import top.leve.datamap.di.module.ApiModule_ProvideTianDiTuRetrofitFactory;
import top.leve.datamap.di.module.ConsumeEventActivityModule;
import top.leve.datamap.di.module.ConsumeEventActivityModule_ProvideConsumeEventActivityModeFactory;
import top.leve.datamap.di.module.DepositActivityModule;
import top.leve.datamap.di.module.DepositActivityModule_ProvideDepositActivityModeFactory;
import top.leve.datamap.di.module.GeoDataActivityModule;
import top.leve.datamap.di.module.GeoDataActivityModule_ProvideGeoDataActivityModelFactory;
import top.leve.datamap.di.module.LoginActivityModule;
import top.leve.datamap.di.module.LoginActivityModule_ProvideLoginActivityModelFactory;
import top.leve.datamap.di.module.RasterDataSourceManageActivityModule;
import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.ui.account.login.LoginActivity;
import top.leve.datamap.ui.account.login.LoginActivityMVP;
import top.leve.datamap.ui.account.login.LoginActivityPresenter;
import top.leve.datamap.ui.account.login.LoginActivityPresenter_Factory;
import top.leve.datamap.ui.account.login.LoginActivityPresenter_MembersInjector;
import top.leve.datamap.ui.account.login.LoginActivity_MembersInjector;
import top.leve.datamap.ui.account.password.PasswordActivity;
import top.leve.datamap.ui.account.password.PasswordActivity_MembersInjector;
import top.leve.datamap.ui.account.phoneverify.PhoneVerifyActivity;
import top.leve.datamap.ui.account.phoneverify.PhoneVerifyActivity_MembersInjector;
import top.leve.datamap.ui.account.register.RegisterActivity;
import top.leve.datamap.ui.account.register.RegisterActivity_MembersInjector;
import top.leve.datamap.ui.account.username.UsernameActivity;
import top.leve.datamap.ui.account.username.UsernameActivity_MembersInjector;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivity;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivityMVP;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivityPresenter;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivityPresenter_Factory;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivityPresenter_MembersInjector;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivity_MembersInjector;
import top.leve.datamap.ui.deposit.DepositActivity;
import top.leve.datamap.ui.deposit.DepositActivityMVP;
import top.leve.datamap.ui.deposit.DepositActivityPresenter;
import top.leve.datamap.ui.deposit.DepositActivityPresenter_Factory;
import top.leve.datamap.ui.deposit.DepositActivityPresenter_MembersInjector;
import top.leve.datamap.ui.deposit.DepositActivity_MembersInjector;
import top.leve.datamap.ui.geodata.GeoDataActivity;
import top.leve.datamap.ui.geodata.GeoDataActivityMVP;
import top.leve.datamap.ui.geodata.GeoDataActivityPresenter;
import top.leve.datamap.ui.geodata.GeoDataActivityPresenter_Factory;
import top.leve.datamap.ui.geodata.GeoDataActivityPresenter_MembersInjector;
import top.leve.datamap.ui.geodata.GeoDataActivity_MembersInjector;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivity;
import top.leve.datamap.ui.tutorial.TutorialActivity;
import top.leve.datamap.ui.tutorial.TutorialActivityPresenter;
import top.leve.datamap.ui.tutorial.TutorialActivityPresenter_MembersInjector;
import top.leve.datamap.ui.tutorial.TutorialActivity_MembersInjector;

/**
 * Root component. The activity components are inner classes, so they read apiModule and the
 * repository providers of this root instance. Every component built from one root shares them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * The repository providers are asked with get() each time a Mode or Model is built. Whether
     * repeated get() calls return the same repository is up to the provider.
     */
    private Provider<ConsumeEventRepository> provideConsumeEventRepositoryProvider;
    private Provider<DepositRepository> provideDepositRepositoryProvider;
    private Provider<GeoDataRepository> provideGeoDataRepositoryProvider;
    private Provider<VectorDataSourceRepository> provideVectorDataSourceRepositoryProvider;
    /**
     * Passed to every ApiModule provide call below, so all Retrofit and AccountService instances
     * built by this root come from one module object.
     */
    private final ApiModule apiModule;

    private final class TutorialActivityComponentImpl implements TutorialActivityComponent {

        private TutorialActivityPresenter injectTutorialActivityPresenter(TutorialActivityPresenter instance) {
            TutorialActivityPresenter_MembersInjector.injectMArticleService(instance, getArticleService());
            return instance;
        }

        private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
            TutorialActivity_MembersInjector.injectMPresenter(instance, getTutorialActivityPresenter());
            return instance;
        }
    }

    /**
     * Every factory checks the activity with Preconditions.checkNotNull, which throws
     * NullPointerException on null. That check is the only place a null activity is rejected,
     * because the component constructors don't keep the activity.
     */
    private final class TutorialActivityComponentFactory implements TutorialActivityComponent.Factory {
        @Override
        public TutorialActivityComponent create(TutorialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TutorialActivityComponentImpl(activity);
        }
    }

    private final class PasswordActivityComponentImpl implements PasswordActivityComponent {
        private PasswordActivityComponentImpl(PasswordActivity activity) {

        }

        /**
         * provideOkHttpClient is called again on every call and its result goes straight into the
         * Retrofit provider. Nothing is cached here, so one map costs two client provide calls,
         * one per Retrofit.
         */
        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        /**
         * The keys "default" and "tianDiTu" are fixed strings. ImmutableMap.of throws
         * NullPointerException if either Retrofit is null, and IllegalArgumentException if the two
         * keys are made equal, so such a change fails at injection time.
         */
        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        /**
         * Rebuilds the whole chain on each call: two client provide calls, two Retrofit provide
         * calls, one map and then the service. Every inject of the activity repeats this work.
         */
        private AccountService getAccountService() {
            return ApiModule_ProvideAccountServiceFactory.provideAccountService(apiModule, getMapOfStringAndRetrofit());
        }

        @Override
        public void inject(PasswordActivity activity) {
            injectPasswordActivity(activity);
        }

        /**
         * Only mAccountService is set here. An activity injected twice gets a second, separately
         * built service.
         */
        private PasswordActivity injectPasswordActivity(PasswordActivity instance) {
            PasswordActivity_MembersInjector.injectMAccountService(instance, getAccountService());
            return instance;
        }
    }

    private final class PasswordActivityComponentFactory implements PasswordActivityComponent.Factory {
        @Override
        public PasswordActivityComponent create(PasswordActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PasswordActivityComponentImpl(activity);
        }
    }

    /**
     * Wired the same way as PasswordActivityComponentImpl. The Password, Username, PhoneVerify,
     * Register and Login components each build their own Retrofit map, so a key change has to be
     * made in all five.
     */
    private final class UsernameActivityComponentImpl implements UsernameActivityComponent {
        private UsernameActivityComponentImpl(UsernameActivity activity) {

        }

        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        private AccountService getAccountService() {
            return ApiModule_ProvideAccountServiceFactory.provideAccountService(apiModule, getMapOfStringAndRetrofit());
        }

        @Override
        public void inject(UsernameActivity activity) {
            injectUsernameActivity(activity);
        }

        private UsernameActivity injectUsernameActivity(UsernameActivity instance) {
            UsernameActivity_MembersInjector.injectMAccountService(instance, getAccountService());
            return instance;
        }
    }

    private final class UsernameActivityComponentFactory implements UsernameActivityComponent.Factory {
        @Override
        public UsernameActivityComponent create(UsernameActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UsernameActivityComponentImpl(activity);
        }
    }

    /**
     * Same account-service wiring as the Password and Username components.
     */
    private final class PhoneVerifyActivityComponentImpl implements PhoneVerifyActivityComponent {
        private PhoneVerifyActivityComponentImpl(PhoneVerifyActivity activity) {

        }

        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        private AccountService getAccountService() {
            return ApiModule_ProvideAccountServiceFactory.provideAccountService(apiModule, getMapOfStringAndRetrofit());
        }

        @Override
        public void inject(PhoneVerifyActivity activity) {
            injectPhoneVerifyActivity(activity);
        }

        private PhoneVerifyActivity injectPhoneVerifyActivity(PhoneVerifyActivity instance) {
            PhoneVerifyActivity_MembersInjector.injectMAccountService(instance, getAccountService());
            return instance;
        }
    }

    private final class PhoneVerifyActivityComponentFactory implements PhoneVerifyActivityComponent.Factory {
        @Override
        public PhoneVerifyActivityComponent create(PhoneVerifyActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PhoneVerifyActivityComponentImpl(activity);
        }
    }

    /**
     * Same account-service wiring as the Password and Username components.
     */
    private final class RegisterActivityComponentImpl implements RegisterActivityComponent {
        private RegisterActivityComponentImpl(RegisterActivity activity) {

        }

        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        private AccountService getAccountService() {
            return ApiModule_ProvideAccountServiceFactory.provideAccountService(apiModule, getMapOfStringAndRetrofit());
        }

        @Override
        public void inject(RegisterActivity activity) {
            injectRegisterActivity(activity);
        }

        private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
            RegisterActivity_MembersInjector.injectMAccountService(instance, getAccountService());
            return instance;
        }
    }

    private final class RegisterActivityComponentFactory implements RegisterActivityComponent.Factory {
        @Override
        public RegisterActivityComponent create(RegisterActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RegisterActivityComponentImpl(activity);
        }
    }

    /**
     * Each component gets a new LoginActivityModule, so no module state carries over from one
     * activity instance to the next. The Deposit, GeoData and ConsumeEvent factories do the same.
     */
    private final class LoginActivityComponentFactory implements LoginActivityComponent.Factory {
        @Override
        public LoginActivityComponent create(LoginActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LoginActivityComponentImpl(new LoginActivityModule(), activity);
        }
    }

    private final class GeoDataActivityComponentFactory implements GeoDataActivityComponent.Factory {
        @Override
        public GeoDataActivityComponent create(GeoDataActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GeoDataActivityComponentImpl(new GeoDataActivityModule(), activity);
        }
    }

    private final class ConsumeEventActivityComponentFactory implements ConsumeEventActivityComponent.Factory {
        @Override
        public ConsumeEventActivityComponent create(ConsumeEventActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ConsumeEventActivityComponentImpl(new ConsumeEventActivityModule(), activity);
        }
    }

    private final class DepositActivityComponentFactory implements DepositActivityComponent.Factory {
        @Override
        public DepositActivityComponent create(DepositActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DepositActivityComponentImpl(new DepositActivityModule(), activity);
        }
    }

    private final class RasterDataSourceManageActivityComponentImpl implements RasterDataSourceManageActivityComponent {
        private final RasterDataSourceManageActivityModule rasterDataSourceManageActivityModule;

        private RasterDataSourceManageActivityComponentImpl(
                RasterDataSourceManageActivityModule rasterDataSourceManageActivityModule, RasterDataSourceManageActivity activity) {
            this.rasterDataSourceManageActivityModule = rasterDataSourceManageActivityModule;
        }

    }

    /**
     * Per-activity component. Every object it hands out is built on demand, and none is kept
     * between calls.
     */
    private final class DepositActivityComponentImpl implements DepositActivityComponent {
        private final DepositActivityModule depositActivityModule;

        private DepositActivityComponentImpl(DepositActivityModule depositActivityModule, DepositActivity activity) {
            this.depositActivityModule = depositActivityModule;

        }

        /**
         * Calls the module's provide method and provideDepositRepositoryProvider.get() each time.
         * The method runs twice per presenter: once for the constructor and once for mMode.
         */
        private DepositActivityMVP.Mode getMode() {
            return DepositActivityModule_ProvideDepositActivityModeFactory.provideDepositActivityMode(depositActivityModule,
                    provideDepositRepositoryProvider.get());
        }

        /**
         * The constructor receives one Mode. injectDepositActivityPresenter then sets mMode from a
         * second getMode call. Member injection runs after construction, so the field ends up
         * holding the second result. If the provide method returns a new object per call, the
         * field and the constructor argument differ.
         */
        private DepositActivityPresenter getDepositActivityPresenter() {
            return injectDepositActivityPresenter(DepositActivityPresenter_Factory.newInstance(getMode()));
        }

        @Override
        public void inject(DepositActivity activity) {
            injectDepositActivity(activity);
        }

        /**
         * Runs only after the constructor returns, so any value the constructor stored in these
         * fields is overwritten here. The fields are set in order, mMode first and then
         * mDMCoinService.
         */
        private DepositActivityPresenter injectDepositActivityPresenter(DepositActivityPresenter instance) {
            DepositActivityPresenter_MembersInjector.injectMMode(instance, getMode());
            DepositActivityPresenter_MembersInjector.injectMDMCoinService(instance, getDMCoinService());
            return instance;
        }

        /**
         * A new presenter is built on every inject. Injecting the same activity again replaces its
         * presenter, together with that presenter's Mode.
         */
        private DepositActivity injectDepositActivity(DepositActivity instance) {
            DepositActivity_MembersInjector.injectMPresenter(instance, getDepositActivityPresenter());
            return instance;
        }
    }

    private final class LoginActivityComponentImpl implements LoginActivityComponent {
        private final LoginActivityModule loginActivityModule;

        private LoginActivityComponentImpl(LoginActivityModule loginActivityModule, LoginActivity activity) {

            this.loginActivityModule = loginActivityModule;
        }

        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        private AccountService getAccountService() {
            return ApiModule_ProvideAccountServiceFactory.provideAccountService(apiModule, getMapOfStringAndRetrofit());
        }

        /**
         * Each call builds a new AccountService chain through getAccountService. The method runs
         * twice per presenter, once for the constructor and once for mModel.
         */
        private LoginActivityMVP.Model getModel() {
            return LoginActivityModule_ProvideLoginActivityModelFactory.provideLoginActivityModel(loginActivityModule,
                    getAccountService());
        }

        /**
         * Same order as the Deposit component: construct with one Model, then overwrite mModel
         * with a second one from getModel.
         */
        private LoginActivityPresenter getLoginActivityPresenter() {
            return injectLoginActivityPresenter(LoginActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * mModel is set after construction and replaces whatever the constructor stored in it.
         */
        private LoginActivityPresenter injectLoginActivityPresenter(LoginActivityPresenter instance) {
            LoginActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        /**
         * A new presenter, with its own AccountService chain, is built on every inject call.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            LoginActivity_MembersInjector.injectMPresenter(instance, getLoginActivityPresenter());
            return instance;
        }
    }

    private final class GeoDataActivityComponentImpl implements GeoDataActivityComponent {
        private final GeoDataActivityModule geoDataActivityModule;

        private GeoDataActivityComponentImpl(GeoDataActivityModule geoDataActivityModule, GeoDataActivity activity) {
            this.geoDataActivityModule = geoDataActivityModule;

        }

        /**
         * Calls get() on both the GeoData and the VectorDataSource repository providers on every
         * call. Two calls are made per presenter.
         */
        private GeoDataActivityMVP.Model getModel() {
            return GeoDataActivityModule_ProvideGeoDataActivityModelFactory.provideGeoDataActivityModel(geoDataActivityModule,
                    provideGeoDataRepositoryProvider.get(), provideVectorDataSourceRepositoryProvider.get());
        }

        /**
         * The constructor takes one Model. injectGeoDataActivityPresenter then sets mModel from a
         * second getModel call.
         */
        private GeoDataActivityPresenter getGeoDataActivityPresenter() {
            return injectGeoDataActivityPresenter(GeoDataActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(GeoDataActivity activity) {
            injectGeoDataActivity(activity);
        }

        private GeoDataActivityPresenter injectGeoDataActivityPresenter(GeoDataActivityPresenter instance) {
            GeoDataActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private GeoDataActivity injectGeoDataActivity(GeoDataActivity instance) {
            GeoDataActivity_MembersInjector.injectMPresenter(instance, getGeoDataActivityPresenter());
            return instance;
        }
    }

    private final class ConsumeEventActivityComponentImpl implements ConsumeEventActivityComponent {
        private final ConsumeEventActivityModule consumeEventActivityModule;

        private ConsumeEventActivityComponentImpl(ConsumeEventActivityModule consumeEventActivityModule, ConsumeEventActivity activity) {

            this.consumeEventActivityModule = consumeEventActivityModule;
        }

        /**
         * Calls the module's provide method and provideConsumeEventRepositoryProvider.get() each
         * time. The method runs twice per presenter.
         */
        private ConsumeEventActivityMVP.Mode getMode() {
            return ConsumeEventActivityModule_ProvideConsumeEventActivityModeFactory.provideConsumeEventActivityMode(
                    consumeEventActivityModule, provideConsumeEventRepositoryProvider.get());
        }

        /**
         * The constructor takes one Mode, then mMode is reassigned from a second getMode call. The
         * field keeps the later value.
         */
        private ConsumeEventActivityPresenter getConsumeEventActivityPresenter() {
            return injectConsumeEventActivityPresenter(ConsumeEventActivityPresenter_Factory.newInstance(getMode()));
        }

        @Override
        public void inject(ConsumeEventActivity activity) {
            injectConsumeEventActivity(activity);
        }

        private ConsumeEventActivityPresenter injectConsumeEventActivityPresenter(ConsumeEventActivityPresenter instance) {
            ConsumeEventActivityPresenter_MembersInjector.injectMMode(instance, getMode());
            return instance;
        }

        /**
         * Each inject builds a new presenter, so repeating inject on one activity replaces its
         * presenter.
         */
        private ConsumeEventActivity injectConsumeEventActivity(ConsumeEventActivity instance) {
            ConsumeEventActivity_MembersInjector.injectMPresenter(instance, getConsumeEventActivityPresenter());
            return instance;
        }
    }
}

/*
 * Assigns HomeActivityModel's seven @Inject fields on an existing instance, using one provider per
 * field. injectMembers asks each provider once and passes the result to the matching static
 * setter. HomeActivityModel_Factory also calls those setters directly right after it constructs
 * the model. The setters write the public fields straight through, replacing whatever the
 * constructor stored. They are independent of each other, so the call order only decides which
 * provider is asked first.
 */
package top.leve.datamap.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.UserRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HomeActivityModel_MembersInjector
        implements MembersInjector<HomeActivityModel> {
    // The providers are kept unresolved, so values are requested at injection time, once per
    // injectMembers call.
    private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

    private final Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider;

    private final Provider<UserRepository> mUserRepositoryProvider;

    private final Provider<DepositRepository> mDepositRepositoryProvider;

    private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

    private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

    private final Provider<CustomFunctionRepository> mCustomFunctionRepositoryProvider;

    // The argument order matches create. Same-typed arguments are told apart only by position.
    public HomeActivityModel_MembersInjector(
            Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider,
            Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<DepositRepository> mDepositRepositoryProvider,
            Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
            Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
            Provider<CustomFunctionRepository> mCustomFunctionRepositoryProvider) {
        this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
        this.mProjectTemplateEntityProfileRepositoryProvider = mProjectTemplateEntityProfileRepositoryProvider;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        this.mDepositRepositoryProvider = mDepositRepositoryProvider;
        this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
        this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
        this.mCustomFunctionRepositoryProvider = mCustomFunctionRepositoryProvider;
    }

    // Returns the MembersInjector interface type, so callers depend only on injectMembers and not
    // on this class.
    public static MembersInjector<HomeActivityModel> create(
            Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider,
            Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<DepositRepository> mDepositRepositoryProvider,
            Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
            Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
            Provider<CustomFunctionRepository> mCustomFunctionRepositoryProvider) {
        return new HomeActivityModel_MembersInjector(
                mVectorDataSourceRepositoryProvider,
                mProjectTemplateEntityProfileRepositoryProvider,
                mUserRepositoryProvider,
                mDepositRepositoryProvider,
                mProjectTemplateEleRepositoryProvider,
                mProjectDataEleRepositoryProvider,
                mCustomFunctionRepositoryProvider);
    }

    // Calling this on an instance that is already injected reassigns every field with whatever the
    // providers return at that moment.
    @Override
    public void injectMembers(HomeActivityModel instance) {
        injectMVectorDataSourceRepository(instance, mVectorDataSourceRepositoryProvider.get());
        injectMProjectTemplateEntityProfileRepository(
                instance, mProjectTemplateEntityProfileRepositoryProvider.get());
        injectMUserRepository(instance, mUserRepositoryProvider.get());
        injectMDepositRepository(instance, mDepositRepositoryProvider.get());
        injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
        injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
        injectMCustomFunctionRepository(instance, mCustomFunctionRepositoryProvider.get());
    }

    // Static, so the factory can inject a freshly constructed model without creating a members
    // injector. There is no null check, so a null repository is stored as is.
    public static void injectMVectorDataSourceRepository(
            HomeActivityModel instance,
            VectorDataSourceRepository mVectorDataSourceRepository) {
        instance.mVectorDataSourceRepository = mVectorDataSourceRepository;
    }

    public static void injectMProjectTemplateEntityProfileRepository(
            HomeActivityModel instance,
            ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository) {
        instance.mProjectTemplateEntityProfileRepository = mProjectTemplateEntityProfileRepository;
    }

    public static void injectMUserRepository(HomeActivityModel instance,
                                             UserRepository mUserRepository) {
        instance.mUserRepository = mUserRepository;
    }

    public static void injectMDepositRepository(HomeActivityModel instance,
                                                DepositRepository mDepositRepository) {
        instance.mDepositRepository = mDepositRepository;
    }

    public static void injectMProjectTemplateEleRepository(HomeActivityModel instance,
                                                           ProjectTemplateEleRepository mProjectTemplateEleRepository) {
        instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
    }

    public static void injectMProjectDataEleRepository(HomeActivityModel instance,
                                                       ProjectDataEleRepository mProjectDataEleRepository) {
        instance.mProjectDataEleRepository = mProjectDataEleRepository;
    }

    public static void injectMCustomFunctionRepository(HomeActivityModel instance,
                                                       CustomFunctionRepository mCustomFunctionRepository) {
        instance.mCustomFunctionRepository = mCustomFunctionRepository;
    }
}

/*
 * Builds HomeActivityModel instances for dependency injection, pulling each repository from a
 * Provider on every get call. It holds fourteen providers in two groups of seven. The first group
 * feeds the constructor through newInstance. The second group, one provider per @Inject field,
 * then feeds HomeActivityModel_MembersInjector's static setters. Because field injection runs
 * after construction, the values from the second group are the ones the model keeps. create only
 * wraps the providers, and no repository is requested until get runs.
 */
package top.leve.datamap.ui.home;

import dagger.internal.Factory;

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
public final class HomeActivityModel_Factory implements Factory<HomeActivityModel> {
    // Constructor-argument providers, listed in the order of HomeActivityModel's constructor
    // parameters. Each one is kept apart from its same-typed field provider, so a constructor
    // argument and the field of the same type can receive distinct objects.
    private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

    private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<DepositRepository> depositRepositoryProvider;

    private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

    private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

    private final Provider<CustomFunctionRepository> customFunctionRepositoryProvider;

    // Field-injection providers, one per @Inject field. Whether they hand out the same objects as
    // their counterparts above depends on how each provider is scoped.
    private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

    private final Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider;

    private final Provider<UserRepository> mUserRepositoryProvider;

    private final Provider<DepositRepository> mDepositRepositoryProvider;

    private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

    private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

    private final Provider<CustomFunctionRepository> mCustomFunctionRepositoryProvider;

    // Only stores the providers, without resolving any of them. The parameter order matches create
    // exactly, and a swap between two same-typed providers would still compile.
    public HomeActivityModel_Factory(
            Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
            Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<DepositRepository> depositRepositoryProvider,
            Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
            Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
            Provider<CustomFunctionRepository> customFunctionRepositoryProvider,
            Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider,
            Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<DepositRepository> mDepositRepositoryProvider,
            Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
            Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
            Provider<CustomFunctionRepository> mCustomFunctionRepositoryProvider) {
        this.projectTemplateEntityProfileRepositoryProvider =
                projectTemplateEntityProfileRepositoryProvider;
        this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.depositRepositoryProvider = depositRepositoryProvider;
        this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
        this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
        this.customFunctionRepositoryProvider = customFunctionRepositoryProvider;
        this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
        this.mProjectTemplateEntityProfileRepositoryProvider = mProjectTemplateEntityProfileRepositoryProvider;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        this.mDepositRepositoryProvider = mDepositRepositoryProvider;
        this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
        this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
        this.mCustomFunctionRepositoryProvider = mCustomFunctionRepositoryProvider;
    }

    @Override
    public HomeActivityModel get() {
        // Each constructor provider is asked once, in parameter order, so seven repositories are
        // obtained before any field is touched.
        HomeActivityModel instance =
                newInstance(
                        projectTemplateEntityProfileRepositoryProvider.get(),
                        vectorDataSourceRepositoryProvider.get(),
                        userRepositoryProvider.get(),
                        depositRepositoryProvider.get(),
                        projectTemplateEleRepositoryProvider.get(),
                        projectDataEleRepositoryProvider.get(),
                        customFunctionRepositoryProvider.get());
        // Field injection then overwrites all seven fields, making fourteen provider calls per
        // get. Afterwards each field holds the value from the second group of providers, not the
        // constructor's.
        HomeActivityModel_MembersInjector.injectMVectorDataSourceRepository(
                instance, mVectorDataSourceRepositoryProvider.get());
        HomeActivityModel_MembersInjector.injectMProjectTemplateEntityProfileRepository(
                instance, mProjectTemplateEntityProfileRepositoryProvider.get());
        HomeActivityModel_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
        HomeActivityModel_MembersInjector.injectMDepositRepository(
                instance, mDepositRepositoryProvider.get());
        HomeActivityModel_MembersInjector.injectMProjectTemplateEleRepository(
                instance, mProjectTemplateEleRepositoryProvider.get());
        HomeActivityModel_MembersInjector.injectMProjectDataEleRepository(
                instance, mProjectDataEleRepositoryProvider.get());
        HomeActivityModel_MembersInjector.injectMCustomFunctionRepository(
                instance, mCustomFunctionRepositoryProvider.get());
        return instance;
    }

    // Static entry point that only forwards the same fourteen providers, in the same order, to the
    // constructor.
    public static HomeActivityModel_Factory create(
            Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
            Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<DepositRepository> depositRepositoryProvider,
            Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
            Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
            Provider<CustomFunctionRepository> customFunctionRepositoryProvider,
            Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider,
            Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<DepositRepository> mDepositRepositoryProvider,
            Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
            Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
            Provider<CustomFunctionRepository> mCustomFunctionRepositoryProvider) {
        return new HomeActivityModel_Factory(
                projectTemplateEntityProfileRepositoryProvider,
                vectorDataSourceRepositoryProvider,
                userRepositoryProvider,
                depositRepositoryProvider,
                projectTemplateEleRepositoryProvider,
                projectDataEleRepositoryProvider,
                customFunctionRepositoryProvider,
                mVectorDataSourceRepositoryProvider,
                mProjectTemplateEntityProfileRepositoryProvider,
                mUserRepositoryProvider,
                mDepositRepositoryProvider,
                mProjectTemplateEleRepositoryProvider,
                mProjectDataEleRepositoryProvider,
                mCustomFunctionRepositoryProvider);
    }

    // Builds the model from already resolved repositories and runs no field injection, so the
    // fields keep the constructor values.
    public static HomeActivityModel newInstance(
            ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
            VectorDataSourceRepository vectorDataSourceRepository,
            UserRepository userRepository,
            DepositRepository depositRepository,
            ProjectTemplateEleRepository projectTemplateEleRepository,
            ProjectDataEleRepository projectDataEleRepository,
            CustomFunctionRepository customFunctionRepository) {
        return new HomeActivityModel(
                projectTemplateEntityProfileRepository,
                vectorDataSourceRepository,
                userRepository,
                depositRepository,
                projectTemplateEleRepository,
                projectDataEleRepository,
                customFunctionRepository);
    }
}

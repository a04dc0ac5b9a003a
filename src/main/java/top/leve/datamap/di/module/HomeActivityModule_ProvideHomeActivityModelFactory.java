/*
 * Adapts HomeActivityModule's model method to Dagger's Factory interface. The factory holds the
 * module instance and one Provider per repository. Each get() pulls a value from every provider
 * and hands them to the module. The static provideHomeActivityModel makes the actual call and
 * rejects a null result, and create is the construction entry point. Nothing is cached here, so
 * repeated get() calls run the module method again each time.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.UserRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.ui.home.HomeActivityMvp;

public final class HomeActivityModule_ProvideHomeActivityModelFactory implements Factory<HomeActivityMvp.Model> {
  /**
   * This is the module whose provideHomeActivityModel is invoked. The factory holds it rather than
   * creating it, so any state the module carries is shared by every get().
   */
  private final HomeActivityModule module;

  /**
   * There is one provider per model dependency. None of them is queried until get() runs, so
   * building the factory creates no repositories.
   */
  private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DepositRepository> depositRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<CustomFunctionRepository> customFunctionRepositoryProvider;

  /**
   * Only stores the module and providers and calls none of them, which keeps factory construction
   * free of side effects.
   */
  public HomeActivityModule_ProvideHomeActivityModelFactory(HomeActivityModule module, Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider, Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<DepositRepository> depositRepositoryProvider, Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider, Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider, Provider<CustomFunctionRepository> customFunctionRepositoryProvider) {
    this.module = module;
    this.projectTemplateEntityProfileRepositoryProvider = projectTemplateEntityProfileRepositoryProvider;
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.depositRepositoryProvider = depositRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.customFunctionRepositoryProvider = customFunctionRepositoryProvider;
  }

  @Override
  public HomeActivityMvp.Model get() {
    // Providers are read in the order the module method lists its parameters. Every call queries
    // all seven again, so whether two models share a repository depends on how each provider is
    // bound.
    return provideHomeActivityModel(module, projectTemplateEntityProfileRepositoryProvider.get(), vectorDataSourceRepositoryProvider.get(), userRepositoryProvider.get(), depositRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get(), projectDataEleRepositoryProvider.get(), customFunctionRepositoryProvider.get());
  }

  /**
   * Static construction entry point that only forwards to the constructor.
   */
  public static HomeActivityModule_ProvideHomeActivityModelFactory create(HomeActivityModule module, Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider, Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<DepositRepository> depositRepositoryProvider, Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider, Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider, Provider<CustomFunctionRepository> customFunctionRepositoryProvider) {
    return new HomeActivityModule_ProvideHomeActivityModelFactory(module, projectTemplateEntityProfileRepositoryProvider, vectorDataSourceRepositoryProvider, userRepositoryProvider, depositRepositoryProvider, projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider, customFunctionRepositoryProvider);
  }

  /**
   * Can be called without a factory instance when the caller already holds all seven repositories.
   * It wraps the module call in a null check.
   */
  public static HomeActivityMvp.Model provideHomeActivityModel(HomeActivityModule instance, ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository, VectorDataSourceRepository vectorDataSourceRepository, UserRepository userRepository, DepositRepository depositRepository, ProjectTemplateEleRepository projectTemplateEleRepository, ProjectDataEleRepository projectDataEleRepository, CustomFunctionRepository customFunctionRepository) {
    // The module method is not marked @Nullable. A null return therefore fails here with a
    // NullPointerException carrying this message instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideHomeActivityModel(projectTemplateEntityProfileRepository, vectorDataSourceRepository, userRepository, depositRepository, projectTemplateEleRepository, projectDataEleRepository, customFunctionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

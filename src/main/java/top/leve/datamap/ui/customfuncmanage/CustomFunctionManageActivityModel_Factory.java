/*
 * Builds the model for dependency injection in two steps. First it calls the constructor with a
 * repository from one provider. Then it sets the mRepository field again from a second provider
 * through the members injector. Both steps write the same field, so the repository from the second
 * provider is the one the model keeps.
 */
package top.leve.datamap.ui.customfuncmanage;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.CustomFunctionRepository;

public final class CustomFunctionManageActivityModel_Factory implements Factory<CustomFunctionManageActivityModel> {
  private final Provider<CustomFunctionRepository> repositoryProvider;

  private final Provider<CustomFunctionRepository> mRepositoryProvider;

  public CustomFunctionManageActivityModel_Factory(
      Provider<CustomFunctionRepository> repositoryProvider,
      Provider<CustomFunctionRepository> mRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public CustomFunctionManageActivityModel get() {
    // This order is needed: the field injection runs after construction and overwrites what the
    // constructor stored.
    CustomFunctionManageActivityModel instance = newInstance(repositoryProvider.get());
    CustomFunctionManageActivityModel_MembersInjector.injectMRepository(instance, mRepositoryProvider.get());
    return instance;
  }

  /**
   * Only wraps the two providers. No repository is fetched until get() runs.
   */
  public static CustomFunctionManageActivityModel_Factory create(
      Provider<CustomFunctionRepository> repositoryProvider,
      Provider<CustomFunctionRepository> mRepositoryProvider) {
    return new CustomFunctionManageActivityModel_Factory(repositoryProvider, mRepositoryProvider);
  }

  public static CustomFunctionManageActivityModel newInstance(
      CustomFunctionRepository repository) {
    return new CustomFunctionManageActivityModel(repository);
  }
}

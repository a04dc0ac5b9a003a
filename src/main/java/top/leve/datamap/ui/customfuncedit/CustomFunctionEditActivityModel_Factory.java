/*
 * Builds CustomFunctionEditActivityModel objects in two steps. First the constructor receives a
 * repository from repositoryProvider, then the members injector assigns mRepository again from
 * mRepositoryProvider. Because the field is written twice, the model keeps the second provider's
 * repository.
 */
package top.leve.datamap.ui.customfuncedit;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.CustomFunctionRepository;

/**
 * A creator is used for instantiating {@link CustomFunctionEditActivityModel}.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CustomFunctionEditActivityModel_Factory implements Factory<CustomFunctionEditActivityModel> {
  private final Provider<CustomFunctionRepository> repositoryProvider;

  private final Provider<CustomFunctionRepository> mRepositoryProvider;

  public CustomFunctionEditActivityModel_Factory(
      Provider<CustomFunctionRepository> repositoryProvider,
      Provider<CustomFunctionRepository> mRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public CustomFunctionEditActivityModel get() {
    CustomFunctionEditActivityModel instance = newInstance(repositoryProvider.get());
    // Runs after construction, so it overwrites the repository the constructor just stored.
    CustomFunctionEditActivityModel_MembersInjector.injectMRepository(instance, mRepositoryProvider.get());
    return instance;
  }

  public static CustomFunctionEditActivityModel_Factory create(
      Provider<CustomFunctionRepository> repositoryProvider,
      Provider<CustomFunctionRepository> mRepositoryProvider) {
    return new CustomFunctionEditActivityModel_Factory(repositoryProvider, mRepositoryProvider);
  }

  // Uses the constructor only, so the result holds just the constructor-supplied repository.
  public static CustomFunctionEditActivityModel newInstance(CustomFunctionRepository repository) {
    return new CustomFunctionEditActivityModel(repository);
  }
}

/*
 * Sets the model's package-visible mRepository field from a provider. It works on an existing
 * instance through injectMembers, or directly through the static injectMRepository, which the
 * factory calls after construction.
 */
package top.leve.datamap.ui.customfuncmanage;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.CustomFunctionRepository;

public final class CustomFunctionManageActivityModel_MembersInjector implements MembersInjector<CustomFunctionManageActivityModel> {
  private final Provider<CustomFunctionRepository> mRepositoryProvider;

  public CustomFunctionManageActivityModel_MembersInjector(
      Provider<CustomFunctionRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<CustomFunctionManageActivityModel> create(
      Provider<CustomFunctionRepository> mRepositoryProvider) {
    return new CustomFunctionManageActivityModel_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(CustomFunctionManageActivityModel instance) {
    // Every injection calls get() on the provider, so whether repositories are shared depends on
    // that provider.
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMRepository(CustomFunctionManageActivityModel instance,
      CustomFunctionRepository mRepository) {
    instance.mRepository = mRepository;
  }
}

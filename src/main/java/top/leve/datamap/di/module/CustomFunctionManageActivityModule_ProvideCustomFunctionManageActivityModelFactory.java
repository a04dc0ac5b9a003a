/*
 * Adapts the module's model method to Dagger's Factory interface. get pulls a
 * CustomFunctionRepository from its provider and hands it, with the stored module, to the static
 * helper. The helper calls the module and rejects a null result. The static create and helper let
 * wiring code build the factory, or a model directly, without calling get.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityMVP;

public final class CustomFunctionManageActivityModule_ProvideCustomFunctionManageActivityModelFactory implements Factory<CustomFunctionManageActivityMVP.Model> {
  private final CustomFunctionManageActivityModule module;

  private final Provider<CustomFunctionRepository> customFunctionRepositoryProvider;

  public CustomFunctionManageActivityModule_ProvideCustomFunctionManageActivityModelFactory(
      CustomFunctionManageActivityModule module,
      Provider<CustomFunctionRepository> customFunctionRepositoryProvider) {
    this.module = module;
    this.customFunctionRepositoryProvider = customFunctionRepositoryProvider;
  }

  @Override
  public CustomFunctionManageActivityMVP.Model get() {
    // The repository is requested from the provider on every call, so whether models share one
    // repository depends on that provider, not on this class.
    return provideCustomFunctionManageActivityModel(module, customFunctionRepositoryProvider.get());
  }

  public static CustomFunctionManageActivityModule_ProvideCustomFunctionManageActivityModelFactory create(
      CustomFunctionManageActivityModule module,
      Provider<CustomFunctionRepository> customFunctionRepositoryProvider) {
    return new CustomFunctionManageActivityModule_ProvideCustomFunctionManageActivityModelFactory(module, customFunctionRepositoryProvider);
  }

  public static CustomFunctionManageActivityMVP.Model provideCustomFunctionManageActivityModel(
      CustomFunctionManageActivityModule module,
      CustomFunctionRepository customFunctionRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting null reach the activity.
    return Preconditions.checkNotNull(module.provideCustomFunctionManageActivityModel(customFunctionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

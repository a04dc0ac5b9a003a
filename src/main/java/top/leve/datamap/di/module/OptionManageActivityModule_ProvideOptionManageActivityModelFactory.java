/*
 * Supplies OptionProfileManageActivityMVP.Model by resolving the option profile repository
 * provider and passing its value to OptionManageActivityModule.provideOptionManageActivityModel.
 * get() hands off to the static method, which adds a null check on the module's result. create()
 * is a plain alias for the constructor.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivityMVP;

/**
 * Holds the provider rather than a repository, so the repository is looked up on each get() and no
 * model is reused.
 */
public final class OptionManageActivityModule_ProvideOptionManageActivityModelFactory
    implements Factory<OptionProfileManageActivityMVP.Model> {
  private final OptionManageActivityModule module;

  private final Provider<OptionProfileRepository> optionProfileRepositoryProvider;

  public OptionManageActivityModule_ProvideOptionManageActivityModelFactory(
      OptionManageActivityModule module,
      Provider<OptionProfileRepository> optionProfileRepositoryProvider) {
    this.module = module;
    this.optionProfileRepositoryProvider = optionProfileRepositoryProvider;
  }

  @Override
  public OptionProfileManageActivityMVP.Model get() {
    // Resolves the repository first, then asks the module for a model built from it.
    return provideOptionManageActivityModel(module, optionProfileRepositoryProvider.get());
  }

  public static OptionManageActivityModule_ProvideOptionManageActivityModelFactory create(
      OptionManageActivityModule module,
      Provider<OptionProfileRepository> optionProfileRepositoryProvider) {
    return new OptionManageActivityModule_ProvideOptionManageActivityModelFactory(
        module, optionProfileRepositoryProvider);
  }

  /**
   * Callers holding the module and a repository can build the model here directly, with the same
   * null rule.
   */
  public static OptionProfileManageActivityMVP.Model provideOptionManageActivityModel(
      OptionManageActivityModule instance,
      OptionProfileRepository optionProfileRepository) {
    // Turns a null result into a NullPointerException with this message; the shown module builds
    // the model with new, so it does not return null.
    return Preconditions.checkNotNull(
        instance.provideOptionManageActivityModel(optionProfileRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

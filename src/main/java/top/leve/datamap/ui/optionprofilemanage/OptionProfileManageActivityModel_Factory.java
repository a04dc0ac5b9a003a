/*
 * Creates OptionProfileManageActivityModel instances. get() passes a repository from
 * optionProfileRepositoryProvider to the constructor, then sets the field again from
 * mOptionProfileRepositoryProvider, so the model keeps the second repository. Each get() returns a
 * new model. The static newInstance only constructs and skips the field step.
 */
package top.leve.datamap.ui.optionprofilemanage;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.OptionProfileRepository;

public final class OptionProfileManageActivityModel_Factory implements Factory<OptionProfileManageActivityModel> {
  private final Provider<OptionProfileRepository> optionProfileRepositoryProvider;

  private final Provider<OptionProfileRepository> mOptionProfileRepositoryProvider;

  public OptionProfileManageActivityModel_Factory(
      Provider<OptionProfileRepository> optionProfileRepositoryProvider,
      Provider<OptionProfileRepository> mOptionProfileRepositoryProvider) {
    this.optionProfileRepositoryProvider = optionProfileRepositoryProvider;
    this.mOptionProfileRepositoryProvider = mOptionProfileRepositoryProvider;
  }

  @Override
  public OptionProfileManageActivityModel get() {
    // The field injection on the next line replaces the repository given to the constructor, so
    // its provider determines the repository the model uses.
    OptionProfileManageActivityModel instance = newInstance(optionProfileRepositoryProvider.get());
    OptionProfileManageActivityModel_MembersInjector.injectMOptionProfileRepository(instance, mOptionProfileRepositoryProvider.get());
    return instance;
  }

  public static OptionProfileManageActivityModel_Factory create(
      Provider<OptionProfileRepository> optionProfileRepositoryProvider,
      Provider<OptionProfileRepository> mOptionProfileRepositoryProvider) {
    return new OptionProfileManageActivityModel_Factory(optionProfileRepositoryProvider, mOptionProfileRepositoryProvider);
  }

  public static OptionProfileManageActivityModel newInstance(
      OptionProfileRepository optionProfileRepository) {
    return new OptionProfileManageActivityModel(optionProfileRepository);
  }
}

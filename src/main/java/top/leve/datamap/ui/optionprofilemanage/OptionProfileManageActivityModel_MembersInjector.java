/*
 * Assigns the model's repository field from a provider. It does this through injectMembers for an
 * existing instance, or through the static injectMOptionProfileRepository, which
 * OptionProfileManageActivityModel_Factory calls after construction.
 */
package top.leve.datamap.ui.optionprofilemanage;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.OptionProfileRepository;

public final class OptionProfileManageActivityModel_MembersInjector implements MembersInjector<OptionProfileManageActivityModel> {
  private final Provider<OptionProfileRepository> mOptionProfileRepositoryProvider;

  public OptionProfileManageActivityModel_MembersInjector(
      Provider<OptionProfileRepository> mOptionProfileRepositoryProvider) {
    this.mOptionProfileRepositoryProvider = mOptionProfileRepositoryProvider;
  }

  public static MembersInjector<OptionProfileManageActivityModel> create(
      Provider<OptionProfileRepository> mOptionProfileRepositoryProvider) {
    return new OptionProfileManageActivityModel_MembersInjector(mOptionProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(OptionProfileManageActivityModel instance) {
    // The provider is called once per injected instance, and each model gets whatever it returns
    // at that moment.
    injectMOptionProfileRepository(instance, mOptionProfileRepositoryProvider.get());
  }

  public static void injectMOptionProfileRepository(OptionProfileManageActivityModel instance, OptionProfileRepository mOptionProfileRepository) {
    // A direct assignment to the package-private field, which overwrites the repository stored by
    // the constructor.
    instance.mOptionProfileRepository = mOptionProfileRepository;
  }
}

/*
 * Fills the package-visible mDepositRepository field of an existing DepositActivityMode from a
 * provider, either for one instance through injectMembers or directly through the static helper
 * that the factory calls.
 */
package top.leve.datamap.ui.deposit;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.DepositRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepositActivityMode_MembersInjector implements MembersInjector<DepositActivityMode> {
  private final Provider<DepositRepository> mDepositRepositoryProvider;

  public DepositActivityMode_MembersInjector(
      Provider<DepositRepository> mDepositRepositoryProvider) {
    this.mDepositRepositoryProvider = mDepositRepositoryProvider;
  }

  public static MembersInjector<DepositActivityMode> create(
      Provider<DepositRepository> mDepositRepositoryProvider) {
    return new DepositActivityMode_MembersInjector(mDepositRepositoryProvider);
  }

  @Override
  public void injectMembers(DepositActivityMode instance) {
    injectMDepositRepository(instance, mDepositRepositoryProvider.get());
  }

  public static void injectMDepositRepository(DepositActivityMode instance,
      DepositRepository mDepositRepository) {
    // A plain field write with no null check; calling it after construction replaces the
    // repository the constructor set.
    instance.mDepositRepository = mDepositRepository;
  }
}

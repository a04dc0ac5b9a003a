/*
 * Builds a DepositActivityMode for Dagger in two steps: the constructor receives a repository from
 * the first provider, then the members injector overwrites the field with one from the second
 * provider.
 */
package top.leve.datamap.ui.deposit;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.DepositRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepositActivityMode_Factory implements Factory<DepositActivityMode> {
  private final Provider<DepositRepository> depositRepositoryProvider;

  private final Provider<DepositRepository> mDepositRepositoryProvider;

  public DepositActivityMode_Factory(Provider<DepositRepository> depositRepositoryProvider,
      Provider<DepositRepository> mDepositRepositoryProvider) {
    this.depositRepositoryProvider = depositRepositoryProvider;
    this.mDepositRepositoryProvider = mDepositRepositoryProvider;
  }

  @Override
  public DepositActivityMode get() {
    // Order matters here: construction comes first, and the field write that follows replaces what
    // the constructor stored, so the Mode keeps the second provider's instance.
    DepositActivityMode instance = newInstance(depositRepositoryProvider.get());
    DepositActivityMode_MembersInjector.injectMDepositRepository(instance, mDepositRepositoryProvider.get());
    return instance;
  }

  public static DepositActivityMode_Factory create(
      Provider<DepositRepository> depositRepositoryProvider,
      Provider<DepositRepository> mDepositRepositoryProvider) {
    return new DepositActivityMode_Factory(depositRepositoryProvider, mDepositRepositoryProvider);
  }

  // Constructor only; no field injection happens here.
  public static DepositActivityMode newInstance(DepositRepository mDepositRepository) {
    return new DepositActivityMode(mDepositRepository);
  }
}

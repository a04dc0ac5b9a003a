/*
 * Supplies DepositActivityMVP.Mode values for injection: get() pulls a DepositRepository from the
 * stored provider, passes it to the module's provideDepositActivityMode and refuses a null result.
 * The static create builds a factory from a module and a provider, and the static
 * provideDepositActivityMode runs the same provision step without a factory instance.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.ui.deposit.DepositActivityMVP;

public final class DepositActivityModule_ProvideDepositActivityModeFactory implements Factory<DepositActivityMVP.Mode> {
  private final DepositActivityModule module;

  private final Provider<DepositRepository> repositoryProvider;

  public DepositActivityModule_ProvideDepositActivityModeFactory(DepositActivityModule module, Provider<DepositRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DepositActivityMVP.Mode get() {
    // No result is cached here, so each call asks the provider for a repository and calls the
    // module again.
    return provideDepositActivityMode(module, repositoryProvider.get());
  }

  public static DepositActivityModule_ProvideDepositActivityModeFactory create(DepositActivityModule module, Provider<DepositRepository> repositoryProvider) {
    return new DepositActivityModule_ProvideDepositActivityModeFactory(module, repositoryProvider);
  }

  public static DepositActivityMVP.Mode provideDepositActivityMode(DepositActivityModule module, DepositRepository repository) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideDepositActivityMode(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies LoginActivityMVP.Model by asking the AccountService provider for a service and passing
 * it to the stored LoginActivityModule's provideLoginActivityModel, then rejecting a null result.
 * Every get() reuses the same module instance, while the service is fetched again on each call.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.ui.account.login.LoginActivityMVP;

public final class LoginActivityModule_ProvideLoginActivityModelFactory implements Factory<LoginActivityMVP.Model> {
  private final LoginActivityModule module;

  private final Provider<AccountService> accountServiceProvider;

  public LoginActivityModule_ProvideLoginActivityModelFactory(LoginActivityModule module,
      Provider<AccountService> accountServiceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public LoginActivityMVP.Model get() {
    // The service is obtained here at get() time, not when the factory is created, so construction
    // triggers no AccountService lookup.
    return provideLoginActivityModel(module, accountServiceProvider.get());
  }

  public static LoginActivityModule_ProvideLoginActivityModelFactory create(
      LoginActivityModule module, Provider<AccountService> accountServiceProvider) {
    return new LoginActivityModule_ProvideLoginActivityModelFactory(module, accountServiceProvider);
  }

  public static LoginActivityMVP.Model provideLoginActivityModel(LoginActivityModule instance,
      AccountService accountService) {
    // If the module method returns null, this throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        instance.provideLoginActivityModel(accountService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

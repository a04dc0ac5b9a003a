/*
 * Dagger members injector for LoginActivityModel. It holds a Provider of AccountService, and on
 * each injectMembers call it takes a value from that provider and writes it into the model's
 * package-private mAccountService field, replacing what the constructor stored.
 */
package top.leve.datamap.ui.account.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.account.AccountService;

public final class LoginActivityModel_MembersInjector implements MembersInjector<LoginActivityModel> {
  private final Provider<AccountService> mAccountServiceProvider;

  public LoginActivityModel_MembersInjector(Provider<AccountService> mAccountServiceProvider) {
    this.mAccountServiceProvider = mAccountServiceProvider;
  }

  public static MembersInjector<LoginActivityModel> create(
      Provider<AccountService> mAccountServiceProvider) {
    return new LoginActivityModel_MembersInjector(mAccountServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivityModel instance) {
    injectMAccountService(instance, mAccountServiceProvider.get());
  }

  public static void injectMAccountService(LoginActivityModel instance,
      AccountService mAccountService) {
    // This is a direct field write, so mAccountService must stay non-private and the model must
    // stay in this package.
    instance.mAccountService = mAccountService;
  }
}

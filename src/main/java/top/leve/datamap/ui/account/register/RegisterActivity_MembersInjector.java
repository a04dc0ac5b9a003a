/*
 * Field injector for RegisterActivity: it keeps a provider of AccountService, and each
 * injectMembers call fetches a value and stores it through the static setter, so the activity must
 * be injected before it uses mAccountService.
 */
package top.leve.datamap.ui.account.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.account.AccountService;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<AccountService> mAccountServiceProvider;

  public RegisterActivity_MembersInjector(Provider<AccountService> mAccountServiceProvider) {
    this.mAccountServiceProvider = mAccountServiceProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<AccountService> mAccountServiceProvider) {
    return new RegisterActivity_MembersInjector(mAccountServiceProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // The provider is queried on each call, so whether two activities share one service depends on
    // the provider's scope.
    injectMAccountService(instance, mAccountServiceProvider.get());
  }

  public static void injectMAccountService(RegisterActivity instance,
      AccountService mAccountService) {
    instance.mAccountService = mAccountService;
  }
}

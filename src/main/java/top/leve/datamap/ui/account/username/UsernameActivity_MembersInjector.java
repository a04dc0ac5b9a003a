/*
 * Dagger injector for UsernameActivity's AccountService field; the provider given to create or the
 * constructor is stored, queried on each injectMembers call, and its result written by the static
 * injectMAccountService.
 */
package top.leve.datamap.ui.account.username;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.account.AccountService;

public final class UsernameActivity_MembersInjector implements MembersInjector<UsernameActivity> {
  private final Provider<AccountService> mAccountServiceProvider;

  public UsernameActivity_MembersInjector(Provider<AccountService> mAccountServiceProvider) {
    this.mAccountServiceProvider = mAccountServiceProvider;
  }

  public static MembersInjector<UsernameActivity> create(
      Provider<AccountService> mAccountServiceProvider) {
    return new UsernameActivity_MembersInjector(mAccountServiceProvider);
  }

  @Override
  public void injectMembers(UsernameActivity instance) {
    injectMAccountService(instance, mAccountServiceProvider.get());
  }

  public static void injectMAccountService(UsernameActivity instance,
      AccountService mAccountService) {
    // Plain assignment with no null check, so a null service from the provider is stored as is.
    instance.mAccountService = mAccountService;
  }
}

/*
 * Dagger field injector that hands a PasswordActivity its AccountService: the provider passed in
 * is stored, and each injectMembers call asks it for one value and passes it to the static setter,
 * which assigns the activity's field directly.
 */
package top.leve.datamap.ui.account.password;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.account.AccountService;

public final class PasswordActivity_MembersInjector implements MembersInjector<PasswordActivity> {
  private final Provider<AccountService> mAccountServiceProvider;

  public PasswordActivity_MembersInjector(Provider<AccountService> mAccountServiceProvider) {
    this.mAccountServiceProvider = mAccountServiceProvider;
  }

  /**
   * Gives the same result as the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<PasswordActivity> create(
      Provider<AccountService> mAccountServiceProvider) {
    return new PasswordActivity_MembersInjector(mAccountServiceProvider);
  }

  @Override
  public void injectMembers(PasswordActivity instance) {
    injectMAccountService(instance, mAccountServiceProvider.get());
  }

  public static void injectMAccountService(PasswordActivity instance,
      AccountService mAccountService) {
    instance.mAccountService = mAccountService;
  }
}

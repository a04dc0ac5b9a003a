/*
 * Supplies a PhoneVerifyActivity with its AccountService through Dagger field injection;
 * injectMembers pulls one value from the held provider on every call, and the static setter writes
 * it into the activity's field.
 */
package top.leve.datamap.ui.account.phoneverify;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.account.AccountService;

public final class PhoneVerifyActivity_MembersInjector implements MembersInjector<PhoneVerifyActivity> {
  private final Provider<AccountService> mAccountServiceProvider;

  public PhoneVerifyActivity_MembersInjector(Provider<AccountService> mAccountServiceProvider) {
    this.mAccountServiceProvider = mAccountServiceProvider;
  }

  public static MembersInjector<PhoneVerifyActivity> create(
      Provider<AccountService> mAccountServiceProvider) {
    return new PhoneVerifyActivity_MembersInjector(mAccountServiceProvider);
  }

  @Override
  public void injectMembers(PhoneVerifyActivity instance) {
    injectMAccountService(instance, mAccountServiceProvider.get());
  }

  /**
   * Static, so other injection code can set the field with a service it already holds; the
   * activity's field must not be private for this direct write to compile.
   */
  public static void injectMAccountService(PhoneVerifyActivity instance,
      AccountService mAccountService) {
    instance.mAccountService = mAccountService;
  }
}

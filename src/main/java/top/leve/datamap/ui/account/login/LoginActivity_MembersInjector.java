/*
 * Dagger members injector that fills the mPresenter field of LoginActivity. injectMembers takes a
 * presenter from the provider on every call and assigns it through the static injectMPresenter,
 * which writes the field directly. mPresenter must therefore stay non-private and visible in this
 * package.
 */
package top.leve.datamap.ui.account.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginActivityPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginActivityPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LoginActivity instance, LoginActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

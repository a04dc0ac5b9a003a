/*
 * Dagger members injector for LoginActivityPresenter. Each injectMembers call takes a model from
 * its provider and assigns it to the presenter's package-private mModel, overwriting the value
 * from the constructor. LoginActivityPresenter_Factory also calls the static injectMModel.
 */
package top.leve.datamap.ui.account.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityPresenter_MembersInjector implements MembersInjector<LoginActivityPresenter> {
  private final Provider<LoginActivityMVP.Model> mModelProvider;

  public LoginActivityPresenter_MembersInjector(Provider<LoginActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<LoginActivityPresenter> create(
      Provider<LoginActivityMVP.Model> mModelProvider) {
    return new LoginActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(LoginActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(LoginActivityPresenter instance,
      LoginActivityMVP.Model mModel) {
    instance.mModel = mModel;
  }
}

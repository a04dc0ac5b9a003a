/*
 * Dagger factory for LoginActivityPresenter that takes two providers of the same model type. get
 * creates the presenter through its constructor with a value from the first provider, then
 * member-injects mModel with a value from the second, so the field ends up holding the second
 * value. The static create and newInstance helpers build the factory and a bare presenter.
 */
package top.leve.datamap.ui.account.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginActivityPresenter_Factory implements Factory<LoginActivityPresenter> {
  private final Provider<LoginActivityMVP.Model> modelProvider;

  private final Provider<LoginActivityMVP.Model> mModelProvider;

  public LoginActivityPresenter_Factory(Provider<LoginActivityMVP.Model> modelProvider,
      Provider<LoginActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public LoginActivityPresenter get() {
    LoginActivityPresenter instance = newInstance(modelProvider.get());
    LoginActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static LoginActivityPresenter_Factory create(
      Provider<LoginActivityMVP.Model> modelProvider,
      Provider<LoginActivityMVP.Model> mModelProvider) {
    return new LoginActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  public static LoginActivityPresenter newInstance(LoginActivityMVP.Model model) {
    return new LoginActivityPresenter(model);
  }
}

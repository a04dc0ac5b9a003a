/*
 * Supplies LoginActivityMVP.Presenter by fetching a model from its provider and passing it to the
 * stored LoginActivityModule's provideLoginActivityPresenter, with a null check on the result.
 * Because nothing is cached, each get() yields the module's output for a freshly requested model.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.account.login.LoginActivityMVP;

public final class LoginActivityModule_ProvideLoginActivityPresenterFactory implements Factory<LoginActivityMVP.Presenter> {
  private final LoginActivityModule module;

  private final Provider<LoginActivityMVP.Model> modelProvider;

  public LoginActivityModule_ProvideLoginActivityPresenterFactory(LoginActivityModule module,
      Provider<LoginActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginActivityMVP.Presenter get() {
    // Each call asks the provider for a model again, so the presenter and model are built together
    // per request.
    return provideLoginActivityPresenter(module, modelProvider.get());
  }

  public static LoginActivityModule_ProvideLoginActivityPresenterFactory create(
      LoginActivityModule module, Provider<LoginActivityMVP.Model> modelProvider) {
    return new LoginActivityModule_ProvideLoginActivityPresenterFactory(module, modelProvider);
  }

  public static LoginActivityMVP.Presenter provideLoginActivityPresenter(
      LoginActivityModule instance, LoginActivityMVP.Model model) {
    // A null return from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideLoginActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

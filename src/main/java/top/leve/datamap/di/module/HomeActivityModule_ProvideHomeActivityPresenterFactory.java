/*
 * Supplies HomeActivityMvp.Presenter by taking a model from its provider and passing it, with the
 * stored module, to HomeActivityModule.provideHomeActivityPresenter. The result is checked for
 * null. Every get() runs the module method again, so every call builds a new presenter.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.home.HomeActivityMvp;

public final class HomeActivityModule_ProvideHomeActivityPresenterFactory implements Factory<HomeActivityMvp.Presenter> {
  private final HomeActivityModule module;

  private final Provider<HomeActivityMvp.Model> modelProvider;

  public HomeActivityModule_ProvideHomeActivityPresenterFactory(HomeActivityModule module,
      Provider<HomeActivityMvp.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeActivityMvp.Presenter get() {
    // The model is requested at call time, not at construction, so each presenter gets whatever
    // model the provider yields at that moment.
    return provideHomeActivityPresenter(module, modelProvider.get());
  }

  public static HomeActivityModule_ProvideHomeActivityPresenterFactory create(
      HomeActivityModule module, Provider<HomeActivityMvp.Model> modelProvider) {
    return new HomeActivityModule_ProvideHomeActivityPresenterFactory(module, modelProvider);
  }

  public static HomeActivityMvp.Presenter provideHomeActivityPresenter(HomeActivityModule instance,
      HomeActivityMvp.Model model) {
    // A null from the module method raises a NullPointerException with this message rather than
    // handing null on.
    return Preconditions.checkNotNull(
        instance.provideHomeActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides FieldBindActivityMVP.Presenter values: get() resolves a Model via modelProvider and
 * passes it to the module's provideFieldBindActivityMvpPresenter, which wraps it in a new
 * FieldBindActivityPresenter; a null result is rejected.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.fieldbind.FieldBindActivityMVP;

public final class FieldBindActivityModule_ProvideFieldBindActivityMvpPresenterFactory implements Factory<FieldBindActivityMVP.Presenter> {
  private final FieldBindActivityModule module;

  private final Provider<FieldBindActivityMVP.Model> modelProvider;

  public FieldBindActivityModule_ProvideFieldBindActivityMvpPresenterFactory(FieldBindActivityModule module, Provider<FieldBindActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FieldBindActivityMVP.Presenter get() {
    // Nothing is cached, so every call yields a new presenter, which shares a Model with earlier
    // presenters only if the binding behind modelProvider returns the same one.
    return provideFieldBindActivityMvpPresenter(module, modelProvider.get());
  }

  public static FieldBindActivityModule_ProvideFieldBindActivityMvpPresenterFactory create(FieldBindActivityModule module, Provider<FieldBindActivityMVP.Model> modelProvider) {
    return new FieldBindActivityModule_ProvideFieldBindActivityMvpPresenterFactory(module, modelProvider);
  }

  public static FieldBindActivityMVP.Presenter provideFieldBindActivityMvpPresenter(FieldBindActivityModule module, FieldBindActivityMVP.Model model) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFieldBindActivityMvpPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

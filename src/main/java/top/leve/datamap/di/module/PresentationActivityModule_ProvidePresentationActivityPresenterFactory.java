/*
 * Supplies PresentationActivityMVP.Presenter by fetching a model from its provider and passing it
 * to PresentationActivityModule.providePresentationActivityPresenter, then refusing a null result.
 * Nothing is cached between get() calls.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.presentation.PresentationActivityMVP;

/**
 * Each get() asks the model provider again, so every presenter gets the model the provider yields
 * at that moment.
 */
public final class PresentationActivityModule_ProvidePresentationActivityPresenterFactory
    implements Factory<PresentationActivityMVP.Presenter> {
  private final PresentationActivityModule module;

  private final Provider<PresentationActivityMVP.Model> modelProvider;

  public PresentationActivityModule_ProvidePresentationActivityPresenterFactory(
      PresentationActivityModule module,
      Provider<PresentationActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PresentationActivityMVP.Presenter get() {
    // The model is resolved before the module is invoked.
    return providePresentationActivityPresenter(module, modelProvider.get());
  }

  public static PresentationActivityModule_ProvidePresentationActivityPresenterFactory create(
      PresentationActivityModule module,
      Provider<PresentationActivityMVP.Model> modelProvider) {
    return new PresentationActivityModule_ProvidePresentationActivityPresenterFactory(
        module, modelProvider);
  }

  public static PresentationActivityMVP.Presenter providePresentationActivityPresenter(
      PresentationActivityModule instance, PresentationActivityMVP.Model model) {
    // The shown module builds the presenter with new, so this check passes; a null would raise a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providePresentationActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

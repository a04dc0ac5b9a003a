/*
 * Creates PresentationActivityPresenter objects for Dagger. get constructs the presenter with a
 * model from modelProvider, then injects the mModel field with a model from mModelProvider. The
 * field therefore holds the second provider's object even when the two providers differ.
 * newInstance only constructs and skips that field step.
 */
package top.leve.datamap.ui.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationActivityPresenter_Factory implements Factory<PresentationActivityPresenter> {
  private final Provider<PresentationActivityMVP.Model> modelProvider;

  private final Provider<PresentationActivityMVP.Model> mModelProvider;

  public PresentationActivityPresenter_Factory(Provider<PresentationActivityMVP.Model> modelProvider,
      Provider<PresentationActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public PresentationActivityPresenter get() {
    // The constructor call must come first so that injectMModel has an instance to write into.
    PresentationActivityPresenter instance = newInstance(modelProvider.get());
    PresentationActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static PresentationActivityPresenter_Factory create(
      Provider<PresentationActivityMVP.Model> modelProvider,
      Provider<PresentationActivityMVP.Model> mModelProvider) {
    return new PresentationActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  public static PresentationActivityPresenter newInstance(PresentationActivityMVP.Model model) {
    return new PresentationActivityPresenter(model);
  }
}

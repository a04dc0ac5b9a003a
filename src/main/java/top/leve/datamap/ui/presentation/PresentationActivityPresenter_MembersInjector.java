/*
 * Assigns the mModel field of an existing PresentationActivityPresenter from a model Provider,
 * under Dagger's MembersInjector contract. injectMembers takes one model per call. The static
 * injectMModel is also called by PresentationActivityPresenter_Factory right after construction,
 * overwriting the model the constructor stored.
 */
package top.leve.datamap.ui.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresentationActivityPresenter_MembersInjector implements MembersInjector<PresentationActivityPresenter> {
  private final Provider<PresentationActivityMVP.Model> mModelProvider;

  public PresentationActivityPresenter_MembersInjector(
      Provider<PresentationActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<PresentationActivityPresenter> create(
      Provider<PresentationActivityMVP.Model> mModelProvider) {
    return new PresentationActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(PresentationActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(PresentationActivityPresenter instance,
      PresentationActivityMVP.Model mModel) {
    instance.mModel = mModel;
  }
}

/*
 * Sets the mModel field of an existing PrimaryEditActivityPresenter from a provider, overwriting
 * whatever the constructor stored.
 */
package top.leve.datamap.ui.primaryeidt;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrimaryEditActivityPresenter_MembersInjector implements MembersInjector<PrimaryEditActivityPresenter> {
  private final Provider<PrimaryEditActivityMvp.Model> mModelProvider;

  public PrimaryEditActivityPresenter_MembersInjector(
      Provider<PrimaryEditActivityMvp.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<PrimaryEditActivityPresenter> create(
      Provider<PrimaryEditActivityMvp.Model> mModelProvider) {
    return new PrimaryEditActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(PrimaryEditActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  /**
   * Static so the presenter factory's get can call it on a freshly built instance without creating
   * an injector.
   */
  public static void injectMModel(PrimaryEditActivityPresenter instance, 
     PrimaryEditActivityMvp.Model mModel) {
    instance.mModel = mModel;
  }
}

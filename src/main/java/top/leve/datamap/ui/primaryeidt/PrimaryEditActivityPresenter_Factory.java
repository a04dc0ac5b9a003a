/*
 * Builds PrimaryEditActivityPresenter instances for Dagger. It constructs each one with the model
 * from the first provider, then injects the mModel field from the second provider.
 */
package top.leve.datamap.ui.primaryeidt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimaryEditActivityPresenter_Factory implements Factory<PrimaryEditActivityPresenter> {
  private final Provider<PrimaryEditActivityMvp.Model> modelProvider;

  private final Provider<PrimaryEditActivityMvp.Model> mModelProvider;

  public PrimaryEditActivityPresenter_Factory(
      Provider<PrimaryEditActivityMvp.Model> modelProvider,
      Provider<PrimaryEditActivityMvp.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  /**
   * Each call makes a new presenter and asks both providers. The field injection runs second, so
   * the instance keeps the model from mModelProvider.
   */
  @Override
  public PrimaryEditActivityPresenter get() {
    PrimaryEditActivityPresenter instance = newInstance(modelProvider.get());
    PrimaryEditActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static PrimaryEditActivityPresenter_Factory create(
      Provider<PrimaryEditActivityMvp.Model> modelProvider,
      Provider<PrimaryEditActivityMvp.Model> mModelProvider) {
    return new PrimaryEditActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  /**
   * Constructs only, so mModel keeps the constructor argument because no field injection happens
   * here.
   */
  public static PrimaryEditActivityPresenter newInstance(PrimaryEditActivityMvp.Model model) {
    return new PrimaryEditActivityPresenter(model);
  }
}

/*
 * Builds the presenter in two steps. newInstance passes a model from modelProvider to the
 * constructor, and get then sets the mModel field again from mModelProvider through the
 * presenter's members injector. Both providers serve the same model type, so the field ends up
 * holding whatever mModelProvider returned. create builds a factory from the two providers, while
 * newInstance runs only the constructor and skips field injection.
 */
package top.leve.datamap.ui.vectordatasourcemanage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VectorDataSourceManageActivityPresenter_Factory
    implements Factory<VectorDataSourceManageActivityPresenter> {
  private final Provider<VectorDataSourceManageActivityMVP.Model> modelProvider;

  private final Provider<VectorDataSourceManageActivityMVP.Model> mModelProvider;

  public VectorDataSourceManageActivityPresenter_Factory(
      Provider<VectorDataSourceManageActivityMVP.Model> modelProvider,
      Provider<VectorDataSourceManageActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public VectorDataSourceManageActivityPresenter get() {
    VectorDataSourceManageActivityPresenter instance = newInstance(modelProvider.get());
    VectorDataSourceManageActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static VectorDataSourceManageActivityPresenter_Factory create(
      Provider<VectorDataSourceManageActivityMVP.Model> modelProvider,
      Provider<VectorDataSourceManageActivityMVP.Model> mModelProvider) {
    return new VectorDataSourceManageActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  public static VectorDataSourceManageActivityPresenter newInstance(
      VectorDataSourceManageActivityMVP.Model model) {
    return new VectorDataSourceManageActivityPresenter(model);
  }
}

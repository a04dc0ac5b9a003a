/*
 * Creates DataEntityTablePreviewActivityPresenter instances. get() passes a model from the first
 * provider to the constructor, then overwrites the presenter's mModel field with a model from the
 * second provider through its members injector.
 */
package top.leve.datamap.ui.dataentitytablepreview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataEntityTablePreviewActivityPresenter_Factory implements Factory<DataEntityTablePreviewActivityPresenter> {
  private final Provider<DataEntityTablePreviewActivityModel> modelProvider;

  private final Provider<DataEntityTablePreviewActivityModel> mModelProvider;

  public DataEntityTablePreviewActivityPresenter_Factory(
      Provider<DataEntityTablePreviewActivityModel> modelProvider,
      Provider<DataEntityTablePreviewActivityModel> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public DataEntityTablePreviewActivityPresenter get() {
    DataEntityTablePreviewActivityPresenter instance = newInstance(modelProvider.get());
    // After this step the presenter holds the second provider's model; if both providers return
    // the same model object, the value set by the constructor stays in effect.
    DataEntityTablePreviewActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static DataEntityTablePreviewActivityPresenter_Factory create(
      Provider<DataEntityTablePreviewActivityModel> modelProvider,
      Provider<DataEntityTablePreviewActivityModel> mModelProvider) {
    return new DataEntityTablePreviewActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  public static DataEntityTablePreviewActivityPresenter newInstance(
      DataEntityTablePreviewActivityModel model) {
    return new DataEntityTablePreviewActivityPresenter(model);
  }
}

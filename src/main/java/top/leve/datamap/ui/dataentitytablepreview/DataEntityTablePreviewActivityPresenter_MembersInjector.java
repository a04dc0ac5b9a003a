/*
 * Sets the mModel field of an existing presenter from a stored provider. It does this either
 * through injectMembers(), which fetches a model on each call, or through the static
 * injectMModel() with a ready model, which the presenter factory uses after construction.
 */
package top.leve.datamap.ui.dataentitytablepreview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataEntityTablePreviewActivityPresenter_MembersInjector implements MembersInjector<DataEntityTablePreviewActivityPresenter> {
  private final Provider<DataEntityTablePreviewActivityModel> mModelProvider;

  public DataEntityTablePreviewActivityPresenter_MembersInjector(
      Provider<DataEntityTablePreviewActivityModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<DataEntityTablePreviewActivityPresenter> create(
      Provider<DataEntityTablePreviewActivityModel> mModelProvider) {
    return new DataEntityTablePreviewActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(DataEntityTablePreviewActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(DataEntityTablePreviewActivityPresenter instance,
      DataEntityTablePreviewActivityModel mModel) {
    // This replaces any model that the presenter's constructor stored.
    instance.mModel = mModel;
  }
}

/*
 * Sets a presenter's model field from a provider. injectMembers fetches a model and assigns it to
 * an existing presenter. The static injectMModel assigns a given model, and the factory calls it
 * right after construction.
 */
package top.leve.datamap.ui.dataentity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataEntityProfileActivityPresenter_MembersInjector implements MembersInjector<DataEntityProfileActivityPresenter> {
  private final Provider<DataEntityProfileActivityMVP.Model> mModelProvider;

  public DataEntityProfileActivityPresenter_MembersInjector(
      Provider<DataEntityProfileActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<DataEntityProfileActivityPresenter> create(
      Provider<DataEntityProfileActivityMVP.Model> mModelProvider) {
    return new DataEntityProfileActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(DataEntityProfileActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(DataEntityProfileActivityPresenter instance,
      DataEntityProfileActivityMVP.Model mModel) {
    // A direct field write, so mModel must stay visible within this package for this to compile.
    instance.mModel = mModel;
  }
}

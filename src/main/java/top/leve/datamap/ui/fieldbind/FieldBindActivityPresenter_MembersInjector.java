/*
 * Fills the presenter's mModel field for Dagger member injection. The model Provider is kept from
 * construction, and each injectMembers call takes one model from it and assigns it through
 * injectMModel.
 */
package top.leve.datamap.ui.fieldbind;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FieldBindActivityPresenter_MembersInjector
    implements MembersInjector<FieldBindActivityPresenter> {
  private final Provider<FieldBindActivityMVP.Model> mModelProvider;

  public FieldBindActivityPresenter_MembersInjector(
      Provider<FieldBindActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<FieldBindActivityPresenter> create(
      Provider<FieldBindActivityMVP.Model> mModelProvider) {
    return new FieldBindActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(FieldBindActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(FieldBindActivityPresenter instance,
      FieldBindActivityMVP.Model mModel) {
    // Assigns the field directly, so mModel must stay non-private and reachable from this package.
    instance.mModel = mModel;
  }
}

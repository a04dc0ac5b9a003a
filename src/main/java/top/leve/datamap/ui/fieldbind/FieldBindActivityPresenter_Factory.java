/*
 * Builds a FieldBindActivityPresenter for Dagger by calling its constructor with one model
 * provider and then setting its model field from a second one.
 */
package top.leve.datamap.ui.fieldbind;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldBindActivityPresenter_Factory implements Factory<FieldBindActivityPresenter> {
  private final Provider<FieldBindActivityMVP.Model> modelProvider;

  /**
   * A separate provider for the field, which may hand back a different model than the one the
   * constructor received.
   */
  private final Provider<FieldBindActivityMVP.Model> mModelProvider;

  public FieldBindActivityPresenter_Factory(
      Provider<FieldBindActivityMVP.Model> modelProvider,
      Provider<FieldBindActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public FieldBindActivityPresenter get() {
    FieldBindActivityPresenter instance = newInstance(modelProvider.get());
    // Runs after construction, so the field keeps this second model and replaces the one passed to
    // the constructor.
    FieldBindActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static FieldBindActivityPresenter_Factory create(
      Provider<FieldBindActivityMVP.Model> modelProvider,
      Provider<FieldBindActivityMVP.Model> mModelProvider) {
    return new FieldBindActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  public static FieldBindActivityPresenter newInstance(FieldBindActivityMVP.Model model) {
    return new FieldBindActivityPresenter(model);
  }
}

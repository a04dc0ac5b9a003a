/*
 * Supplies the data helper presenter to Dagger. Each get() obtains a model from the stored model
 * provider and passes it to the module's presenter method. The static helper rejects a null
 * presenter, and construction only stores references.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.datahelper.DataHelperActivityMVP;

public final class DataHelperActivityModule_ProvideDataHelperActivityPresenterFactory
    implements Factory<DataHelperActivityMVP.Presenter> {
  private final DataHelperActivityModule module;

  private final Provider<DataHelperActivityMVP.Model> modelProvider;

  public DataHelperActivityModule_ProvideDataHelperActivityPresenterFactory(
      DataHelperActivityModule module, Provider<DataHelperActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DataHelperActivityMVP.Presenter get() {
    // A model is requested on every call, so each presenter receives whatever the provider returns
    // at that moment.
    return provideDataHelperActivityPresenter(module, modelProvider.get());
  }

  public static DataHelperActivityModule_ProvideDataHelperActivityPresenterFactory create(
      DataHelperActivityModule module, Provider<DataHelperActivityMVP.Model> modelProvider) {
    return new DataHelperActivityModule_ProvideDataHelperActivityPresenterFactory(
        module, modelProvider);
  }

  public static DataHelperActivityMVP.Presenter provideDataHelperActivityPresenter(
      DataHelperActivityModule instance, DataHelperActivityMVP.Model model) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideDataHelperActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

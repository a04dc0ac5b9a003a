/*
 * Supplies the data entity table preview presenter to Dagger. Each get() takes a model from the
 * stored provider and passes it to the module's presenter method. The static helper rejects a null
 * presenter.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityMVP;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityModel;

public 
final class DataEntityTablePreviewActivityModule_ProvideDataEntityTablePreviewActivityPresenterFactory implements Factory<DataEntityTablePreviewActivityMVP.Presenter> {
  private final DataEntityTablePreviewActivityModule module;

  /**
   * Typed to the concrete model class to match the module method's parameter, not the MVP.Model
   * interface.
   */
  private final Provider<DataEntityTablePreviewActivityModel> modelProvider;

  public DataEntityTablePreviewActivityModule_ProvideDataEntityTablePreviewActivityPresenterFactory(
      DataEntityTablePreviewActivityModule module,
      Provider<DataEntityTablePreviewActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DataEntityTablePreviewActivityMVP.Presenter get() {
    // The model is fetched on each call, so a presenter is built around whatever the provider
    // returns at that moment.
    return provideDataEntityTablePreviewActivityPresenter(module, modelProvider.get());
  }

  public static DataEntityTablePreviewActivityModule_ProvideDataEntityTablePreviewActivityPresenterFactory create(
      DataEntityTablePreviewActivityModule module,
      Provider<DataEntityTablePreviewActivityModel> modelProvider) {
    return new DataEntityTablePreviewActivityModule_ProvideDataEntityTablePreviewActivityPresenterFactory(module, modelProvider);
  }

  /**
   * Callers holding a concrete model can use this directly; the model is passed through unchanged.
   */
  public static DataEntityTablePreviewActivityMVP.Presenter provideDataEntityTablePreviewActivityPresenter(
      DataEntityTablePreviewActivityModule instance,
      DataEntityTablePreviewActivityModel model) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideDataEntityTablePreviewActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

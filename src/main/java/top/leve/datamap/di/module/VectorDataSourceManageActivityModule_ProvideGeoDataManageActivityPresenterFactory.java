/*
 * Builds a VectorDataSourceManageActivityMVP.Presenter on demand by fetching a model from the
 * stored provider and passing it to
 * VectorDataSourceManageActivityModule.provideGeoDataManageActivityPresenter. The module method
 * constructs a VectorDataSourceManageActivityPresenter around that model, so each presenter
 * request also triggers one model request. A null result from the module is rejected with
 * NullPointerException.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityMVP;

public final class VectorDataSourceManageActivityModule_ProvideGeoDataManageActivityPresenterFactory implements Factory<VectorDataSourceManageActivityMVP.Presenter> {
  private final VectorDataSourceManageActivityModule module;

  private final Provider<VectorDataSourceManageActivityMVP.Model> modelProvider;

  public VectorDataSourceManageActivityModule_ProvideGeoDataManageActivityPresenterFactory(VectorDataSourceManageActivityModule module,
      Provider<VectorDataSourceManageActivityMVP.Model> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override 
  public VectorDataSourceManageActivityMVP.Presenter get() {  
    // The model is requested on every call; if the model provider creates new instances, each
    // presenter gets its own model.
    return provideGeoDataManageActivityPresenter(module, modelProvider.get());
  }

  /**
   * Static equivalent of the constructor; the model provider is not called until get() runs.
   */
  public static VectorDataSourceManageActivityModule_ProvideGeoDataManageActivityPresenterFactory create(VectorDataSourceManageActivityModule module,
      Provider<VectorDataSourceManageActivityMVP.Model> modelProvider) {  
    return new VectorDataSourceManageActivityModule_ProvideGeoDataManageActivityPresenterFactory(module, modelProvider);
  }

  /**
   * Static so a caller that already holds a model can get a presenter directly, without wrapping
   * the model in a Provider.
   */
  public static VectorDataSourceManageActivityMVP.Presenter provideGeoDataManageActivityPresenter(VectorDataSourceManageActivityModule module, VectorDataSourceManageActivityMVP.Model model) {  
    // Throws NullPointerException with this message if the module returns null, so get() never
    // returns a null presenter.
    return Preconditions.checkNotNull(module.provideGeoDataManageActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

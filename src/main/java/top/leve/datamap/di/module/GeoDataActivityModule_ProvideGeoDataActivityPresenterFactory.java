/*
 * Provides GeoDataActivityMVP.Presenter values: get() resolves a Model through modelProvider and
 * hands it to the module's provideGeoDataActivityPresenter, which wraps it in a new
 * GeoDataActivityPresenter; a null result is rejected.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.geodata.GeoDataActivityMVP;

public final class GeoDataActivityModule_ProvideGeoDataActivityPresenterFactory implements Factory<GeoDataActivityMVP.Presenter> {
  private final GeoDataActivityModule module;

  private final Provider<GeoDataActivityMVP.Model> modelProvider;

  public GeoDataActivityModule_ProvideGeoDataActivityPresenterFactory(GeoDataActivityModule module, Provider<GeoDataActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GeoDataActivityMVP.Presenter get() {
    // The Model is requested on each call, so presenters share one only if the binding behind
    // modelProvider returns the same object.
    return provideGeoDataActivityPresenter(module, modelProvider.get());
  }

  public static GeoDataActivityModule_ProvideGeoDataActivityPresenterFactory create(GeoDataActivityModule module, Provider<GeoDataActivityMVP.Model> modelProvider) {
    return new GeoDataActivityModule_ProvideGeoDataActivityPresenterFactory(module, modelProvider);
  }

  public static GeoDataActivityMVP.Presenter provideGeoDataActivityPresenter(GeoDataActivityModule module, GeoDataActivityMVP.Model model) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideGeoDataActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

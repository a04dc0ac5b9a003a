/*
 * Dagger factory for the presenter. get() constructs it with a model from one provider, then
 * overwrites the mModel field with a value from a second provider through the members injector,
 * returning a new presenter on each call.
 */
package top.leve.datamap.ui.geodata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoDataActivityPresenter_Factory implements Factory<GeoDataActivityPresenter> {
  private final Provider<GeoDataActivityMVP.Model> modelProvider;

  private final Provider<GeoDataActivityMVP.Model> mModelProvider;

  public GeoDataActivityPresenter_Factory(
      Provider<GeoDataActivityMVP.Model> modelProvider,
      Provider<GeoDataActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public GeoDataActivityPresenter get() {
    GeoDataActivityPresenter instance = newInstance(modelProvider.get());
    GeoDataActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static GeoDataActivityPresenter_Factory create(
      Provider<GeoDataActivityMVP.Model> modelProvider,
      Provider<GeoDataActivityMVP.Model> mModelProvider) {
    return new GeoDataActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  /**
   * Creates a presenter from a given model with no field injection.
   */
  public static GeoDataActivityPresenter newInstance(GeoDataActivityMVP.Model model) {
    return new GeoDataActivityPresenter(model);
  }
}

/*
 * Sets the presenter's package-private mModel field from a provider, either through injectMembers
 * or through the static helper that the presenter factory calls directly.
 */
package top.leve.datamap.ui.geodata;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeoDataActivityPresenter_MembersInjector implements MembersInjector<GeoDataActivityPresenter> {
  private final Provider<GeoDataActivityMVP.Model> mModelProvider;

  public GeoDataActivityPresenter_MembersInjector(
      Provider<GeoDataActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<GeoDataActivityPresenter> create(
      Provider<GeoDataActivityMVP.Model> mModelProvider) {
    return new GeoDataActivityPresenter_MembersInjector(mModelProvider);
  }

  /**
   * Fetches a model each time it is called and replaces the field's current value.
   */
  @Override
  public void injectMembers(GeoDataActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(GeoDataActivityPresenter instance, GeoDataActivityMVP.Model mModel) {
    instance.mModel = mModel;
  }
}

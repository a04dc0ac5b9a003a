/*
 * Supplies a GeoDataActivity with its presenter by writing the activity's mPresenter field, which
 * must be reachable from this package.
 */
package top.leve.datamap.ui.geodata;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeoDataActivity_MembersInjector implements MembersInjector<GeoDataActivity> {
  private final Provider<GeoDataActivityPresenter> mPresenterProvider;

  public GeoDataActivity_MembersInjector(Provider<GeoDataActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GeoDataActivity> create(
      Provider<GeoDataActivityPresenter> mPresenterProvider) {
    return new GeoDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GeoDataActivity instance) {
    // A presenter is requested from the provider on each call, so whether activities share one
    // depends on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GeoDataActivity instance, GeoDataActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Assigns HomeActivity's mPresenter and mSettingService fields from providers. injectMembers reads
 * each provider once per call and assigns the values through static helpers, which can also be
 * called on their own.
 */
package top.leve.datamap.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.net.SettingService;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeActivityPresenter> mPresenterProvider;

  private final Provider<SettingService> mSettingServiceProvider;

  public HomeActivity_MembersInjector(Provider<HomeActivityPresenter> mPresenterProvider,
      Provider<SettingService> mSettingServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSettingServiceProvider = mSettingServiceProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeActivityPresenter> mPresenterProvider,
      Provider<SettingService> mSettingServiceProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider, mSettingServiceProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The presenter is assigned before the setting service. Each call asks both providers again,
    // so any new instances they return replace the fields.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSettingService(instance, mSettingServiceProvider.get());
  }

  public static void injectMPresenter(HomeActivity instance, HomeActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSettingService(HomeActivity instance, SettingService mSettingService) {
    instance.mSettingService = mSettingService;
  }
}

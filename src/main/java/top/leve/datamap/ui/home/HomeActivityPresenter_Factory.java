/*
 * Builds HomeActivityPresenter instances from providers. get() calls the constructor with one
 * Model, then assigns the four public fields through the presenter's members injector, including
 * mModel from a second Model provider. create wraps the providers, and newInstance only runs the
 * constructor.
 */
package top.leve.datamap.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.service.net.DMCoinService;
import top.leve.datamap.service.net.DeviceIdService;
import top.leve.datamap.service.net.UserDataService;

public final class HomeActivityPresenter_Factory implements Factory<HomeActivityPresenter> {
  /**
   * The constructor reads modelProvider while field injection reads mModelProvider. The presenter
   * ends up holding the second provider's value, because injection runs after construction.
   */
  private final Provider<HomeActivityMvp.Model> modelProvider;

  private final Provider<HomeActivityMvp.Model> mModelProvider;

  private final Provider<DMCoinService> mDMCoinServiceProvider;

  private final Provider<UserDataService> mUserDataServiceProvider;

  private final Provider<DeviceIdService> mDeviceIdServiceProvider;

  public HomeActivityPresenter_Factory(Provider<HomeActivityMvp.Model> modelProvider,
      Provider<HomeActivityMvp.Model> mModelProvider,
      Provider<DMCoinService> mDMCoinServiceProvider,
      Provider<UserDataService> mUserDataServiceProvider,
      Provider<DeviceIdService> mDeviceIdServiceProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
    this.mDMCoinServiceProvider = mDMCoinServiceProvider;
    this.mUserDataServiceProvider = mUserDataServiceProvider;
    this.mDeviceIdServiceProvider = mDeviceIdServiceProvider;
  }

  @Override
  public HomeActivityPresenter get() {
    // Construction comes first, so the services are still null inside the constructor; they are
    // set only by the injection calls that follow. Each get() call asks every provider again.
    HomeActivityPresenter instance = newInstance(modelProvider.get());
    HomeActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    HomeActivityPresenter_MembersInjector.injectMDMCoinService(instance, mDMCoinServiceProvider.get());
    HomeActivityPresenter_MembersInjector.injectMUserDataService(instance, mUserDataServiceProvider.get());
    HomeActivityPresenter_MembersInjector.injectMDeviceIdService(instance, mDeviceIdServiceProvider.get());
    return instance;
  }

  public static HomeActivityPresenter_Factory create(Provider<HomeActivityMvp.Model> modelProvider,
      Provider<HomeActivityMvp.Model> mModelProvider,
      Provider<DMCoinService> mDMCoinServiceProvider,
      Provider<UserDataService> mUserDataServiceProvider,
      Provider<DeviceIdService> mDeviceIdServiceProvider) {
    return new HomeActivityPresenter_Factory(modelProvider, mModelProvider, mDMCoinServiceProvider, mUserDataServiceProvider, mDeviceIdServiceProvider);
  }

  /**
   * The returned instance has only mModel set; the three service fields stay null until they are
   * injected.
   */
  public static HomeActivityPresenter newInstance(HomeActivityMvp.Model model) {
    return new HomeActivityPresenter(model);
  }
}

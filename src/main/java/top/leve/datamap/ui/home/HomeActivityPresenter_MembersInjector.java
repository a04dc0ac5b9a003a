/*
 * Assigns HomeActivityPresenter's four public @Inject fields from providers. injectMembers reads
 * each provider once per call and assigns the value through a static helper. Those helpers are
 * also called directly by the presenter's factory.
 */
package top.leve.datamap.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.net.DMCoinService;
import top.leve.datamap.service.net.DeviceIdService;
import top.leve.datamap.service.net.UserDataService;

public final class HomeActivityPresenter_MembersInjector implements MembersInjector<HomeActivityPresenter> {
  /**
   * One provider per injected field; the same order of fields is used in injectMembers.
   */
  private final Provider<HomeActivityMvp.Model> mModelProvider;

  private final Provider<DMCoinService> mDMCoinServiceProvider;

  private final Provider<UserDataService> mUserDataServiceProvider;

  private final Provider<DeviceIdService> mDeviceIdServiceProvider;

  public HomeActivityPresenter_MembersInjector(Provider<HomeActivityMvp.Model> mModelProvider,
      Provider<DMCoinService> mDMCoinServiceProvider,
      Provider<UserDataService> mUserDataServiceProvider,
      Provider<DeviceIdService> mDeviceIdServiceProvider) {
    this.mModelProvider = mModelProvider;
    this.mDMCoinServiceProvider = mDMCoinServiceProvider;
    this.mUserDataServiceProvider = mUserDataServiceProvider;
    this.mDeviceIdServiceProvider = mDeviceIdServiceProvider;
  }

  public static MembersInjector<HomeActivityPresenter> create(
      Provider<HomeActivityMvp.Model> mModelProvider,
      Provider<DMCoinService> mDMCoinServiceProvider,
      Provider<UserDataService> mUserDataServiceProvider,
      Provider<DeviceIdService> mDeviceIdServiceProvider) {
    return new HomeActivityPresenter_MembersInjector(mModelProvider, mDMCoinServiceProvider, mUserDataServiceProvider, mDeviceIdServiceProvider);
  }

  @Override
  public void injectMembers(HomeActivityPresenter instance) {
    // Every assignment overwrites the existing value, including the mModel already set by the
    // constructor.
    injectMModel(instance, mModelProvider.get());
    injectMDMCoinService(instance, mDMCoinServiceProvider.get());
    injectMUserDataService(instance, mUserDataServiceProvider.get());
    injectMDeviceIdService(instance, mDeviceIdServiceProvider.get());
  }

  /**
   * The static helpers assign straight to public fields and need no injector instance, which is
   * why the factory can call them.
   */
  public static void injectMModel(HomeActivityPresenter instance, HomeActivityMvp.Model mModel) {
    instance.mModel = mModel;
  }

  public static void injectMDMCoinService(HomeActivityPresenter instance,
      DMCoinService mDMCoinService) {
    instance.mDMCoinService = mDMCoinService;
  }

  public static void injectMUserDataService(HomeActivityPresenter instance,
      UserDataService mUserDataService) {
    instance.mUserDataService = mUserDataService;
  }

  public static void injectMDeviceIdService(HomeActivityPresenter instance,
      DeviceIdService mDeviceIdService) {
    instance.mDeviceIdService = mDeviceIdService;
  }
}

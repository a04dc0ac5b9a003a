/*
 * Fills the user data service and setting service fields of an existing MyProfileActivity from two
 * providers. injectMembers draws one value from each provider and writes them through the two
 * static setters. Those setters can also be called directly with explicit services. Nothing here
 * creates the activity or checks the values it writes.
 */
package top.leve.datamap.ui.myprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.net.SettingService;
import top.leve.datamap.service.net.UserDataService;

public final class MyProfileActivity_MembersInjector implements MembersInjector<MyProfileActivity> {
  private final Provider<UserDataService> mUserDataServiceProvider;

  private final Provider<SettingService> mSettingServiceProvider;

  public MyProfileActivity_MembersInjector(Provider<UserDataService> mUserDataServiceProvider,
      Provider<SettingService> mSettingServiceProvider) {
    this.mUserDataServiceProvider = mUserDataServiceProvider;
    this.mSettingServiceProvider = mSettingServiceProvider;
  }

  public static MembersInjector<MyProfileActivity> create(
      Provider<UserDataService> mUserDataServiceProvider,
      Provider<SettingService> mSettingServiceProvider) {
    return new MyProfileActivity_MembersInjector(mUserDataServiceProvider, mSettingServiceProvider);
  }

  @Override
  public void injectMembers(MyProfileActivity instance) {
    // The user data service is written before the setting service; each setter touches only its
    // own field, so the order does not change the result.
    injectMUserDataService(instance, mUserDataServiceProvider.get());
    injectMSettingService(instance, mSettingServiceProvider.get());
  }

  public static void injectMUserDataService(MyProfileActivity instance,
      UserDataService mUserDataService) {
    instance.mUserDataService = mUserDataService;
  }

  public static void injectMSettingService(MyProfileActivity instance,
      SettingService mSettingService) {
    instance.mSettingService = mSettingService;
  }
}

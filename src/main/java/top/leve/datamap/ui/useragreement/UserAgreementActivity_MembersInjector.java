/*
 * Gives UserAgreementActivity its SettingService: injectMembers takes one value from the provider
 * stored at construction and writes it into the activity's mSettingService field through the
 * static helper.
 */
package top.leve.datamap.ui.useragreement;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.net.SettingService;

public final class UserAgreementActivity_MembersInjector implements MembersInjector<UserAgreementActivity> {
  private final Provider<SettingService> mSettingServiceProvider;

  public UserAgreementActivity_MembersInjector(Provider<SettingService> mSettingServiceProvider) {
    this.mSettingServiceProvider = mSettingServiceProvider;
  }

  public static MembersInjector<UserAgreementActivity> create(Provider<SettingService> mSettingServiceProvider) {
    return new UserAgreementActivity_MembersInjector(mSettingServiceProvider);
  }

  @Override
  public void injectMembers(UserAgreementActivity instance) {
    // The provider is asked again on each call, so whether activities share one SettingService
    // depends on how that provider is scoped.
    injectMSettingService(instance, mSettingServiceProvider.get());
  }

  public static void injectMSettingService(UserAgreementActivity instance, SettingService mSettingService) {
    instance.mSettingService = mSettingService;
  }
}

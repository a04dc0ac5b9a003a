/*
 * Fills the three injected fields of an App: the constructor or create stores one provider per
 * field, and injectMembers pulls a value from each provider and passes it to a matching static
 * setter that writes the field directly. The setters are public and static, so a caller holding a
 * ready value can set one field without any provider.
 */
package top.leve.datamap;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.UserRepository;
import top.leve.datamap.service.net.UserDataService;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<UserDataService> mUserDataServiceProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<UserDataService> mUserDataServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mUserDataServiceProvider = mUserDataServiceProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<UserDataService> mUserDataServiceProvider) {
    return new App_MembersInjector(
        dispatchingAndroidInjectorProvider, mUserRepositoryProvider, mUserDataServiceProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each provider is asked once per call, in this order, so the App receives whatever each
    // provider returns at that moment.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMUserDataService(instance, mUserDataServiceProvider.get());
  }

  /**
   * Writes the field without reading it first, so a second call replaces the earlier value.
   */
  public static void injectDispatchingAndroidInjector(
      App instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectMUserRepository(App instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMUserDataService(App instance, UserDataService mUserDataService) {
    instance.mUserDataService = mUserDataService;
  }
}

/*
 * Builds SettingActivityModel for dependency injection. get creates the model through the
 * constructor from two providers, then overwrites its two public repository fields from two more.
 * create wraps four providers into a factory, and newInstance calls the constructor with
 * repositories that are already built.
 */
package top.leve.datamap.ui.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;

public final class SettingActivityModel_Factory implements Factory<SettingActivityModel> {
  /**
   * The first pair of providers feeds the constructor and the second pair feeds field injection;
   * where a pair yields different objects, the fields end up holding the second pair's.
   */
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<SettingRepository> mSettingRepositoryProvider;

  private final Provider<ReminderRepository> mReminderRepositoryProvider;

  public SettingActivityModel_Factory(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<SettingRepository> mSettingRepositoryProvider,
      Provider<ReminderRepository> mReminderRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.mSettingRepositoryProvider = mSettingRepositoryProvider;
    this.mReminderRepositoryProvider = mReminderRepositoryProvider;
  }

  @Override
  public SettingActivityModel get() {
    SettingActivityModel instance =
        newInstance(settingRepositoryProvider.get(), reminderRepositoryProvider.get());
    // Field injection runs after construction, so these values replace the ones the constructor
    // stored.
    SettingActivityModel_MembersInjector.injectMSettingRepository(
        instance, mSettingRepositoryProvider.get());
    SettingActivityModel_MembersInjector.injectMReminderRepository(
        instance, mReminderRepositoryProvider.get());
    return instance;
  }

  public static SettingActivityModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<SettingRepository> mSettingRepositoryProvider,
      Provider<ReminderRepository> mReminderRepositoryProvider) {
    return new SettingActivityModel_Factory(
        settingRepositoryProvider,
        reminderRepositoryProvider,
        mSettingRepositoryProvider,
        mReminderRepositoryProvider);
  }

  public static SettingActivityModel newInstance(
      SettingRepository settingRepository, ReminderRepository reminderRepository) {
    return new SettingActivityModel(settingRepository, reminderRepository);
  }
}

/*
 * Supplies a SettingActivityMVP.Model to Dagger. get() asks the SettingRepository provider first
 * and then the ReminderRepository provider. It passes both to the module's
 * provideSettingActivityModel through a static proxy that rejects null.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;
import top.leve.datamap.ui.setting.SettingActivityMVP;

public final class SettingActivityModule_ProvideSettingActivityModelFactory implements Factory<SettingActivityMVP.Model> {
  /**
   * Module whose provideSettingActivityModel builds each model; it is shared by every get() on
   * this factory.
   */
  private final SettingActivityModule module;

  /**
   * Resolved on each get(); its scope decides whether models share one SettingRepository.
   */
  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Resolved on each get() after the setting repository; its scope decides sharing of the
   * ReminderRepository.
   */
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  public SettingActivityModule_ProvideSettingActivityModelFactory(
      SettingActivityModule module,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider) {
    this.module = module;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  @Override
  public SettingActivityMVP.Model get() {
    // Nothing is cached, so each call produces a fresh model from the module method, which builds
    // a new SettingActivityModel.
    return provideSettingActivityModel(
        module, settingRepositoryProvider.get(), reminderRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring code; it stores the arguments without resolving any dependency.
   */
  public static SettingActivityModule_ProvideSettingActivityModelFactory create(
      SettingActivityModule module,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new SettingActivityModule_ProvideSettingActivityModelFactory(
        module, settingRepositoryProvider, reminderRepositoryProvider);
  }

  /** Proxies {@link SettingActivityModule#provideSettingActivityModel} */
  public static SettingActivityMVP.Model provideSettingActivityModel(
      SettingActivityModule instance,
      SettingRepository settingRepository,
      ReminderRepository reminderRepository) {
    // If the module method returned null, this throws NullPointerException with the message below,
    // so get() never yields null.
    return Preconditions.checkNotNull(
        instance.provideSettingActivityModel(settingRepository, reminderRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

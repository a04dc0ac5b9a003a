/*
 * Fills the two repository fields of a SettingActivityModel from Dagger providers. The
 * constructor, or create, keeps one provider per field. injectMembers asks each provider for an
 * instance at call time and passes it to the matching static setter, the settings repository first
 * and then the reminder repository. The static setters can also be called directly with instances
 * already in hand, as SettingActivityPresenter_Factory does with its presenter injector's setter.
 */
package top.leve.datamap.ui.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;

/**
 * Holds no state beyond the two providers, so one injector can fill any number of
 * SettingActivityModel objects.
 */
public final class SettingActivityModel_MembersInjector
        implements MembersInjector<SettingActivityModel> {
    private final javax.inject.Provider<top.leve.datamap.data.repository.SettingRepository> mSettingRepositoryProvider;

    private final javax.inject.Provider<top.leve.datamap.data.repository.ReminderRepository> mReminderRepositoryProvider;

    public SettingActivityModel_MembersInjector(
            javax.inject.Provider<top.leve.datamap.data.repository.SettingRepository> mSettingRepositoryProvider,
            javax.inject.Provider<top.leve.datamap.data.repository.ReminderRepository> mReminderRepositoryProvider) {

        this.mSettingRepositoryProvider = mSettingRepositoryProvider;

        this.mReminderRepositoryProvider = mReminderRepositoryProvider;
    }

    public static MembersInjector<SettingActivityModel> create(
            javax.inject.Provider<top.leve.datamap.data.repository.SettingRepository> mSettingRepositoryProvider,
            javax.inject.Provider<top.leve.datamap.data.repository.ReminderRepository>
                    mReminderRepositoryProvider) {

        return new SettingActivityModel_MembersInjector(
                mSettingRepositoryProvider, mReminderRepositoryProvider);
    }

    @Override
    public void injectMembers(SettingActivityModel instance) {

        // Each injectMembers call runs get() again, so whether models share a repository instance
        // depends on the provider's scope, not on this class.
        injectMSettingRepository(instance, mSettingRepositoryProvider.get());

        injectMReminderRepository(instance, mReminderRepositoryProvider.get());
    }

    public static void injectMSettingRepository(
            SettingActivityModel instance, SettingRepository mSettingRepository) {
        // The field is assigned from outside SettingActivityModel, so mSettingRepository must not
        // be private there; the value is stored as given, with no null check.
        instance.mSettingRepository = mSettingRepository;
    }

    public static void injectMReminderRepository(
            SettingActivityModel instance, ReminderRepository mReminderRepository) {
        // Same direct assignment as the settings setter, replacing any reminder repository already
        // held.
        instance.mReminderRepository = mReminderRepository;
    }
}

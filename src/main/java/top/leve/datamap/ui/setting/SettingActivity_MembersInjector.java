/*
 * Injects a SettingActivity with its presenter and a network setting service. Both providers are
 * held from construction and queried only when injectMembers runs, the presenter first and then
 * the service. Each field takes the provider's current get() result with no null check.
 */
package top.leve.datamap.ui.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.net.SettingService;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    private final javax.inject.Provider<top.leve.datamap.ui.setting.SettingActivityPresenter>
            mPresenterProvider;

    private final javax.inject.Provider<top.leve.datamap.service.net.SettingService>
            mSettingServiceProvider;

    public SettingActivity_MembersInjector(
            javax.inject.Provider<top.leve.datamap.ui.setting.SettingActivityPresenter>
                    mPresenterProvider,
            javax.inject.Provider<top.leve.datamap.service.net.SettingService>
                    mSettingServiceProvider) {

        this.mPresenterProvider = mPresenterProvider;

        this.mSettingServiceProvider = mSettingServiceProvider;
    }

    public static MembersInjector<SettingActivity> create(
            javax.inject.Provider<top.leve.datamap.ui.setting.SettingActivityPresenter>
                    mPresenterProvider,
            javax.inject.Provider<top.leve.datamap.service.net.SettingService>
                    mSettingServiceProvider) {

        return new SettingActivity_MembersInjector(mPresenterProvider, mSettingServiceProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {

        // Neither assignment reads the other field, so the two injections do not depend on each
        // other's result.
        injectMPresenter(instance, mPresenterProvider.get());

        injectMSettingService(instance, mSettingServiceProvider.get());
    }

    public static void injectMPresenter(
            SettingActivity instance, SettingActivityPresenter mPresenter) {
        // Only stores the presenter on the activity; nothing here links the activity back to the
        // presenter as its view.
        instance.mPresenter = mPresenter;
    }

    public static void injectMSettingService(
            SettingActivity instance, SettingService mSettingService) {
        // Replaces any service already held by the activity.
        instance.mSettingService = mSettingService;
    }
}

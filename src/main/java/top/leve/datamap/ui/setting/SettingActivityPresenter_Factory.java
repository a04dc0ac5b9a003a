/*
 * Builds SettingActivityPresenter instances for Dagger. get() first constructs the presenter with
 * a model from modelProvider. It then overwrites the presenter's public model field with a second
 * model from memberModelProvider, using the members injector's static setter. Because field
 * injection runs after the constructor, the field keeps the member provider's instance.
 */
package top.leve.datamap.ui.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingActivityPresenter_Factory implements Factory<SettingActivityPresenter> {
    private final Provider<SettingActivityMVP.Model> modelProvider;

    private final Provider<SettingActivityMVP.Model> memberModelProvider;

    public SettingActivityPresenter_Factory(
            Provider<SettingActivityMVP.Model> modelProvider,
            Provider<SettingActivityMVP.Model> memberModelProvider) {

        this.modelProvider = modelProvider;

        this.memberModelProvider = memberModelProvider;
    }

    @Override
    public SettingActivityPresenter get() {
        SettingActivityPresenter instance = newInstance(modelProvider.get());
        // If the two providers return different objects, the presenter keeps this one, not the one
        // passed to its constructor.
        SettingActivityPresenter_MembersInjector.injectModel(instance, memberModelProvider.get());
        return instance;
    }

    public static SettingActivityPresenter_Factory create(
            Provider<SettingActivityMVP.Model> modelProvider,
            Provider<SettingActivityMVP.Model> memberModelProvider) {

        return new SettingActivityPresenter_Factory(modelProvider, memberModelProvider);
    }

    /**
     * Builds a presenter without field injection, for callers that already hold a model.
     */
    public static SettingActivityPresenter newInstance(SettingActivityMVP.Model model) {
        return new SettingActivityPresenter(model);
    }
}

/*
 * Sets the model field of an existing SettingActivityPresenter from a provider. injectMembers
 * fetches one model on each call and passes it to injectModel, which assigns the public field.
 * SettingActivityPresenter_Factory calls injectModel directly after construction, replacing the
 * model the constructor stored.
 */
package top.leve.datamap.ui.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityPresenter_MembersInjector
        implements MembersInjector<SettingActivityPresenter> {
    private final javax.inject.Provider<top.leve.datamap.ui.setting.SettingActivityMVP.Model>
            modelProvider;

    public SettingActivityPresenter_MembersInjector(
            javax.inject.Provider<top.leve.datamap.ui.setting.SettingActivityMVP.Model>
                    modelProvider) {

        this.modelProvider = modelProvider;
    }

    public static MembersInjector<SettingActivityPresenter> create(
            javax.inject.Provider<top.leve.datamap.ui.setting.SettingActivityMVP.Model>
                    modelProvider) {

        return new SettingActivityPresenter_MembersInjector(modelProvider);
    }

    @Override
    public void injectMembers(SettingActivityPresenter instance) {

        // A fresh get() on every call, so injecting twice may swap in a different model.
        injectModel(instance, modelProvider.get());
    }

    public static void injectModel(
            SettingActivityPresenter instance, SettingActivityMVP.Model model) {
        // Plain field assignment: any earlier model is replaced without cleanup.
        instance.model = model;
    }
}

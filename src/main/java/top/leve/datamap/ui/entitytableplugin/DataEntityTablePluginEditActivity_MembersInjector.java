/*
 * Sets the edit activity's presenter field from a provider when the activity is injected. The
 * field's type is EntityTablePluginEditActivityPresenter, so the activity gets whatever the
 * binding for that presenter supplies. injectMPresenter writes the package-visible field directly,
 * so this class must stay in the activity's package.
 */
package top.leve.datamap.ui.entitytableplugin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataEntityTablePluginEditActivity_MembersInjector
        implements MembersInjector<DataEntityTablePluginEditActivity> {
    private final Provider<EntityTablePluginEditActivityPresenter> mPresenterProvider;

    public DataEntityTablePluginEditActivity_MembersInjector(
            Provider<EntityTablePluginEditActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DataEntityTablePluginEditActivity> create(
            Provider<EntityTablePluginEditActivityPresenter> mPresenterProvider) {
        return new DataEntityTablePluginEditActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DataEntityTablePluginEditActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            DataEntityTablePluginEditActivity instance,
            EntityTablePluginEditActivityPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

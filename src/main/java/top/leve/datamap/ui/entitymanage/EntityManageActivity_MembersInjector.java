/*
 * Sets the activity's presenter field from a provider when the activity is injected, because
 * Android creates activities itself and they cannot take constructor injection. Each injectMembers
 * call asks the provider again, so whether that yields a new presenter depends on the provider's
 * binding.
 */
package top.leve.datamap.ui.entitymanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntityManageActivity_MembersInjector
        implements MembersInjector<EntityManageActivity> {
    private final Provider<EntityManageActivityPresenter> mPresenterProvider;

    public EntityManageActivity_MembersInjector(
            Provider<EntityManageActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EntityManageActivity> create(
            Provider<EntityManageActivityPresenter> mPresenterProvider) {
        return new EntityManageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EntityManageActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            EntityManageActivity instance, EntityManageActivityPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

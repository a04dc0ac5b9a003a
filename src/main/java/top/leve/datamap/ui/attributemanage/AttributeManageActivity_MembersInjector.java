/*
 * Dagger members injector that sets the presenter on an existing attribute management activity.
 * injectMembers asks the provider for a presenter on every call and passes it to the static
 * setter, which can also be called directly.
 */
package top.leve.datamap.ui.attributemanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttributeManageActivity_MembersInjector implements MembersInjector<AttributeManageActivity> {
    private final Provider<AttributeManageActivityPresenter> mPresenterProvider;

    public AttributeManageActivity_MembersInjector(Provider<AttributeManageActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AttributeManageActivity> create(Provider<AttributeManageActivityPresenter> mPresenterProvider) {
        return new AttributeManageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AttributeManageActivity instance) {
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(AttributeManageActivity instance, AttributeManageActivityPresenter mPresenter) {
        // Assigns the field directly, so mPresenter must stay visible to this package in the
        // activity.
        instance.mPresenter = mPresenter;
    }
}

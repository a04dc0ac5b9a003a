/*
 * Dagger members injector that sets the model field on a presenter that already exists.
 * injectMembers asks the provider for a model on every call and passes it to the static setter,
 * which other injection code can also call directly.
 */
package top.leve.datamap.ui.attributemanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttributeManageActivityPresenter_MembersInjector implements MembersInjector<AttributeManageActivityPresenter> {
    private final Provider<AttributeManageActivityMVP.Model> modelProvider;

    public AttributeManageActivityPresenter_MembersInjector(Provider<AttributeManageActivityMVP.Model> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<AttributeManageActivityPresenter> create(Provider<AttributeManageActivityMVP.Model> modelProvider) {
        return new AttributeManageActivityPresenter_MembersInjector(modelProvider);
    }

    @Override
    public void injectMembers(AttributeManageActivityPresenter instance) {
        injectModel(instance, this.modelProvider.get());
    }

    public static void injectModel(AttributeManageActivityPresenter instance, AttributeManageActivityMVP.Model model) {
        // Assigns the field directly, so the presenter's model field must stay visible to this
        // package.
        instance.model = model;
    }
}

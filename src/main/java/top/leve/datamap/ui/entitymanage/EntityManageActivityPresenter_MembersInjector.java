/*
 * Fills the presenter's injected model field from a provider. injectModel is static so it can set
 * the field on an instance built elsewhere, as the presenter factory does right after
 * construction. It writes the package-visible field directly, so it must stay in the presenter's
 * package.
 */
package top.leve.datamap.ui.entitymanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntityManageActivityPresenter_MembersInjector
        implements MembersInjector<EntityManageActivityPresenter> {
    private final Provider<EntityManageActivityMVP.Model> modelProvider;

    public EntityManageActivityPresenter_MembersInjector(
            Provider<EntityManageActivityMVP.Model> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<EntityManageActivityPresenter> create(
            Provider<EntityManageActivityMVP.Model> modelProvider) {
        return new EntityManageActivityPresenter_MembersInjector(modelProvider);
    }

    @Override
    public void injectMembers(EntityManageActivityPresenter instance) {
        injectModel(instance, modelProvider.get());
    }

    public static void injectModel(
            EntityManageActivityPresenter instance, EntityManageActivityMVP.Model model) {
        instance.model = model;
    }
}

/*
 * Builds presenters for Dagger. get() first constructs a presenter with a model from the first
 * provider, then sets the model field again from the second provider through the members injector,
 * so the field ends up holding the second provider's value. create and newInstance are static
 * entry points for callers holding providers or a ready model.
 */
package top.leve.datamap.ui.entitymanage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntityManageActivityPresenter_Factory
        implements Factory<EntityManageActivityPresenter> {
    private final Provider<EntityManageActivityMVP.Model> modelProvider;

    private final Provider<EntityManageActivityMVP.Model> modelProvider2;

    public EntityManageActivityPresenter_Factory(
            Provider<EntityManageActivityMVP.Model> modelProvider,
            Provider<EntityManageActivityMVP.Model> modelProvider2) {
        this.modelProvider = modelProvider;
        this.modelProvider2 = modelProvider2;
    }

    @Override
    public EntityManageActivityPresenter get() {
        EntityManageActivityPresenter instance = newInstance(modelProvider.get());
        EntityManageActivityPresenter_MembersInjector.injectModel(
                instance, modelProvider2.get());
        return instance;
    }

    public static EntityManageActivityPresenter_Factory create(
            Provider<EntityManageActivityMVP.Model> modelProvider,
            Provider<EntityManageActivityMVP.Model> modelProvider2) {
        return new EntityManageActivityPresenter_Factory(modelProvider, modelProvider2);
    }

    public static EntityManageActivityPresenter newInstance(EntityManageActivityMVP.Model model) {
        return new EntityManageActivityPresenter(model);
    }
}

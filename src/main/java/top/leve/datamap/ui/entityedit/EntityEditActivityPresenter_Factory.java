/*
 * Builds EntityEditActivityPresenter instances. get passes a model from the first provider to the
 * constructor. It then overwrites the presenter's model field through the members injector with a
 * model from the second provider.
 */
package top.leve.datamap.ui.entityedit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntityEditActivityPresenter_Factory
  implements Factory<EntityEditActivityPresenter> {
  private final Provider<EntityEditActivityMVP.Model> modelProvider;

  private final Provider<EntityEditActivityMVP.Model> modelProvider2;

  public EntityEditActivityPresenter_Factory(Provider<EntityEditActivityMVP.Model> modelProvider,
      Provider<EntityEditActivityMVP.Model> modelProvider2) {
    this.modelProvider = modelProvider;
    this.modelProvider2 = modelProvider2;
  }

  @Override
  public EntityEditActivityPresenter get() {
    EntityEditActivityPresenter instance =
        newInstance(modelProvider.get());
    // Each get call asks both providers again, so the presenter may receive two different model
    // objects and keeps the one from the second provider.
    EntityEditActivityPresenter_MembersInjector.injectModel(instance, modelProvider2.get());
    return instance;
  }

  public static EntityEditActivityPresenter_Factory create(
      Provider<EntityEditActivityMVP.Model> modelProvider,
      Provider<EntityEditActivityMVP.Model> modelProvider2) {
    return new EntityEditActivityPresenter_Factory(modelProvider, modelProvider2);
  }

  public static EntityEditActivityPresenter newInstance(EntityEditActivityMVP.Model model) {
    return new EntityEditActivityPresenter(model);
  }
}

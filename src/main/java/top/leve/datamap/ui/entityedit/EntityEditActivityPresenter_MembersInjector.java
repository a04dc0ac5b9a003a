/*
 * Assigns the model field of an existing EntityEditActivityPresenter from a provider.
 * injectMembers fetches a model and delegates to the static injectModel, which the presenter
 * factory also calls directly after construction.
 */
package top.leve.datamap.ui.entityedit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntityEditActivityPresenter_MembersInjector
  implements MembersInjector<EntityEditActivityPresenter> {
  private final Provider<EntityEditActivityMVP.Model> modelProvider;

  public EntityEditActivityPresenter_MembersInjector(
      Provider<EntityEditActivityMVP.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<EntityEditActivityPresenter> create(
      Provider<EntityEditActivityMVP.Model> modelProvider) {
    return new EntityEditActivityPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(EntityEditActivityPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(EntityEditActivityPresenter instance,
      EntityEditActivityMVP.Model model) {
    // Direct field write, which needs the field to stay non-private and in this package.
    instance.model = model;
  }
}

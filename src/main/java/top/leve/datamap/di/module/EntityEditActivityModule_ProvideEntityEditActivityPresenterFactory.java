/*
 * Provides EntityEditActivityMVP.Presenter values on top of the Model binding: get() resolves a
 * Model from modelProvider and passes it to the module's provideEntityEditActivityPresenter, which
 * builds an EntityEditActivityPresenter; a null result is rejected.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.entityedit.EntityEditActivityMVP;

public final class EntityEditActivityModule_ProvideEntityEditActivityPresenterFactory implements Factory<EntityEditActivityMVP.Presenter> {
  private final EntityEditActivityModule module;

  private final Provider<EntityEditActivityMVP.Model> modelProvider;

  public EntityEditActivityModule_ProvideEntityEditActivityPresenterFactory(EntityEditActivityModule module, Provider<EntityEditActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EntityEditActivityMVP.Presenter get() {
    // The Model is requested on every call, so presenters share a Model only if the provider
    // behind modelProvider returns the same one.
    return provideEntityEditActivityPresenter(module, modelProvider.get());
  }

  public static EntityEditActivityModule_ProvideEntityEditActivityPresenterFactory create(EntityEditActivityModule module, Provider<EntityEditActivityMVP.Model> modelProvider) {
    return new EntityEditActivityModule_ProvideEntityEditActivityPresenterFactory(module, modelProvider);
  }

  public static EntityEditActivityMVP.Presenter provideEntityEditActivityPresenter(EntityEditActivityModule module, EntityEditActivityMVP.Model model) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideEntityEditActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides EntityManageActivityMVP.Presenter values: get() resolves a Model through modelProvider
 * and passes it to the module's provideEntityManageActivityPresenter, which constructs an
 * EntityManageActivityPresenter; a null result is rejected. The Model is only resolved when a
 * presenter is requested.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.entitymanage.EntityManageActivityMVP;

public final class EntityManageActivityModule_ProvideEntityManageActivityPresenterFactory implements Factory<EntityManageActivityMVP.Presenter> {
  private final EntityManageActivityModule module;

  private final Provider<EntityManageActivityMVP.Model> modelProvider;

  public EntityManageActivityModule_ProvideEntityManageActivityPresenterFactory(EntityManageActivityModule module, Provider<EntityManageActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EntityManageActivityMVP.Presenter get() {
    // The Model is requested on each call, so two presenters share one only if the binding behind
    // modelProvider returns the same object.
    return provideEntityManageActivityPresenter(module, modelProvider.get());
  }

  public static EntityManageActivityModule_ProvideEntityManageActivityPresenterFactory create(EntityManageActivityModule module, Provider<EntityManageActivityMVP.Model> modelProvider) {
    return new EntityManageActivityModule_ProvideEntityManageActivityPresenterFactory(module, modelProvider);
  }

  public static EntityManageActivityMVP.Presenter provideEntityManageActivityPresenter(EntityManageActivityModule module, EntityManageActivityMVP.Model model) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideEntityManageActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

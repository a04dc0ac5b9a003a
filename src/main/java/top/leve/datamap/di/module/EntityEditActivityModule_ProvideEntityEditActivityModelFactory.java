/*
 * Provides EntityEditActivityMVP.Model values: get() obtains an EntityTemplateEleRepository from
 * repositoryProvider and passes it to EntityEditActivityModule.provideEntityEditActivityModel,
 * which constructs an EntityEditActivityModel; a null result is rejected. The static create and
 * provideEntityEditActivityModel let the component wire this step or invoke it directly.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.ui.entityedit.EntityEditActivityMVP;

public final class EntityEditActivityModule_ProvideEntityEditActivityModelFactory implements Factory<EntityEditActivityMVP.Model> {
  private final EntityEditActivityModule module;

  private final Provider<EntityTemplateEleRepository> repositoryProvider;

  public EntityEditActivityModule_ProvideEntityEditActivityModelFactory(EntityEditActivityModule module, Provider<EntityTemplateEleRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EntityEditActivityMVP.Model get() {
    // The module method uses new, so every call returns a distinct Model around whatever
    // repository the provider supplies.
    return provideEntityEditActivityModel(module, repositoryProvider.get());
  }

  public static EntityEditActivityModule_ProvideEntityEditActivityModelFactory create(EntityEditActivityModule module, Provider<EntityTemplateEleRepository> repositoryProvider) {
    return new EntityEditActivityModule_ProvideEntityEditActivityModelFactory(module, repositoryProvider);
  }

  public static EntityEditActivityMVP.Model provideEntityEditActivityModel(EntityEditActivityModule module,
      EntityTemplateEleRepository entityTemplateEleRepository) {
    // With the shown module, which always returns a constructed object, this check does not trip;
    // a null would raise a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideEntityEditActivityModel(entityTemplateEleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

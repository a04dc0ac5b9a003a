/*
 * Sets the repository field of an existing EntityEditActivityModel from a provider. The static
 * injectRepository is the one path used both by injectMembers and by the model factory after
 * construction.
 */
package top.leve.datamap.ui.entityedit;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.EntityTemplateEleRepository;

public final class EntityEditActivityModel_MembersInjector
  implements MembersInjector<EntityEditActivityModel> {
  private final Provider<EntityTemplateEleRepository> repositoryProvider;

  public EntityEditActivityModel_MembersInjector(Provider<EntityTemplateEleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EntityEditActivityModel> create(
      Provider<EntityTemplateEleRepository> repositoryProvider) {
    return new EntityEditActivityModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EntityEditActivityModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(EntityEditActivityModel instance,
      EntityTemplateEleRepository repository) {
    // Writes the package-visible field directly, so this class has to stay in the model's package.
    instance.repository = repository;
  }
}

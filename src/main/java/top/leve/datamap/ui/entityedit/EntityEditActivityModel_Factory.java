/*
 * Builds EntityEditActivityModel instances for Dagger. get first creates the model through its
 * constructor with one repository. It then sets the repository field again through the members
 * injector with a second provider's repository, so the field ends up holding the second provider's
 * value.
 */
package top.leve.datamap.ui.entityedit;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.EntityTemplateEleRepository;

public final class EntityEditActivityModel_Factory
  implements Factory<EntityEditActivityModel> {
  private final Provider<EntityTemplateEleRepository> repositoryProvider;

  private final Provider<EntityTemplateEleRepository> repositoryProvider2;

  public EntityEditActivityModel_Factory(Provider<EntityTemplateEleRepository> repositoryProvider,
      Provider<EntityTemplateEleRepository> repositoryProvider2) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
  }

  @Override
  public EntityEditActivityModel get() {
    EntityEditActivityModel instance =
        newInstance(repositoryProvider.get());
    // Runs after construction, so this assignment replaces the repository given to the
    // constructor; if both providers return the same instance nothing changes.
    EntityEditActivityModel_MembersInjector.injectRepository(instance, repositoryProvider2.get());
    return instance;
  }

  public static EntityEditActivityModel_Factory create(
      Provider<EntityTemplateEleRepository> repositoryProvider,
      Provider<EntityTemplateEleRepository> repositoryProvider2) {
    return new EntityEditActivityModel_Factory(repositoryProvider, repositoryProvider2);
  }

  public static EntityEditActivityModel newInstance(EntityTemplateEleRepository repository) {
    return new EntityEditActivityModel(repository);
  }
}

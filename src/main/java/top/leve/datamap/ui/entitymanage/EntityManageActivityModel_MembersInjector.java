/*
 * Sets the template entity profile repository field on an existing EntityManageActivityModel from
 * a provider. It touches only that one field, since the other repositories are private and come
 * only from the constructor. The static injectMTemplateEntityProfileRepository is shared by
 * injectMembers and by the model factory's get.
 */
package top.leve.datamap.ui.entitymanage;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.TemplateEntityProfileRepository;

public final class EntityManageActivityModel_MembersInjector
  implements MembersInjector<EntityManageActivityModel> {
  private final Provider<TemplateEntityProfileRepository> mTemplateEntityProfileRepositoryProvider;

  public EntityManageActivityModel_MembersInjector(
      Provider<TemplateEntityProfileRepository> mTemplateEntityProfileRepositoryProvider) {
    this.mTemplateEntityProfileRepositoryProvider = mTemplateEntityProfileRepositoryProvider;
  }

  public static MembersInjector<EntityManageActivityModel> create(
      Provider<TemplateEntityProfileRepository> mTemplateEntityProfileRepositoryProvider) {
    return new EntityManageActivityModel_MembersInjector(mTemplateEntityProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(EntityManageActivityModel instance) {
    injectMTemplateEntityProfileRepository(instance, mTemplateEntityProfileRepositoryProvider.get());
  }

  public static void injectMTemplateEntityProfileRepository(EntityManageActivityModel instance,
      TemplateEntityProfileRepository mTemplateEntityProfileRepository) {
    // Writes the package-visible field directly, replacing any repository the constructor stored
    // there.
    instance.mTemplateEntityProfileRepository = mTemplateEntityProfileRepository;
  }
}

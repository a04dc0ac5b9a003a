/*
 * Produces the attribute-management model on demand. get pulls one repository from each of three
 * providers, in the order attribute, entity template element, project template element. It hands
 * them to the module's provides method through a static helper that rejects a null result. The
 * static create and the constructor only store the module and providers, so nothing is built until
 * get runs.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.attributemanage.AttributeManageActivityMVP;

@SuppressWarnings({"unchecked", "rawtypes", "NullableProblems"})
public final class AttributeManageActivityModule_ProvideAttributeManageActivityModelFactory implements Factory<AttributeManageActivityMVP.Model> {
  // Module instance whose provides method does the actual construction; the static helper needs it
  // because that method is not static.
  private final AttributeManageActivityModule module;

  private final Provider<AttributeRepository> attributeRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  public AttributeManageActivityModule_ProvideAttributeManageActivityModelFactory(
      AttributeManageActivityModule module,
      Provider<AttributeRepository> attributeRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider) {
    this.module = module;
    this.attributeRepositoryProvider = attributeRepositoryProvider;
    this.entityTemplateEleRepositoryProvider = entityTemplateEleRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
  }

  @Override
  public AttributeManageActivityMVP.Model get() {
    // Each call re-resolves all three providers and calls the module again, so with the module
    // shown here every get yields a new model object.
    return provideAttributeManageActivityModel(module, attributeRepositoryProvider.get(), entityTemplateEleRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get());
  }

  public static AttributeManageActivityModule_ProvideAttributeManageActivityModelFactory create(
      AttributeManageActivityModule module,
      Provider<AttributeRepository> attributeRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider) {
    return new AttributeManageActivityModule_ProvideAttributeManageActivityModelFactory(module, attributeRepositoryProvider, entityTemplateEleRepositoryProvider, projectTemplateEleRepositoryProvider);
  }

  public static AttributeManageActivityMVP.Model provideAttributeManageActivityModel(
      AttributeManageActivityModule instance, AttributeRepository attributeRepository,
      EntityTemplateEleRepository repository,
      ProjectTemplateEleRepository eleRepository) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // the module returns null, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideAttributeManageActivityModel(attributeRepository, repository, eleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

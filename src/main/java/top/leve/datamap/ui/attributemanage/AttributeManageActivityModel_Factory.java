/*
 * Creates AttributeManageActivityModel instances for Dagger from six repository providers, two for
 * each repository type. get() passes the first three to the constructor. It then hands the last
 * three to the members injector, which reassigns the same public fields, so each field ends up
 * holding the value from its second provider. Every get() call queries all six providers and
 * returns a new model.
 */
package top.leve.datamap.ui.attributemanage;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttributeManageActivityModel_Factory implements Factory<AttributeManageActivityModel> {
  // Providers for the constructor arguments, in constructor order: attribute, entity template
  // element and project template element repositories.
  private final Provider<AttributeRepository> attributeRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  // Providers for the injected fields. Their values replace what the constructor stored, because
  // field injection happens after construction.
  private final Provider<AttributeRepository> mAttributeRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  public AttributeManageActivityModel_Factory(
      Provider<AttributeRepository> attributeRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<AttributeRepository> mAttributeRepositoryProvider,
      Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    this.attributeRepositoryProvider = attributeRepositoryProvider;
    this.entityTemplateEleRepositoryProvider = entityTemplateEleRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.mAttributeRepositoryProvider = mAttributeRepositoryProvider;
    this.mEntityTemplateEleRepositoryProvider = mEntityTemplateEleRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
  }

  @Override
  public AttributeManageActivityModel get() {
    // Construction must come first because field injection needs an existing instance. The three
    // inject calls then each write a different field, so their relative order does not change the
    // result.
    AttributeManageActivityModel instance = newInstance(attributeRepositoryProvider.get(), entityTemplateEleRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get());
    AttributeManageActivityModel_MembersInjector.injectMAttributeRepository(instance, mAttributeRepositoryProvider.get());
    AttributeManageActivityModel_MembersInjector.injectMEntityTemplateEleRepository(instance, mEntityTemplateEleRepositoryProvider.get());
    AttributeManageActivityModel_MembersInjector.injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    return instance;
  }

  // Takes the six providers in the same order as the constructor: the three constructor providers
  // first, then the three field providers.
  public static AttributeManageActivityModel_Factory create(
      Provider<AttributeRepository> attributeRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<AttributeRepository> mAttributeRepositoryProvider,
      Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    return new AttributeManageActivityModel_Factory(attributeRepositoryProvider, entityTemplateEleRepositoryProvider, projectTemplateEleRepositoryProvider, mAttributeRepositoryProvider, mEntityTemplateEleRepositoryProvider, mProjectTemplateEleRepositoryProvider);
  }

  // Builds a model without field injection, so a caller using only this method gets just what the
  // constructor sets.
  public static AttributeManageActivityModel newInstance(AttributeRepository attributeRepository,
      EntityTemplateEleRepository entityTemplateEleRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository) {
    return new AttributeManageActivityModel(attributeRepository, entityTemplateEleRepository, projectTemplateEleRepository);
  }
}

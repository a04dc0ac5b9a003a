/*
 * Fills the three public repository fields of an AttributeManageActivityModel from providers. It
 * does this either through injectMembers on an instance supplied from outside, or through its
 * static setters right after the factory has built one. Each setter writes one field and leaves
 * the others untouched, so calling setters one at a time injects only those fields.
 */
package top.leve.datamap.ui.attributemanage;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttributeManageActivityModel_MembersInjector implements MembersInjector<AttributeManageActivityModel> {
  // One provider per injected field; each is queried again on every injectMembers call.
  private final Provider<AttributeRepository> mAttributeRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  public AttributeManageActivityModel_MembersInjector(
      Provider<AttributeRepository> mAttributeRepositoryProvider,
      Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    this.mAttributeRepositoryProvider = mAttributeRepositoryProvider;
    this.mEntityTemplateEleRepositoryProvider = mEntityTemplateEleRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
  }

  public static MembersInjector<AttributeManageActivityModel> create(
      Provider<AttributeRepository> mAttributeRepositoryProvider,
      Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    return new AttributeManageActivityModel_MembersInjector(mAttributeRepositoryProvider, mEntityTemplateEleRepositoryProvider, mProjectTemplateEleRepositoryProvider);
  }

  @Override
  public void injectMembers(AttributeManageActivityModel instance) {
    // The three assignments are independent. A provider that throws leaves the earlier fields
    // already replaced and the later ones unchanged, since the exception escapes before the
    // remaining calls.
    injectMAttributeRepository(instance, mAttributeRepositoryProvider.get());
    injectMEntityTemplateEleRepository(instance, mEntityTemplateEleRepositoryProvider.get());
    injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
  }

  public static void injectMAttributeRepository(AttributeManageActivityModel instance,
      AttributeRepository mAttributeRepository) {
    // Direct assignment works because the field is public. It replaces any repository the
    // constructor stored.
    instance.mAttributeRepository = mAttributeRepository;
  }

  public static void injectMEntityTemplateEleRepository(AttributeManageActivityModel instance,
      EntityTemplateEleRepository mEntityTemplateEleRepository) {
    // Same pattern for the entity template element repository, overwriting the constructor's
    // value.
    instance.mEntityTemplateEleRepository = mEntityTemplateEleRepository;
  }

  public static void injectMProjectTemplateEleRepository(AttributeManageActivityModel instance,
      ProjectTemplateEleRepository mProjectTemplateEleRepository) {
    instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
  }
}

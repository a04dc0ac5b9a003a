/*
 * Sets the six repository fields of an existing TemplateNodeActivityModel from six providers.
 * injectMembers asks each provider once and writes the value into the matching field through the
 * static inject methods, which the model factory also calls directly. The fields are
 * package-visible, so this class, in the same package, assigns them directly. Injection replaces
 * whatever the constructor stored, so it must run after the model is built to have that effect.
 */
package top.leve.datamap.ui.templatenode;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public final class TemplateNodeActivityModel_MembersInjector
    implements MembersInjector<TemplateNodeActivityModel> {
  /**
   * There is one provider per injectable field of the model, in the order the fields are declared.
   */
  private final Provider<AttributeRepository> mAttributeRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository>
      mProjectTemplateEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider;

  private final Provider<EntityDataEleRepository> mEntityDataEleRepositoryProvider;

  public TemplateNodeActivityModel_MembersInjector(
      Provider<AttributeRepository> mAttributeRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository>
          mProjectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> mEntityDataEleRepositoryProvider) {
    this.mAttributeRepositoryProvider = mAttributeRepositoryProvider;
    this.mProjectTemplateEntityProfileRepositoryProvider =
        mProjectTemplateEntityProfileRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
    this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
    this.mEntityTemplateEleRepositoryProvider = mEntityTemplateEleRepositoryProvider;
    this.mEntityDataEleRepositoryProvider = mEntityDataEleRepositoryProvider;
  }

  /**
   * Builds the injector through a static call, passing the six providers on unchanged and in the
   * same order.
   */
  public static MembersInjector<TemplateNodeActivityModel> create(
      Provider<AttributeRepository> mAttributeRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository>
          mProjectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> mEntityDataEleRepositoryProvider) {
    return new TemplateNodeActivityModel_MembersInjector(
        mAttributeRepositoryProvider,
        mProjectTemplateEntityProfileRepositoryProvider,
        mProjectTemplateEleRepositoryProvider,
        mProjectDataEleRepositoryProvider,
        mEntityTemplateEleRepositoryProvider,
        mEntityDataEleRepositoryProvider);
  }

  /**
   * Each call pulls fresh values from all six providers. Calling it twice on one instance can
   * therefore put in different repository objects unless the providers return a shared one.
   */
  @Override
  public void injectMembers(TemplateNodeActivityModel instance) {
    injectMAttributeRepository(instance, mAttributeRepositoryProvider.get());
    injectMProjectTemplateEntityProfileRepository(
        instance, mProjectTemplateEntityProfileRepositoryProvider.get());
    injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
    injectMEntityTemplateEleRepository(instance, mEntityTemplateEleRepositoryProvider.get());
    injectMEntityDataEleRepository(instance, mEntityDataEleRepositoryProvider.get());
  }

  /**
   * Each static inject method writes exactly one field, which lets the factory call them one at a
   * time on a new instance. A null argument is stored as null, since there is no check here.
   */
  public static void injectMAttributeRepository(
      TemplateNodeActivityModel instance, AttributeRepository mAttributeRepository) {
    instance.mAttributeRepository = mAttributeRepository;
  }

  /**
   * This field backs the node chain and child entity lookups in the model, so the value set here
   * is the one those calls use.
   */
  public static void injectMProjectTemplateEntityProfileRepository(
      TemplateNodeActivityModel instance,
      ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository) {
    instance.mProjectTemplateEntityProfileRepository = mProjectTemplateEntityProfileRepository;
  }

  /**
   * The model uses this field for most of its queries, deletes and saves, including the
   * soft-delete filtering.
   */
  public static void injectMProjectTemplateEleRepository(
      TemplateNodeActivityModel instance, ProjectTemplateEleRepository mProjectTemplateEleRepository) {
    instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
  }

  public static void injectMProjectDataEleRepository(
      TemplateNodeActivityModel instance, ProjectDataEleRepository mProjectDataEleRepository) {
    instance.mProjectDataEleRepository = mProjectDataEleRepository;
  }

  public static void injectMEntityTemplateEleRepository(
      TemplateNodeActivityModel instance, EntityTemplateEleRepository mEntityTemplateEleRepository) {
    instance.mEntityTemplateEleRepository = mEntityTemplateEleRepository;
  }

  public static void injectMEntityDataEleRepository(
      TemplateNodeActivityModel instance, EntityDataEleRepository mEntityDataEleRepository) {
    instance.mEntityDataEleRepository = mEntityDataEleRepository;
  }
}

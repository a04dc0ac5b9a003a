/*
 * Builds TemplateNodeActivityModel for the dependency graph from twelve providers: six feed the
 * constructor and six feed field injection of the same six repository types. get() first
 * constructs the model and then overwrites each of its six fields through
 * TemplateNodeActivityModel_MembersInjector, so each field ends up holding the value from the
 * second group of providers. Each get() asks every provider once, twelve calls in all, and returns
 * a new model; any sharing of repositories comes from the providers themselves. create and
 * newInstance are static entry points for building the factory and the bare model.
 */
package top.leve.datamap.ui.templatenode;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public final class TemplateNodeActivityModel_Factory implements Factory<TemplateNodeActivityModel> {
  /**
   * The first six providers, named without the m prefix, supply the constructor arguments.
   */
  private final Provider<AttributeRepository> attributeRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider;

  private final Provider<EntityDataEleRepository> entityDataEleRepositoryProvider;

  /**
   * The second six, with the m prefix, supply the field injection step in get(). They may return
   * the same objects as the first six or different ones.
   */
  private final Provider<AttributeRepository> mAttributeRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository>
      mProjectTemplateEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider;

  private final Provider<EntityDataEleRepository> mEntityDataEleRepositoryProvider;

  /**
   * Arguments come in this order: the constructor providers first, then the field providers, each
   * group following the model's constructor order. Because both groups have the same types, a
   * swapped pair would still compile.
   */
  public TemplateNodeActivityModel_Factory(
      Provider<AttributeRepository> attributeRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository>
          projectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> entityDataEleRepositoryProvider,
      Provider<AttributeRepository> mAttributeRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository>
          mProjectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> mEntityDataEleRepositoryProvider) {
    this.attributeRepositoryProvider = attributeRepositoryProvider;
    this.projectTemplateEntityProfileRepositoryProvider =
        projectTemplateEntityProfileRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.entityTemplateEleRepositoryProvider = entityTemplateEleRepositoryProvider;
    this.entityDataEleRepositoryProvider = entityDataEleRepositoryProvider;
    this.mAttributeRepositoryProvider = mAttributeRepositoryProvider;
    this.mProjectTemplateEntityProfileRepositoryProvider =
        mProjectTemplateEntityProfileRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
    this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
    this.mEntityTemplateEleRepositoryProvider = mEntityTemplateEleRepositoryProvider;
    this.mEntityDataEleRepositoryProvider = mEntityDataEleRepositoryProvider;
  }

  @Override
  public TemplateNodeActivityModel get() {
    // Example: if attributeRepositoryProvider gives R1 and mAttributeRepositoryProvider gives R2,
    // the model is built with R1 and then mAttributeRepository is set to R2, so the model uses R2.
    TemplateNodeActivityModel instance =
        newInstance(
            attributeRepositoryProvider.get(),
            projectTemplateEntityProfileRepositoryProvider.get(),
            projectTemplateEleRepositoryProvider.get(),
            projectDataEleRepositoryProvider.get(),
            entityTemplateEleRepositoryProvider.get(),
            entityDataEleRepositoryProvider.get());
    // Field injection has to follow construction because it writes into the finished instance. The
    // order of the six inject calls does not matter, since each one writes a different field.
    TemplateNodeActivityModel_MembersInjector.injectMAttributeRepository(
        instance, mAttributeRepositoryProvider.get());
    TemplateNodeActivityModel_MembersInjector.injectMProjectTemplateEntityProfileRepository(
        instance, mProjectTemplateEntityProfileRepositoryProvider.get());
    TemplateNodeActivityModel_MembersInjector.injectMProjectTemplateEleRepository(
        instance, mProjectTemplateEleRepositoryProvider.get());
    TemplateNodeActivityModel_MembersInjector.injectMProjectDataEleRepository(
        instance, mProjectDataEleRepositoryProvider.get());
    TemplateNodeActivityModel_MembersInjector.injectMEntityTemplateEleRepository(
        instance, mEntityTemplateEleRepositoryProvider.get());
    TemplateNodeActivityModel_MembersInjector.injectMEntityDataEleRepository(
        instance, mEntityDataEleRepositoryProvider.get());
    return instance;
  }

  /**
   * Does the same as the constructor, giving a static way to get a factory from the twelve
   * providers in the same order.
   */
  public static TemplateNodeActivityModel_Factory create(
      Provider<AttributeRepository> attributeRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository>
          projectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> entityDataEleRepositoryProvider,
      Provider<AttributeRepository> mAttributeRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository>
          mProjectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> mEntityDataEleRepositoryProvider) {
    return new TemplateNodeActivityModel_Factory(
        attributeRepositoryProvider,
        projectTemplateEntityProfileRepositoryProvider,
        projectTemplateEleRepositoryProvider,
        projectDataEleRepositoryProvider,
        entityTemplateEleRepositoryProvider,
        entityDataEleRepositoryProvider,
        mAttributeRepositoryProvider,
        mProjectTemplateEntityProfileRepositoryProvider,
        mProjectTemplateEleRepositoryProvider,
        mProjectDataEleRepositoryProvider,
        mEntityTemplateEleRepositoryProvider,
        mEntityDataEleRepositoryProvider);
  }

  /**
   * Builds a model from the six repositories without field injection. The result is complete
   * because the constructor sets all six fields.
   */
  public static TemplateNodeActivityModel newInstance(
      AttributeRepository attributeRepository,
      ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository,
      EntityTemplateEleRepository entityTemplateEleRepository,
      EntityDataEleRepository entityDataEleRepository) {
    return new TemplateNodeActivityModel(
        attributeRepository,
        projectTemplateEntityProfileRepository,
        projectTemplateEleRepository,
        projectDataEleRepository,
        entityTemplateEleRepository,
        entityDataEleRepository);
  }
}

/*
 * Builds EntityTablePluginEditActivityModel for Dagger. get() first calls the constructor with one
 * pair of repository providers. It then sets the two injected fields from a second pair through
 * the members injector, so each field ends up holding the value from the field provider. create
 * only stores the four providers, and newInstance is the bare constructor call that get() uses.
 */
package top.leve.datamap.ui.entitytableplugin;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class EntityTablePluginEditActivityModel_Factory
    implements Factory<EntityTablePluginEditActivityModel> {
  /**
   * The first two providers feed the constructor arguments and the last two feed field injection.
   * Each provider is called once per get(), so unless a provider hands back a shared instance, the
   * constructor and field values are different objects and the field values win.
   */
  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

  public EntityTablePluginEditActivityModel_Factory(
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
    this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
  }

  @Override
  public EntityTablePluginEditActivityModel get() {
    // Construction must come before field injection, because injection writes into the built
    // instance and replaces what the constructor assigned.
    EntityTablePluginEditActivityModel instance =
        newInstance(projectTemplateEleRepositoryProvider.get(), projectDataEleRepositoryProvider.get());
    EntityTablePluginEditActivityModel_MembersInjector.injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    EntityTablePluginEditActivityModel_MembersInjector.injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
    return instance;
  }

  public static EntityTablePluginEditActivityModel_Factory create(
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    return new EntityTablePluginEditActivityModel_Factory(projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider, mProjectTemplateEleRepositoryProvider, mProjectDataEleRepositoryProvider);
  }

  public static EntityTablePluginEditActivityModel newInstance(
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository) {
    return new EntityTablePluginEditActivityModel(projectTemplateEleRepository, projectDataEleRepository);
  }
}

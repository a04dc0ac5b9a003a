/*
 * Dagger factory for ProjectTemplateGraphActivityModel. It holds three providers: two for the
 * constructor arguments, and a second provider of the entity profile repository for the field that
 * is also marked for injection. get() builds the model through newInstance and then passes it to
 * the members injector, which overwrites mProjectTemplateEntityProfileRepository with the value
 * from the third provider. Both repository providers are called on every get().
 */
package top.leve.datamap.ui.projecttemplategraph;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public final class ProjectTemplateGraphActivityModel_Factory implements Factory<ProjectTemplateGraphActivityModel> {
  private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  /**
   * Feeds the field injection of mProjectTemplateEntityProfileRepository, separate from the
   * constructor's provider of the same type.
   */
  private final Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider;

  public ProjectTemplateGraphActivityModel_Factory(
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider) {
    this.projectTemplateEntityProfileRepositoryProvider = projectTemplateEntityProfileRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.mProjectTemplateEntityProfileRepositoryProvider = mProjectTemplateEntityProfileRepositoryProvider;
  }

  @Override
  public ProjectTemplateGraphActivityModel get() {
    ProjectTemplateGraphActivityModel instance = newInstance(projectTemplateEntityProfileRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get());
    // This runs after construction, so if the two providers differ, the model does its lookups
    // with this repository rather than the one given to the constructor.
    ProjectTemplateGraphActivityModel_MembersInjector.injectMProjectTemplateEntityProfileRepository(instance, mProjectTemplateEntityProfileRepositoryProvider.get());
    return instance;
  }

  public static ProjectTemplateGraphActivityModel_Factory create(
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider) {
    return new ProjectTemplateGraphActivityModel_Factory(projectTemplateEntityProfileRepositoryProvider, projectTemplateEleRepositoryProvider, mProjectTemplateEntityProfileRepositoryProvider);
  }

  /**
   * Builds the model without field injection, so a caller using this alone keeps the constructor's
   * repository.
   */
  public static ProjectTemplateGraphActivityModel newInstance(
      ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository) {
    return new ProjectTemplateGraphActivityModel(projectTemplateEntityProfileRepository, projectTemplateEleRepository);
  }
}

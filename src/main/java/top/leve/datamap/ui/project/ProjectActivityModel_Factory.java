/*
 * Creates ProjectActivityModel instances for Dagger. It holds two providers per repository: one
 * set for the constructor arguments and one for the injectable fields. get builds the model
 * through the constructor and then runs the four field injections, so the fields end with values
 * from the second set. The eight parameters of the constructor and create follow this layout: four
 * constructor providers first, then four field providers. Each group runs in the order template
 * element, data element, authority, entity profile.
 */
package top.leve.datamap.ui.project;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public final class ProjectActivityModel_Factory implements Factory<ProjectActivityModel> {
  /**
   * Providers without the m prefix feed the constructor arguments.
   */
  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<ProjectAuthorityRepository> projectAuthorityRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

  /**
   * Providers with the m prefix feed the field injections that run after construction.
   */
  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

  private final Provider<ProjectAuthorityRepository> mProjectAuthorityRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider;

  public ProjectActivityModel_Factory(
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<ProjectAuthorityRepository> projectAuthorityRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
      Provider<ProjectAuthorityRepository> mProjectAuthorityRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider) {
    // Stores providers only, and no repository is requested until get is called.
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.projectAuthorityRepositoryProvider = projectAuthorityRepositoryProvider;
    this.projectTemplateEntityProfileRepositoryProvider = projectTemplateEntityProfileRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
    this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
    this.mProjectAuthorityRepositoryProvider = mProjectAuthorityRepositoryProvider;
    this.mProjectTemplateEntityProfileRepositoryProvider = mProjectTemplateEntityProfileRepositoryProvider;
  }

  /**
   * Calls all eight providers for each model. After the four injections, each repository field
   * holds the value from its m-prefixed provider, replacing the constructor's.
   */
  @Override
  public ProjectActivityModel get() {
    ProjectActivityModel instance = newInstance(projectTemplateEleRepositoryProvider.get(), projectDataEleRepositoryProvider.get(), projectAuthorityRepositoryProvider.get(), projectTemplateEntityProfileRepositoryProvider.get());
    // Field injections run one at a time after construction. Each one overwrites the field the
    // constructor has just set.
    ProjectActivityModel_MembersInjector.injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    ProjectActivityModel_MembersInjector.injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
    ProjectActivityModel_MembersInjector.injectMProjectAuthorityRepository(instance, mProjectAuthorityRepositoryProvider.get());
    ProjectActivityModel_MembersInjector.injectMProjectTemplateEntityProfileRepository(instance, mProjectTemplateEntityProfileRepositoryProvider.get());
    return instance;
  }

  /**
   * Takes the same eight parameters in the same order as the constructor. Swapping two providers
   * of the same type would still compile but would feed the wrong stage.
   */
  public static ProjectActivityModel_Factory create(
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<ProjectAuthorityRepository> projectAuthorityRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
      Provider<ProjectAuthorityRepository> mProjectAuthorityRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider) {
    return new ProjectActivityModel_Factory(projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider, projectAuthorityRepositoryProvider, projectTemplateEntityProfileRepositoryProvider, mProjectTemplateEleRepositoryProvider, mProjectDataEleRepositoryProvider, mProjectAuthorityRepositoryProvider, mProjectTemplateEntityProfileRepositoryProvider);
  }

  /**
   * Constructor-only creation: the fields keep the constructor's repositories because no members
   * injector runs.
   */
  public static ProjectActivityModel newInstance(
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository,
      ProjectAuthorityRepository projectAuthorityRepository,
      ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository) {
    return new ProjectActivityModel(projectTemplateEleRepository, projectDataEleRepository, projectAuthorityRepository, projectTemplateEntityProfileRepository);
  }
}

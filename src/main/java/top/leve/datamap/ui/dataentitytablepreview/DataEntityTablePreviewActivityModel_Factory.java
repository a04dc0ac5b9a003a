/*
 * Builds DataEntityTablePreviewActivityModel instances in two stages. get() first calls the
 * constructor with one pair of repository providers, then assigns the two fields again through the
 * members injector using a second pair. The field values that remain are therefore those from the
 * second pair, and when all providers return the same repository objects the second stage changes
 * nothing. create() wraps four providers, and newInstance() is the bare constructor call with no
 * field step.
 */
package top.leve.datamap.ui.dataentitytablepreview;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class DataEntityTablePreviewActivityModel_Factory implements Factory<DataEntityTablePreviewActivityModel> {
  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  /**
   * This second pair of providers is used only for the field assignments that follow construction
   * in get().
   */
  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

  public DataEntityTablePreviewActivityModel_Factory(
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
  public DataEntityTablePreviewActivityModel get() {
    // Each provider's get() is called once per call of this method. A provider that makes new
    // objects can therefore give the constructor one repository and the later field assignment
    // another.
    DataEntityTablePreviewActivityModel instance = newInstance(projectTemplateEleRepositoryProvider.get(), projectDataEleRepositoryProvider.get());
    DataEntityTablePreviewActivityModel_MembersInjector.injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    DataEntityTablePreviewActivityModel_MembersInjector.injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
    return instance;
  }

  public static DataEntityTablePreviewActivityModel_Factory create(
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    return new DataEntityTablePreviewActivityModel_Factory(projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider, mProjectTemplateEleRepositoryProvider, mProjectDataEleRepositoryProvider);
  }

  public static DataEntityTablePreviewActivityModel newInstance(
      ProjectTemplateEleRepository pProjectTemplateEleRepository,
      ProjectDataEleRepository pProjectDataEleRepository) {
    return new DataEntityTablePreviewActivityModel(pProjectTemplateEleRepository, pProjectDataEleRepository);
  }
}

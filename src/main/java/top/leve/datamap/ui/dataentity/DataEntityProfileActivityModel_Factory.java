/*
 * Builds DataEntityProfileActivityModel for Dagger from four providers: two feed the constructor
 * and two feed field injection of the same two repository fields. get calls newInstance with the
 * first pair, then calls the members injector's static setters with the second pair. Each field is
 * therefore written twice and ends up holding the value from
 * mProjectDataEntityProfileRepositoryProvider and mProjectTemplateEleRepositoryProvider.
 */
package top.leve.datamap.ui.dataentity;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class DataEntityProfileActivityModel_Factory implements Factory<DataEntityProfileActivityModel> {
  /**
   * Constructor-argument provider; its value is assigned in the constructor and then overwritten
   * in get.
   */
  private final Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  /**
   * Field-injection provider; get reads it after construction, so its value is the one the model
   * keeps.
   */
  private final Provider<ProjectDataEntityProfileRepository> mProjectDataEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  public DataEntityProfileActivityModel_Factory(
      Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEntityProfileRepository> mProjectDataEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    this.projectDataEntityProfileRepositoryProvider = projectDataEntityProfileRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.mProjectDataEntityProfileRepositoryProvider = mProjectDataEntityProfileRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
  }

  @Override
  public DataEntityProfileActivityModel get() {
    // Each provider is called once per get, so four provider calls happen for every model built.
    // With unscoped providers, the constructor's repositories and the injected ones can be
    // different objects.
    DataEntityProfileActivityModel instance = newInstance(projectDataEntityProfileRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get());
    DataEntityProfileActivityModel_MembersInjector.injectMProjectDataEntityProfileRepository(instance, mProjectDataEntityProfileRepositoryProvider.get());
    DataEntityProfileActivityModel_MembersInjector.injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    return instance;
  }

  public static DataEntityProfileActivityModel_Factory create(
      Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEntityProfileRepository> mProjectDataEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    return new DataEntityProfileActivityModel_Factory(projectDataEntityProfileRepositoryProvider, projectTemplateEleRepositoryProvider, mProjectDataEntityProfileRepositoryProvider, mProjectTemplateEleRepositoryProvider);
  }

  /**
   * Only runs the constructor; no field injection happens here, so callers that skip get must
   * inject the fields themselves.
   */
  public static DataEntityProfileActivityModel newInstance(
      ProjectDataEntityProfileRepository repository,
      ProjectTemplateEleRepository projectTemplateEleRepository) {
    return new DataEntityProfileActivityModel(repository, projectTemplateEleRepository);
  }
}

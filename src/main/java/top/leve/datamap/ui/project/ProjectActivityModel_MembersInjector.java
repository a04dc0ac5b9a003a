/*
 * Sets the four repository fields of an existing ProjectActivityModel, one provider per field.
 * injectMembers asks each provider and passes the value to the matching static setter. The model
 * factory calls those same setters directly after construction. Each setter only assigns a public
 * field, so calling it again replaces the previous repository.
 */
package top.leve.datamap.ui.project;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public final class ProjectActivityModel_MembersInjector implements MembersInjector<ProjectActivityModel> {
  /**
   * One provider per injected repository field, listed in the order the setters run.
   */
  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

  private final Provider<ProjectAuthorityRepository> mProjectAuthorityRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider;

  /**
   * Holds providers only; nothing is requested from them until injectMembers runs.
   */
  public ProjectActivityModel_MembersInjector(
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
      Provider<ProjectAuthorityRepository> mProjectAuthorityRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider) {
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
    this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
    this.mProjectAuthorityRepositoryProvider = mProjectAuthorityRepositoryProvider;
    this.mProjectTemplateEntityProfileRepositoryProvider = mProjectTemplateEntityProfileRepositoryProvider;
  }

  public static MembersInjector<ProjectActivityModel> create(
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
      Provider<ProjectAuthorityRepository> mProjectAuthorityRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider) {
    return new ProjectActivityModel_MembersInjector(mProjectTemplateEleRepositoryProvider, mProjectDataEleRepositoryProvider, mProjectAuthorityRepositoryProvider, mProjectTemplateEntityProfileRepositoryProvider);
  }

  /**
   * Requests a value from each provider and assigns the fields in a fixed order: template
   * elements, data elements, authorities, entity profiles. The fields are independent, so the
   * order affects only the sequence of provider calls.
   */
  @Override
  public void injectMembers(ProjectActivityModel instance) {
    injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
    injectMProjectAuthorityRepository(instance, mProjectAuthorityRepositoryProvider.get());
    injectMProjectTemplateEntityProfileRepository(instance, mProjectTemplateEntityProfileRepositoryProvider.get());
  }

  /**
   * Static setter shared with the model factory's get; it stores the repository exactly as given.
   */
  public static void injectMProjectTemplateEleRepository(ProjectActivityModel instance, 
     ProjectTemplateEleRepository mProjectTemplateEleRepository) {
    instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
  }

  /**
   * Like the other setters, the factory uses it after construction to replace the data element
   * repository the constructor set.
   */
  public static void injectMProjectDataEleRepository(ProjectActivityModel instance, 
     ProjectDataEleRepository mProjectDataEleRepository) {
    instance.mProjectDataEleRepository = mProjectDataEleRepository;
  }

  /**
   * Replaces the authority repository that the constructor or an earlier injection stored.
   */
  public static void injectMProjectAuthorityRepository(ProjectActivityModel instance, 
     ProjectAuthorityRepository mProjectAuthorityRepository) {
    instance.mProjectAuthorityRepository = mProjectAuthorityRepository;
  }

  /**
   * Last of the four setters in injectMembers order; it assigns the entity profile repository.
   */
  public static void injectMProjectTemplateEntityProfileRepository(ProjectActivityModel instance, 
     ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository) {
    instance.mProjectTemplateEntityProfileRepository = mProjectTemplateEntityProfileRepository;
  }
}

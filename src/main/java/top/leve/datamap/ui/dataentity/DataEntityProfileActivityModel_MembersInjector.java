/*
 * Sets the two repository fields of a DataEntityProfileActivityModel. injectMembers fetches one
 * repository from each provider and writes it through the static setters, which the model factory
 * also calls directly after construction. The setters assign the package-visible fields as given,
 * without checks, so a null from a provider is stored as null.
 */
package top.leve.datamap.ui.dataentity;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class DataEntityProfileActivityModel_MembersInjector implements MembersInjector<DataEntityProfileActivityModel> {
  private final Provider<ProjectDataEntityProfileRepository> mProjectDataEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  public DataEntityProfileActivityModel_MembersInjector(
      Provider<ProjectDataEntityProfileRepository> mProjectDataEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    this.mProjectDataEntityProfileRepositoryProvider = mProjectDataEntityProfileRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
  }

  public static MembersInjector<DataEntityProfileActivityModel> create(
      Provider<ProjectDataEntityProfileRepository> mProjectDataEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    return new DataEntityProfileActivityModel_MembersInjector(mProjectDataEntityProfileRepositoryProvider, mProjectTemplateEleRepositoryProvider);
  }

  @Override
  public void injectMembers(DataEntityProfileActivityModel instance) {
    // The two writes can run in either order, since each touches only its own field.
    injectMProjectDataEntityProfileRepository(instance, mProjectDataEntityProfileRepositoryProvider.get());
    injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
  }

  /**
   * This replaces whatever the constructor stored; the model's profile queries read this field at
   * call time.
   */
  public static void injectMProjectDataEntityProfileRepository(
      DataEntityProfileActivityModel instance,
      ProjectDataEntityProfileRepository mProjectDataEntityProfileRepository) {
    instance.mProjectDataEntityProfileRepository = mProjectDataEntityProfileRepository;
  }

  /**
   * Same pattern for the template element repository, which the label lookups read.
   */
  public static void injectMProjectTemplateEleRepository(
      DataEntityProfileActivityModel instance,
      ProjectTemplateEleRepository mProjectTemplateEleRepository) {
    instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
  }
}

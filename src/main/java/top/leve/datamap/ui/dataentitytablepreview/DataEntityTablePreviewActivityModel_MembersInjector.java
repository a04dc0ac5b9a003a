/*
 * Assigns the two repository fields of an existing DataEntityTablePreviewActivityModel from stored
 * providers. injectMembers() fetches one repository from each provider and passes it to the
 * matching static setter. The static setters can also be called directly with ready values, as the
 * model factory does right after running the constructor. Writing the fields directly works
 * because the model declares them without private access within this package.
 */
package top.leve.datamap.ui.dataentitytablepreview;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class DataEntityTablePreviewActivityModel_MembersInjector implements MembersInjector<DataEntityTablePreviewActivityModel> {
  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

  public DataEntityTablePreviewActivityModel_MembersInjector(
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
    this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
  }

  public static MembersInjector<DataEntityTablePreviewActivityModel> create(
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    return new DataEntityTablePreviewActivityModel_MembersInjector(mProjectTemplateEleRepositoryProvider, mProjectDataEleRepositoryProvider);
  }

  @Override
  public void injectMembers(DataEntityTablePreviewActivityModel instance) {
    // Whatever the fields already hold, including values set by the model's constructor, is
    // overwritten here.
    injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
  }

  public static void injectMProjectTemplateEleRepository(
      DataEntityTablePreviewActivityModel instance,
      ProjectTemplateEleRepository mProjectTemplateEleRepository) {
    // There is no null check, so a null argument empties the field, and later model calls that use
    // it throw NullPointerException.
    instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
  }

  public static void injectMProjectDataEleRepository(
      DataEntityTablePreviewActivityModel instance,
      ProjectDataEleRepository mProjectDataEleRepository) {
    instance.mProjectDataEleRepository = mProjectDataEleRepository;
  }
}

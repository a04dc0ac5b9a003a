/*
 * Dagger members injector for ProjectTemplateGraphActivityModel that writes a
 * ProjectTemplateEntityProfileRepository from its provider into the model's package-private field.
 * Its static method is shared with the model factory, which calls it right after the constructor.
 */
package top.leve.datamap.ui.projecttemplategraph;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public final class ProjectTemplateGraphActivityModel_MembersInjector implements MembersInjector<ProjectTemplateGraphActivityModel> {
  private final Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider;

  public ProjectTemplateGraphActivityModel_MembersInjector(
      Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider) {
    this.mProjectTemplateEntityProfileRepositoryProvider = mProjectTemplateEntityProfileRepositoryProvider;
  }

  public static MembersInjector<ProjectTemplateGraphActivityModel> create(
      Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider) {
    return new ProjectTemplateGraphActivityModel_MembersInjector(mProjectTemplateEntityProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(ProjectTemplateGraphActivityModel instance) {
    // One provider call per injection; the field is assigned even if the constructor has already
    // set it.
    injectMProjectTemplateEntityProfileRepository(instance, mProjectTemplateEntityProfileRepositoryProvider.get());
  }

  public static void injectMProjectTemplateEntityProfileRepository(
      ProjectTemplateGraphActivityModel instance,
      ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository) {
    // This is a direct field write, so the target field has to stay non-private and in this
    // package.
    instance.mProjectTemplateEntityProfileRepository = mProjectTemplateEntityProfileRepository;
  }
}

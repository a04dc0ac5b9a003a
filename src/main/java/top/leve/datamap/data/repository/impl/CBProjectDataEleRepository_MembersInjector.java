/*
 * Sets the mProjectTemplateEleRepository field of a CBProjectDataEleRepository, replacing whatever
 * the constructor stored. injectMembers reads the provider each time it is called, while the
 * static setter is what the factory calls right after construction.
 */
package top.leve.datamap.data.repository.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class CBProjectDataEleRepository_MembersInjector implements MembersInjector<CBProjectDataEleRepository> {
  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  public CBProjectDataEleRepository_MembersInjector(
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
  }

  public static MembersInjector<CBProjectDataEleRepository> create(
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    return new CBProjectDataEleRepository_MembersInjector(mProjectTemplateEleRepositoryProvider);
  }

  @Override
  public void injectMembers(CBProjectDataEleRepository instance) {
    injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
  }

  public static void injectMProjectTemplateEleRepository(CBProjectDataEleRepository instance,
      ProjectTemplateEleRepository mProjectTemplateEleRepository) {
    // The field is written directly, which works because it is package-private and this class
    // shares its package.
    instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
  }
}

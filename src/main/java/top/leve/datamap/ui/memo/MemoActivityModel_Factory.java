/*
 * Builds MemoActivityModel instances for Dagger. get() constructs the model with a repository from
 * the first provider, then sets the same field again through MemoActivityModel_MembersInjector
 * using the second provider. Because field injection runs last, the model keeps the repository
 * from mProjectDataEleRepositoryProvider. Each get() asks both providers again. create and
 * newInstance are static entry points for wiring and for direct construction.
 */
package top.leve.datamap.ui.memo;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;

public final class MemoActivityModel_Factory implements Factory<MemoActivityModel> {
  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

  public MemoActivityModel_Factory(
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
  }

  @Override
  public MemoActivityModel get() {
    MemoActivityModel instance = newInstance(projectDataEleRepositoryProvider.get());
    MemoActivityModel_MembersInjector.injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
    return instance;
  }

  public static MemoActivityModel_Factory create(
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    return new MemoActivityModel_Factory(projectDataEleRepositoryProvider, mProjectDataEleRepositoryProvider);
  }

  public static MemoActivityModel newInstance(ProjectDataEleRepository projectDataEleRepository) {
    return new MemoActivityModel(projectDataEleRepository);
  }
}

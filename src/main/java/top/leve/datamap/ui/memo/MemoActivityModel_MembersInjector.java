/*
 * Sets the repository field of an existing MemoActivityModel. injectMembers takes a value from the
 * provider on each call and passes it to the static injectMProjectDataEleRepository, which writes
 * the package-visible field directly. The model factory calls that static method itself, so the
 * field can be set without an injector instance.
 */
package top.leve.datamap.ui.memo;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;

public final class MemoActivityModel_MembersInjector implements MembersInjector<MemoActivityModel> {
  private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

  public MemoActivityModel_MembersInjector(
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
  }

  public static MembersInjector<MemoActivityModel> create(
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    return new MemoActivityModel_MembersInjector(mProjectDataEleRepositoryProvider);
  }

  @Override
  public void injectMembers(MemoActivityModel instance) {
    injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
  }

  public static void injectMProjectDataEleRepository(MemoActivityModel instance,
      ProjectDataEleRepository mProjectDataEleRepository) {
    instance.mProjectDataEleRepository = mProjectDataEleRepository;
  }
}

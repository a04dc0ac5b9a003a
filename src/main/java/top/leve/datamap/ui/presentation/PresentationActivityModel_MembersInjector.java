/*
 * Performs field injection of the repository into an existing PresentationActivityModel. The
 * provider is held from construction. Each injectMembers call takes one repository from it, and
 * the static injectMVectorDataSourceRepository assigns it. PresentationActivityModel_Factory also
 * calls that static method right after construction, so it runs on every model the factory builds.
 */
package top.leve.datamap.ui.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.VectorDataSourceRepository;

public final class PresentationActivityModel_MembersInjector implements MembersInjector<PresentationActivityModel> {
  private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

  public PresentationActivityModel_MembersInjector(
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
  }

  public static MembersInjector<PresentationActivityModel> create(
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    return new PresentationActivityModel_MembersInjector(mVectorDataSourceRepositoryProvider);
  }

  @Override
  public void injectMembers(PresentationActivityModel instance) {
    injectMVectorDataSourceRepository(instance, mVectorDataSourceRepositoryProvider.get());
  }

  public static void injectMVectorDataSourceRepository(PresentationActivityModel instance,
      VectorDataSourceRepository mVectorDataSourceRepository) {
    instance.mVectorDataSourceRepository = mVectorDataSourceRepository;
  }
}

/*
 * Sets CBGeoDataRepository's mVectorDataSourceRepository field from a provider. injectMembers
 * fetches a value from the provider on each call and delegates to the static setter, which the
 * factory also calls directly after construction.
 */
package top.leve.datamap.data.repository.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.VectorDataSourceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CBGeoDataRepository_MembersInjector implements MembersInjector<CBGeoDataRepository> {
  private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

  public CBGeoDataRepository_MembersInjector(
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
  }

  public static MembersInjector<CBGeoDataRepository> create(
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    return new CBGeoDataRepository_MembersInjector(mVectorDataSourceRepositoryProvider);
  }

  @Override
  public void injectMembers(CBGeoDataRepository instance) {
    // Each injection asks the provider again, so whether instances share one repository depends on
    // the provider's scope.
    injectMVectorDataSourceRepository(instance, mVectorDataSourceRepositoryProvider.get());
  }

  public static void injectMVectorDataSourceRepository(CBGeoDataRepository instance,
      VectorDataSourceRepository mVectorDataSourceRepository) {
    // A direct field write, possible because the field is not private and this class is in the
    // same package.
    instance.mVectorDataSourceRepository = mVectorDataSourceRepository;
  }
}

/*
 * Sets the repository field of an existing DataBaseTableEditActivityModel from a provider. The
 * setter is static, and the model factory applies it right after construction.
 */
package top.leve.datamap.ui.dbtable;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.VectorDataSourceRepository;

public final class DataBaseTableEditActivityModel_MembersInjector implements MembersInjector<DataBaseTableEditActivityModel> {
  private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

  public DataBaseTableEditActivityModel_MembersInjector(
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
  }

  public static MembersInjector<DataBaseTableEditActivityModel> create(
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    return new DataBaseTableEditActivityModel_MembersInjector(mVectorDataSourceRepositoryProvider);
  }

  @Override
  public void injectMembers(DataBaseTableEditActivityModel instance) {
    // A new value is requested from the provider on every call, so repeated injection can swap the
    // repository.
    injectMVectorDataSourceRepository(instance, mVectorDataSourceRepositoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, overwriting whatever the constructor stored.
   */
  public static void injectMVectorDataSourceRepository(
      DataBaseTableEditActivityModel instance,
      VectorDataSourceRepository mVectorDataSourceRepository) {
    instance.mVectorDataSourceRepository = mVectorDataSourceRepository;
  }
}

/*
 * Produces DataBaseTableEditActivityModel instances from two repository providers. get() builds
 * through newInstance with the first provider's value, then overwrites the repository field with
 * the second provider's value. Both providers are queried again on every get().
 */
package top.leve.datamap.ui.dbtable;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.VectorDataSourceRepository;

public final class DataBaseTableEditActivityModel_Factory implements Factory<DataBaseTableEditActivityModel> {
  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

  /**
   * The first provider feeds the constructor and the second feeds the field.
   */
  public DataBaseTableEditActivityModel_Factory(
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider, 
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
    this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
  }

  @Override
  public DataBaseTableEditActivityModel get() {
    DataBaseTableEditActivityModel instance = newInstance(vectorDataSourceRepositoryProvider.get());
    // This runs after construction, so the model keeps the second provider's repository rather
    // than the constructor's.
    DataBaseTableEditActivityModel_MembersInjector.injectMVectorDataSourceRepository(instance, mVectorDataSourceRepositoryProvider.get());
    return instance;
  }

  public static DataBaseTableEditActivityModel_Factory create(
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider, 
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    return new DataBaseTableEditActivityModel_Factory(vectorDataSourceRepositoryProvider, mVectorDataSourceRepositoryProvider);
  }

  /**
   * Bypasses field injection, so the given repository remains in the field.
   */
  public static DataBaseTableEditActivityModel newInstance(VectorDataSourceRepository vectorDataSourceRepository) {
    return new DataBaseTableEditActivityModel(vectorDataSourceRepository);
  }
}

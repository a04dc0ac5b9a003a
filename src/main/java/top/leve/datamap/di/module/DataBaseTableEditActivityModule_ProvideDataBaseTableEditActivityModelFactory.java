/*
 * Exposes the module's model method through Dagger's Factory interface. get fetches a
 * VectorDataSourceRepository from its provider and passes it, with the stored module, to the
 * static helper. The helper calls the module and throws if the result is null. create builds the
 * factory, and the helper can build a model without one.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityMVP;

public final class DataBaseTableEditActivityModule_ProvideDataBaseTableEditActivityModelFactory implements Factory<DataBaseTableEditActivityMVP.Model> {
  private final DataBaseTableEditActivityModule module;

  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  public DataBaseTableEditActivityModule_ProvideDataBaseTableEditActivityModelFactory(
      DataBaseTableEditActivityModule module,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider) {
    this.module = module;
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
  }

  @Override
  public DataBaseTableEditActivityMVP.Model get() {
    // The repository provider is consulted on every get, so each model's repository instance
    // depends on how that provider is bound.
    return provideDataBaseTableEditActivityModel(module, vectorDataSourceRepositoryProvider.get());
  }

  public static DataBaseTableEditActivityModule_ProvideDataBaseTableEditActivityModelFactory create(
      DataBaseTableEditActivityModule module,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider) {
    return new DataBaseTableEditActivityModule_ProvideDataBaseTableEditActivityModelFactory(module, vectorDataSourceRepositoryProvider);
  }

  public static DataBaseTableEditActivityMVP.Model provideDataBaseTableEditActivityModel(
      DataBaseTableEditActivityModule module,
      VectorDataSourceRepository vectorDataSourceRepository) {
    // A null model from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDataBaseTableEditActivityModel(vectorDataSourceRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

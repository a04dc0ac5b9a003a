/*
 * Supplies the data helper model to Dagger. Each get() resolves the deposit repository and then
 * the custom function repository from their providers, and hands both to the module's model
 * method. The static helper makes the same call for a caller with repositories already in hand. It
 * converts a null result into an immediate failure. The constructor and create() only store
 * references.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.ui.datahelper.DataHelperActivityMVP;

public final class DataHelperActivityModule_ProvideDataHelperActivityModelFactory
    implements Factory<DataHelperActivityMVP.Model> {
  private final DataHelperActivityModule module;

  private final Provider<DepositRepository> depositRepositoryProvider;

  private final Provider<CustomFunctionRepository> customFunctionRepositoryProvider;

  public DataHelperActivityModule_ProvideDataHelperActivityModelFactory(
      DataHelperActivityModule module,
      Provider<DepositRepository> depositRepositoryProvider,
      Provider<CustomFunctionRepository> customFunctionRepositoryProvider) {
    this.module = module;
    this.depositRepositoryProvider = depositRepositoryProvider;
    this.customFunctionRepositoryProvider = customFunctionRepositoryProvider;
  }

  @Override
  public DataHelperActivityMVP.Model get() {
    // Arguments are evaluated left to right, so the deposit repository is obtained first. If its
    // provider fails, the custom function provider is never asked.
    return provideDataHelperActivityModel(
        module, depositRepositoryProvider.get(), customFunctionRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same argument order.
   */
  public static DataHelperActivityModule_ProvideDataHelperActivityModelFactory create(
      DataHelperActivityModule module,
      Provider<DepositRepository> depositRepositoryProvider,
      Provider<CustomFunctionRepository> customFunctionRepositoryProvider) {
    return new DataHelperActivityModule_ProvideDataHelperActivityModelFactory(
        module, depositRepositoryProvider, customFunctionRepositoryProvider);
  }

  /**
   * Callers holding both repositories can use this directly and bypass the providers.
   */
  public static DataHelperActivityMVP.Model provideDataHelperActivityModel(
      DataHelperActivityModule instance,
      DepositRepository depositRepository,
      CustomFunctionRepository customFunctionRepository) {
    // A null model produces a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideDataHelperActivityModel(depositRepository, customFunctionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

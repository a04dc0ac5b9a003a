/*
 * Builds DataHelperActivityModel instances from four providers. get() constructs through
 * newInstance with the first two providers, then overwrites the two repository fields with values
 * from the other two. The caller therefore receives an instance whose fields hold the later
 * values. The constructor and create() only store providers, and no provider is called until
 * get().
 */
package top.leve.datamap.ui.datahelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;

public final class DataHelperActivityModel_Factory implements Factory<DataHelperActivityModel> {
  private final Provider<DepositRepository> depositRepositoryProvider;

  private final Provider<CustomFunctionRepository> customFunctionRepositoryProvider;

  private final Provider<CustomFunctionRepository> mCustomFunctionRepositoryProvider;

  private final Provider<DepositRepository> mDepositRepositoryProvider;

  /**
   * Provider order must match create(): the deposit and custom function providers feed the
   * constructor, then the custom function and deposit providers feed the fields.
   */
  public DataHelperActivityModel_Factory(
      Provider<DepositRepository> depositRepositoryProvider,
      Provider<CustomFunctionRepository> customFunctionRepositoryProvider,
      Provider<CustomFunctionRepository> mCustomFunctionRepositoryProvider,
      Provider<DepositRepository> mDepositRepositoryProvider) {
    this.depositRepositoryProvider = depositRepositoryProvider;
    this.customFunctionRepositoryProvider = customFunctionRepositoryProvider;
    this.mCustomFunctionRepositoryProvider = mCustomFunctionRepositoryProvider;
    this.mDepositRepositoryProvider = mDepositRepositoryProvider;
  }

  @Override
  public DataHelperActivityModel get() {
    DataHelperActivityModel instance =
        newInstance(depositRepositoryProvider.get(), customFunctionRepositoryProvider.get());
    // Field injection runs after construction, so these assignments replace the repositories the
    // constructor stored; each get() call asks every provider again.
    DataHelperActivityModel_MembersInjector.injectMCustomFunctionRepository(
        instance, mCustomFunctionRepositoryProvider.get());
    DataHelperActivityModel_MembersInjector.injectMDepositRepository(
        instance, mDepositRepositoryProvider.get());
    return instance;
  }

  public static DataHelperActivityModel_Factory create(
      Provider<DepositRepository> depositRepositoryProvider,
      Provider<CustomFunctionRepository> customFunctionRepositoryProvider,
      Provider<CustomFunctionRepository> mCustomFunctionRepositoryProvider,
      Provider<DepositRepository> mDepositRepositoryProvider) {
    return new DataHelperActivityModel_Factory(
        depositRepositoryProvider,
        customFunctionRepositoryProvider,
        mCustomFunctionRepositoryProvider,
        mDepositRepositoryProvider);
  }

  /**
   * Builds a model without field injection, so the two repositories passed here stay in place.
   */
  public static DataHelperActivityModel newInstance(
      DepositRepository depositRepository, CustomFunctionRepository customFunctionRepository) {
    return new DataHelperActivityModel(depositRepository, customFunctionRepository);
  }
}

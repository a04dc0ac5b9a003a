/*
 * Fills the two repository fields of an existing DataHelperActivityModel from providers.
 * injectMembers fetches a fresh value from each provider on every call and hands it to the static
 * setters. The model factory also calls those setters directly after construction.
 */
package top.leve.datamap.ui.datahelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;

public final class DataHelperActivityModel_MembersInjector
    implements MembersInjector<DataHelperActivityModel> {
  private final Provider<CustomFunctionRepository> mCustomFunctionRepositoryProvider;

  private final Provider<DepositRepository> mDepositRepositoryProvider;

  public DataHelperActivityModel_MembersInjector(
      Provider<CustomFunctionRepository> mCustomFunctionRepositoryProvider,
      Provider<DepositRepository> mDepositRepositoryProvider) {
    this.mCustomFunctionRepositoryProvider = mCustomFunctionRepositoryProvider;
    this.mDepositRepositoryProvider = mDepositRepositoryProvider;
  }

  public static MembersInjector<DataHelperActivityModel> create(
      Provider<CustomFunctionRepository> mCustomFunctionRepositoryProvider,
      Provider<DepositRepository> mDepositRepositoryProvider) {
    return new DataHelperActivityModel_MembersInjector(
        mCustomFunctionRepositoryProvider, mDepositRepositoryProvider);
  }

  @Override
  public void injectMembers(DataHelperActivityModel instance) {
    // The custom function repository is set before the deposit repository; the two fields are
    // independent, so the order only affects which provider is called first.
    injectMCustomFunctionRepository(instance, mCustomFunctionRepositoryProvider.get());
    injectMDepositRepository(instance, mDepositRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, replacing any repository already set, including one from the
   * constructor; a null argument is stored as is.
   */
  public static void injectMCustomFunctionRepository(
      DataHelperActivityModel instance, CustomFunctionRepository mCustomFunctionRepository) {
    instance.mCustomFunctionRepository = mCustomFunctionRepository;
  }

  public static void injectMDepositRepository(
      DataHelperActivityModel instance, DepositRepository mDepositRepository) {
    instance.mDepositRepository = mDepositRepository;
  }
}

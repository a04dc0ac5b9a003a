/*
 * Fills the mRepository field of an already constructed CustomFunctionEditActivityModel from a
 * provider, which requires the field to stay non-private and in this package. The model's factory
 * calls the static injectMRepository too, so both creation routes set the field through the same
 * method.
 */
package top.leve.datamap.ui.customfuncedit;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.CustomFunctionRepository;

/**
 * A creator is used for injecting the members of a {@link CustomFunctionEditActivityModel} instance.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CustomFunctionEditActivityModel_MembersInjector implements MembersInjector<CustomFunctionEditActivityModel> {
  private final Provider<CustomFunctionRepository> mRepositoryProvider;

  public CustomFunctionEditActivityModel_MembersInjector(
      Provider<CustomFunctionRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<CustomFunctionEditActivityModel> create(
      Provider<CustomFunctionRepository> mRepositoryProvider) {
    return new CustomFunctionEditActivityModel_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(CustomFunctionEditActivityModel instance) {
    // Asks the provider for a value on every call; whether that value is shared depends on the
    // provider.
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMRepository(CustomFunctionEditActivityModel instance,
      CustomFunctionRepository mRepository) {
    instance.mRepository = mRepository;
  }
}

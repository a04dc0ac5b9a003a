/*
 * Assigns the mModel field of an existing CustomFunctionEditActivityPresenter from a provider;
 * writing the field directly needs mModel to stay non-private within this package. The presenter
 * factory also calls the static injectMModel after construction, so both creation routes set the
 * field the same way.
 */
package top.leve.datamap.ui.customfuncedit;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A creator is used for injecting the members of a {@link CustomFunctionEditActivityPresenter} instance.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CustomFunctionEditActivityPresenter_MembersInjector implements MembersInjector<CustomFunctionEditActivityPresenter> {
  private final Provider<CustomFunctionEditActivityMVP.Model> mModelProvider;

  public CustomFunctionEditActivityPresenter_MembersInjector(
      Provider<CustomFunctionEditActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<CustomFunctionEditActivityPresenter> create(
      Provider<CustomFunctionEditActivityMVP.Model> mModelProvider) {
    return new CustomFunctionEditActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(CustomFunctionEditActivityPresenter instance) {
    // Takes a fresh value from the provider on each injection.
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(CustomFunctionEditActivityPresenter instance,
      CustomFunctionEditActivityMVP.Model mModel) {
    instance.mModel = mModel;
  }
}

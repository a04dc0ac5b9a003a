/*
 * Sets the presenter's package-visible mModel field from a provider. It works on an existing
 * instance through injectMembers, or directly through the static injectMModel, which the factory
 * calls after construction.
 */
package top.leve.datamap.ui.customfuncmanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFunctionManageActivityPresenter_MembersInjector implements MembersInjector<CustomFunctionManageActivityPresenter> {
  private final Provider<CustomFunctionManageActivityMVP.Model> mModelProvider;

  public CustomFunctionManageActivityPresenter_MembersInjector(
      Provider<CustomFunctionManageActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<CustomFunctionManageActivityPresenter> create(
      Provider<CustomFunctionManageActivityMVP.Model> mModelProvider) {
    return new CustomFunctionManageActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(CustomFunctionManageActivityPresenter instance) {
    // Every injection calls get() on the provider, so each presenter receives whatever model the
    // provider hands out at that moment.
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(CustomFunctionManageActivityPresenter instance,
      CustomFunctionManageActivityMVP.Model mModel) {
    instance.mModel = mModel;
  }
}

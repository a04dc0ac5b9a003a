/*
 * Builds the presenter for dependency injection. The constructor gets a model from one provider.
 * The mModel field is then set again from a second provider through the members injector, so the
 * second provider's model is the one the presenter uses.
 */
package top.leve.datamap.ui.customfuncmanage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomFunctionManageActivityPresenter_Factory implements Factory<CustomFunctionManageActivityPresenter> {
  private final Provider<CustomFunctionManageActivityMVP.Model> modelProvider;

  private final Provider<CustomFunctionManageActivityMVP.Model> mModelProvider;

  public CustomFunctionManageActivityPresenter_Factory(
      Provider<CustomFunctionManageActivityMVP.Model> modelProvider,
      Provider<CustomFunctionManageActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public CustomFunctionManageActivityPresenter get() {
    CustomFunctionManageActivityPresenter instance = newInstance(modelProvider.get());
    CustomFunctionManageActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  /**
   * Stores the providers only. No model is created until get() is called.
   */
  public static CustomFunctionManageActivityPresenter_Factory create(
      Provider<CustomFunctionManageActivityMVP.Model> modelProvider,
      Provider<CustomFunctionManageActivityMVP.Model> mModelProvider) {
    return new CustomFunctionManageActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  /**
   * A plain constructor call with no field injection. get() adds the field step afterwards.
   */
  public static CustomFunctionManageActivityPresenter newInstance(
      CustomFunctionManageActivityMVP.Model model) {
    return new CustomFunctionManageActivityPresenter(model);
  }
}

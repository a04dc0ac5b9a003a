/*
 * Creates CustomFunctionEditActivityPresenter objects in two steps. The constructor receives a
 * model from modelProvider, then the members injector assigns mModel again from mModelProvider, so
 * the presenter keeps the second provider's model in place of the constructor's.
 */
package top.leve.datamap.ui.customfuncedit;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator is used for instantiating {@link CustomFunctionEditActivityPresenter}.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CustomFunctionEditActivityPresenter_Factory implements Factory<CustomFunctionEditActivityPresenter> {
  private final Provider<CustomFunctionEditActivityMVP.Model> modelProvider;

  private final Provider<CustomFunctionEditActivityMVP.Model> mModelProvider;

  public CustomFunctionEditActivityPresenter_Factory(
      Provider<CustomFunctionEditActivityMVP.Model> modelProvider,
      Provider<CustomFunctionEditActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public CustomFunctionEditActivityPresenter get() {
    CustomFunctionEditActivityPresenter instance = newInstance(modelProvider.get());
    // Must run after newInstance; this order decides which model the presenter keeps.
    CustomFunctionEditActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static CustomFunctionEditActivityPresenter_Factory create(
      Provider<CustomFunctionEditActivityMVP.Model> modelProvider,
      Provider<CustomFunctionEditActivityMVP.Model> mModelProvider) {
    return new CustomFunctionEditActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  // Constructor injection only, without the second mModel assignment.
  public static CustomFunctionEditActivityPresenter newInstance(
      CustomFunctionEditActivityMVP.Model model) {
    return new CustomFunctionEditActivityPresenter(model);
  }
}

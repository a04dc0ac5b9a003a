/*
 * Bridges the module's presenter method to Dagger's Factory interface. Each get asks modelProvider
 * for a model and passes it to the static helper, which calls the module and refuses a null
 * presenter. create and the helper let wiring code build the factory, or a presenter directly.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityMVP;

public final class CustomFunctionManageActivityModule_ProvideCustomFunctionManageActivityPresenterFactory implements Factory<CustomFunctionManageActivityMVP.Presenter> {
  private final CustomFunctionManageActivityModule module;

  private final Provider<CustomFunctionManageActivityMVP.Model> modelProvider;

  public CustomFunctionManageActivityModule_ProvideCustomFunctionManageActivityPresenterFactory(
      CustomFunctionManageActivityModule module,
      Provider<CustomFunctionManageActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomFunctionManageActivityMVP.Presenter get() {
    // The model is fetched anew on each get, so each presenter may hold its own model unless
    // modelProvider reuses one.
    return provideCustomFunctionManageActivityPresenter(module, modelProvider.get());
  }

  public static CustomFunctionManageActivityModule_ProvideCustomFunctionManageActivityPresenterFactory create(
      CustomFunctionManageActivityModule module,
      Provider<CustomFunctionManageActivityMVP.Model> modelProvider) {
    return new CustomFunctionManageActivityModule_ProvideCustomFunctionManageActivityPresenterFactory(module, modelProvider);
  }

  public static CustomFunctionManageActivityMVP.Presenter provideCustomFunctionManageActivityPresenter(
      CustomFunctionManageActivityModule module,
      CustomFunctionManageActivityMVP.Model model) {
    // A null presenter from the module fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideCustomFunctionManageActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

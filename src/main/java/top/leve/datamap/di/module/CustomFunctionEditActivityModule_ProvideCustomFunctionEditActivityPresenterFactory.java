/*
 * Produces the custom-function editing presenter on demand. get obtains a model from the model
 * provider and forwards it, with the stored module, to a static helper that calls the module's
 * provides method and refuses a null presenter.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityMVP;

@SuppressWarnings({"unchecked", "rawtypes", "NullableProblems"})
public final class CustomFunctionEditActivityModule_ProvideCustomFunctionEditActivityPresenterFactory implements Factory<CustomFunctionEditActivityMVP.Presenter> {
  private final CustomFunctionEditActivityModule module;

  // Resolved again on each get, so the presenter is wired to whatever model the provider hands out
  // for that call.
  private final Provider<CustomFunctionEditActivityMVP.Model> modelProvider;

  public CustomFunctionEditActivityModule_ProvideCustomFunctionEditActivityPresenterFactory(
      CustomFunctionEditActivityModule module,
      Provider<CustomFunctionEditActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomFunctionEditActivityMVP.Presenter get() {
    // With the module shown, repeated calls produce distinct presenters.
    return provideCustomFunctionEditActivityPresenter(module, modelProvider.get());
  }

  public static CustomFunctionEditActivityModule_ProvideCustomFunctionEditActivityPresenterFactory create(
      CustomFunctionEditActivityModule module,
      Provider<CustomFunctionEditActivityMVP.Model> modelProvider) {
    return new CustomFunctionEditActivityModule_ProvideCustomFunctionEditActivityPresenterFactory(module, modelProvider);
  }

  public static CustomFunctionEditActivityMVP.Presenter provideCustomFunctionEditActivityPresenter(
      CustomFunctionEditActivityModule instance, CustomFunctionEditActivityMVP.Model model) {
    // A null result from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCustomFunctionEditActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

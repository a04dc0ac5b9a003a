/*
 * Supplies OptionProfileManageActivityMVP.Presenter by getting a model from its provider and
 * passing it to OptionManageActivityModule.provideOptionManageActivityPresenter. The static method
 * checks the result for null, and create() mirrors the constructor.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivityMVP;

/**
 * Keeps no presenter between calls; each get() fetches a model and asks the module again.
 */
public final class OptionManageActivityModule_ProvideOptionManageActivityPresenterFactory
    implements Factory<OptionProfileManageActivityMVP.Presenter> {
  private final OptionManageActivityModule module;

  private final Provider<OptionProfileManageActivityMVP.Model> modelProvider;

  public OptionManageActivityModule_ProvideOptionManageActivityPresenterFactory(
      OptionManageActivityModule module,
      Provider<OptionProfileManageActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OptionProfileManageActivityMVP.Presenter get() {
    // The model is resolved before the module is called, so any failure in building the model
    // surfaces here before a presenter exists.
    return provideOptionManageActivityPresenter(module, modelProvider.get());
  }

  public static OptionManageActivityModule_ProvideOptionManageActivityPresenterFactory create(
      OptionManageActivityModule module,
      Provider<OptionProfileManageActivityMVP.Model> modelProvider) {
    return new OptionManageActivityModule_ProvideOptionManageActivityPresenterFactory(
        module, modelProvider);
  }

  public static OptionProfileManageActivityMVP.Presenter provideOptionManageActivityPresenter(
      OptionManageActivityModule instance,
      OptionProfileManageActivityMVP.Model model) {
    // The shown module returns a new OptionProfileManageActivityPresenter, so this check passes; a
    // null would raise a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOptionManageActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

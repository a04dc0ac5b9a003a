/*
 * Produces the OptionItemManageActivityMVP.Presenter by taking a model from its provider and
 * passing it to OptionEditActivityModule.provideOptionEditActivityPresenter, which wraps it in a
 * new OptionItemMangeActivityPresenter. A null result is turned into a NullPointerException.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.optionitemmanage.OptionItemManageActivityMVP;

public final class OptionEditActivityModule_ProvideOptionEditActivityPresenterFactory
    implements Factory<OptionItemManageActivityMVP.Presenter> {
  private final OptionEditActivityModule module;

  private final Provider<OptionItemManageActivityMVP.Model> modelProvider;

  public OptionEditActivityModule_ProvideOptionEditActivityPresenterFactory(
      OptionEditActivityModule module,
      Provider<OptionItemManageActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OptionItemManageActivityMVP.Presenter get() {
    // A model is requested on every call, so each presenter is paired with whatever model the
    // provider yields at that moment.
    return provideOptionEditActivityPresenter(module, modelProvider.get());
  }

  public static OptionEditActivityModule_ProvideOptionEditActivityPresenterFactory create(
      OptionEditActivityModule module,
      Provider<OptionItemManageActivityMVP.Model> modelProvider) {
    return new OptionEditActivityModule_ProvideOptionEditActivityPresenterFactory(
        module, modelProvider);
  }

  public static OptionItemManageActivityMVP.Presenter provideOptionEditActivityPresenter(
      OptionEditActivityModule instance, OptionItemManageActivityMVP.Model mode) {
    // The module shown returns a newly constructed presenter, so this check passes; a null would
    // raise a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideOptionEditActivityPresenter(mode),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a SettingActivityMVP.Presenter to Dagger. get() obtains a model from its provider and
 * passes it to the module's provideSettingActivityPresenter through a static proxy that rejects
 * null.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.setting.SettingActivityMVP;

public final class SettingActivityModule_ProvideSettingActivityPresenterFactory implements Factory<SettingActivityMVP.Presenter> {
  private final SettingActivityModule module;

  /**
   * Resolved on every get(); when it is backed by the model factory, each presenter gets its own
   * new model.
   */
  private final Provider<SettingActivityMVP.Model> modelProvider;

  public SettingActivityModule_ProvideSettingActivityPresenterFactory(
      SettingActivityModule module, Provider<SettingActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingActivityMVP.Presenter get() {
    // Nothing is cached here, so each call yields a new presenter from the module method.
    return provideSettingActivityPresenter(module, modelProvider.get());
  }

  public static SettingActivityModule_ProvideSettingActivityPresenterFactory create(
      SettingActivityModule module, Provider<SettingActivityMVP.Model> modelProvider) {
    // Only stores the module and model provider; the model is created lazily in get().
    return new SettingActivityModule_ProvideSettingActivityPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link SettingActivityModule#provideSettingActivityPresenter} */
  public static SettingActivityMVP.Presenter provideSettingActivityPresenter(
      SettingActivityModule instance, SettingActivityMVP.Model model) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSettingActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

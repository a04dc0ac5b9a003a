/*
 * Supplies DepositActivityMVP.Presenter values by building on the Mode binding: get() resolves a
 * Mode through modeProvider, hands it to the module's provideDepositActivityPresenter and rejects
 * a null result. No Mode is resolved until a presenter is actually requested.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.deposit.DepositActivityMVP;

public final class DepositActivityModule_ProvideDepositActivityPresenterFactory implements Factory<DepositActivityMVP.Presenter> {
  private final DepositActivityModule module;

  private final Provider<DepositActivityMVP.Mode> modeProvider;

  public DepositActivityModule_ProvideDepositActivityPresenterFactory(DepositActivityModule module, Provider<DepositActivityMVP.Mode> modeProvider) {
    this.module = module;
    this.modeProvider = modeProvider;
  }

  @Override
  public DepositActivityMVP.Presenter get() {
    // The Mode is fetched on every call, so presenters share one Mode only if the binding behind
    // modeProvider returns the same object each time.
    return provideDepositActivityPresenter(module, modeProvider.get());
  }

  public static DepositActivityModule_ProvideDepositActivityPresenterFactory create(DepositActivityModule module, Provider<DepositActivityMVP.Mode> modeProvider) {
    return new DepositActivityModule_ProvideDepositActivityPresenterFactory(module, modeProvider);
  }

  public static DepositActivityMVP.Presenter provideDepositActivityPresenter(DepositActivityModule module, DepositActivityMVP.Mode mode) {
    // A null from the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDepositActivityPresenter(mode), "Cannot return null from a non-@Nullable @Provides method");
  }
}

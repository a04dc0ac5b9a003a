/*
 * Creates DepositActivityPresenter instances for Dagger. The Mode from the first provider goes
 * into the constructor, then the members injector sets mMode again from the second provider and
 * sets mDMCoinService, which the constructor does not take.
 */
package top.leve.datamap.ui.deposit;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.service.net.DMCoinService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepositActivityPresenter_Factory implements Factory<DepositActivityPresenter> {
  private final Provider<DepositActivityMVP.Mode> modeProvider;

  private final Provider<DepositActivityMVP.Mode> mModeProvider;

  private final Provider<DMCoinService> mDMCoinServiceProvider;

  public DepositActivityPresenter_Factory(Provider<DepositActivityMVP.Mode> modeProvider,
      Provider<DepositActivityMVP.Mode> mModeProvider,
      Provider<DMCoinService> mDMCoinServiceProvider) {
    this.modeProvider = modeProvider;
    this.mModeProvider = mModeProvider;
    this.mDMCoinServiceProvider = mDMCoinServiceProvider;
  }

  @Override
  public DepositActivityPresenter get() {
    // mDMCoinService stays null until the injection below.
    DepositActivityPresenter instance = newInstance(modeProvider.get());
    // This field write replaces the constructor's Mode, so the presenter uses the second
    // provider's instance.
    DepositActivityPresenter_MembersInjector.injectMMode(instance, mModeProvider.get());
    DepositActivityPresenter_MembersInjector.injectMDMCoinService(instance, mDMCoinServiceProvider.get());
    return instance;
  }

  public static DepositActivityPresenter_Factory create(
      Provider<DepositActivityMVP.Mode> modeProvider,
      Provider<DepositActivityMVP.Mode> mModeProvider,
      Provider<DMCoinService> mDMCoinServiceProvider) {
    return new DepositActivityPresenter_Factory(modeProvider, mModeProvider, mDMCoinServiceProvider);
  }

  // Constructor only: mMode is set, and mDMCoinService stays null.
  public static DepositActivityPresenter newInstance(DepositActivityMVP.Mode mode) {
    return new DepositActivityPresenter(mode);
  }
}

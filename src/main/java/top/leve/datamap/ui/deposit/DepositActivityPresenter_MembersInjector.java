/*
 * Sets two package-visible fields of an existing DepositActivityPresenter, mMode and
 * mDMCoinService, from providers. injectMembers sets both, while the static helpers let the
 * factory set each one after construction.
 */
package top.leve.datamap.ui.deposit;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.net.DMCoinService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepositActivityPresenter_MembersInjector implements MembersInjector<DepositActivityPresenter> {
  private final Provider<DepositActivityMVP.Mode> mModeProvider;

  private final Provider<DMCoinService> mDMCoinServiceProvider;

  public DepositActivityPresenter_MembersInjector(Provider<DepositActivityMVP.Mode> mModeProvider,
      Provider<DMCoinService> mDMCoinServiceProvider) {
    this.mModeProvider = mModeProvider;
    this.mDMCoinServiceProvider = mDMCoinServiceProvider;
  }

  public static MembersInjector<DepositActivityPresenter> create(
      Provider<DepositActivityMVP.Mode> mModeProvider,
      Provider<DMCoinService> mDMCoinServiceProvider) {
    return new DepositActivityPresenter_MembersInjector(mModeProvider, mDMCoinServiceProvider);
  }

  @Override
  public void injectMembers(DepositActivityPresenter instance) {
    // Each call asks the provider again, so whether instances are shared depends on how the
    // providers are scoped.
    injectMMode(instance, mModeProvider.get());
    injectMDMCoinService(instance, mDMCoinServiceProvider.get());
  }

  public static void injectMMode(DepositActivityPresenter instance, DepositActivityMVP.Mode mMode) {
    // Overwrites the Mode passed to the constructor.
    instance.mMode = mMode;
  }

  public static void injectMDMCoinService(DepositActivityPresenter instance,
      DMCoinService mDMCoinService) {
    // Without this, fetchFromService has no network service to call.
    instance.mDMCoinService = mDMCoinService;
  }
}

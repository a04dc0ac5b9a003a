/*
 * Fills the mPresenter field of an existing MemoActivity with a presenter taken from the provider.
 * The activity is not built here, so injectMembers has to run on an instance created elsewhere
 * before mPresenter is read.
 */
package top.leve.datamap.ui.memo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemoActivity_MembersInjector implements MembersInjector<MemoActivity> {
  private final Provider<MemoActivityPresenter> mPresenterProvider;

  public MemoActivity_MembersInjector(Provider<MemoActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemoActivity> create(
      Provider<MemoActivityPresenter> mPresenterProvider) {
    return new MemoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MemoActivity instance, MemoActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

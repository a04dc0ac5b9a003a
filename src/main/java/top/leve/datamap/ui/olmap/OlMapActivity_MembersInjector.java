/*
 * Sets the single mPresenter field on an existing OlMapActivity, taking a new value from the
 * presenter provider on every injectMembers call.
 */
package top.leve.datamap.ui.olmap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OlMapActivity_MembersInjector implements MembersInjector<OlMapActivity> {
  private final Provider<OlMapActivityPresenter> mPresenterProvider;

  public OlMapActivity_MembersInjector(Provider<OlMapActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OlMapActivity> create(Provider<OlMapActivityPresenter> mPresenterProvider) {
    return new OlMapActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OlMapActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field write, so mPresenter in OlMapActivity cannot be private.
   */
  public static void injectMPresenter(OlMapActivity instance, OlMapActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

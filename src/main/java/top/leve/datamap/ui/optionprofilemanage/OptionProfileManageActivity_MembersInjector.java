/*
 * Fills the mPresenter field of an OptionProfileManageActivity after the activity exists,
 * following Dagger's MembersInjector contract. The presenter Provider is fixed at construction.
 * injectMembers pulls one presenter from it per call and passes it to the static injectMPresenter,
 * which writes the field directly from this class, so the field cannot be private.
 */
package top.leve.datamap.ui.optionprofilemanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionProfileManageActivity_MembersInjector implements MembersInjector<OptionProfileManageActivity> {
  private final Provider<OptionProfileManageActivityPresenter> mPresenterProvider;

  public OptionProfileManageActivity_MembersInjector(
      Provider<OptionProfileManageActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OptionProfileManageActivity> create(
      Provider<OptionProfileManageActivityPresenter> mPresenterProvider) {
    return new OptionProfileManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OptionProfileManageActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OptionProfileManageActivity instance,
      OptionProfileManageActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

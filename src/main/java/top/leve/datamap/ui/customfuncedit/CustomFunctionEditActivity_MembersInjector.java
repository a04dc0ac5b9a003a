/*
 * Injects the mPresenter field of an already built CustomFunctionEditActivity: injectMembers takes
 * a presenter from the provider and writes it straight into the field, which therefore must not be
 * private. Nothing else on the activity is set here, so the presenter is usable only once
 * injection has run.
 */
package top.leve.datamap.ui.customfuncedit;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A creator is used for injecting the members of a {@link CustomFunctionEditActivity} instance.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CustomFunctionEditActivity_MembersInjector implements MembersInjector<CustomFunctionEditActivity> {
  private final Provider<CustomFunctionEditActivityPresenter> mPresenterProvider;

  public CustomFunctionEditActivity_MembersInjector(
      Provider<CustomFunctionEditActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomFunctionEditActivity> create(
      Provider<CustomFunctionEditActivityPresenter> mPresenterProvider) {
    return new CustomFunctionEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomFunctionEditActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CustomFunctionEditActivity instance,
      CustomFunctionEditActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

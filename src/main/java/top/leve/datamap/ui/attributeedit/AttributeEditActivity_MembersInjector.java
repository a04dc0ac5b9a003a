/*
 * Puts a presenter into an AttributeEditActivity that has already been created, by field
 * assignment rather than through a constructor, which suits an activity that the Android framework
 * instantiates.
 */
package top.leve.datamap.ui.attributeedit;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttributeEditActivity_MembersInjector implements MembersInjector<AttributeEditActivity> {
  private final Provider<AttributeEditActivityPresenter> mPresenterProvider;

  public AttributeEditActivity_MembersInjector(
      Provider<AttributeEditActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttributeEditActivity> create(
      Provider<AttributeEditActivityPresenter> mPresenterProvider) {
    return new AttributeEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttributeEditActivity instance) {
    // The presenter is taken from the provider only at injection time, so this must run before the
    // activity first uses mPresenter, or the activity will find the field still null.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AttributeEditActivity instance,
      AttributeEditActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

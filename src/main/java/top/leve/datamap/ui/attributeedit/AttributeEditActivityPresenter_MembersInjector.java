/*
 * Sets the mMode field of an AttributeEditActivityPresenter that already exists. The factory
 * reuses the static injectMMode for the same step right after it constructs a presenter.
 */
package top.leve.datamap.ui.attributeedit;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttributeEditActivityPresenter_MembersInjector implements MembersInjector<AttributeEditActivityPresenter> {
  private final Provider<AttributeEditActivityMVP.Mode> mModeProvider;

  public AttributeEditActivityPresenter_MembersInjector(
      Provider<AttributeEditActivityMVP.Mode> mModeProvider) {
    this.mModeProvider = mModeProvider;
  }

  public static MembersInjector<AttributeEditActivityPresenter> create(
      Provider<AttributeEditActivityMVP.Mode> mModeProvider) {
    return new AttributeEditActivityPresenter_MembersInjector(mModeProvider);
  }

  @Override
  public void injectMembers(AttributeEditActivityPresenter instance) {
    // Asks the provider on each injection, so injecting the same presenter twice replaces its Mode
    // with whatever the provider returns the second time.
    injectMMode(instance, mModeProvider.get());
  }

  public static void injectMMode(AttributeEditActivityPresenter instance,
      AttributeEditActivityMVP.Mode mMode) {
    // Plain field assignment, so mMode must be visible from this package and cannot be private.
    instance.mMode = mMode;
  }
}

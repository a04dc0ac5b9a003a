/*
 * Builds an AttributeEditActivityPresenter for Dagger in two steps. A Mode from the first provider
 * goes to the constructor. Then injectMMode sets the mMode field from the second provider.
 */
package top.leve.datamap.ui.attributeedit;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttributeEditActivityPresenter_Factory implements Factory<AttributeEditActivityPresenter> {
  private final Provider<AttributeEditActivityMVP.Mode> modeProvider;

  private final Provider<AttributeEditActivityMVP.Mode> mModeProvider;

  public AttributeEditActivityPresenter_Factory(
      Provider<AttributeEditActivityMVP.Mode> modeProvider,
      Provider<AttributeEditActivityMVP.Mode> mModeProvider) {
    this.modeProvider = modeProvider;
    this.mModeProvider = mModeProvider;
  }

  @Override
  public AttributeEditActivityPresenter get() {
    // Both providers are queried again on every get() call. Field injection runs after
    // construction, so mMode ends up holding the second provider's value whatever the constructor
    // left there.
    AttributeEditActivityPresenter instance = newInstance(modeProvider.get());
    AttributeEditActivityPresenter_MembersInjector.injectMMode(instance, mModeProvider.get());
    return instance;
  }

  public static AttributeEditActivityPresenter_Factory create(
      Provider<AttributeEditActivityMVP.Mode> modeProvider,
      Provider<AttributeEditActivityMVP.Mode> mModeProvider) {
    return new AttributeEditActivityPresenter_Factory(modeProvider, mModeProvider);
  }

  public static AttributeEditActivityPresenter newInstance(AttributeEditActivityMVP.Mode mode) {
    return new AttributeEditActivityPresenter(mode);
  }
}

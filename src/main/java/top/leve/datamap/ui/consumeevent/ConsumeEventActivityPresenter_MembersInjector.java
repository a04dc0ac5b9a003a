/*
 * Sets the presenter's mMode field from a provider: injectMembers draws a Mode on each call and
 * passes it to the static injectMMode, which assigns the field directly, replacing any
 * constructor-set value.
 */
package top.leve.datamap.ui.consumeevent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumeEventActivityPresenter_MembersInjector
    implements MembersInjector<ConsumeEventActivityPresenter> {
  private final Provider<ConsumeEventActivityMVP.Mode> mModeProvider;

  public ConsumeEventActivityPresenter_MembersInjector(
      Provider<ConsumeEventActivityMVP.Mode> mModeProvider) {
    this.mModeProvider = mModeProvider;
  }

  public static MembersInjector<ConsumeEventActivityPresenter> create(
      Provider<ConsumeEventActivityMVP.Mode> mModeProvider) {
    return new ConsumeEventActivityPresenter_MembersInjector(mModeProvider);
  }

  @Override
  public void injectMembers(ConsumeEventActivityPresenter instance) {
    injectMMode(instance, mModeProvider.get());
  }

  public static void injectMMode(
      ConsumeEventActivityPresenter instance, ConsumeEventActivityMVP.Mode mMode) {
    // Direct assignment compiles only while mMode stays visible from this package.
    instance.mMode = mMode;
  }
}

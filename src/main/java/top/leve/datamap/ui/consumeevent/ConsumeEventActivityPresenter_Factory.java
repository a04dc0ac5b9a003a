/*
 * Builds a presenter in two steps: the constructor gets a Mode from modeProvider, then injectMMode
 * overwrites mMode with one drawn from mModeProvider. If the two providers hand out different
 * objects, the second one is what the presenter keeps. create and the constructor only store both
 * providers; get does all the work, anew on each call.
 */
package top.leve.datamap.ui.consumeevent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsumeEventActivityPresenter_Factory
    implements Factory<ConsumeEventActivityPresenter> {
  private final Provider<ConsumeEventActivityMVP.Mode> modeProvider;

  private final Provider<ConsumeEventActivityMVP.Mode> mModeProvider;

  public ConsumeEventActivityPresenter_Factory(
      Provider<ConsumeEventActivityMVP.Mode> modeProvider,
      Provider<ConsumeEventActivityMVP.Mode> mModeProvider) {
    this.modeProvider = modeProvider;
    this.mModeProvider = mModeProvider;
  }

  @Override
  public ConsumeEventActivityPresenter get() {
    ConsumeEventActivityPresenter instance = newInstance(modeProvider.get());
    // Runs after construction, so this Mode replaces the one passed to the constructor.
    ConsumeEventActivityPresenter_MembersInjector.injectMMode(instance, mModeProvider.get());
    return instance;
  }

  public static ConsumeEventActivityPresenter_Factory create(
      Provider<ConsumeEventActivityMVP.Mode> modeProvider,
      Provider<ConsumeEventActivityMVP.Mode> mModeProvider) {
    return new ConsumeEventActivityPresenter_Factory(modeProvider, mModeProvider);
  }

  public static ConsumeEventActivityPresenter newInstance(ConsumeEventActivityMVP.Mode mode) {
    return new ConsumeEventActivityPresenter(mode);
  }
}

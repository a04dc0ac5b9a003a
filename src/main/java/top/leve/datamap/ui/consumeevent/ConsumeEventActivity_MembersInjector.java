/*
 * Sets the consume-event activity's mPresenter field from a provider: injectMembers draws a
 * presenter on each call and passes it to the static injectMPresenter, which assigns the field
 * directly on an existing activity.
 */
package top.leve.datamap.ui.consumeevent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumeEventActivity_MembersInjector implements MembersInjector<ConsumeEventActivity> {
  private final Provider<ConsumeEventActivityPresenter> mPresenterProvider;

  public ConsumeEventActivity_MembersInjector(
      Provider<ConsumeEventActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsumeEventActivity> create(
      Provider<ConsumeEventActivityPresenter> mPresenterProvider) {
    return new ConsumeEventActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsumeEventActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ConsumeEventActivity instance, ConsumeEventActivityPresenter mPresenter) {
    // Direct assignment compiles only while mPresenter stays visible from this package, so it
    // cannot become private.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Supplies a MessageActivity with its presenter by writing the mPresenter field on an activity
 * that already exists. This class only fills in that field and never creates the activity.
 */
package top.leve.datamap.ui.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessageActivityPresenter> mPresenterProvider;

  public MessageActivity_MembersInjector(
      Provider<MessageActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<MessageActivityPresenter> mPresenterProvider) {
    return new MessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // The provider is called once per injection; whether the same presenter comes back each time
    // depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessageActivity instance,
      MessageActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

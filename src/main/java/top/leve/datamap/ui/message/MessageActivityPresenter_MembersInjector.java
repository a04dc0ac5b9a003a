/*
 * Sets the model field of an already-built MessageActivityPresenter. The value comes either from
 * the stored provider in injectMembers or is passed directly to injectModel, which the presenter
 * factory calls right after construction.
 */
package top.leve.datamap.ui.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivityPresenter_MembersInjector implements MembersInjector<MessageActivityPresenter> {
  private final Provider<MessageActivityMVP.Model> modelProvider;

  public MessageActivityPresenter_MembersInjector(Provider<MessageActivityMVP.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MessageActivityPresenter> create(
      Provider<MessageActivityMVP.Model> modelProvider) {
    return new MessageActivityPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MessageActivityPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  /**
   * Static so it can run without an injector instance; it overwrites whatever model the
   * constructor stored.
   */
  public static void injectModel(MessageActivityPresenter instance, MessageActivityMVP.Model model) {
    instance.model = model;
  }
}

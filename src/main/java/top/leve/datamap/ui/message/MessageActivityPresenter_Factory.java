/*
 * Creates MessageActivityPresenter instances. get() constructs one with a model from the first
 * provider, then replaces its model field with one from the second provider through the members
 * injector.
 */
package top.leve.datamap.ui.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageActivityPresenter_Factory implements Factory<MessageActivityPresenter> {
  private final Provider<MessageActivityMVP.Model> modelProvider;

  private final Provider<MessageActivityMVP.Model> modelProvider2;

  public MessageActivityPresenter_Factory(
      Provider<MessageActivityMVP.Model> modelProvider,
      Provider<MessageActivityMVP.Model> modelProvider2) {
    this.modelProvider = modelProvider;
    this.modelProvider2 = modelProvider2;
  }

  @Override
  public MessageActivityPresenter get() {
    // Both providers are called on each get(), so each call yields a new presenter, and the model
    // left in place is the one from modelProvider2.
    MessageActivityPresenter instance = newInstance(modelProvider.get());
    MessageActivityPresenter_MembersInjector.injectModel(instance, modelProvider2.get());
    return instance;
  }

  public static MessageActivityPresenter_Factory create(
      Provider<MessageActivityMVP.Model> modelProvider,
      Provider<MessageActivityMVP.Model> modelProvider2) {
    return new MessageActivityPresenter_Factory(modelProvider, modelProvider2);
  }

  public static MessageActivityPresenter newInstance(MessageActivityMVP.Model model) {
    return new MessageActivityPresenter(model);
  }
}

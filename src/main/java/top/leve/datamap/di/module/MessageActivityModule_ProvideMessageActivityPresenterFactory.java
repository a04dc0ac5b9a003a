/*
 * Supplies MessageActivityMVP.Presenter by taking a model from its provider and passing it to the
 * stored MessageActivityModule's package-private provideMessageActivityPresenter. The result is
 * checked for null, and nothing is cached between get() calls.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.message.MessageActivityMVP;

public final class MessageActivityModule_ProvideMessageActivityPresenterFactory implements Factory<MessageActivityMVP.Presenter> {
  private final MessageActivityModule module;

  private final Provider<MessageActivityMVP.Model> modelProvider;

  public MessageActivityModule_ProvideMessageActivityPresenterFactory(MessageActivityModule module,
      Provider<MessageActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageActivityMVP.Presenter get() {
    // The model is fetched at call time, so each presenter is built around a model obtained for
    // that request.
    return provideMessageActivityPresenter(module, modelProvider.get());
  }

  public static MessageActivityModule_ProvideMessageActivityPresenterFactory create(
      MessageActivityModule module,
      Provider<MessageActivityMVP.Model> modelProvider) {
    return new MessageActivityModule_ProvideMessageActivityPresenterFactory(module, modelProvider);
  }

  public static MessageActivityMVP.Presenter provideMessageActivityPresenter(
      MessageActivityModule instance, MessageActivityMVP.Model model) {
    // Throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMessageActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

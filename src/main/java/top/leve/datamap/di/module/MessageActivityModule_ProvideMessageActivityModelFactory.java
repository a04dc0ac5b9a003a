/*
 * Supplies MessageActivityMVP.Model by fetching a MessageRepository from its provider and passing
 * it to the stored MessageActivityModule's provideMessageActivityModel, then rejecting a null
 * result. The factory sits in the same package as the module, which lets it reach the module's
 * package-private method.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.MessageRepository;
import top.leve.datamap.ui.message.MessageActivityMVP;

public final class MessageActivityModule_ProvideMessageActivityModelFactory implements Factory<MessageActivityMVP.Model> {
  private final MessageActivityModule module;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public MessageActivityModule_ProvideMessageActivityModelFactory(MessageActivityModule module,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.module = module;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessageActivityMVP.Model get() {
    // The repository is requested on each call. When that provider comes from
    // providesMessageRepository, which builds a new repository each time, every model gets its own
    // repository.
    return provideMessageActivityModel(module, messageRepositoryProvider.get());
  }

  public static MessageActivityModule_ProvideMessageActivityModelFactory create(
      MessageActivityModule module,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new MessageActivityModule_ProvideMessageActivityModelFactory(module, messageRepositoryProvider);
  }

  public static MessageActivityMVP.Model provideMessageActivityModel(MessageActivityModule instance,
      MessageRepository messageRepository) {
    // A null from the module method raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.provideMessageActivityModel(messageRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

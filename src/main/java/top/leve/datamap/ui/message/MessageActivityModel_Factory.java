/*
 * Builds MessageActivityModel instances from two repository providers. get() constructs the model
 * with a repository from the first provider, then overwrites its public field with one from the
 * second provider through the members injector. Both providers are asked on every get() call, and
 * each call creates a new model.
 */
package top.leve.datamap.ui.message;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.MessageRepository;

public final class MessageActivityModel_Factory implements Factory<MessageActivityModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider2;

  public MessageActivityModel_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider2) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.messageRepositoryProvider2 = messageRepositoryProvider2;
  }

  @Override
  public MessageActivityModel get() {
    // Field assignment runs after construction, so if the two providers return different
    // repositories, the one from messageRepositoryProvider2 is what the model keeps.
    MessageActivityModel instance = newInstance(messageRepositoryProvider.get());
    MessageActivityModel_MembersInjector.injectMessageRepository(instance, messageRepositoryProvider2.get());
    return instance;
  }

  public static MessageActivityModel_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider2) {
    return new MessageActivityModel_Factory(messageRepositoryProvider, messageRepositoryProvider2);
  }

  public static MessageActivityModel newInstance(MessageRepository messageRepository) {
    return new MessageActivityModel(messageRepository);
  }
}

/*
 * Assigns a MessageRepository to the public field of an existing MessageActivityModel. The value
 * comes either from the stored provider through injectMembers, or is passed directly to the static
 * injectMessageRepository, which the model factory calls right after construction.
 */
package top.leve.datamap.ui.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.MessageRepository;

public final class MessageActivityModel_MembersInjector implements MembersInjector<MessageActivityModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public MessageActivityModel_MembersInjector(
      Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  public static MembersInjector<MessageActivityModel> create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new MessageActivityModel_MembersInjector(messageRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageActivityModel instance) {
    // Asks the provider for a repository on each call and replaces whatever the field held before,
    // including the value set by the constructor.
    injectMessageRepository(instance, messageRepositoryProvider.get());
  }

  public static void injectMessageRepository(MessageActivityModel instance,
      MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }
}

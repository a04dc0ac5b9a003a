/*
 * Supplies MessageRepository by calling the stored MessageActivityModule's
 * providesMessageRepository, which needs no dependencies. The result is checked for null, so this
 * factory holds only the module.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import top.leve.datamap.data.repository.MessageRepository;

public final class MessageActivityModule_ProvidesMessageRepositoryFactory implements Factory<MessageRepository> {
  private final MessageActivityModule module;

  public MessageActivityModule_ProvidesMessageRepositoryFactory(MessageActivityModule module) {
    this.module = module;
  }

  @Override
  public MessageRepository get() {
    // Each call reaches the module, which constructs a new MessageRepositoryImpl, so repeated
    // get() calls return distinct instances.
    return providesMessageRepository(module);
  }

  public static MessageActivityModule_ProvidesMessageRepositoryFactory create(
      MessageActivityModule module) {
    return new MessageActivityModule_ProvidesMessageRepositoryFactory(module);
  }

  public static MessageRepository providesMessageRepository(MessageActivityModule instance) {
    // A null repository from the module is rejected with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.providesMessageRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Fills ConsumeEventActivityMode's repository field: injectMembers draws a repository from the
 * provider on each call and passes it to the static injectMConsumeEventRepository, which assigns
 * the field directly. The instance must already be built, and this overwrites whatever repository
 * its constructor stored.
 */
package top.leve.datamap.ui.consumeevent;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ConsumeEventRepository;

public final class ConsumeEventActivityMode_MembersInjector
    implements MembersInjector<ConsumeEventActivityMode> {
  private final Provider<ConsumeEventRepository> mConsumeEventRepositoryProvider;

  public ConsumeEventActivityMode_MembersInjector(
      Provider<ConsumeEventRepository> mConsumeEventRepositoryProvider) {
    this.mConsumeEventRepositoryProvider = mConsumeEventRepositoryProvider;
  }

  public static MembersInjector<ConsumeEventActivityMode> create(
      Provider<ConsumeEventRepository> mConsumeEventRepositoryProvider) {
    return new ConsumeEventActivityMode_MembersInjector(mConsumeEventRepositoryProvider);
  }

  @Override
  public void injectMembers(ConsumeEventActivityMode instance) {
    injectMConsumeEventRepository(instance, mConsumeEventRepositoryProvider.get());
  }

  public static void injectMConsumeEventRepository(
      ConsumeEventActivityMode instance, ConsumeEventRepository mConsumeEventRepository) {
    // Direct assignment compiles only while the field stays visible from this package.
    instance.mConsumeEventRepository = mConsumeEventRepository;
  }
}

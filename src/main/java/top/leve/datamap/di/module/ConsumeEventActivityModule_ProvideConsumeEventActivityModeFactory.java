/*
 * Produces the consume-event Mode on demand. get resolves the repository from its provider and
 * passes it, with the stored module, to a static helper that calls the module's provides method
 * and refuses a null result. create and the constructor only keep references.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ConsumeEventRepository;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivityMVP;

@SuppressWarnings({"unchecked", "rawtypes", "NullableProblems"})
public final class ConsumeEventActivityModule_ProvideConsumeEventActivityModeFactory implements Factory<ConsumeEventActivityMVP.Mode> {
  private final ConsumeEventActivityModule module;

  // Queried once per get, before the module method runs.
  private final Provider<ConsumeEventRepository> repositoryProvider;

  public ConsumeEventActivityModule_ProvideConsumeEventActivityModeFactory(
      ConsumeEventActivityModule module, Provider<ConsumeEventRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConsumeEventActivityMVP.Mode get() {
    // Each call builds a new Mode around whatever repository the provider returns.
    return provideConsumeEventActivityMode(module, repositoryProvider.get());
  }

  public static ConsumeEventActivityModule_ProvideConsumeEventActivityModeFactory create(
      ConsumeEventActivityModule module, Provider<ConsumeEventRepository> repositoryProvider) {
    return new ConsumeEventActivityModule_ProvideConsumeEventActivityModeFactory(module, repositoryProvider);
  }

  public static ConsumeEventActivityMVP.Mode provideConsumeEventActivityMode(
      ConsumeEventActivityModule instance, ConsumeEventRepository repository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideConsumeEventActivityMode(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a TemplateEntityProfileRepository to Dagger from an EntityTemplateEleRepository and an
 * EntityDataEleRepository. get() resolves the pureEntityTemplateEleRepositoryProvider first and
 * then the entityDataEleRepositoryProvider. It passes both to the module's provide method through
 * the static proxy, which rejects a null result.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;

public final class RepositoryModule_ProvideTemplateEntityProfileRepositoryFactory implements Factory<TemplateEntityProfileRepository> {
  /**
   * Module whose provideTemplateEntityProfileRepository method builds each result; the same
   * instance serves every get().
   */
  private final RepositoryModule module;

  private final Provider<EntityTemplateEleRepository> pureEntityTemplateEleRepositoryProvider;

  private final Provider<EntityDataEleRepository> entityDataEleRepositoryProvider;

  public RepositoryModule_ProvideTemplateEntityProfileRepositoryFactory(
      RepositoryModule module,
      Provider<EntityTemplateEleRepository> pureEntityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> entityDataEleRepositoryProvider) {
    this.module = module;
    this.pureEntityTemplateEleRepositoryProvider = pureEntityTemplateEleRepositoryProvider;
    this.entityDataEleRepositoryProvider = entityDataEleRepositoryProvider;
  }

  @Override
  public TemplateEntityProfileRepository get() {
    // Neither provider's value is cached, so each call may receive new or shared repositories
    // depending on those providers' scoping.
    return provideTemplateEntityProfileRepository(
        module,
        pureEntityTemplateEleRepositoryProvider.get(),
        entityDataEleRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring code; it stores the arguments and defers all lookups to get().
   */
  public static RepositoryModule_ProvideTemplateEntityProfileRepositoryFactory
      create(
          RepositoryModule module,
          Provider<EntityTemplateEleRepository> pureEntityTemplateEleRepositoryProvider,
          Provider<EntityDataEleRepository> entityDataEleRepositoryProvider) {
    return new RepositoryModule_ProvideTemplateEntityProfileRepositoryFactory(
        module, pureEntityTemplateEleRepositoryProvider, entityDataEleRepositoryProvider);
  }

  /** Proxies {@link RepositoryModule#provideTemplateEntityProfileRepository} */
  public static TemplateEntityProfileRepository
      provideTemplateEntityProfileRepository(
          RepositoryModule instance,
          EntityTemplateEleRepository pureEntityTemplateEleRepository,
          EntityDataEleRepository entityDataEleRepository) {
    // A null from the module method is turned into a NullPointerException with this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideTemplateEntityProfileRepository(
            pureEntityTemplateEleRepository, entityDataEleRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

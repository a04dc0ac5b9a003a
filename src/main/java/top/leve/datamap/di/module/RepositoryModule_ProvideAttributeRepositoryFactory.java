/*
 * Adapts RepositoryModule.provideAttributeRepository to Factory<AttributeRepository>. The
 * constructor, or create, stores the module and a Database provider. get() then pulls a Database
 * and passes both to the static provide method, which calls the module and rejects a null result.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.AttributeRepository;

public final class RepositoryModule_ProvideAttributeRepositoryFactory implements Factory<AttributeRepository> {
  private final RepositoryModule module;

  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideAttributeRepositoryFactory(RepositoryModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AttributeRepository get() {
    // Nothing is cached here. Each get() asks the provider for a Database and calls the module
    // again, so reuse of a single repository depends on how this factory is wrapped.
    return provideAttributeRepository(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideAttributeRepositoryFactory create(RepositoryModule module,
      Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideAttributeRepositoryFactory(module, databaseProvider);
  }

  public static AttributeRepository provideAttributeRepository(RepositoryModule instance,
      Database database) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideAttributeRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

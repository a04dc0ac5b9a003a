/*
 * Turns RepositoryModule.provideCustomFunctionRepository into Factory<CustomFunctionRepository>.
 * It keeps the module and a Database provider, supplied through the constructor or create. get()
 * resolves the database and delegates to the static provide method, which calls the module and
 * refuses a null return.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.CustomFunctionRepository;

public final class RepositoryModule_ProvideCustomFunctionRepositoryFactory implements Factory<CustomFunctionRepository> {
  private final RepositoryModule module;

  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideCustomFunctionRepositoryFactory(RepositoryModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomFunctionRepository get() {
    // Holds no instance of its own. Each call resolves the Database again and asks the module to
    // build another repository, so any sharing comes from how this factory is wrapped.
    return provideCustomFunctionRepository(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideCustomFunctionRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideCustomFunctionRepositoryFactory(module, databaseProvider);
  }

  public static CustomFunctionRepository provideCustomFunctionRepository(RepositoryModule instance,
      Database database) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a null never reaches callers.
    return Preconditions.checkNotNull(instance.provideCustomFunctionRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

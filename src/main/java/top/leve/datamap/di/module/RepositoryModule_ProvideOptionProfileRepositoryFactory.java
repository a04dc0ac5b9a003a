/*
 * Turns RepositoryModule.provideOptionProfileRepository into Factory<OptionProfileRepository>. The
 * module and a Database provider are kept from construction or from create. get() resolves the
 * Database and forwards to the static provide method, which invokes the module and refuses null.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.OptionProfileRepository;

public final class RepositoryModule_ProvideOptionProfileRepositoryFactory implements Factory<OptionProfileRepository> {
  private final RepositoryModule module;

  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideOptionProfileRepositoryFactory(RepositoryModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OptionProfileRepository get() {
    // The Database is re-fetched and the module called again on each get(). Reuse of one
    // repository depends on how this factory is wrapped, not on this class.
    return provideOptionProfileRepository(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideOptionProfileRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideOptionProfileRepositoryFactory(module, databaseProvider);
  }

  public static OptionProfileRepository provideOptionProfileRepository(RepositoryModule instance,
      Database database) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideOptionProfileRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

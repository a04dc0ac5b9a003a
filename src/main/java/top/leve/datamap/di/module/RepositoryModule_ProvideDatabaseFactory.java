/*
 * Factory<Database> backed by RepositoryModule.provideDatabase. It needs only the module, because
 * that provider takes no parameters. get() forwards to the static method, which runs the module's
 * open sequence and rejects a null handle.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideDatabaseFactory implements Factory<Database> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideDatabaseFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Database get() {
    // Each call reruns the module's initialise-and-open steps. Opening only once depends on this
    // factory being wrapped by a scoped provider.
    return provideDatabase(module);
  }

  public static RepositoryModule_ProvideDatabaseFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideDatabaseFactory(module);
  }

  public static Database provideDatabase(RepositoryModule instance) {
    // Throws NullPointerException with this message if the manager yields no database.
    return Preconditions.checkNotNull(instance.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a ProjectTemplateEleRepository to Dagger. get() takes a Couchbase Lite Database from
 * its provider and hands it to the module's provide method through a static proxy that rejects
 * null.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class RepositoryModule_ProvideProjectTemplateEleRepositoryFactory implements Factory<ProjectTemplateEleRepository> {
  private final RepositoryModule module;

  /**
   * Asked once per get() call; the Database it returns goes straight to the module with no caching
   * here.
   */
  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideProjectTemplateEleRepositoryFactory(
      RepositoryModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProjectTemplateEleRepository get() {
    return provideProjectTemplateEleRepository(module, databaseProvider.get());
  }

  /**
   * Only stores the module and provider; the Database is not requested until get().
   */
  public static RepositoryModule_ProvideProjectTemplateEleRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideProjectTemplateEleRepositoryFactory(
        module, databaseProvider);
  }

  /** Proxies {@link RepositoryModule#provideProjectTemplateEleRepository} */
  public static ProjectTemplateEleRepository provideProjectTemplateEleRepository(
      RepositoryModule instance, Database database) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of a null dependency.
    return Preconditions.checkNotNull(
        instance.provideProjectTemplateEleRepository(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

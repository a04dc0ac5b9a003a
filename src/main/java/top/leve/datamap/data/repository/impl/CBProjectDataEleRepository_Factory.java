/*
 * Builds CBProjectDataEleRepository instances for Dagger. get() calls the constructor with a
 * database and a ProjectTemplateEleRepository, then passes the new instance to
 * CBProjectDataEleRepository_MembersInjector, which sets mProjectTemplateEleRepository from a
 * second provider. Each get() call asks every provider again, so whether instances are shared
 * depends on the providers supplied.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class CBProjectDataEleRepository_Factory implements Factory<CBProjectDataEleRepository> {
  private final Provider<Database> databaseProvider;

  /**
   * Feeds the constructor argument.
   */
  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  /**
   * Feeds field injection, which runs after the constructor, so this provider's instance is the
   * one the repository finally holds.
   */
  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  public CBProjectDataEleRepository_Factory(Provider<Database> databaseProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
  }

  @Override
  public CBProjectDataEleRepository get() {
    CBProjectDataEleRepository instance = newInstance(databaseProvider.get(), projectTemplateEleRepositoryProvider.get());
    // Overwrites the field the constructor just set.
    CBProjectDataEleRepository_MembersInjector.injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    return instance;
  }

  public static CBProjectDataEleRepository_Factory create(
      Provider<Database> databaseProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    return new CBProjectDataEleRepository_Factory(databaseProvider, projectTemplateEleRepositoryProvider, mProjectTemplateEleRepositoryProvider);
  }

  /**
   * Builds an instance without field injection, so the field holds only the constructor argument.
   */
  public static CBProjectDataEleRepository newInstance(Database database,
      ProjectTemplateEleRepository projectTemplateEleRepository) {
    return new CBProjectDataEleRepository(database, projectTemplateEleRepository);
  }
}

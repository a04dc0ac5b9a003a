/*
 * Builds the browse-data model lazily. The constructor and create only store the module and the
 * repository provider. get resolves the repository, then passes it through a static helper to the
 * module's provides method, with a null check on the result.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.ui.browsedata.BrowseDataActivityMVP;

@SuppressWarnings({"unchecked", "rawtypes", "NullableProblems"})
public final class BrowseDataActivityModule_ProvideBrowseDataActivityModelFactory implements Factory<BrowseDataActivityMVP.Model> {
  private final BrowseDataActivityModule module;

  // Queried once per get call, before the module method runs.
  private final Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider;

  public BrowseDataActivityModule_ProvideBrowseDataActivityModelFactory(
      BrowseDataActivityModule module,
      Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider) {
    this.module = module;
    this.projectDataEntityProfileRepositoryProvider = projectDataEntityProfileRepositoryProvider;
  }

  @Override
  public BrowseDataActivityMVP.Model get() {
    // With the module shown here, every call yields a new model object around whatever repository
    // the provider returns.
    return provideBrowseDataActivityModel(module, projectDataEntityProfileRepositoryProvider.get());
  }

  public static BrowseDataActivityModule_ProvideBrowseDataActivityModelFactory create(
      BrowseDataActivityModule module,
      Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider) {
    return new BrowseDataActivityModule_ProvideBrowseDataActivityModelFactory(module, projectDataEntityProfileRepositoryProvider);
  }

  public static BrowseDataActivityMVP.Model provideBrowseDataActivityModel(
      BrowseDataActivityModule instance, ProjectDataEntityProfileRepository repository) {
    // Turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBrowseDataActivityModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

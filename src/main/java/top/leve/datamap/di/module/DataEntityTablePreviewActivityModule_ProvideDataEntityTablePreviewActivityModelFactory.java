/*
 * Supplies the data entity table preview model to Dagger. Each get() resolves the template element
 * repository and then the data element repository, and passes both to the module's model method.
 * The static helper makes the same call for a caller that already holds the repositories, and it
 * rejects a null model. The constructor and create() only store the module and the providers.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityMVP;

public 
final class DataEntityTablePreviewActivityModule_ProvideDataEntityTablePreviewActivityModelFactory implements Factory<DataEntityTablePreviewActivityMVP.Model> {
  private final DataEntityTablePreviewActivityModule module;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  public DataEntityTablePreviewActivityModule_ProvideDataEntityTablePreviewActivityModelFactory(
      DataEntityTablePreviewActivityModule module,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider) {
    this.module = module;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
  }

  @Override
  public DataEntityTablePreviewActivityMVP.Model get() {
    // Providers are asked on every call in argument order. A failure from the template repository
    // provider stops the call before the data repository provider is asked.
    return provideDataEntityTablePreviewActivityModel(module, projectTemplateEleRepositoryProvider.get(), projectDataEleRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; the argument order matches the module method.
   */
  public static DataEntityTablePreviewActivityModule_ProvideDataEntityTablePreviewActivityModelFactory create(
      DataEntityTablePreviewActivityModule module,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider) {
    return new DataEntityTablePreviewActivityModule_ProvideDataEntityTablePreviewActivityModelFactory(module, projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider);
  }

  /**
   * Lets a caller skip the providers when both repositories are already resolved.
   */
  public static DataEntityTablePreviewActivityMVP.Model provideDataEntityTablePreviewActivityModel(
      DataEntityTablePreviewActivityModule instance,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository) {
    // Turns a null model into an immediate NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideDataEntityTablePreviewActivityModel(
            projectTemplateEleRepository,
            projectDataEleRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

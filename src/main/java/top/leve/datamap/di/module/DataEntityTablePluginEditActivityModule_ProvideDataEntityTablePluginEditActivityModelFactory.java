/*
 * Supplies the entity table plugin edit model to Dagger. Each get() resolves the template element
 * repository and then the data element repository from their providers, and hands both to the
 * module's model method. The static helper makes the same call for a caller that already holds the
 * repositories. The module and providers are fixed when the factory is built, and a null model is
 * rejected.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivityMVP;

public 
final class DataEntityTablePluginEditActivityModule_ProvideDataEntityTablePluginEditActivityModelFactory implements Factory<DataEntityTablePluginEditActivityMVP.Model> {
  private final DataEntityTablePluginEditActivityModule module;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  public DataEntityTablePluginEditActivityModule_ProvideDataEntityTablePluginEditActivityModelFactory(
      DataEntityTablePluginEditActivityModule module,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider) {
    this.module = module;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
  }

  @Override
  public DataEntityTablePluginEditActivityMVP.Model get() {
    // Both providers are asked on every call, left to right. If the template repository provider
    // fails, the data repository provider is never reached.
    return provideDataEntityTablePluginEditActivityModel(module, projectTemplateEleRepositoryProvider.get(), projectDataEleRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the arguments in the same order.
   */
  public static DataEntityTablePluginEditActivityModule_ProvideDataEntityTablePluginEditActivityModelFactory create(
      DataEntityTablePluginEditActivityModule module,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider) {
    return new DataEntityTablePluginEditActivityModule_ProvideDataEntityTablePluginEditActivityModelFactory(module, projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider);
  }

  /**
   * Usable without providers when both repositories are already resolved.
   */
  public static DataEntityTablePluginEditActivityMVP.Model provideDataEntityTablePluginEditActivityModel(
      DataEntityTablePluginEditActivityModule instance,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository) {
    // A null model causes a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideDataEntityTablePluginEditActivityModel(
            projectTemplateEleRepository,
            projectDataEleRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds DataCollectActivityModel instances for Dagger from four repository providers. get()
 * resolves every provider at call time and passes the results to the constructor, so each call
 * yields a new model. create wraps the providers, and newInstance calls the constructor directly
 * with ready repositories.
 */
package top.leve.datamap.ui.datacollect;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

@SuppressWarnings("unchecked")
public final class DataCollectActivityModel_Factory implements Factory<DataCollectActivityModel> {
  /**
   * One provider per constructor argument; they are only stored here and are not resolved until
   * get() is called.
   */
  private final Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<OptionItemRepository> optionItemRepositoryProvider;

  public DataCollectActivityModel_Factory(
      Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<OptionItemRepository> optionItemRepositoryProvider) {
    this.projectDataEntityProfileRepositoryProvider = projectDataEntityProfileRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.optionItemRepositoryProvider = optionItemRepositoryProvider;
  }

  /**
   * Asks each provider for its repository in the constructor's argument order, then builds a new
   * model through newInstance.
   */
  @Override
  public DataCollectActivityModel get() {
    return newInstance(projectDataEntityProfileRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get(), projectDataEleRepositoryProvider.get(), optionItemRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers; no repository is resolved yet.
   */
  public static DataCollectActivityModel_Factory create(
      Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<OptionItemRepository> optionItemRepositoryProvider) {
    return new DataCollectActivityModel_Factory(projectDataEntityProfileRepositoryProvider, projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider, optionItemRepositoryProvider);
  }

  /**
   * Builds a model from repositories that are already resolved, bypassing the providers.
   */
  public static DataCollectActivityModel newInstance(
      ProjectDataEntityProfileRepository projectDataEntityProfileRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository,
      OptionItemRepository optionItemRepository) {
    return new DataCollectActivityModel(projectDataEntityProfileRepository, projectTemplateEleRepository, projectDataEleRepository, optionItemRepository);
  }
}

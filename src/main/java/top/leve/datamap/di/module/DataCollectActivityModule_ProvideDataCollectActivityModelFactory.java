/*
 * Bridges the module's four-repository model method to Dagger's Factory interface. The factory
 * holds one provider per repository. On get, it draws one instance from each provider and passes
 * them, with the module, to the static helper. The helper calls the module and rejects a null
 * model. create builds the factory from the same five inputs. The helper builds a model directly
 * when the repositories are already in hand.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.datacollect.DataCollectActivityMVP;

public final class DataCollectActivityModule_ProvideDataCollectActivityModelFactory implements Factory<DataCollectActivityMVP.Model> {
  private final DataCollectActivityModule module;

  /**
   * Each repository has its own provider, so each one is resolved independently and only when get
   * runs.
   */
  private final Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<OptionItemRepository> optionItemRepositoryProvider;

  /**
   * Stores the module and the four providers without calling them, so no repository is created
   * until get.
   */
  public DataCollectActivityModule_ProvideDataCollectActivityModelFactory(
      DataCollectActivityModule module,
      Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<OptionItemRepository> optionItemRepositoryProvider) {
    this.module = module;
    this.projectDataEntityProfileRepositoryProvider = projectDataEntityProfileRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.optionItemRepositoryProvider = optionItemRepositoryProvider;
  }

  @Override
  public DataCollectActivityMVP.Model get() {
    // Providers are queried in profile, template element, data element, option item order. This
    // order must match the helper's parameter list, because the module method's parameters are
    // matched by position.
    return provideDataCollectActivityModel(
        module,
        projectDataEntityProfileRepositoryProvider.get(),
        projectTemplateEleRepositoryProvider.get(),
        projectDataEleRepositoryProvider.get(),
        optionItemRepositoryProvider.get());
  }

  public static DataCollectActivityModule_ProvideDataCollectActivityModelFactory create(
      DataCollectActivityModule module,
      Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<OptionItemRepository> optionItemRepositoryProvider) {
    // Takes the same arguments in the same order as the constructor and simply forwards them.
    return new DataCollectActivityModule_ProvideDataCollectActivityModelFactory(
        module,
        projectDataEntityProfileRepositoryProvider,
        projectTemplateEleRepositoryProvider,
        projectDataEleRepositoryProvider,
        optionItemRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four repositories build a model without wrapping them in
   * providers.
   */
  public static DataCollectActivityMVP.Model provideDataCollectActivityModel(
      DataCollectActivityModule module,
      ProjectDataEntityProfileRepository projectDataEntityProfileRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository,
      OptionItemRepository optionItemRepository) {
    // If the module returns null despite its non-null contract, this throws a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideDataCollectActivityModel(
            projectDataEntityProfileRepository,
            projectTemplateEleRepository,
            projectDataEleRepository,
            optionItemRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.RasterDataSourceRepository;
import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.ui.olmap.OlMapActivityMVP;

/**
 * Keeps no model it has produced: every get() call asks each provider again and runs the module
 * method again, so whether repositories or models are shared depends only on the providers passed
 * in.
 */
public final class OlMapActivityModule_ProvideOlMapActivityModelFactory
    implements Factory<OlMapActivityMVP.Model> {
  /**
   * Module whose provideOlMapActivityModel does the actual construction; it is stored as given and
   * not checked here, so a null module only shows up as a NullPointerException when get() runs.
   */
  private final OlMapActivityModule module;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<RasterDataSourceRepository> rasterDataSourceRepositoryProvider;

  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  private final Provider<GeoDataRepository> geoDataRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  /**
   * The fields hold providers rather than their values, so each repository is looked up when get()
   * runs, not when the factory is built.
   */
  private final Provider<ProjectDataEntityProfileRepository>
      projectDataEntityProfileRepositoryProvider;

  /**
   * Only stores its arguments; no provider is called here, so building the factory resolves no
   * repository.
   */
  public OlMapActivityModule_ProvideOlMapActivityModelFactory(
      OlMapActivityModule module,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<RasterDataSourceRepository> rasterDataSourceRepositoryProvider,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider) {
    this.module = module;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.rasterDataSourceRepositoryProvider = rasterDataSourceRepositoryProvider;
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
    this.geoDataRepositoryProvider = geoDataRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.projectDataEntityProfileRepositoryProvider = projectDataEntityProfileRepositoryProvider;
  }

  @Override
  public OlMapActivityMVP.Model get() {
    // Java evaluates arguments left to right, so the providers are resolved in declaration order,
    // settings first and entity profiles last, before the module is called; if any provider
    // throws, the module method is never reached.
    return provideOlMapActivityModel(
        module,
        settingRepositoryProvider.get(),
        rasterDataSourceRepositoryProvider.get(),
        vectorDataSourceRepositoryProvider.get(),
        geoDataRepositoryProvider.get(),
        reminderRepositoryProvider.get(),
        projectTemplateEleRepositoryProvider.get(),
        projectDataEleRepositoryProvider.get(),
        projectDataEntityProfileRepositoryProvider.get());
  }

  /**
   * Static entry point with the same argument order as the constructor; it adds no checks and no
   * caching.
   */
  public static OlMapActivityModule_ProvideOlMapActivityModelFactory create(
      OlMapActivityModule module,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<RasterDataSourceRepository> rasterDataSourceRepositoryProvider,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider) {
    return new OlMapActivityModule_ProvideOlMapActivityModelFactory(
        module,
        settingRepositoryProvider,
        rasterDataSourceRepositoryProvider,
        vectorDataSourceRepositoryProvider,
        geoDataRepositoryProvider,
        reminderRepositoryProvider,
        projectTemplateEleRepositoryProvider,
        projectDataEleRepositoryProvider,
        projectDataEntityProfileRepositoryProvider);
  }

  /**
   * Callers that already hold the module and all eight repositories can build the model here
   * without a factory instance, under the same null rule as get().
   */
  public static OlMapActivityMVP.Model provideOlMapActivityModel(
      OlMapActivityModule instance,
      SettingRepository settingRepository,
      RasterDataSourceRepository rasterDataSourceRepository,
      VectorDataSourceRepository vectorDataSourceRepository,
      GeoDataRepository geoDataRepository,
      ReminderRepository reminderRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository,
      ProjectDataEntityProfileRepository projectDataEntityProfileRepository) {
    // Preconditions.checkNotNull throws a NullPointerException with the message below if the
    // module returns null, so a caller of get() never receives a null model.
    return Preconditions.checkNotNull(
        instance.provideOlMapActivityModel(
            settingRepository,
            rasterDataSourceRepository,
            vectorDataSourceRepository,
            geoDataRepository,
            reminderRepository,
            projectTemplateEleRepository,
            projectDataEleRepository,
            projectDataEntityProfileRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

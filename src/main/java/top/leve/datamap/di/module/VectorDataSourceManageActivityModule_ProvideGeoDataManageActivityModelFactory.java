/*
 * Builds a VectorDataSourceManageActivityMVP.Model on demand by passing five repositories to
 * VectorDataSourceManageActivityModule.provideGeoDataManageActivityModel. The constructor or
 * create stores the module and one Provider per repository. Each get() call pulls a value from
 * every provider, in the module method's parameter order, and passes them to the static helper.
 * That helper calls the module and rejects a null result. The factory caches nothing, so whether
 * models are shared depends on the providers and the module method.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityMVP;

/**
 * The providers are held rather than the repositories themselves, so resolving them is deferred to
 * each get() call.
 */
public final class VectorDataSourceManageActivityModule_ProvideGeoDataManageActivityModelFactory implements Factory<VectorDataSourceManageActivityMVP.Model> {
  private final VectorDataSourceManageActivityModule module;

  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  private final Provider<GeoDataRepository> geoDataRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

  private final Provider<DepositRepository> depositRepositoryProvider;

  public VectorDataSourceManageActivityModule_ProvideGeoDataManageActivityModelFactory(VectorDataSourceManageActivityModule module,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
      Provider<DepositRepository> depositRepositoryProvider) {  
    // Only stores references; no provider is called here, which lets the factory be created before
    // any repository exists.
    this.module = module;
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
    this.geoDataRepositoryProvider = geoDataRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectTemplateEntityProfileRepositoryProvider = projectTemplateEntityProfileRepositoryProvider;
    this.depositRepositoryProvider = depositRepositoryProvider;
  }

  @Override 
  public VectorDataSourceManageActivityMVP.Model get() {  
    // Arguments are evaluated left to right: the vector data source repository is fetched first
    // and the deposit repository last; an exception from any provider stops the rest, and the
    // module method is not reached.
    return provideGeoDataManageActivityModel(module, vectorDataSourceRepositoryProvider.get(), geoDataRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get(), projectTemplateEntityProfileRepositoryProvider.get(), depositRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it performs no checks of its own, so a null provider
   * only surfaces when get() calls it.
   */
  public static VectorDataSourceManageActivityModule_ProvideGeoDataManageActivityModelFactory create(VectorDataSourceManageActivityModule module,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
      Provider<DepositRepository> depositRepositoryProvider) {  
    return new VectorDataSourceManageActivityModule_ProvideGeoDataManageActivityModelFactory(module, vectorDataSourceRepositoryProvider, geoDataRepositoryProvider, projectTemplateEleRepositoryProvider, projectTemplateEntityProfileRepositoryProvider, depositRepositoryProvider);
  }

  /**
   * Static so that callers holding concrete repositories can build the model without a factory
   * instance or Provider wrappers.
   */
  public static VectorDataSourceManageActivityMVP.Model provideGeoDataManageActivityModel(VectorDataSourceManageActivityModule module,
      VectorDataSourceRepository vectorDataSourceRepository,
      GeoDataRepository geoDataRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
      DepositRepository depositRepository) {  
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when the
    // module returns null, which keeps get() from ever yielding a null model.
    return Preconditions.checkNotNull(module.provideGeoDataManageActivityModel(vectorDataSourceRepository, geoDataRepository, projectTemplateEleRepository, projectTemplateEntityProfileRepository, depositRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds VectorDataSourceManageActivityModel in two passes. get first calls newInstance with
 * values from five constructor providers. It then reassigns all five repository fields through
 * VectorDataSourceManageActivityModel_MembersInjector, using a second set of five providers. Every
 * get queries all ten providers and returns a new model. Its fields end up holding the values from
 * the m-prefixed providers, because those are written last.
 */
package top.leve.datamap.ui.vectordatasourcemanage;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

public final class VectorDataSourceManageActivityModel_Factory implements Factory<VectorDataSourceManageActivityModel> {
  /**
   * The first five providers feed the constructor arguments, in the order of newInstance's
   * parameters.
   */
  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  private final Provider<GeoDataRepository> geoDataRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

  private final Provider<DepositRepository> depositRepositoryProvider;

  /**
   * The last five providers feed field injection, and their values replace what the constructor
   * stored.
   */
  private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

  private final Provider<GeoDataRepository> mGeoDataRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider;

  private final Provider<DepositRepository> mDepositRepositoryProvider;

  /**
   * The types repeat at positions one and six, two and seven, and so on. Swapping two same-typed
   * providers still compiles, but it changes which one supplies the final field value.
   */
  public VectorDataSourceManageActivityModel_Factory(
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
      Provider<DepositRepository> depositRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> mGeoDataRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider,
      Provider<DepositRepository> mDepositRepositoryProvider) {
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
    this.geoDataRepositoryProvider = geoDataRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectTemplateEntityProfileRepositoryProvider = projectTemplateEntityProfileRepositoryProvider;
    this.depositRepositoryProvider = depositRepositoryProvider;
    this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
    this.mGeoDataRepositoryProvider = mGeoDataRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
    this.mProjectTemplateEntityProfileRepositoryProvider = mProjectTemplateEntityProfileRepositoryProvider;
    this.mDepositRepositoryProvider = mDepositRepositoryProvider;
  }

  @Override
  public VectorDataSourceManageActivityModel get() {
    // Each of the five constructor providers is queried once here, in argument order, on every
    // get.
    VectorDataSourceManageActivityModel instance = newInstance(vectorDataSourceRepositoryProvider.get(), geoDataRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get(), projectTemplateEntityProfileRepositoryProvider.get(), depositRepositoryProvider.get());
    // Field injection runs after construction and overwrites the fields the constructor just set.
    // For example, if the constructor received repository A and this provider yields B, the model
    // queries B.
    VectorDataSourceManageActivityModel_MembersInjector.injectMVectorDataSourceRepository(instance, mVectorDataSourceRepositoryProvider.get());
    VectorDataSourceManageActivityModel_MembersInjector.injectMGeoDataRepository(instance, mGeoDataRepositoryProvider.get());
    VectorDataSourceManageActivityModel_MembersInjector.injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    VectorDataSourceManageActivityModel_MembersInjector.injectMProjectTemplateEntityProfileRepository(instance, mProjectTemplateEntityProfileRepositoryProvider.get());
    VectorDataSourceManageActivityModel_MembersInjector.injectMDepositRepository(instance, mDepositRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor, taking the same ten providers in the same order.
   */
  public static VectorDataSourceManageActivityModel_Factory create(
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
      Provider<DepositRepository> depositRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> mGeoDataRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider,
      Provider<DepositRepository> mDepositRepositoryProvider) {
    return new VectorDataSourceManageActivityModel_Factory(vectorDataSourceRepositoryProvider, geoDataRepositoryProvider, projectTemplateEleRepositoryProvider, projectTemplateEntityProfileRepositoryProvider, depositRepositoryProvider, mVectorDataSourceRepositoryProvider, mGeoDataRepositoryProvider, mProjectTemplateEleRepositoryProvider, mProjectTemplateEntityProfileRepositoryProvider, mDepositRepositoryProvider);
  }

  /**
   * Builds a model from ready repositories without field injection, so its fields keep exactly the
   * constructor arguments.
   */
  public static VectorDataSourceManageActivityModel newInstance(
      VectorDataSourceRepository repository, GeoDataRepository dataRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectTemplateEntityProfileRepository profileRepository,
      DepositRepository depositRepository) {
    return new VectorDataSourceManageActivityModel(repository, dataRepository, projectTemplateEleRepository, profileRepository, depositRepository);
  }
}

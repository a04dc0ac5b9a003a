/*
 * Fills the five repository fields of an existing VectorDataSourceManageActivityModel.
 * injectMembers asks each stored provider for a value and passes it to the matching static setter,
 * which writes the package-private field directly. The factory calls those same static setters
 * after construction. Assignment is unconditional, so any value already in a field, such as one
 * passed to the constructor, is replaced.
 */
package top.leve.datamap.ui.vectordatasourcemanage;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

public final class VectorDataSourceManageActivityModel_MembersInjector implements MembersInjector<VectorDataSourceManageActivityModel> {
  /**
   * One provider per field. They are read afresh on every injectMembers call, and nothing is
   * cached here.
   */
  private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

  private final Provider<GeoDataRepository> mGeoDataRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider;

  private final Provider<DepositRepository> mDepositRepositoryProvider;

  public VectorDataSourceManageActivityModel_MembersInjector(
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> mGeoDataRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider,
      Provider<DepositRepository> mDepositRepositoryProvider) {
    this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
    this.mGeoDataRepositoryProvider = mGeoDataRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
    this.mProjectTemplateEntityProfileRepositoryProvider = mProjectTemplateEntityProfileRepositoryProvider;
    this.mDepositRepositoryProvider = mDepositRepositoryProvider;
  }

  /**
   * Equivalent to the constructor, but its return type is MembersInjector.
   */
  public static MembersInjector<VectorDataSourceManageActivityModel> create(
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> mGeoDataRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider,
      Provider<DepositRepository> mDepositRepositoryProvider) {
    return new VectorDataSourceManageActivityModel_MembersInjector(mVectorDataSourceRepositoryProvider, mGeoDataRepositoryProvider, mProjectTemplateEleRepositoryProvider, mProjectTemplateEntityProfileRepositoryProvider, mDepositRepositoryProvider);
  }

  @Override
  public void injectMembers(VectorDataSourceManageActivityModel instance) {
    // Fields are set in declaration order. Each setter is independent, so the order decides only
    // which provider's get runs first.
    injectMVectorDataSourceRepository(instance, mVectorDataSourceRepositoryProvider.get());
    injectMGeoDataRepository(instance, mGeoDataRepositoryProvider.get());
    injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    injectMProjectTemplateEntityProfileRepository(instance, mProjectTemplateEntityProfileRepositoryProvider.get());
    injectMDepositRepository(instance, mDepositRepositoryProvider.get());
  }

  /**
   * Static, so the factory can inject without building an injector. It writes whatever it
   * receives, null included, without checks.
   */
  public static void injectMVectorDataSourceRepository(
      VectorDataSourceManageActivityModel instance,
      VectorDataSourceRepository mVectorDataSourceRepository) {
    instance.mVectorDataSourceRepository = mVectorDataSourceRepository;
  }

  public static void injectMGeoDataRepository(
      VectorDataSourceManageActivityModel instance, GeoDataRepository mGeoDataRepository) {
    instance.mGeoDataRepository = mGeoDataRepository;
  }

  public static void injectMProjectTemplateEleRepository(
      VectorDataSourceManageActivityModel instance,
      ProjectTemplateEleRepository mProjectTemplateEleRepository) {
    instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
  }

  public static void injectMProjectTemplateEntityProfileRepository(
      VectorDataSourceManageActivityModel instance,
      ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository) {
    instance.mProjectTemplateEntityProfileRepository = mProjectTemplateEntityProfileRepository;
  }

  /**
   * Sets the repository behind the model's getLastByEventCode.
   */
  public static void injectMDepositRepository(VectorDataSourceManageActivityModel instance,
      DepositRepository mDepositRepository) {
    instance.mDepositRepository = mDepositRepository;
  }
}

/*
 * Builds a fully wired OlMapActivityModel from sixteen repository providers. Eight of them feed
 * the model's constructor, and eight more are written into its fields afterwards. The static
 * create method wraps the providers into a factory. get then calls newInstance with the first
 * eight values and passes the new instance to the static setters of
 * OlMapActivityModel_MembersInjector for the other eight. The factory keeps only the provider
 * references, so every get call asks each provider again and returns a new model.
 */
package top.leve.datamap.ui.olmap;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.RasterDataSourceRepository;
import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

/**
 * Implements Dagger's Factory so a component can obtain OlMapActivityModel through get. Each of
 * the eight repository types appears twice among the providers: once for the constructor and once
 * for field injection.
 */
public final class OlMapActivityModel_Factory implements Factory<OlMapActivityModel> {
  /**
   * Providers in this first group, through projectDataEntityProfileRepositoryProvider, supply the
   * constructor arguments in the parameter order of newInstance.
   */
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<RasterDataSourceRepository> rasterDataSourceRepositoryProvider;

  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  private final Provider<GeoDataRepository> geoDataRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider;

  /**
   * Providers from here on supply the values that get writes straight into the model's fields.
   * They are queried separately from the constructor group, so a field and the constructor
   * argument of the same type come from two distinct get calls.
   */
  private final Provider<SettingRepository> mSettingRepositoryProvider;

  private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

  private final Provider<RasterDataSourceRepository> mRasterDataSourceRepositoryProvider;

  private final Provider<ReminderRepository> mReminderRepositoryProvider;

  private final Provider<GeoDataRepository> mGeoDataRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

  private final Provider<ProjectDataEntityProfileRepository> mProjectDataEntityProfileRepositoryProvider;

  /**
   * Only stores the sixteen providers and calls none of them, so nothing is resolved until get
   * runs. Slots one and nine both have the type Provider<SettingRepository>, so swapping two
   * same-typed arguments would still compile but send each provider to the other role. The second
   * group lists vector before raster while the first lists raster before vector, so the order has
   * to be followed group by group.
   */
  public OlMapActivityModel_Factory(Provider<SettingRepository> settingRepositoryProvider,
      Provider<RasterDataSourceRepository> rasterDataSourceRepositoryProvider,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider,
      Provider<SettingRepository> mSettingRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider,
      Provider<RasterDataSourceRepository> mRasterDataSourceRepositoryProvider,
      Provider<ReminderRepository> mReminderRepositoryProvider,
      Provider<GeoDataRepository> mGeoDataRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
      Provider<ProjectDataEntityProfileRepository> mProjectDataEntityProfileRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.rasterDataSourceRepositoryProvider = rasterDataSourceRepositoryProvider;
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
    this.geoDataRepositoryProvider = geoDataRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.projectDataEntityProfileRepositoryProvider = projectDataEntityProfileRepositoryProvider;
    this.mSettingRepositoryProvider = mSettingRepositoryProvider;
    this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
    this.mRasterDataSourceRepositoryProvider = mRasterDataSourceRepositoryProvider;
    this.mReminderRepositoryProvider = mReminderRepositoryProvider;
    this.mGeoDataRepositoryProvider = mGeoDataRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
    this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
    this.mProjectDataEntityProfileRepositoryProvider = mProjectDataEntityProfileRepositoryProvider;
  }

  @Override
  public OlMapActivityModel get() {
    // Constructor arguments are resolved first, with one get call per provider in declaration
    // order.
    OlMapActivityModel instance = newInstance(settingRepositoryProvider.get(), rasterDataSourceRepositoryProvider.get(), vectorDataSourceRepositoryProvider.get(), geoDataRepositoryProvider.get(), reminderRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get(), projectDataEleRepositoryProvider.get(), projectDataEntityProfileRepositoryProvider.get());
    // Field injection can only run once the instance exists, so it follows construction. If any
    // provider throws here, the exception leaves get and the partly injected model is never
    // returned.
    OlMapActivityModel_MembersInjector.injectMSettingRepository(instance, mSettingRepositoryProvider.get());
    OlMapActivityModel_MembersInjector.injectMVectorDataSourceRepository(instance, mVectorDataSourceRepositoryProvider.get());
    OlMapActivityModel_MembersInjector.injectMRasterDataSourceRepository(instance, mRasterDataSourceRepositoryProvider.get());
    OlMapActivityModel_MembersInjector.injectMReminderRepository(instance, mReminderRepositoryProvider.get());
    OlMapActivityModel_MembersInjector.injectMGeoDataRepository(instance, mGeoDataRepositoryProvider.get());
    OlMapActivityModel_MembersInjector.injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    OlMapActivityModel_MembersInjector.injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
    OlMapActivityModel_MembersInjector.injectMProjectDataEntityProfileRepository(instance, mProjectDataEntityProfileRepositoryProvider.get());
    return instance;
  }

  /**
   * Forwards its sixteen providers unchanged and in the same order to the constructor, so the
   * constructor's ordering rule for same-typed providers applies here too.
   */
  public static OlMapActivityModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<RasterDataSourceRepository> rasterDataSourceRepositoryProvider,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider,
      Provider<SettingRepository> mSettingRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider,
      Provider<RasterDataSourceRepository> mRasterDataSourceRepositoryProvider,
      Provider<ReminderRepository> mReminderRepositoryProvider,
      Provider<GeoDataRepository> mGeoDataRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
      Provider<ProjectDataEntityProfileRepository> mProjectDataEntityProfileRepositoryProvider) {
    return new OlMapActivityModel_Factory(settingRepositoryProvider, rasterDataSourceRepositoryProvider, vectorDataSourceRepositoryProvider, geoDataRepositoryProvider, reminderRepositoryProvider, projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider, projectDataEntityProfileRepositoryProvider, mSettingRepositoryProvider, mVectorDataSourceRepositoryProvider, mRasterDataSourceRepositoryProvider, mReminderRepositoryProvider, mGeoDataRepositoryProvider, mProjectTemplateEleRepositoryProvider, mProjectDataEleRepositoryProvider, mProjectDataEntityProfileRepositoryProvider);
  }

  /**
   * Builds the model through its constructor alone and sets none of the eight injected fields. A
   * caller that uses newInstance directly has to apply the members injector itself, as get does.
   */
  public static OlMapActivityModel newInstance(SettingRepository settingRepository,
      RasterDataSourceRepository rasterDataSourceRepository,
      VectorDataSourceRepository vectorDataSourceRepository, GeoDataRepository geoDataRepository,
      ReminderRepository reminderRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository,
      ProjectDataEntityProfileRepository projectDataEntityProfileRepository) {
    return new OlMapActivityModel(settingRepository, rasterDataSourceRepository, vectorDataSourceRepository, geoDataRepository, reminderRepository, projectTemplateEleRepository, projectDataEleRepository, projectDataEntityProfileRepository);
  }
}

/*
 * Writes eight repositories into the fields of an existing OlMapActivityModel. An injector
 * instance holds one provider per field. In injectMembers it asks each provider for a value and
 * passes that value to the matching static setter. Those setters also work on their own:
 * OlMapActivityModel_Factory calls them directly after constructing a model. Nothing is checked or
 * cached, so each injectMembers call fetches fresh values and overwrites whatever the fields held.
 */
package top.leve.datamap.ui.olmap;

import dagger.MembersInjector;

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
 * Implements Dagger's MembersInjector for the model, so it fills fields on an object created
 * elsewhere rather than creating one.
 */
public final class OlMapActivityModel_MembersInjector implements MembersInjector<OlMapActivityModel> {
  /**
   * One provider per injected field, in the order injectMembers uses them. The factory does not
   * hold an instance of this injector and keeps its own provider fields.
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
   * Stores the providers without calling them. Arguments must follow the field order above, which
   * differs from the order of the factory's constructor group.
   */
  public OlMapActivityModel_MembersInjector(
      Provider<SettingRepository> mSettingRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider,
      Provider<RasterDataSourceRepository> mRasterDataSourceRepositoryProvider,
      Provider<ReminderRepository> mReminderRepositoryProvider,
      Provider<GeoDataRepository> mGeoDataRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
      Provider<ProjectDataEntityProfileRepository> mProjectDataEntityProfileRepositoryProvider) {
    this.mSettingRepositoryProvider = mSettingRepositoryProvider;
    this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
    this.mRasterDataSourceRepositoryProvider = mRasterDataSourceRepositoryProvider;
    this.mReminderRepositoryProvider = mReminderRepositoryProvider;
    this.mGeoDataRepositoryProvider = mGeoDataRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
    this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
    this.mProjectDataEntityProfileRepositoryProvider = mProjectDataEntityProfileRepositoryProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<OlMapActivityModel> create(
      Provider<SettingRepository> mSettingRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider,
      Provider<RasterDataSourceRepository> mRasterDataSourceRepositoryProvider,
      Provider<ReminderRepository> mReminderRepositoryProvider,
      Provider<GeoDataRepository> mGeoDataRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider,
      Provider<ProjectDataEntityProfileRepository> mProjectDataEntityProfileRepositoryProvider) {
    return new OlMapActivityModel_MembersInjector(mSettingRepositoryProvider, mVectorDataSourceRepositoryProvider, mRasterDataSourceRepositoryProvider, mReminderRepositoryProvider, mGeoDataRepositoryProvider, mProjectTemplateEleRepositoryProvider, mProjectDataEleRepositoryProvider, mProjectDataEntityProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(OlMapActivityModel instance) {
    // Each provider's get is called just before its setter, in field order. An exception from one
    // provider leaves the earlier fields already set on the instance and the later ones untouched.
    injectMSettingRepository(instance, mSettingRepositoryProvider.get());
    injectMVectorDataSourceRepository(instance, mVectorDataSourceRepositoryProvider.get());
    injectMRasterDataSourceRepository(instance, mRasterDataSourceRepositoryProvider.get());
    injectMReminderRepository(instance, mReminderRepositoryProvider.get());
    injectMGeoDataRepository(instance, mGeoDataRepositoryProvider.get());
    injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
    injectMProjectDataEntityProfileRepository(instance, mProjectDataEntityProfileRepositoryProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter method. This compiles only while
   * mSettingRepository is not private in OlMapActivityModel, and the same holds for every setter
   * below. A null value is stored as given.
   */
  public static void injectMSettingRepository(OlMapActivityModel instance,
      SettingRepository mSettingRepository) {
    instance.mSettingRepository = mSettingRepository;
  }

  /**
   * Used both by injectMembers and by the factory's get, so a change here affects both injection
   * paths.
   */
  public static void injectMVectorDataSourceRepository(OlMapActivityModel instance,
      VectorDataSourceRepository mVectorDataSourceRepository) {
    instance.mVectorDataSourceRepository = mVectorDataSourceRepository;
  }

  public static void injectMRasterDataSourceRepository(OlMapActivityModel instance,
      RasterDataSourceRepository mRasterDataSourceRepository) {
    instance.mRasterDataSourceRepository = mRasterDataSourceRepository;
  }

  public static void injectMReminderRepository(OlMapActivityModel instance,
      ReminderRepository mReminderRepository) {
    instance.mReminderRepository = mReminderRepository;
  }

  public static void injectMGeoDataRepository(OlMapActivityModel instance,
      GeoDataRepository mGeoDataRepository) {
    instance.mGeoDataRepository = mGeoDataRepository;
  }

  public static void injectMProjectTemplateEleRepository(OlMapActivityModel instance,
      ProjectTemplateEleRepository mProjectTemplateEleRepository) {
    instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
  }

  public static void injectMProjectDataEleRepository(OlMapActivityModel instance,
      ProjectDataEleRepository mProjectDataEleRepository) {
    instance.mProjectDataEleRepository = mProjectDataEleRepository;
  }

  /**
   * Last of the eight field writes, and the factory also calls it last. Because the model's
   * constructor has already run by then, any value the constructor put in this field is replaced.
   */
  public static void injectMProjectDataEntityProfileRepository(OlMapActivityModel instance,
      ProjectDataEntityProfileRepository mProjectDataEntityProfileRepository) {
    instance.mProjectDataEntityProfileRepository = mProjectDataEntityProfileRepository;
  }
}

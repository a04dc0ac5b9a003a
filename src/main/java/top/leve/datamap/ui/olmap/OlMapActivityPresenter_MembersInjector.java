/*
 * Fills the two injected fields of an existing OlMapActivityPresenter, setting the model first and
 * then a MapSearchService. The model is typed as the OlMapActivityMVP.Model interface, so whatever
 * implementation the provider returns is accepted. injectMembers takes each value from its
 * provider and passes it to the matching static setter.
 */
package top.leve.datamap.ui.olmap;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.net.MapSearchService;

public final class OlMapActivityPresenter_MembersInjector implements MembersInjector<OlMapActivityPresenter> {
  private final Provider<OlMapActivityMVP.Model> mModelProvider;

  private final Provider<MapSearchService> mMapSearchServiceProvider;

  public OlMapActivityPresenter_MembersInjector(Provider<OlMapActivityMVP.Model> mModelProvider,
      Provider<MapSearchService> mMapSearchServiceProvider) {
    this.mModelProvider = mModelProvider;
    this.mMapSearchServiceProvider = mMapSearchServiceProvider;
  }

  public static MembersInjector<OlMapActivityPresenter> create(Provider<OlMapActivityMVP.Model> mModelProvider,
      Provider<MapSearchService> mMapSearchServiceProvider) {
    return new OlMapActivityPresenter_MembersInjector(mModelProvider, mMapSearchServiceProvider);
  }

  @Override
  public void injectMembers(OlMapActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
    injectMMapSearchService(instance, mMapSearchServiceProvider.get());
  }

  /**
   * Writes the field directly, so mModel must stay non-private in OlMapActivityPresenter; the same
   * applies to mMapSearchService below.
   */
  public static void injectMModel(OlMapActivityPresenter instance, OlMapActivityMVP.Model mModel) {
    instance.mModel = mModel;
  }

  public static void injectMMapSearchService(OlMapActivityPresenter instance,
      MapSearchService mMapSearchService) {
    instance.mMapSearchService = mMapSearchService;
  }
}

/*
 * Supplies an OlMapActivityPresenter by taking a model from one provider and a MapSearchService
 * from another and passing both to OlMapActivityModule.provideOlMapActivityPresenter. get()
 * resolves both providers, and the static method then calls the module and turns a null result
 * into a NullPointerException. Nothing is cached between calls.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.service.net.MapSearchService;
import top.leve.datamap.ui.olmap.OlMapActivityMVP;
import top.leve.datamap.ui.olmap.OlMapActivityPresenter;

public final class OlMapActivityModule_ProvideOlMapActivityPresenterFactory
    implements Factory<OlMapActivityPresenter> {
  private final OlMapActivityModule module;

  private final Provider<OlMapActivityMVP.Model> modelProvider;

  private final Provider<MapSearchService> mapSearchServiceProvider;

  public OlMapActivityModule_ProvideOlMapActivityPresenterFactory(
      OlMapActivityModule module,
      Provider<OlMapActivityMVP.Model> modelProvider,
      Provider<MapSearchService> mapSearchServiceProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.mapSearchServiceProvider = mapSearchServiceProvider;
  }

  @Override
  public OlMapActivityPresenter get() {
    // The model is fetched before the search service, and both are fetched again on each call, so
    // every get() asks the module once more.
    return provideOlMapActivityPresenter(
        module, modelProvider.get(), mapSearchServiceProvider.get());
  }

  public static OlMapActivityModule_ProvideOlMapActivityPresenterFactory create(
      OlMapActivityModule module,
      Provider<OlMapActivityMVP.Model> modelProvider,
      Provider<MapSearchService> mapSearchServiceProvider) {
    return new OlMapActivityModule_ProvideOlMapActivityPresenterFactory(
        module, modelProvider, mapSearchServiceProvider);
  }

  public static OlMapActivityPresenter provideOlMapActivityPresenter(
      OlMapActivityModule instance,
      OlMapActivityMVP.Model model,
      MapSearchService mapSearchService) {
    // The bound type is the concrete OlMapActivityPresenter, not an MVP interface, so injection
    // sites must request the class itself.
    return Preconditions.checkNotNull(
        instance.provideOlMapActivityPresenter(model, mapSearchService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

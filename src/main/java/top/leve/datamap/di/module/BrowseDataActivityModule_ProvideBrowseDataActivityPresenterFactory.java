/*
 * Builds the browse-data presenter lazily. get resolves a model from the model provider and passes
 * it to the module's provides method via a static helper that refuses a null presenter.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.browsedata.BrowseDataActivityMVP;

@SuppressWarnings({"unchecked", "rawtypes", "NullableProblems"})
public final class BrowseDataActivityModule_ProvideBrowseDataActivityPresenterFactory implements Factory<BrowseDataActivityMVP.Presenter> {
  private final BrowseDataActivityModule module;

  // Resolved on every get, so two presenters obtained from this factory each receive what the
  // provider returned for that call.
  private final Provider<BrowseDataActivityMVP.Model> modelProvider;

  public BrowseDataActivityModule_ProvideBrowseDataActivityPresenterFactory(
      BrowseDataActivityModule module,
      Provider<BrowseDataActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BrowseDataActivityMVP.Presenter get() {
    return provideBrowseDataActivityPresenter(module, modelProvider.get());
  }

  public static BrowseDataActivityModule_ProvideBrowseDataActivityPresenterFactory create(
      BrowseDataActivityModule module,
      Provider<BrowseDataActivityMVP.Model> modelProvider) {
    return new BrowseDataActivityModule_ProvideBrowseDataActivityPresenterFactory(module, modelProvider);
  }

  public static BrowseDataActivityMVP.Presenter provideBrowseDataActivityPresenter(
      BrowseDataActivityModule instance, BrowseDataActivityMVP.Model model) {
    // A null result from the module raises NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.provideBrowseDataActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

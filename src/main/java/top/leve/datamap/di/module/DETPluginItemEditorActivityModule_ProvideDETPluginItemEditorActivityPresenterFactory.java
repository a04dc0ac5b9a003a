/*
 * Wraps the module's presenter method as a Dagger Factory. get draws a model from modelProvider
 * and passes it to the static helper, which calls the module and refuses null. create and the
 * helper give wiring code another way to build the factory or a presenter.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityMVP;

public final class DETPluginItemEditorActivityModule_ProvideDETPluginItemEditorActivityPresenterFactory implements Factory<DETPluginItemEditorActivityMVP.Presenter> {
  private final DETPluginItemEditorActivityModule module;

  private final Provider<DETPluginItemEditorActivityMVP.Model> modelProvider;

  public DETPluginItemEditorActivityModule_ProvideDETPluginItemEditorActivityPresenterFactory(
      DETPluginItemEditorActivityModule module,
      Provider<DETPluginItemEditorActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DETPluginItemEditorActivityMVP.Presenter get() {
    // A model is requested per get, so presenters share a model only if modelProvider hands back
    // the same instance.
    return provideDETPluginItemEditorActivityPresenter(module, modelProvider.get());
  }

  public static DETPluginItemEditorActivityModule_ProvideDETPluginItemEditorActivityPresenterFactory create(
      DETPluginItemEditorActivityModule module,
      Provider<DETPluginItemEditorActivityMVP.Model> modelProvider) {
    return new DETPluginItemEditorActivityModule_ProvideDETPluginItemEditorActivityPresenterFactory(module, modelProvider);
  }

  public static DETPluginItemEditorActivityMVP.Presenter provideDETPluginItemEditorActivityPresenter(
      DETPluginItemEditorActivityModule module,
      DETPluginItemEditorActivityMVP.Model model) {
    // Stops a null presenter from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideDETPluginItemEditorActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

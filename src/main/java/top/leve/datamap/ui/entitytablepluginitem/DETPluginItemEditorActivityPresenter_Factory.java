/*
 * Dagger factory for the presenter. get() calls the constructor with a model from one provider,
 * then replaces the mModel field with a model from a second provider through the member injector.
 * Both providers are asked on every get().
 */
package top.leve.datamap.ui.entitytablepluginitem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DETPluginItemEditorActivityPresenter_Factory
    implements Factory<DETPluginItemEditorActivityPresenter> {
  private final Provider<DETPluginItemEditorActivityMVP.Model> modelProvider;

  /**
   * Used only for the field step, so its model is the one the presenter finally keeps.
   */
  private final Provider<DETPluginItemEditorActivityMVP.Model> mModelProvider;

  public DETPluginItemEditorActivityPresenter_Factory(
      Provider<DETPluginItemEditorActivityMVP.Model> modelProvider,
      Provider<DETPluginItemEditorActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public DETPluginItemEditorActivityPresenter get() {
    DETPluginItemEditorActivityPresenter instance = newInstance(modelProvider.get());
    DETPluginItemEditorActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static DETPluginItemEditorActivityPresenter_Factory create(
      Provider<DETPluginItemEditorActivityMVP.Model> modelProvider,
      Provider<DETPluginItemEditorActivityMVP.Model> mModelProvider) {
    return new DETPluginItemEditorActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  /**
   * Builds without member injection; the field keeps the constructor's model.
   */
  public static DETPluginItemEditorActivityPresenter newInstance(
      DETPluginItemEditorActivityMVP.Model model) {
    return new DETPluginItemEditorActivityPresenter(model);
  }
}

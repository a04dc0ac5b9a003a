/*
 * Writes the presenter's public mModel field, either from the stored provider on each
 * injectMembers call or from an explicitly given model through the static method the presenter
 * factory uses.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DETPluginItemEditorActivityPresenter_MembersInjector
    implements MembersInjector<DETPluginItemEditorActivityPresenter> {
  private final Provider<DETPluginItemEditorActivityMVP.Model> mModelProvider;

  public DETPluginItemEditorActivityPresenter_MembersInjector(
      Provider<DETPluginItemEditorActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<DETPluginItemEditorActivityPresenter> create(
      Provider<DETPluginItemEditorActivityMVP.Model> mModelProvider) {
    return new DETPluginItemEditorActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(DETPluginItemEditorActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(DETPluginItemEditorActivityPresenter instance,
      DETPluginItemEditorActivityMVP.Model mModel) {
    // Replaces the model set by the constructor; nothing here checks for null.
    instance.mModel = mModel;
  }
}

/*
 * Sets the presenter's package-visible mModel field from a stored provider, reading that provider
 * again on each injectMembers call. The static injectMModel setter is also called directly by the
 * presenter factory right after construction.
 */
package top.leve.datamap.ui.entitytableplugin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntityTablePluginEditActivityPresenter_MembersInjector
    implements MembersInjector<EntityTablePluginEditActivityPresenter> {
  private final Provider<DataEntityTablePluginEditActivityMVP.Model> mModelProvider;

  public EntityTablePluginEditActivityPresenter_MembersInjector(
      Provider<DataEntityTablePluginEditActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<EntityTablePluginEditActivityPresenter> create(
      Provider<DataEntityTablePluginEditActivityMVP.Model> mModelProvider) {
    return new EntityTablePluginEditActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(EntityTablePluginEditActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(EntityTablePluginEditActivityPresenter instance,
      DataEntityTablePluginEditActivityMVP.Model mModel) {
    instance.mModel = mModel;
  }
}

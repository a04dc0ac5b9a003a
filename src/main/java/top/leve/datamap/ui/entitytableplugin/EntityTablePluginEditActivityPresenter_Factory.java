/*
 * Builds the presenter for Dagger. get() constructs it with a model from one provider, then
 * replaces the mModel field through the members injector with a value from a second provider, so
 * the presenter uses the field-injected model. newInstance is the plain constructor call, and
 * create only stores the two providers.
 */
package top.leve.datamap.ui.entitytableplugin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntityTablePluginEditActivityPresenter_Factory
    implements Factory<EntityTablePluginEditActivityPresenter> {
  private final Provider<DataEntityTablePluginEditActivityMVP.Model> modelProvider;

  private final Provider<DataEntityTablePluginEditActivityMVP.Model> mModelProvider;

  public EntityTablePluginEditActivityPresenter_Factory(
      Provider<DataEntityTablePluginEditActivityMVP.Model> modelProvider,
      Provider<DataEntityTablePluginEditActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public EntityTablePluginEditActivityPresenter get() {
    EntityTablePluginEditActivityPresenter instance = newInstance(modelProvider.get());
    EntityTablePluginEditActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static EntityTablePluginEditActivityPresenter_Factory create(
      Provider<DataEntityTablePluginEditActivityMVP.Model> modelProvider,
      Provider<DataEntityTablePluginEditActivityMVP.Model> mModelProvider) {
    return new EntityTablePluginEditActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  public static EntityTablePluginEditActivityPresenter newInstance(
      DataEntityTablePluginEditActivityMVP.Model model) {
    return new EntityTablePluginEditActivityPresenter(model);
  }
}

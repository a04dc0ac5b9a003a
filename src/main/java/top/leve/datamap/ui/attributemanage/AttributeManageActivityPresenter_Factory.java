/*
 * Builds AttributeManageActivityPresenter instances. The constructor receives a Model from the
 * first provider, then injectModel reassigns the model field with one from the second provider, so
 * the presenter keeps the second value.
 */
package top.leve.datamap.ui.attributemanage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttributeManageActivityPresenter_Factory implements Factory<AttributeManageActivityPresenter> {
  private final Provider<AttributeManageActivityMVP.Model> modelProvider;

  private final Provider<AttributeManageActivityMVP.Model> mModelProvider;

  public AttributeManageActivityPresenter_Factory(
      Provider<AttributeManageActivityMVP.Model> modelProvider,
      Provider<AttributeManageActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public AttributeManageActivityPresenter get() {
    // Every get() call asks both providers again and returns a new presenter. newInstance on its
    // own skips the field step and leaves the constructor's model in place.
    AttributeManageActivityPresenter instance = newInstance(modelProvider.get());
    AttributeManageActivityPresenter_MembersInjector.injectModel(instance, mModelProvider.get());
    return instance;
  }

  public static AttributeManageActivityPresenter_Factory create(
      Provider<AttributeManageActivityMVP.Model> modelProvider,
      Provider<AttributeManageActivityMVP.Model> mModelProvider) {
    return new AttributeManageActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  public static AttributeManageActivityPresenter newInstance(AttributeManageActivityMVP.Model model) {
    return new AttributeManageActivityPresenter(model);
  }
}

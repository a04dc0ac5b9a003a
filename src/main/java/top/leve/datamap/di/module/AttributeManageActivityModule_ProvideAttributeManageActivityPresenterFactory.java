/*
 * Produces the attribute-management presenter on demand. get asks the model provider for a model
 * and passes it, with the stored module, to a static helper that calls the module's provides
 * method and rejects null.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.attributemanage.AttributeManageActivityMVP;

@SuppressWarnings({"unchecked", "rawtypes", "NullableProblems"})
public final class AttributeManageActivityModule_ProvideAttributeManageActivityPresenterFactory implements Factory<AttributeManageActivityMVP.Presenter> {
  private final AttributeManageActivityModule module;

  // Source of the model; it is resolved anew on every get, so the presenter's model comes from
  // whatever this provider returns at that moment.
  private final Provider<AttributeManageActivityMVP.Model> modelProvider;

  public AttributeManageActivityModule_ProvideAttributeManageActivityPresenterFactory(
      AttributeManageActivityModule module,
      Provider<AttributeManageActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AttributeManageActivityMVP.Presenter get() {
    return provideAttributeManageActivityPresenter(module, modelProvider.get());
  }

  public static AttributeManageActivityModule_ProvideAttributeManageActivityPresenterFactory create(
      AttributeManageActivityModule module,
      Provider<AttributeManageActivityMVP.Model> modelProvider) {
    return new AttributeManageActivityModule_ProvideAttributeManageActivityPresenterFactory(module, modelProvider);
  }

  public static AttributeManageActivityMVP.Presenter provideAttributeManageActivityPresenter(
      AttributeManageActivityModule instance, AttributeManageActivityMVP.Model model) {
    // Throws NullPointerException with this message when the module returns null instead of a
    // presenter.
    return Preconditions.checkNotNull(instance.provideAttributeManageActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the attribute-edit presenter for Dagger by fetching a model from its provider and passing
 * it to the module's provider method.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.attributeedit.AttributeEditActivityMVP;

public final class AttributeEditActivityModule_ProvideAttributeEditActivityPresenterFactory
    implements Factory<AttributeEditActivityMVP.Presenter> {
  private final AttributeEditActivityModule module;

  private final Provider<AttributeEditActivityMVP.Mode> modeProvider;

  public AttributeEditActivityModule_ProvideAttributeEditActivityPresenterFactory(
      AttributeEditActivityModule module, Provider<AttributeEditActivityMVP.Mode> modeProvider) {
    this.module = module;
    this.modeProvider = modeProvider;
  }

  @Override
  public AttributeEditActivityMVP.Presenter get() {
    // modeProvider.get() runs on every call, and that model binding is unscoped, so each presenter
    // receives a newly built model.
    return provideAttributeEditActivityPresenter(module, modeProvider.get());
  }

  public static AttributeEditActivityModule_ProvideAttributeEditActivityPresenterFactory create(
      AttributeEditActivityModule module,
      Provider<AttributeEditActivityMVP.Mode> modeProvider) {
    return new AttributeEditActivityModule_ProvideAttributeEditActivityPresenterFactory(
        module, modeProvider);
  }

  public static AttributeEditActivityMVP.Presenter provideAttributeEditActivityPresenter(
      AttributeEditActivityModule instance, AttributeEditActivityMVP.Mode mode) {
    // Rejects a null presenter with NullPointerException. The module shown always returns a new
    // presenter, so this check passes.
    return Preconditions.checkNotNull(
        instance.provideAttributeEditActivityPresenter(mode),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a TemplateNodeActivityMVP.Presenter on demand by first obtaining a model from the stored
 * model provider and then passing it to
 * TemplateNodeActivityModule.provideTemplateNodeActivityPresenter. Because the model is fetched
 * inside get(), building a presenter always requires building a model first. A null presenter from
 * the module is rejected with NullPointerException.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.templatenode.TemplateNodeActivityMVP;

public final class TemplateNodeActivityModule_ProvideTemplateNodeActivityPresenterFactory implements Factory<TemplateNodeActivityMVP.Presenter> {
  private final TemplateNodeActivityModule module;

  private final Provider<TemplateNodeActivityMVP.Model> modelProvider;

  public TemplateNodeActivityModule_ProvideTemplateNodeActivityPresenterFactory(TemplateNodeActivityModule module,
      Provider<TemplateNodeActivityMVP.Model> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override 
  public TemplateNodeActivityMVP.Presenter get() {  
    // The model provider is asked again on every call, so two presenters share a model only if
    // that provider returns the same instance.
    return provideTemplateNodeActivityPresenter(module, modelProvider.get());
  }

  public static TemplateNodeActivityModule_ProvideTemplateNodeActivityPresenterFactory create(TemplateNodeActivityModule module,
      Provider<TemplateNodeActivityMVP.Model> modelProvider) {  
    return new TemplateNodeActivityModule_ProvideTemplateNodeActivityPresenterFactory(module, modelProvider);
  }

  public static TemplateNodeActivityMVP.Presenter provideTemplateNodeActivityPresenter(TemplateNodeActivityModule module, TemplateNodeActivityMVP.Model model) {  
    // Rejects a null presenter from the module with NullPointerException carrying this message, so
    // callers can rely on a non-null result.
    return Preconditions.checkNotNull(module.provideTemplateNodeActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

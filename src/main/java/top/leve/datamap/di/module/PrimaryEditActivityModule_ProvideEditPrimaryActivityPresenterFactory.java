/*
 * Supplies the primary edit screen's Presenter. On each get() it first obtains a Model from
 * modelProvider, then passes it to the module's provideEditPrimaryActivityPresenter and rejects a
 * null result.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityMvp;

public final class PrimaryEditActivityModule_ProvideEditPrimaryActivityPresenterFactory implements Factory<PrimaryEditActivityMvp.Presenter> {
  private final PrimaryEditActivityModule module;

  private final Provider<PrimaryEditActivityMvp.Model> modelProvider;

  public PrimaryEditActivityModule_ProvideEditPrimaryActivityPresenterFactory(PrimaryEditActivityModule module, Provider<PrimaryEditActivityMvp.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override 
  public PrimaryEditActivityMvp.Presenter get() {  
    // The model is requested from its provider on every call, so each Presenter receives whatever
    // Model that provider yields at that moment.
    return provideEditPrimaryActivityPresenter(module, modelProvider.get());
  }

  public static PrimaryEditActivityModule_ProvideEditPrimaryActivityPresenterFactory create(PrimaryEditActivityModule module, Provider<PrimaryEditActivityMvp.Model> modelProvider) {  
    return new PrimaryEditActivityModule_ProvideEditPrimaryActivityPresenterFactory(module, modelProvider);
  }

  public static PrimaryEditActivityMvp.Presenter provideEditPrimaryActivityPresenter(PrimaryEditActivityModule instance, PrimaryEditActivityMvp.Model model) {  
    // If the module returns null, this throws NullPointerException with this message rather than
    // passing null to the injection site.
    return Preconditions.checkNotNull(instance.provideEditPrimaryActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

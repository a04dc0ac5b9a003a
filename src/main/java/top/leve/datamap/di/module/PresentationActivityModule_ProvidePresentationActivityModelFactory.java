/*
 * Supplies PresentationActivityMVP.Model by resolving the vector data source repository provider
 * and passing its value to PresentationActivityModule.providePresentationActivityModel. get()
 * hands off to the static method, which rejects a null result, and create() wraps the constructor.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.ui.presentation.PresentationActivityMVP;

/**
 * Stores the module and one provider; no model is cached, so each get() builds one afresh through
 * the module.
 */
public final class PresentationActivityModule_ProvidePresentationActivityModelFactory
    implements Factory<PresentationActivityMVP.Model> {
  private final PresentationActivityModule module;

  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  public PresentationActivityModule_ProvidePresentationActivityModelFactory(
      PresentationActivityModule module,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider) {
    this.module = module;
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
  }

  @Override
  public PresentationActivityMVP.Model get() {
    // The repository is looked up at call time, not when the factory is created.
    return providePresentationActivityModel(
        module, vectorDataSourceRepositoryProvider.get());
  }

  public static PresentationActivityModule_ProvidePresentationActivityModelFactory create(
      PresentationActivityModule module,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider) {
    return new PresentationActivityModule_ProvidePresentationActivityModelFactory(
        module, vectorDataSourceRepositoryProvider);
  }

  /**
   * Usable without a factory instance by callers that already hold the module and the repository.
   */
  public static PresentationActivityMVP.Model providePresentationActivityModel(
      PresentationActivityModule instance,
      VectorDataSourceRepository vectorDataSourceRepository) {
    // The shown module returns a new PresentationActivityModel, so this check passes; a null would
    // throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePresentationActivityModel(vectorDataSourceRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

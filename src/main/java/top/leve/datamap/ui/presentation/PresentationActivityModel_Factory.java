/*
 * Builds PresentationActivityModel instances for Dagger from two repository providers, because the
 * class has both an injected constructor and an injected field. get first constructs the model
 * with a repository from the first provider. It then overwrites the field with a repository from
 * the second provider. If the two providers supply different objects, the field ends up holding
 * the second one. create only wraps the providers, and newInstance builds a model directly from a
 * repository already in hand.
 */
package top.leve.datamap.ui.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.VectorDataSourceRepository;

public final class PresentationActivityModel_Factory implements Factory<PresentationActivityModel> {
  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

  public PresentationActivityModel_Factory(
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
    this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
  }

  @Override
  public PresentationActivityModel get() {
    // Construction must come first so the field injection on the next line has an instance to
    // write into.
    PresentationActivityModel instance = newInstance(vectorDataSourceRepositoryProvider.get());
    PresentationActivityModel_MembersInjector.injectMVectorDataSourceRepository(instance, mVectorDataSourceRepositoryProvider.get());
    return instance;
  }

  public static PresentationActivityModel_Factory create(
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    return new PresentationActivityModel_Factory(vectorDataSourceRepositoryProvider, mVectorDataSourceRepositoryProvider);
  }

  /**
   * Builds from a repository the caller already holds and skips the field-injection step that get
   * performs.
   */
  public static PresentationActivityModel newInstance(
      VectorDataSourceRepository vectorDataSourceRepository) {
    return new PresentationActivityModel(vectorDataSourceRepository);
  }
}

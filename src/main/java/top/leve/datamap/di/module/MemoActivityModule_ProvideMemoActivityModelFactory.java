/*
 * Supplies MemoActivityMVP.Model by taking a ProjectDataEleRepository from its provider and
 * handing it to the stored MemoActivityModule's provideMemoActivityModel. The static method
 * performs that call and rejects a null result, and create only forwards to the constructor. No
 * result is cached between get() calls.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.ui.memo.MemoActivityMVP;

public final class MemoActivityModule_ProvideMemoActivityModelFactory implements Factory<MemoActivityMVP.Model> {
  private final MemoActivityModule module;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  public MemoActivityModule_ProvideMemoActivityModelFactory(MemoActivityModule module,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider) {
    this.module = module;
    // Storing the provider rather than a repository defers the lookup until a model is actually
    // requested.
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
  }

  @Override
  public MemoActivityMVP.Model get() {
    // The repository is fetched anew on each call, so whether memo models share one repository
    // depends on that provider's binding.
    return provideMemoActivityModel(module, projectDataEleRepositoryProvider.get());
  }

  public static MemoActivityModule_ProvideMemoActivityModelFactory create(
      MemoActivityModule module,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider) {
    return new MemoActivityModule_ProvideMemoActivityModelFactory(module, projectDataEleRepositoryProvider);
  }

  public static MemoActivityMVP.Model provideMemoActivityModel(MemoActivityModule instance,
      ProjectDataEleRepository projectDataEleRepository) {
    // Fails with a NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMemoActivityModel(projectDataEleRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the template graph screen's Model. get() reads the entity profile repository and then
 * the template element repository from their Providers and passes both to the module's
 * provideProjectTemplateGraphActivityModel. The static helper of that name performs the call and
 * rejects a null result.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityMVP;

public final class ProjectTemplateGraphActivityModule_ProvideProjectTemplateGraphActivityModelFactory implements Factory<ProjectTemplateGraphActivityMVP.Model> {
  private final ProjectTemplateGraphActivityModule module;

  /**
   * Stored unresolved, and get() is the only place that calls these providers.
   */
  private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  public ProjectTemplateGraphActivityModule_ProvideProjectTemplateGraphActivityModelFactory(ProjectTemplateGraphActivityModule module, Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider, Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider) {
    this.module = module;
    this.projectTemplateEntityProfileRepositoryProvider = projectTemplateEntityProfileRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
  }

  @Override 
  public ProjectTemplateGraphActivityMVP.Model get() {  
    // The profile provider is asked before the element provider, following Java's left-to-right
    // argument order. If the first throws, the second is never asked.
    return provideProjectTemplateGraphActivityModel(module, projectTemplateEntityProfileRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get());
  }

  /**
   * Mirrors the constructor exactly, with the same arguments in the same order.
   */
  public static ProjectTemplateGraphActivityModule_ProvideProjectTemplateGraphActivityModelFactory create(ProjectTemplateGraphActivityModule module, Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider, Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider) {  
    return new ProjectTemplateGraphActivityModule_ProvideProjectTemplateGraphActivityModelFactory(module, projectTemplateEntityProfileRepositoryProvider, projectTemplateEleRepositoryProvider);
  }

  public static ProjectTemplateGraphActivityMVP.Model provideProjectTemplateGraphActivityModel(ProjectTemplateGraphActivityModule instance, ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository, ProjectTemplateEleRepository projectTemplateEleRepository) {  
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProjectTemplateGraphActivityModel(projectTemplateEntityProfileRepository, projectTemplateEleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

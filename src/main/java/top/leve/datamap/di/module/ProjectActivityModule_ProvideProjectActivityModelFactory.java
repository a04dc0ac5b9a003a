/*
 * Builds the project screen's Model when asked. The factory keeps the module and four repository
 * Providers, and get() reads one value from each provider and passes them to the module's
 * provideProjectActivityModel. The static provideProjectActivityModel performs that delegation and
 * rejects null, so code that already holds the four repositories can also call it directly.
 * Nothing is stored between calls apart from the constructor arguments.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.ui.project.ProjectActivityMVP;

public final class ProjectActivityModule_ProvideProjectActivityModelFactory implements Factory<ProjectActivityMVP.Model> {
  /**
   * The module is used only through the static provide method, and it is not checked for null when
   * stored.
   */
  private final ProjectActivityModule module;

  /**
   * The providers are not consulted until get(), so building the factory does not touch any
   * repository.
   */
  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<ProjectAuthorityRepository> projectAuthorityRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

  public ProjectActivityModule_ProvideProjectActivityModelFactory(ProjectActivityModule module, Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider, Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider, Provider<ProjectAuthorityRepository> projectAuthorityRepositoryProvider, Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider) {
    this.module = module;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.projectAuthorityRepositoryProvider = projectAuthorityRepositoryProvider;
    this.projectTemplateEntityProfileRepositoryProvider = projectTemplateEntityProfileRepositoryProvider;
  }

  @Override 
  public ProjectActivityMVP.Model get() {  
    // Arguments are evaluated left to right, so the template provider is asked first and the
    // entity profile provider last. An exception from any of them stops the call before the module
    // runs.
    return provideProjectActivityModel(module, projectTemplateEleRepositoryProvider.get(), projectDataEleRepositoryProvider.get(), projectAuthorityRepositoryProvider.get(), projectTemplateEntityProfileRepositoryProvider.get());
  }

  /**
   * Takes the same parameters in the same order and gives the same result as calling the
   * constructor.
   */
  public static ProjectActivityModule_ProvideProjectActivityModelFactory create(ProjectActivityModule module, Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider, Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider, Provider<ProjectAuthorityRepository> projectAuthorityRepositoryProvider, Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider) {  
    return new ProjectActivityModule_ProvideProjectActivityModelFactory(module, projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider, projectAuthorityRepositoryProvider, projectTemplateEntityProfileRepositoryProvider);
  }

  public static ProjectActivityMVP.Model provideProjectActivityModel(ProjectActivityModule instance, ProjectTemplateEleRepository projectTemplateEleRepository, ProjectDataEleRepository projectDataEleRepository, ProjectAuthorityRepository projectAuthorityRepository, ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository) {  
    // Throws NullPointerException with the message below if the module's method returns null.
    return Preconditions.checkNotNull(instance.provideProjectActivityModel(projectTemplateEleRepository, projectDataEleRepository, projectAuthorityRepository, projectTemplateEntityProfileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

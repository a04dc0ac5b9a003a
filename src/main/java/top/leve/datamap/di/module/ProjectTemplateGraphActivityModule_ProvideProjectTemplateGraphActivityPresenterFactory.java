/*
 * Supplies the template graph screen's Presenter. On each get() it obtains a Model from
 * modelProvider and hands it to the module's provideProjectTemplateGraphActivityPresenter, failing
 * with NullPointerException if the module returns null.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityMVP;

public final class ProjectTemplateGraphActivityModule_ProvideProjectTemplateGraphActivityPresenterFactory implements Factory<ProjectTemplateGraphActivityMVP.Presenter> {
  private final ProjectTemplateGraphActivityModule module;

  /**
   * Receiving the Model through a Provider defers its construction until a Presenter is actually
   * requested.
   */
  private final Provider<ProjectTemplateGraphActivityMVP.Model> modelProvider;

  public ProjectTemplateGraphActivityModule_ProvideProjectTemplateGraphActivityPresenterFactory(ProjectTemplateGraphActivityModule module, Provider<ProjectTemplateGraphActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override 
  public ProjectTemplateGraphActivityMVP.Presenter get() {  
    // Each Presenter request makes one Model request, and no instance is reused by this class.
    return provideProjectTemplateGraphActivityPresenter(module, modelProvider.get());
  }

  public static ProjectTemplateGraphActivityModule_ProvideProjectTemplateGraphActivityPresenterFactory create(ProjectTemplateGraphActivityModule module, Provider<ProjectTemplateGraphActivityMVP.Model> modelProvider) {  
    return new ProjectTemplateGraphActivityModule_ProvideProjectTemplateGraphActivityPresenterFactory(module, modelProvider);
  }

  /**
   * This method lives in the module's package, which lets it reach the module's package-private
   * method.
   */
  public static ProjectTemplateGraphActivityMVP.Presenter provideProjectTemplateGraphActivityPresenter(ProjectTemplateGraphActivityModule instance, ProjectTemplateGraphActivityMVP.Model model) {  
    return Preconditions.checkNotNull(instance.provideProjectTemplateGraphActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

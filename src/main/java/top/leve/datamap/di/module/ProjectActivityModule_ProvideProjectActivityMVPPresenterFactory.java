/*
 * Produces the project screen's Presenter for Dagger. Each get() pulls a Model from modelProvider
 * and passes it to the module's provideProjectActivityMVPPresenter, then checks the result for
 * null.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.project.ProjectActivityMVP;

public final class ProjectActivityModule_ProvideProjectActivityMVPPresenterFactory implements Factory<ProjectActivityMVP.Presenter> {
  private final ProjectActivityModule module;

  private final Provider<ProjectActivityMVP.Model> modelProvider;

  public ProjectActivityModule_ProvideProjectActivityMVPPresenterFactory(ProjectActivityModule module, Provider<ProjectActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override 
  public ProjectActivityMVP.Presenter get() {  
    // Every call asks modelProvider again, so a new Presenter, and possibly a new Model, comes
    // back each time.
    return provideProjectActivityMVPPresenter(module, modelProvider.get());
  }

  public static ProjectActivityModule_ProvideProjectActivityMVPPresenterFactory create(ProjectActivityModule module, Provider<ProjectActivityMVP.Model> modelProvider) {  
    return new ProjectActivityModule_ProvideProjectActivityMVPPresenterFactory(module, modelProvider);
  }

  public static ProjectActivityMVP.Presenter provideProjectActivityMVPPresenter(ProjectActivityModule instance, ProjectActivityMVP.Model model) {  
    // A null from the module is turned into a NullPointerException with this message at this
    // point.
    return Preconditions.checkNotNull(instance.provideProjectActivityMVPPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

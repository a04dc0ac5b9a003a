/*
 * Dagger factory that builds ProjectActivityPresenter. get() calls the constructor with a model
 * from modelProvider, then sets the mModel field from mModelProvider, so each presenter costs two
 * provider calls.
 */
package top.leve.datamap.ui.project;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectActivityPresenter_Factory implements Factory<ProjectActivityPresenter> {
  private final Provider<ProjectActivityMVP.Model> modelProvider;

  private final Provider<ProjectActivityMVP.Model> mModelProvider;

  public ProjectActivityPresenter_Factory(Provider<ProjectActivityMVP.Model> modelProvider,
      Provider<ProjectActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public ProjectActivityPresenter get() {
    // Field injection runs after construction, so the value from mModelProvider replaces the one
    // passed to the constructor.
    ProjectActivityPresenter instance = newInstance(modelProvider.get());
    ProjectActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static ProjectActivityPresenter_Factory create(
      Provider<ProjectActivityMVP.Model> modelProvider,
      Provider<ProjectActivityMVP.Model> mModelProvider) {
    return new ProjectActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  public static ProjectActivityPresenter newInstance(ProjectActivityMVP.Model model) {
    return new ProjectActivityPresenter(model);
  }
}

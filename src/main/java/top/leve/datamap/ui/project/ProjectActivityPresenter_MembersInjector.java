/*
 * Dagger members injector for ProjectActivityPresenter that writes the model from its provider
 * into the presenter's public mModel field. The static injectMModel is also used by the presenter
 * factory right after construction.
 */
package top.leve.datamap.ui.project;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectActivityPresenter_MembersInjector implements MembersInjector<ProjectActivityPresenter> {
  private final Provider<ProjectActivityMVP.Model> mModelProvider;

  public ProjectActivityPresenter_MembersInjector(Provider<ProjectActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<ProjectActivityPresenter> create(
      Provider<ProjectActivityMVP.Model> mModelProvider) {
    return new ProjectActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(ProjectActivityPresenter instance) {
    // Each call fetches a value from the provider; whether that is a new object depends on the
    // provider's scope.
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(ProjectActivityPresenter instance,
      ProjectActivityMVP.Model mModel) {
    instance.mModel = mModel;
  }
}

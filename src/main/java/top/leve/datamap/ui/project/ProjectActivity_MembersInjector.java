/*
 * Dagger members injector for ProjectActivity that sets its mPresenter field from a presenter
 * provider. injectMembers fetches one presenter per call, and the static injectMPresenter does the
 * assignment.
 */
package top.leve.datamap.ui.project;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectActivity_MembersInjector implements MembersInjector<ProjectActivity> {
  private final Provider<ProjectActivityPresenter> mPresenterProvider;

  public ProjectActivity_MembersInjector(Provider<ProjectActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectActivity> create(
      Provider<ProjectActivityPresenter> mPresenterProvider) {
    return new ProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectActivity instance, ProjectActivityPresenter mPresenter) {
    // This writes the field directly, so mPresenter in ProjectActivity has to stay non-private for
    // this to compile.
    instance.mPresenter = mPresenter;
  }
}

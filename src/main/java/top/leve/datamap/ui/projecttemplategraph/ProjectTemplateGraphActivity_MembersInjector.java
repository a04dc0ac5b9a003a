/*
 * Gives an existing graph activity its presenter field and never constructs the activity itself.
 * Each injectMembers call takes a fresh value from the provider, and the static injectMPresenter
 * lets callers set the field directly.
 */
package top.leve.datamap.ui.projecttemplategraph;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectTemplateGraphActivity_MembersInjector implements MembersInjector<ProjectTemplateGraphActivity> {
  private final Provider<ProjectTemplateGraphActivityPresenter> mPresenterProvider;

  public ProjectTemplateGraphActivity_MembersInjector(
      Provider<ProjectTemplateGraphActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectTemplateGraphActivity> create(
      Provider<ProjectTemplateGraphActivityPresenter> mPresenterProvider) {
    return new ProjectTemplateGraphActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectTemplateGraphActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectTemplateGraphActivity instance,
      ProjectTemplateGraphActivityPresenter mPresenter) {
    // Any presenter already held by the activity is replaced. The assignment needs package access
    // to mPresenter.
    instance.mPresenter = mPresenter;
  }
}

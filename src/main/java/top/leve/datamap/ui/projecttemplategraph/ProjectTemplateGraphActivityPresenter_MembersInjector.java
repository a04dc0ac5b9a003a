/*
 * Sets the model field of a presenter that already exists. injectMembers asks the provider for a
 * new value on each call, and the static injectModel lets the factory set the field without an
 * injector instance.
 */
package top.leve.datamap.ui.projecttemplategraph;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectTemplateGraphActivityPresenter_MembersInjector implements MembersInjector<ProjectTemplateGraphActivityPresenter> {
  private final Provider<ProjectTemplateGraphActivityMVP.Model> modelProvider;

  public ProjectTemplateGraphActivityPresenter_MembersInjector(
      Provider<ProjectTemplateGraphActivityMVP.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ProjectTemplateGraphActivityPresenter> create(
      Provider<ProjectTemplateGraphActivityMVP.Model> modelProvider) {
    return new ProjectTemplateGraphActivityPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(ProjectTemplateGraphActivityPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(ProjectTemplateGraphActivityPresenter instance,
      ProjectTemplateGraphActivityMVP.Model model) {
    // This is a direct assignment to a package-private field, so this class must stay in the
    // presenter's package.
    instance.model = model;
  }
}

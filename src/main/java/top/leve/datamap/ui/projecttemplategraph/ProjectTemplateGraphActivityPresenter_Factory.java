/*
 * Builds a new presenter on each get call and keeps no cached instance. The first provider's model
 * goes to the constructor. The second provider's model is then written into the model field
 * through the members injector, so the field ends up holding the second value.
 */
package top.leve.datamap.ui.projecttemplategraph;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectTemplateGraphActivityPresenter_Factory implements Factory<ProjectTemplateGraphActivityPresenter> {
  private final Provider<ProjectTemplateGraphActivityMVP.Model> modelProvider;

  /**
   * This provider feeds only field injection, never the constructor.
   */
  private final Provider<ProjectTemplateGraphActivityMVP.Model> modelProvider2;

  public ProjectTemplateGraphActivityPresenter_Factory(
      Provider<ProjectTemplateGraphActivityMVP.Model> modelProvider,
      Provider<ProjectTemplateGraphActivityMVP.Model> modelProvider2) {
    this.modelProvider = modelProvider;
    this.modelProvider2 = modelProvider2;
  }

  @Override
  public ProjectTemplateGraphActivityPresenter get() {
    ProjectTemplateGraphActivityPresenter instance = newInstance(modelProvider.get());
    // Field injection runs after construction, so it replaces the model the constructor stored.
    ProjectTemplateGraphActivityPresenter_MembersInjector.injectModel(instance, modelProvider2.get());
    return instance;
  }

  public static ProjectTemplateGraphActivityPresenter_Factory create(
      Provider<ProjectTemplateGraphActivityMVP.Model> modelProvider,
      Provider<ProjectTemplateGraphActivityMVP.Model> modelProvider2) {
    return new ProjectTemplateGraphActivityPresenter_Factory(modelProvider, modelProvider2);
  }

  /**
   * This bypasses field injection, so the presenter keeps the model passed here.
   */
  public static ProjectTemplateGraphActivityPresenter newInstance(
      ProjectTemplateGraphActivityMVP.Model model) {
    return new ProjectTemplateGraphActivityPresenter(model);
  }
}

/*
 * Dagger factory for the model. get() builds the model through its constructor with a repository
 * from one provider, then runs member injection with a second provider, so the field ends up
 * holding whatever the second provider returned. The static create and newInstance helpers wrap
 * the constructor calls and never touch the providers' values themselves.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class DETPluginItemEditorActivityModel_Factory
    implements Factory<DETPluginItemEditorActivityModel> {
  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  /**
   * Feeds only the field-injection step; the constructor argument comes from the other provider.
   */
  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  public DETPluginItemEditorActivityModel_Factory(
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
  }

  @Override
  public DETPluginItemEditorActivityModel get() {
    // Each call asks both providers again, so whether two models share a repository depends on how
    // the providers are bound.
    DETPluginItemEditorActivityModel instance = newInstance(projectTemplateEleRepositoryProvider.get());
    DETPluginItemEditorActivityModel_MembersInjector.injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    return instance;
  }

  public static DETPluginItemEditorActivityModel_Factory create(
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    return new DETPluginItemEditorActivityModel_Factory(projectTemplateEleRepositoryProvider, mProjectTemplateEleRepositoryProvider);
  }

  public static DETPluginItemEditorActivityModel newInstance(
      ProjectTemplateEleRepository projectTemplateEleRepository) {
    return new DETPluginItemEditorActivityModel(projectTemplateEleRepository);
  }
}

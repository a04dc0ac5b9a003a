/*
 * Assigns the model's repository field from a provider, either through the instance method, which
 * pulls a fresh value on each call, or through the static method, which takes the repository
 * directly, as the model factory does right after construction.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class DETPluginItemEditorActivityModel_MembersInjector
    implements MembersInjector<DETPluginItemEditorActivityModel> {
  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  public DETPluginItemEditorActivityModel_MembersInjector(
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
  }

  public static MembersInjector<DETPluginItemEditorActivityModel> create(
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    return new DETPluginItemEditorActivityModel_MembersInjector(mProjectTemplateEleRepositoryProvider);
  }

  @Override
  public void injectMembers(DETPluginItemEditorActivityModel instance) {
    injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
  }

  public static void injectMProjectTemplateEleRepository(
      DETPluginItemEditorActivityModel instance,
      ProjectTemplateEleRepository mProjectTemplateEleRepository) {
    // Overwrites whatever the constructor stored; this direct write compiles only while the field
    // stays visible to this package.
    instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
  }
}

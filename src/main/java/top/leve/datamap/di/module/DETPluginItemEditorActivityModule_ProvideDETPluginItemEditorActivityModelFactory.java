/*
 * Turns the module's model method into a Dagger Factory. get obtains a
 * ProjectTemplateEleRepository from its provider and forwards it, with the held module, to the
 * static helper. The helper invokes the module and turns a null return into an exception. Callers
 * can use create to make the factory or call the helper to build a model directly.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityMVP;

public final class DETPluginItemEditorActivityModule_ProvideDETPluginItemEditorActivityModelFactory implements Factory<DETPluginItemEditorActivityMVP.Model> {
  private final DETPluginItemEditorActivityModule module;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  public DETPluginItemEditorActivityModule_ProvideDETPluginItemEditorActivityModelFactory(
      DETPluginItemEditorActivityModule module,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider) {
    this.module = module;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
  }

  @Override
  public DETPluginItemEditorActivityMVP.Model get() {
    // The repository is pulled from its provider on every get, so how often it is shared is
    // decided by that provider's binding.
    return provideDETPluginItemEditorActivityModel(module, projectTemplateEleRepositoryProvider.get());
  }

  public static DETPluginItemEditorActivityModule_ProvideDETPluginItemEditorActivityModelFactory create(
      DETPluginItemEditorActivityModule module,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider) {
    return new DETPluginItemEditorActivityModule_ProvideDETPluginItemEditorActivityModelFactory(module, projectTemplateEleRepositoryProvider);
  }

  public static DETPluginItemEditorActivityMVP.Model provideDETPluginItemEditorActivityModel(
      DETPluginItemEditorActivityModule module,
      ProjectTemplateEleRepository projectTemplateEleRepository) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a null model never reaches the presenter.
    return Preconditions.checkNotNull(module.provideDETPluginItemEditorActivityModel(projectTemplateEleRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

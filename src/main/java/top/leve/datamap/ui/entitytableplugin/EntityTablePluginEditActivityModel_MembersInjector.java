/*
 * Fills the two package-visible repository fields of EntityTablePluginEditActivityModel for
 * Dagger. injectMembers pulls one value from each stored provider and hands it to the static
 * setters. The model factory also calls those setters directly right after construction. The
 * setters write without checks, so a null from a provider leaves that field null.
 */
package top.leve.datamap.ui.entitytableplugin;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class EntityTablePluginEditActivityModel_MembersInjector
    implements MembersInjector<EntityTablePluginEditActivityModel> {
  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

  public EntityTablePluginEditActivityModel_MembersInjector(
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
    this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
  }

  public static MembersInjector<EntityTablePluginEditActivityModel> create(
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    return new EntityTablePluginEditActivityModel_MembersInjector(mProjectTemplateEleRepositoryProvider, mProjectDataEleRepositoryProvider);
  }

  /**
   * The providers are read at call time, so each call may assign new repository instances.
   */
  @Override
  public void injectMembers(EntityTablePluginEditActivityModel instance) {
    injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
  }

  /**
   * This is a plain field write, and it works only because the model field has no private modifier
   * and this class sits in the same package.
   */
  public static void injectMProjectTemplateEleRepository(EntityTablePluginEditActivityModel instance,
      ProjectTemplateEleRepository mProjectTemplateEleRepository) {
    instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
  }

  public static void injectMProjectDataEleRepository(EntityTablePluginEditActivityModel instance,
      ProjectDataEleRepository mProjectDataEleRepository) {
    instance.mProjectDataEleRepository = mProjectDataEleRepository;
  }
}

/*
 * Assigns the three repository fields of a FieldBindActivityModel from Dagger providers. Each
 * injectMembers call asks every provider for a value, so the instance gets whatever the providers
 * return at that moment. The static inject methods write the package-private fields directly and
 * can be used without an injector instance.
 */
package top.leve.datamap.ui.fieldbind;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

/**
 * Implements Dagger's MembersInjector, so it only fills fields on an instance that already exists
 * and never constructs one.
 */
public final class FieldBindActivityModel_MembersInjector implements MembersInjector<FieldBindActivityModel> {
  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider;

  private final Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider;

  /**
   * Keeps the providers unresolved, and nothing is fetched until injectMembers runs.
   */
  public FieldBindActivityModel_MembersInjector(
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository>
          mProjectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
    this.mProjectTemplateEntityProfileRepositoryProvider =
        mProjectTemplateEntityProfileRepositoryProvider;
    this.mProjectDataEleRepositoryProvider = mProjectDataEleRepositoryProvider;
  }

  /**
   * Static factory matching the constructor, keeping the providers in the same order.
   */
  public static MembersInjector<FieldBindActivityModel> create(
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository>
          mProjectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectDataEleRepository> mProjectDataEleRepositoryProvider) {
    return new FieldBindActivityModel_MembersInjector(
        mProjectTemplateEleRepositoryProvider,
        mProjectTemplateEntityProfileRepositoryProvider,
        mProjectDataEleRepositoryProvider);
  }

  @Override
  public void injectMembers(FieldBindActivityModel instance) {
    // Fields are set in declaration order, and each provider's get() is called once per injected
    // instance.
    injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    injectMProjectTemplateEntityProfileRepository(
        instance, mProjectTemplateEntityProfileRepositoryProvider.get());
    injectMProjectDataEleRepository(instance, mProjectDataEleRepositoryProvider.get());
  }

  /**
   * Overwrites whatever the constructor stored in the field, so after injection the provider's
   * value is the one used.
   */
  public static void injectMProjectTemplateEleRepository(
      FieldBindActivityModel instance, ProjectTemplateEleRepository mProjectTemplateEleRepository) {
    instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
  }

  public static void injectMProjectTemplateEntityProfileRepository(
      FieldBindActivityModel instance,
      ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository) {
    instance.mProjectTemplateEntityProfileRepository = mProjectTemplateEntityProfileRepository;
  }

  public static void injectMProjectDataEleRepository(
      FieldBindActivityModel instance, ProjectDataEleRepository mProjectDataEleRepository) {
    instance.mProjectDataEleRepository = mProjectDataEleRepository;
  }
}

/*
 * Performs field injection on an AttributeEditActivityModel: it keeps one provider per repository
 * field, and injectMembers pulls a value from each and writes it through a matching static setter.
 * AttributeEditActivityModel_Factory also calls these static setters directly after construction,
 * so both paths share the same assignment code. Because the model receives these repositories
 * through its constructor too, running this injector replaces the constructor's values.
 */
package top.leve.datamap.ui.attributeedit;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class AttributeEditActivityModel_MembersInjector implements MembersInjector<AttributeEditActivityModel> {
  /**
   * Providers are declared in the order attribute, option profile, option item, entity template,
   * project template, and create and the constructor take them in that same order.
   */
  private final Provider<AttributeRepository> mAttributeRepositoryProvider;

  private final Provider<OptionProfileRepository> mOptionProfileRepositoryProvider;

  private final Provider<OptionItemRepository> mOptionItemRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  public AttributeEditActivityModel_MembersInjector(
      Provider<AttributeRepository> mAttributeRepositoryProvider,
      Provider<OptionProfileRepository> mOptionProfileRepositoryProvider,
      Provider<OptionItemRepository> mOptionItemRepositoryProvider,
      Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    this.mAttributeRepositoryProvider = mAttributeRepositoryProvider;
    this.mOptionProfileRepositoryProvider = mOptionProfileRepositoryProvider;
    this.mOptionItemRepositoryProvider = mOptionItemRepositoryProvider;
    this.mEntityTemplateEleRepositoryProvider = mEntityTemplateEleRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
  }

  /**
   * Wraps the five providers without requesting any values; the providers are queried only when
   * injectMembers runs.
   */
  public static MembersInjector<AttributeEditActivityModel> create(
      Provider<AttributeRepository> mAttributeRepositoryProvider,
      Provider<OptionProfileRepository> mOptionProfileRepositoryProvider,
      Provider<OptionItemRepository> mOptionItemRepositoryProvider,
      Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    return new AttributeEditActivityModel_MembersInjector(mAttributeRepositoryProvider, mOptionProfileRepositoryProvider, mOptionItemRepositoryProvider, mEntityTemplateEleRepositoryProvider, mProjectTemplateEleRepositoryProvider);
  }

  /**
   * Each call queries every provider once, in the fixed order attribute, option profile, option
   * item, entity template, project template; with unscoped providers, each call can hand the model
   * fresh repository instances.
   */
  @Override
  public void injectMembers(AttributeEditActivityModel instance) {
    injectMAttributeRepository(instance, mAttributeRepositoryProvider.get());
    injectMOptionProfileRepository(instance, mOptionProfileRepositoryProvider.get());
    injectMOptionItemRepository(instance, mOptionItemRepositoryProvider.get());
    injectMEntityTemplateEleRepository(instance, mEntityTemplateEleRepositoryProvider.get());
    injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
  }

  /**
   * A direct field write, which is why the model's repository fields cannot be private.
   */
  public static void injectMAttributeRepository(AttributeEditActivityModel instance,
      AttributeRepository mAttributeRepository) {
    instance.mAttributeRepository = mAttributeRepository;
  }

  /**
   * Performs no checks; a null from the caller is stored and fails only when the model later calls
   * that repository.
   */
  public static void injectMOptionProfileRepository(AttributeEditActivityModel instance,
      OptionProfileRepository mOptionProfileRepository) {
    instance.mOptionProfileRepository = mOptionProfileRepository;
  }

  public static void injectMOptionItemRepository(AttributeEditActivityModel instance,
      OptionItemRepository mOptionItemRepository) {
    instance.mOptionItemRepository = mOptionItemRepository;
  }

  public static void injectMEntityTemplateEleRepository(AttributeEditActivityModel instance,
      EntityTemplateEleRepository mEntityTemplateEleRepository) {
    instance.mEntityTemplateEleRepository = mEntityTemplateEleRepository;
  }

  /**
   * Runs last in the injectMembers sequence; the order does not affect the result, because each
   * setter touches a separate field.
   */
  public static void injectMProjectTemplateEleRepository(AttributeEditActivityModel instance,
      ProjectTemplateEleRepository mProjectTemplateEleRepository) {
    instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
  }
}

/*
 * Dagger factory that builds an AttributeEditActivityModel in two stages. get first calls the
 * constructor with values from five providers, then writes the five public fields again with
 * values from five further providers through the model's members injector. It holds ten providers,
 * one constructor set and one field set per repository type, and calls each exactly once per get.
 * Every get returns a new model, since newInstance always uses new.
 */
package top.leve.datamap.ui.attributeedit;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class AttributeEditActivityModel_Factory implements Factory<AttributeEditActivityModel> {
  /**
   * Constructor-argument providers; their order matches the parameters of the model's constructor.
   */
  private final Provider<AttributeRepository> attributeRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<OptionProfileRepository> optionProfileRepositoryProvider;

  private final Provider<OptionItemRepository> optionItemRepositoryProvider;

  /**
   * Field providers, used only after construction; their declaration order differs from the
   * constructor set and follows the injection order in get.
   */
  private final Provider<AttributeRepository> mAttributeRepositoryProvider;

  private final Provider<OptionProfileRepository> mOptionProfileRepositoryProvider;

  private final Provider<OptionItemRepository> mOptionItemRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;

  /**
   * Argument order matters: the first five feed the constructor and the last five feed the field
   * setters, and swapping two providers of the same type would still compile.
   */
  public AttributeEditActivityModel_Factory(
      Provider<AttributeRepository> attributeRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<OptionProfileRepository> optionProfileRepositoryProvider,
      Provider<OptionItemRepository> optionItemRepositoryProvider,
      Provider<AttributeRepository> mAttributeRepositoryProvider,
      Provider<OptionProfileRepository> mOptionProfileRepositoryProvider,
      Provider<OptionItemRepository> mOptionItemRepositoryProvider,
      Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    this.attributeRepositoryProvider = attributeRepositoryProvider;
    this.entityTemplateEleRepositoryProvider = entityTemplateEleRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.optionProfileRepositoryProvider = optionProfileRepositoryProvider;
    this.optionItemRepositoryProvider = optionItemRepositoryProvider;
    this.mAttributeRepositoryProvider = mAttributeRepositoryProvider;
    this.mOptionProfileRepositoryProvider = mOptionProfileRepositoryProvider;
    this.mOptionItemRepositoryProvider = mOptionItemRepositoryProvider;
    this.mEntityTemplateEleRepositoryProvider = mEntityTemplateEleRepositoryProvider;
    this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
  }

  @Override
  public AttributeEditActivityModel get() {
    // Construction must come before field injection because the setters need an instance; the
    // constructor takes attribute, entity template, project template, option profile and option
    // item repositories in that order.
    AttributeEditActivityModel instance = newInstance(attributeRepositoryProvider.get(), entityTemplateEleRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get(), optionProfileRepositoryProvider.get(), optionItemRepositoryProvider.get());
    // These field writes overwrite what the constructor stored. For example, if
    // attributeRepositoryProvider yields repository A and mAttributeRepositoryProvider yields B,
    // the returned model holds B in mAttributeRepository; if both yield the same instance, the
    // value is unchanged.
    AttributeEditActivityModel_MembersInjector.injectMAttributeRepository(instance, mAttributeRepositoryProvider.get());
    AttributeEditActivityModel_MembersInjector.injectMOptionProfileRepository(instance, mOptionProfileRepositoryProvider.get());
    AttributeEditActivityModel_MembersInjector.injectMOptionItemRepository(instance, mOptionItemRepositoryProvider.get());
    AttributeEditActivityModel_MembersInjector.injectMEntityTemplateEleRepository(instance, mEntityTemplateEleRepositoryProvider.get());
    AttributeEditActivityModel_MembersInjector.injectMProjectTemplateEleRepository(instance, mProjectTemplateEleRepositoryProvider.get());
    // Returned only after all five field writes, so a caller of get does not receive a
    // half-injected model.
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, with the same ten-argument order.
   */
  public static AttributeEditActivityModel_Factory create(
      Provider<AttributeRepository> attributeRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<OptionProfileRepository> optionProfileRepositoryProvider,
      Provider<OptionItemRepository> optionItemRepositoryProvider,
      Provider<AttributeRepository> mAttributeRepositoryProvider,
      Provider<OptionProfileRepository> mOptionProfileRepositoryProvider,
      Provider<OptionItemRepository> mOptionItemRepositoryProvider,
      Provider<EntityTemplateEleRepository> mEntityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider) {
    return new AttributeEditActivityModel_Factory(attributeRepositoryProvider, entityTemplateEleRepositoryProvider, projectTemplateEleRepositoryProvider, optionProfileRepositoryProvider, optionItemRepositoryProvider, mAttributeRepositoryProvider, mOptionProfileRepositoryProvider, mOptionItemRepositoryProvider, mEntityTemplateEleRepositoryProvider, mProjectTemplateEleRepositoryProvider);
  }

  /**
   * Builds the model from the given repositories with no field injection, so the result holds only
   * the constructor's values.
   */
  public static AttributeEditActivityModel newInstance(AttributeRepository attributeRepository,
      EntityTemplateEleRepository entityTemplateEleRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      OptionProfileRepository optionProfileRepository, OptionItemRepository optionItemRepository) {
    return new AttributeEditActivityModel(attributeRepository, entityTemplateEleRepository, projectTemplateEleRepository, optionProfileRepository, optionItemRepository);
  }
}

/*
 * Lets Dagger build the attribute-edit model on demand. The factory keeps the module and one
 * provider per repository. Each get() pulls a repository from every provider and passes them to
 * the module's @Provides method. Generated component code can use the static create and provide
 * methods to build the factory or call the provider method directly. The null check turns a null
 * result into an immediate error.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.attributeedit.AttributeEditActivityMVP;

public final class AttributeEditActivityModule_ProvideAttributeEditActivityModeFactory
    implements Factory<AttributeEditActivityMVP.Mode> {
  /**
   * Module instance whose provideAttributeEditActivityMode does the actual construction; the
   * static method below calls it on every request.
   */
  private final AttributeEditActivityModule module;

  /**
   * Providers are held instead of instances, so repositories are resolved at each get() call, not
   * when the factory is built.
   */
  private final Provider<AttributeRepository> attributeRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<OptionProfileRepository> optionProfileRepositoryProvider;

  private final Provider<OptionItemRepository> optionItemRepositoryProvider;

  public AttributeEditActivityModule_ProvideAttributeEditActivityModeFactory(
      AttributeEditActivityModule module,
      Provider<AttributeRepository> attributeRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<OptionProfileRepository> optionProfileRepositoryProvider,
      Provider<OptionItemRepository> optionItemRepositoryProvider) {
    this.module = module;
    this.attributeRepositoryProvider = attributeRepositoryProvider;
    this.entityTemplateEleRepositoryProvider = entityTemplateEleRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.optionProfileRepositoryProvider = optionProfileRepositoryProvider;
    this.optionItemRepositoryProvider = optionItemRepositoryProvider;
  }

  @Override
  public AttributeEditActivityMVP.Mode get() {
    // Nothing is cached: each call asks all five providers and creates a new model. Whether the
    // repositories are new as well depends on how they are bound.
    return provideAttributeEditActivityMode(
        module,
        attributeRepositoryProvider.get(),
        entityTemplateEleRepositoryProvider.get(),
        projectTemplateEleRepositoryProvider.get(),
        optionProfileRepositoryProvider.get(),
        optionItemRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor; generated component code can use either.
   */
  public static AttributeEditActivityModule_ProvideAttributeEditActivityModeFactory create(
      AttributeEditActivityModule module,
      Provider<AttributeRepository> attributeRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<OptionProfileRepository> optionProfileRepositoryProvider,
      Provider<OptionItemRepository> optionItemRepositoryProvider) {
    return new AttributeEditActivityModule_ProvideAttributeEditActivityModeFactory(
        module,
        attributeRepositoryProvider,
        entityTemplateEleRepositoryProvider,
        projectTemplateEleRepositoryProvider,
        optionProfileRepositoryProvider,
        optionItemRepositoryProvider);
  }

  public static AttributeEditActivityMVP.Mode provideAttributeEditActivityMode(
      AttributeEditActivityModule instance,
      AttributeRepository attributeRepository,
      EntityTemplateEleRepository entityTemplateEleRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      OptionProfileRepository optionProfileRepository,
      OptionItemRepository optionItemRepository) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of passing null on.
    return Preconditions.checkNotNull(
        instance.provideAttributeEditActivityMode(
            attributeRepository,
            entityTemplateEleRepository,
            projectTemplateEleRepository,
            optionProfileRepository,
            optionItemRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces the OptionItemManageActivityMVP.Model for the option item management screen by
 * resolving three repository providers and passing their values to
 * OptionEditActivityModule.provideOptionEditActivityModel. get() gathers the repositories in field
 * order and hands them to the static method, which calls the module and refuses a null result.
 * create() only wraps the constructor. The module and the providers are fixed at construction and
 * reused by every get() call.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.optionitemmanage.OptionItemManageActivityMVP;

/**
 * Caches no model; each get() goes through the module, which constructs a new
 * OptionItemMangeActivityModel with new.
 */
public final class OptionEditActivityModule_ProvideOptionEditActivityModelFactory
    implements Factory<OptionItemManageActivityMVP.Model> {
  private final OptionEditActivityModule module;

  private final Provider<OptionItemRepository> optionItemRepositoryProvider;

  private final Provider<OptionProfileRepository> optionProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  /**
   * Stores references only; no provider is called until get().
   */
  public OptionEditActivityModule_ProvideOptionEditActivityModelFactory(
      OptionEditActivityModule module,
      Provider<OptionItemRepository> optionItemRepositoryProvider,
      Provider<OptionProfileRepository> optionProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider) {
    this.module = module;
    this.optionItemRepositoryProvider = optionItemRepositoryProvider;
    this.optionProfileRepositoryProvider = optionProfileRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
  }

  @Override
  public OptionItemManageActivityMVP.Model get() {
    // The arguments resolve left to right: option items, then option profiles, then project
    // templates, and the module runs only after all three have been obtained.
    return provideOptionEditActivityModel(
        module,
        optionItemRepositoryProvider.get(),
        optionProfileRepositoryProvider.get(),
        projectTemplateEleRepositoryProvider.get());
  }

  /**
   * Same arguments and order as the constructor, with no extra checks.
   */
  public static OptionEditActivityModule_ProvideOptionEditActivityModelFactory create(
      OptionEditActivityModule module,
      Provider<OptionItemRepository> optionItemRepositoryProvider,
      Provider<OptionProfileRepository> optionProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider) {
    return new OptionEditActivityModule_ProvideOptionEditActivityModelFactory(
        module,
        optionItemRepositoryProvider,
        optionProfileRepositoryProvider,
        projectTemplateEleRepositoryProvider);
  }

  /**
   * Lets callers that already have the module and the repositories build the model without a
   * factory instance.
   */
  public static OptionItemManageActivityMVP.Model provideOptionEditActivityModel(
      OptionEditActivityModule instance,
      OptionItemRepository optionItemRepository,
      OptionProfileRepository optionProfileRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository) {
    // A null from the module becomes a NullPointerException with the message below instead of
    // being passed on.
    return Preconditions.checkNotNull(
        instance.provideOptionEditActivityModel(
            optionItemRepository, optionProfileRepository, projectTemplateEleRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

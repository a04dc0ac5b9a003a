/*
 * Builds a TemplateNodeActivityMVP.Model whenever one is requested, by passing six repositories to
 * TemplateNodeActivityModule.provideTemplateNodeActivityModel. The constructor or the static
 * create method stores the module and one Provider per repository. Each get() call pulls one value
 * from every provider, in the order of the module method's parameters, and hands them to the
 * static helper. That helper calls the module and rejects a null result. The factory keeps no
 * instance of its own, so whether repeated get() calls share a model depends on the providers and
 * the module method.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.ui.templatenode.TemplateNodeActivityMVP;

/**
 * The field order, constructor order and get() argument order all follow the parameter list of the
 * module method, and the call at the end of get() relies on that order.
 */
public final class TemplateNodeActivityModule_ProvideTemplateNodeActivityModelFactory implements Factory<TemplateNodeActivityMVP.Model> {
  /**
   * The module instance whose provide method does the actual construction; get() passes it to the
   * static helper on every call.
   */
  private final TemplateNodeActivityModule module;

  private final Provider<AttributeRepository> attributeRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider;

  private final Provider<EntityDataEleRepository> entityDataEleRepositoryProvider;

  public TemplateNodeActivityModule_ProvideTemplateNodeActivityModelFactory(TemplateNodeActivityModule module,
      Provider<AttributeRepository> attributeRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> entityDataEleRepositoryProvider) {  
    // The constructor only stores references; no provider is asked for a value until get() runs.
    this.module = module;
    this.attributeRepositoryProvider = attributeRepositoryProvider;
    this.projectTemplateEntityProfileRepositoryProvider = projectTemplateEntityProfileRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.entityTemplateEleRepositoryProvider = entityTemplateEleRepositoryProvider;
    this.entityDataEleRepositoryProvider = entityDataEleRepositoryProvider;
  }

  @Override 
  public TemplateNodeActivityMVP.Model get() {  
    // Java evaluates these arguments left to right, so the attribute repository is requested first
    // and the entity data repository last; if any provider throws, later providers and the module
    // method are not called.
    return provideTemplateNodeActivityModel(module, attributeRepositoryProvider.get(), projectTemplateEntityProfileRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get(), projectDataEleRepositoryProvider.get(), entityTemplateEleRepositoryProvider.get(), entityDataEleRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point so the caller can wire the
   * factory without calling new directly.
   */
  public static TemplateNodeActivityModule_ProvideTemplateNodeActivityModelFactory create(TemplateNodeActivityModule module,
      Provider<AttributeRepository> attributeRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> entityDataEleRepositoryProvider) {  
    return new TemplateNodeActivityModule_ProvideTemplateNodeActivityModelFactory(module, attributeRepositoryProvider, projectTemplateEntityProfileRepositoryProvider, projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider, entityTemplateEleRepositoryProvider, entityDataEleRepositoryProvider);
  }

  /**
   * Static so that code already holding concrete repositories can build the model without creating
   * a factory or wrapping each repository in a Provider.
   */
  public static TemplateNodeActivityMVP.Model provideTemplateNodeActivityModel(TemplateNodeActivityModule module,
      AttributeRepository attributeRepository,
      ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository,
      EntityTemplateEleRepository entityTemplateEleRepository,
      EntityDataEleRepository entityDataEleRepository) {  
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null, so get() never passes a null model to its consumer.
    return Preconditions.checkNotNull(module.provideTemplateNodeActivityModel(attributeRepository, projectTemplateEntityProfileRepository, projectTemplateEleRepository, projectDataEleRepository, entityTemplateEleRepository, entityDataEleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

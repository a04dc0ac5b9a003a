/*
 * Creates the expression-calculation model on demand. get resolves the element repository and then
 * the entity profile repository from the stored providers. It forwards both, with the module, to a
 * static helper that calls the module's provides method and checks the result for null.
 * Construction through create or the constructor stores references only, so repositories are not
 * touched until get.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityMVP;

@SuppressWarnings({"unchecked", "rawtypes", "NullableProblems"})
public final class CalculateExpressionActivityModule_ProvideCalculateExpressionActivityModelFactory implements Factory<CalculateExpressionActivityMVP.Model> {
  // Needed because the module's provides method is an instance method; the static helper receives
  // it as its first argument.
  private final CalculateExpressionActivityModule module;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

  public CalculateExpressionActivityModule_ProvideCalculateExpressionActivityModelFactory(
      CalculateExpressionActivityModule module,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider) {
    this.module = module;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectTemplateEntityProfileRepositoryProvider = projectTemplateEntityProfileRepositoryProvider;
  }

  @Override
  public CalculateExpressionActivityMVP.Model get() {
    // Java evaluates these arguments left to right, so the element repository provider is queried
    // before the entity profile provider on every call.
    return provideCalculateExpressionActivityModel(module, projectTemplateEleRepositoryProvider.get(), projectTemplateEntityProfileRepositoryProvider.get());
  }

  public static CalculateExpressionActivityModule_ProvideCalculateExpressionActivityModelFactory create(
      CalculateExpressionActivityModule module,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider) {
    return new CalculateExpressionActivityModule_ProvideCalculateExpressionActivityModelFactory(module, projectTemplateEleRepositoryProvider, projectTemplateEntityProfileRepositoryProvider);
  }

  public static CalculateExpressionActivityMVP.Model provideCalculateExpressionActivityModel(
      CalculateExpressionActivityModule instance, ProjectTemplateEleRepository repository,
      ProjectTemplateEntityProfileRepository entityProfileRepository) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null, so get never hands back null.
    return Preconditions.checkNotNull(instance.provideCalculateExpressionActivityModel(repository, entityProfileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces the custom-function editing model on demand. get resolves the repository from its
 * provider and passes it, with the stored module, to a static helper that calls the module's
 * provides method and rejects null. Nothing is resolved at construction time.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityMVP;

@SuppressWarnings({"unchecked", "rawtypes", "NullableProblems"})
public final class CustomFunctionEditActivityModule_ProvideCustomFunctionEditActivityModelFactory implements Factory<CustomFunctionEditActivityMVP.Model> {
  private final CustomFunctionEditActivityModule module;

  // Queried on every get call, before the module method runs.
  private final Provider<CustomFunctionRepository> repositoryProvider;

  public CustomFunctionEditActivityModule_ProvideCustomFunctionEditActivityModelFactory(
      CustomFunctionEditActivityModule module,
      Provider<CustomFunctionRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustomFunctionEditActivityMVP.Model get() {
    // With the module shown, every call gives a new model object wrapping the repository returned
    // for that call.
    return provideCustomFunctionEditActivityModel(module, repositoryProvider.get());
  }

  public static CustomFunctionEditActivityModule_ProvideCustomFunctionEditActivityModelFactory create(
      CustomFunctionEditActivityModule module,
      Provider<CustomFunctionRepository> repositoryProvider) {
    return new CustomFunctionEditActivityModule_ProvideCustomFunctionEditActivityModelFactory(module, repositoryProvider);
  }

  public static CustomFunctionEditActivityMVP.Model provideCustomFunctionEditActivityModel(
      CustomFunctionEditActivityModule instance, CustomFunctionRepository repository) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when the
    // module returns null.
    return Preconditions.checkNotNull(instance.provideCustomFunctionEditActivityModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

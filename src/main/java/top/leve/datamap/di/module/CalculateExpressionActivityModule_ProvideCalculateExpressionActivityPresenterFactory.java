/*
 * Creates the expression-calculation presenter on demand. get obtains a model from the model
 * provider and hands it, with the stored module, to a static helper that invokes the module's
 * provides method and rejects a null presenter.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityMVP;

@SuppressWarnings({"unchecked", "rawtypes", "NullableProblems"})
public final class CalculateExpressionActivityModule_ProvideCalculateExpressionActivityPresenterFactory implements Factory<CalculateExpressionActivityMVP.Presenter> {
  private final CalculateExpressionActivityModule module;

  // Consulted on every get; the presenter receives whichever model it returns for that call.
  private final Provider<CalculateExpressionActivityMVP.Model> modelProvider;

  public CalculateExpressionActivityModule_ProvideCalculateExpressionActivityPresenterFactory(
      CalculateExpressionActivityModule module,
      Provider<CalculateExpressionActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CalculateExpressionActivityMVP.Presenter get() {
    // With the module shown here, each call constructs a new presenter, so repeated calls give
    // distinct presenter objects rather than one shared instance.
    return provideCalculateExpressionActivityPresenter(module, modelProvider.get());
  }

  public static CalculateExpressionActivityModule_ProvideCalculateExpressionActivityPresenterFactory create(
      CalculateExpressionActivityModule module,
      Provider<CalculateExpressionActivityMVP.Model> modelProvider) {
    return new CalculateExpressionActivityModule_ProvideCalculateExpressionActivityPresenterFactory(module, modelProvider);
  }

  public static CalculateExpressionActivityMVP.Presenter provideCalculateExpressionActivityPresenter(
      CalculateExpressionActivityModule instance,
      CalculateExpressionActivityMVP.Model model) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCalculateExpressionActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

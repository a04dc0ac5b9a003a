/*
 * Sets the presenter's mModel field from a provider: injectMembers asks mModelProvider for a fresh
 * model on each call and hands it to the static injectMModel, which assigns the field directly.
 * The instance must already exist, and the static create method builds the same injector as the
 * constructor.
 */
package top.leve.datamap.ui.calculateexpression;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculateExpressionActivityPresenter_MembersInjector
    implements MembersInjector<CalculateExpressionActivityPresenter> {
  private final Provider<CalculateExpressionActivityMVP.Model> mModelProvider;

  public CalculateExpressionActivityPresenter_MembersInjector(
      Provider<CalculateExpressionActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<CalculateExpressionActivityPresenter> create(
      Provider<CalculateExpressionActivityMVP.Model> mModelProvider) {
    return new CalculateExpressionActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(CalculateExpressionActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(
      CalculateExpressionActivityPresenter instance, CalculateExpressionActivityMVP.Model mModel) {
    // Direct assignment compiles only while mModel is visible from this package, so the field
    // cannot become private.
    instance.mModel = mModel;
  }
}

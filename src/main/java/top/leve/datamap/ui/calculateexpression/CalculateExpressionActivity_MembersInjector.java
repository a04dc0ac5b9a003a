/*
 * Sets the activity's mPresenter field from a provider: injectMembers asks mPresenterProvider for
 * a presenter on each call and hands it to the static injectMPresenter, which assigns the field
 * directly. The activity must already exist, and create builds the same injector as the
 * constructor.
 */
package top.leve.datamap.ui.calculateexpression;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculateExpressionActivity_MembersInjector
    implements MembersInjector<CalculateExpressionActivity> {
  private final Provider<CalculateExpressionActivityPresenter> mPresenterProvider;

  public CalculateExpressionActivity_MembersInjector(
      Provider<CalculateExpressionActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CalculateExpressionActivity> create(
      Provider<CalculateExpressionActivityPresenter> mPresenterProvider) {
    return new CalculateExpressionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CalculateExpressionActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CalculateExpressionActivity instance, CalculateExpressionActivityPresenter mPresenter) {
    // Direct assignment compiles only while mPresenter stays visible from this package, so it
    // cannot become private.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills the activity's mPresenter field from a presenter provider. The field is assigned directly,
 * which works because this class shares the activity's package.
 */
package top.leve.datamap.ui.templatenode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateNodeActivity_MembersInjector implements MembersInjector<TemplateNodeActivity> {
  private final Provider<TemplateNodeActivityPresenter> mPresenterProvider;

  public TemplateNodeActivity_MembersInjector(
      Provider<TemplateNodeActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemplateNodeActivity> create(
      Provider<TemplateNodeActivityPresenter> mPresenterProvider) {
    return new TemplateNodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemplateNodeActivity instance) {
    // Each call takes a new value from the provider, so repeated injection may swap in a different
    // presenter instance.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TemplateNodeActivity instance,
      TemplateNodeActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

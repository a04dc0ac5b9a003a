/*
 * Supplies TemplateNodeActivityPresenter instances to the dependency graph. get builds the
 * presenter through its constructor with a model from one provider, then sets the model field
 * again from a second provider. The presenter therefore ends up holding the second provider's
 * model. Each get call asks each provider once.
 */
package top.leve.datamap.ui.templatenode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateNodeActivityPresenter_Factory implements Factory<TemplateNodeActivityPresenter> {
  private final Provider<TemplateNodeActivityMVP.Model> modelProvider;

  /**
   * Feeds the field assignment done after construction, which overrides the constructor argument.
   */
  private final Provider<TemplateNodeActivityMVP.Model> membersModelProvider;

  public TemplateNodeActivityPresenter_Factory(
      Provider<TemplateNodeActivityMVP.Model> modelProvider,
      Provider<TemplateNodeActivityMVP.Model> membersModelProvider) {
    this.modelProvider = modelProvider;
    this.membersModelProvider = membersModelProvider;
  }

  @Override
  public TemplateNodeActivityPresenter get() {
    TemplateNodeActivityPresenter instance = newInstance(modelProvider.get());
    TemplateNodeActivityPresenter_MembersInjector.injectModel(instance, membersModelProvider.get());
    return instance;
  }

  public static TemplateNodeActivityPresenter_Factory create(
      Provider<TemplateNodeActivityMVP.Model> modelProvider,
      Provider<TemplateNodeActivityMVP.Model> membersModelProvider) {
    return new TemplateNodeActivityPresenter_Factory(modelProvider, membersModelProvider);
  }

  /**
   * Builds the presenter without the field injection step that get adds.
   */
  public static TemplateNodeActivityPresenter newInstance(TemplateNodeActivityMVP.Model model) {
    return new TemplateNodeActivityPresenter(model);
  }
}

/*
 * Sets the model field of an already built presenter from a provider. The static injectModel is
 * also what the factory calls after construction. The assignment reaches the package-private field
 * directly, which works because this class shares the presenter's package.
 */
package top.leve.datamap.ui.templatenode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateNodeActivityPresenter_MembersInjector implements MembersInjector<TemplateNodeActivityPresenter> {
  private final Provider<TemplateNodeActivityMVP.Model> modelProvider;

  public TemplateNodeActivityPresenter_MembersInjector(
      Provider<TemplateNodeActivityMVP.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<TemplateNodeActivityPresenter> create(
      Provider<TemplateNodeActivityMVP.Model> modelProvider) {
    return new TemplateNodeActivityPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(TemplateNodeActivityPresenter instance) {
    // Fetches a model from the provider on each call and stores it, replacing whatever the field
    // held.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(TemplateNodeActivityPresenter instance,
      TemplateNodeActivityMVP.Model model) {
    instance.model = model;
  }
}

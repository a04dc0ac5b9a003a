/*
 * Fills the presenter's package-private model field from a provider. It works either on a given
 * instance through injectMembers or through the static injectModel, which the factory also calls
 * after construction.
 */
package top.leve.datamap.ui.optionitemmanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionItemMangeActivityPresenter_MembersInjector implements MembersInjector<OptionItemMangeActivityPresenter> {
  private final Provider<OptionItemManageActivityMVP.Model> modelProvider;

  public OptionItemMangeActivityPresenter_MembersInjector(
      Provider<OptionItemManageActivityMVP.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<OptionItemMangeActivityPresenter> create(
      Provider<OptionItemManageActivityMVP.Model> modelProvider) {
    return new OptionItemMangeActivityPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(OptionItemMangeActivityPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(OptionItemMangeActivityPresenter instance, OptionItemManageActivityMVP.Model model) {
    // A plain field assignment, so it replaces whatever the constructor stored; it relies on
    // sharing the presenter's package.
    instance.model = model;
  }
}

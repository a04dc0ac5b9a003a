/*
 * Sets the model field of an already built OptionProfileManageActivityPresenter through Dagger's
 * MembersInjector contract. A Provider of the MVP model is held from construction. Each
 * injectMembers call asks it for one model and hands that to the static injectModel, which assigns
 * the presenter's package-visible model field.
 */
package top.leve.datamap.ui.optionprofilemanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionProfileManageActivityPresenter_MembersInjector implements MembersInjector<OptionProfileManageActivityPresenter> {
  private final Provider<OptionProfileManageActivityMVP.Model> modelProvider;

  public OptionProfileManageActivityPresenter_MembersInjector(
      Provider<OptionProfileManageActivityMVP.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<OptionProfileManageActivityPresenter> create(
      Provider<OptionProfileManageActivityMVP.Model> modelProvider) {
    return new OptionProfileManageActivityPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(OptionProfileManageActivityPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(OptionProfileManageActivityPresenter instance,
      OptionProfileManageActivityMVP.Model model) {
    instance.model = model;
  }
}

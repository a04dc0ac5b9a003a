/*
 * Supplies OptionProfileManageActivityPresenter. get() builds it through the constructor with a
 * model from modelProvider and then sets the model field again from membersModelProvider, so the
 * presenter keeps the second model. Each call yields a new presenter.
 */
package top.leve.datamap.ui.optionprofilemanage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionProfileManageActivityPresenter_Factory implements Factory<OptionProfileManageActivityPresenter> {
  private final Provider<OptionProfileManageActivityMVP.Model> modelProvider;

  private final Provider<OptionProfileManageActivityMVP.Model> membersModelProvider;

  public OptionProfileManageActivityPresenter_Factory(
      Provider<OptionProfileManageActivityMVP.Model> modelProvider,
      Provider<OptionProfileManageActivityMVP.Model> membersModelProvider) {
    this.modelProvider = modelProvider;
    this.membersModelProvider = membersModelProvider;
  }

  @Override
  public OptionProfileManageActivityPresenter get() {
    OptionProfileManageActivityPresenter instance = newInstance(modelProvider.get());
    // This assignment comes after construction, so the model from membersModelProvider is the one
    // every presenter method reads.
    OptionProfileManageActivityPresenter_MembersInjector.injectModel(instance, membersModelProvider.get());
    return instance;
  }

  public static OptionProfileManageActivityPresenter_Factory create(
      Provider<OptionProfileManageActivityMVP.Model> modelProvider,
      Provider<OptionProfileManageActivityMVP.Model> membersModelProvider) {
    return new OptionProfileManageActivityPresenter_Factory(modelProvider, membersModelProvider);
  }

  public static OptionProfileManageActivityPresenter newInstance(
      OptionProfileManageActivityMVP.Model model) {
    return new OptionProfileManageActivityPresenter(model);
  }
}

/*
 * Builds OptionItemMangeActivityPresenter for Dagger. get() constructs the presenter with a model
 * from modelProvider and then field-injects a second model from membersModelProvider, so the
 * presenter keeps the second one. Each get() creates a new presenter and calls each provider once.
 */
package top.leve.datamap.ui.optionitemmanage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionItemMangeActivityPresenter_Factory implements Factory<OptionItemMangeActivityPresenter> {
  private final Provider<OptionItemManageActivityMVP.Model> modelProvider;

  private final Provider<OptionItemManageActivityMVP.Model> membersModelProvider;

  public OptionItemMangeActivityPresenter_Factory(
      Provider<OptionItemManageActivityMVP.Model> modelProvider,
      Provider<OptionItemManageActivityMVP.Model> membersModelProvider) {
    this.modelProvider = modelProvider;
    this.membersModelProvider = membersModelProvider;
  }

  @Override
  public OptionItemMangeActivityPresenter get() {
    // Construction comes first and the injectModel call overwrites the same field, so this order
    // decides which model the presenter uses.
    OptionItemMangeActivityPresenter instance = newInstance(modelProvider.get());
    OptionItemMangeActivityPresenter_MembersInjector.injectModel(instance, membersModelProvider.get());
    return instance;
  }

  public static OptionItemMangeActivityPresenter_Factory create(
      Provider<OptionItemManageActivityMVP.Model> modelProvider,
      Provider<OptionItemManageActivityMVP.Model> membersModelProvider) {
    return new OptionItemMangeActivityPresenter_Factory(modelProvider, membersModelProvider);
  }

  public static OptionItemMangeActivityPresenter newInstance(
      OptionItemManageActivityMVP.Model model) {
    return new OptionItemMangeActivityPresenter(model);
  }
}

/*
 * Writes a model into the public model field of an existing MemoActivityPresenter, taking a new
 * value from the provider each time injectMembers runs. The presenter factory also calls the
 * static injectModel directly.
 */
package top.leve.datamap.ui.memo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemoActivityPresenter_MembersInjector implements MembersInjector<MemoActivityPresenter> {
  private final Provider<MemoActivityMVP.Model> modelProvider;

  public MemoActivityPresenter_MembersInjector(Provider<MemoActivityMVP.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MemoActivityPresenter> create(
      Provider<MemoActivityMVP.Model> modelProvider) {
    return new MemoActivityPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MemoActivityPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(MemoActivityPresenter instance, MemoActivityMVP.Model model) {
    instance.model = model;
  }
}

/*
 * Creates MemoActivityPresenter for Dagger. It constructs the presenter with a model from
 * modelProvider, then overwrites the public model field with one from modelProvider2 through
 * MemoActivityPresenter_MembersInjector. The presenter therefore ends up with the second
 * provider's model, and each get() asks both providers again.
 */
package top.leve.datamap.ui.memo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoActivityPresenter_Factory implements Factory<MemoActivityPresenter> {
  private final Provider<MemoActivityMVP.Model> modelProvider;

  private final Provider<MemoActivityMVP.Model> modelProvider2;

  public MemoActivityPresenter_Factory(Provider<MemoActivityMVP.Model> modelProvider,
      Provider<MemoActivityMVP.Model> modelProvider2) {
    this.modelProvider = modelProvider;
    this.modelProvider2 = modelProvider2;
  }

  @Override
  public MemoActivityPresenter get() {
    MemoActivityPresenter instance = newInstance(modelProvider.get());
    MemoActivityPresenter_MembersInjector.injectModel(instance, modelProvider2.get());
    return instance;
  }

  public static MemoActivityPresenter_Factory create(Provider<MemoActivityMVP.Model> modelProvider,
      Provider<MemoActivityMVP.Model> modelProvider2) {
    return new MemoActivityPresenter_Factory(modelProvider, modelProvider2);
  }

  public static MemoActivityPresenter newInstance(MemoActivityMVP.Model model) {
    return new MemoActivityPresenter(model);
  }
}

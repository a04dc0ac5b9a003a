/*
 * Supplies MemoActivityMVP.Presenter by taking a model from its provider and passing it with the
 * stored MemoActivityModule to provideMemoActivityPresenter, then checking the result for null. No
 * instance is kept between calls.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.memo.MemoActivityMVP;

public final class MemoActivityModule_ProvideMemoActivityPresenterFactory implements Factory<MemoActivityMVP.Presenter> {
  private final MemoActivityModule module;

  private final Provider<MemoActivityMVP.Model> modelProvider;

  public MemoActivityModule_ProvideMemoActivityPresenterFactory(MemoActivityModule module,
      Provider<MemoActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MemoActivityMVP.Presenter get() {
    // A model is requested on every call, so each presenter is paired with the model the provider
    // returns right then.
    return provideMemoActivityPresenter(module, modelProvider.get());
  }

  public static MemoActivityModule_ProvideMemoActivityPresenterFactory create(
      MemoActivityModule module, Provider<MemoActivityMVP.Model> modelProvider) {
    return new MemoActivityModule_ProvideMemoActivityPresenterFactory(module, modelProvider);
  }

  public static MemoActivityMVP.Presenter provideMemoActivityPresenter(MemoActivityModule instance,
      MemoActivityMVP.Model model) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMemoActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

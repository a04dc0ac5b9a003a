/*
 * Produces the consume-event presenter on demand. get takes a Mode from the Mode provider and
 * forwards it to the module's provides method through a static helper that rejects a null
 * presenter.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.consumeevent.ConsumeEventActivityMVP;

@SuppressWarnings({"unchecked", "rawtypes", "NullableProblems"})
public final class ConsumeEventActivityModule_ProvideConsumeEventActivityPresenterFactory implements Factory<ConsumeEventActivityMVP.Presenter> {
  private final ConsumeEventActivityModule module;

  // Resolved anew on every get; the presenter gets whatever Mode this provider returns for that
  // call.
  private final Provider<ConsumeEventActivityMVP.Mode> modeProvider;

  public ConsumeEventActivityModule_ProvideConsumeEventActivityPresenterFactory(
      ConsumeEventActivityModule module, Provider<ConsumeEventActivityMVP.Mode> modeProvider) {
    this.module = module;
    this.modeProvider = modeProvider;
  }

  @Override
  public ConsumeEventActivityMVP.Presenter get() {
    // With the module shown, repeated calls yield distinct presenter objects.
    return provideConsumeEventActivityPresenter(module, modeProvider.get());
  }

  public static ConsumeEventActivityModule_ProvideConsumeEventActivityPresenterFactory create(
      ConsumeEventActivityModule module, Provider<ConsumeEventActivityMVP.Mode> modeProvider) {
    return new ConsumeEventActivityModule_ProvideConsumeEventActivityPresenterFactory(module, modeProvider);
  }

  public static ConsumeEventActivityMVP.Presenter provideConsumeEventActivityPresenter(
      ConsumeEventActivityModule instance, ConsumeEventActivityMVP.Mode mode) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConsumeEventActivityPresenter(mode), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the TutorialActivity presenter to Dagger by calling the module's provider method and
 * rejecting a null result. Callers build an instance with create and ask it through get, which
 * hands the stored module to the static helper; that helper does the work and can also be called
 * directly with any module instance.
 */
package top.leve.datamap.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import top.leve.datamap.ui.tutorial.TutorialActivityMVP;

public final class EntityEditActivityComponent_TutorialActivityModule_ProvideTutorialActivityPresenterFactory
    implements Factory<TutorialActivityMVP.Presenter> {
  /**
   * Final module instance, set once in the constructor; its provider method is called again on
   * each get.
   */
  private final EntityEditActivityComponent.TutorialActivityModule module;

  public EntityEditActivityComponent_TutorialActivityModule_ProvideTutorialActivityPresenterFactory(
      EntityEditActivityComponent.TutorialActivityModule module) {
    this.module = module;
  }

  @Override
  public TutorialActivityMVP.Presenter get() {
    return provideTutorialActivityPresenter(module);
  }

  public static EntityEditActivityComponent_TutorialActivityModule_ProvideTutorialActivityPresenterFactory
      create(EntityEditActivityComponent.TutorialActivityModule module) {
    return new EntityEditActivityComponent_TutorialActivityModule_ProvideTutorialActivityPresenterFactory(
        module);
  }

  /**
   * Throws a NullPointerException with this message when the module returns null, since the
   * provider method is not marked nullable.
   */
  public static TutorialActivityMVP.Presenter provideTutorialActivityPresenter(
      EntityEditActivityComponent.TutorialActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTutorialActivityPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

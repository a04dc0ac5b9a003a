/*
 * Gives an EntityEditActivity its presenter by assigning the mPresenter field from a provider. The
 * activity is not built here, so injectMembers works on an instance created elsewhere.
 */
package top.leve.datamap.ui.entityedit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntityEditActivity_MembersInjector implements MembersInjector<EntityEditActivity> {
  private final Provider<EntityEditActivityPresenter> mPresenterProvider;

  public EntityEditActivity_MembersInjector(Provider<EntityEditActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EntityEditActivity> create(
      Provider<EntityEditActivityPresenter> mPresenterProvider) {
    return new EntityEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EntityEditActivity instance) {
    // Asks the provider for a presenter on each call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EntityEditActivity instance,
      EntityEditActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

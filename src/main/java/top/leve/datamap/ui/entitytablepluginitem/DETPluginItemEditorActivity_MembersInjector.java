/*
 * Gives the editor activity its presenter by assigning the mPresenter field, taking a fresh value
 * from the provider on each injectMembers call or using one passed to the static method.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DETPluginItemEditorActivity_MembersInjector
    implements MembersInjector<DETPluginItemEditorActivity> {
  private final Provider<DETPluginItemEditorActivityPresenter> mPresenterProvider;

  public DETPluginItemEditorActivity_MembersInjector(
      Provider<DETPluginItemEditorActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DETPluginItemEditorActivity> create(
      Provider<DETPluginItemEditorActivityPresenter> mPresenterProvider) {
    return new DETPluginItemEditorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DETPluginItemEditorActivity instance) {
    // Whether this yields a new or a shared presenter depends on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DETPluginItemEditorActivity instance,
      DETPluginItemEditorActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the mPresenter field of an existing activity from a stored provider. injectMembers()
 * fetches a presenter on each call and hands it to the static injectMPresenter(), which can also
 * be called directly with a ready presenter.
 */
package top.leve.datamap.ui.dataentitytablepreview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataEntityTablePreviewActivity_MembersInjector implements MembersInjector<DataEntityTablePreviewActivity> {
  private final Provider<DataEntityTablePreviewActivityPresenter> mPresenterProvider;

  public DataEntityTablePreviewActivity_MembersInjector(
      Provider<DataEntityTablePreviewActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataEntityTablePreviewActivity> create(
      Provider<DataEntityTablePreviewActivityPresenter> mPresenterProvider) {
    return new DataEntityTablePreviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataEntityTablePreviewActivity instance) {
    // Nothing here creates the activity, so this runs on an instance built elsewhere, and it must
    // happen before the activity reads mPresenter or that field is still null.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DataEntityTablePreviewActivity instance,
      DataEntityTablePreviewActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

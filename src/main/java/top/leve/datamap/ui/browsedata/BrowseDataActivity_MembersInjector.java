/*
 * Dagger members injector that sets the presenter on an existing data browsing activity. Each
 * injectMembers call asks the provider for a presenter and passes it to the static setter, which
 * other injection code can call directly.
 */
package top.leve.datamap.ui.browsedata;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseDataActivity_MembersInjector implements MembersInjector<BrowseDataActivity> {
    private final Provider<BrowseDataActivityPresenter> mPresenterProvider;

    public BrowseDataActivity_MembersInjector(Provider<BrowseDataActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BrowseDataActivity> create(Provider<BrowseDataActivityPresenter> mPresenterProvider) {
        return new BrowseDataActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BrowseDataActivity instance) {
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(BrowseDataActivity instance, BrowseDataActivityPresenter mPresenter) {
        // Writes the field directly, so the activity's mPresenter must stay visible to this
        // package.
        instance.mPresenter = mPresenter;
    }
}

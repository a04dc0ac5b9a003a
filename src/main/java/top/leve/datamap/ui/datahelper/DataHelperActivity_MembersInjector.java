/*
 * Fills the presenter field of a DataHelperActivity from a provider. Each injectMembers call asks
 * the provider for a presenter, so whether activities share one depends on that provider.
 */
package top.leve.datamap.ui.datahelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataHelperActivity_MembersInjector implements MembersInjector<DataHelperActivity> {
    private final Provider<DataHelperActivityPresenter> mPresenterProvider;

    public DataHelperActivity_MembersInjector(Provider<DataHelperActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DataHelperActivity> create(Provider<DataHelperActivityPresenter> mPresenterProvider) {
        return new DataHelperActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DataHelperActivity instance) {
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    /**
     * Writes the activity's field directly, replacing any presenter it already holds.
     */
    public static void injectMPresenter(DataHelperActivity instance, DataHelperActivityPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

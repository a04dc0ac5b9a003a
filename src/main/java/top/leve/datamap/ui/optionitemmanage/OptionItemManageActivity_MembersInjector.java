/*
 * Sets the activity's presenter field from a Dagger provider when the activity is injected.
 */
package top.leve.datamap.ui.optionitemmanage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes mPresenter straight into the activity, so the field must stay non-private; it is not set
 * until injectMembers runs.
 */
public final class OptionItemManageActivity_MembersInjector implements MembersInjector<OptionItemManageActivity> {
    private final Provider<OptionItemMangeActivityPresenter> mPresenterProvider;

    public OptionItemManageActivity_MembersInjector(Provider<OptionItemMangeActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OptionItemManageActivity> create(Provider<OptionItemMangeActivityPresenter> mPresenterProvider) {
        return new OptionItemManageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OptionItemManageActivity instance) {
        // Calls get() again on each injection; whether it returns the same presenter depends on
        // the provider's scope.
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    /**
     * Static, so generated component code can inject a presenter it already holds without building
     * this injector.
     */
    public static void injectMPresenter(OptionItemManageActivity instance, OptionItemMangeActivityPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

/*
 * Dagger factory for BrowseDataActivityPresenter. Each get asks the model provider for a model and
 * builds a new presenter through newInstance. create only wraps the provider.
 */
package top.leve.datamap.ui.browsedata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseDataActivityPresenter_Factory implements Factory<BrowseDataActivityPresenter> {
    private final Provider<BrowseDataActivityMVP.Model> modelProvider;

    public BrowseDataActivityPresenter_Factory(Provider<BrowseDataActivityMVP.Model> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public BrowseDataActivityPresenter get() {
        // A model is requested per presenter, so sharing between presenters depends on the
        // provider.
        return newInstance(this.modelProvider.get());
    }

    public static BrowseDataActivityPresenter_Factory create(Provider<BrowseDataActivityMVP.Model> modelProvider) {
        return new BrowseDataActivityPresenter_Factory(modelProvider);
    }

    public static BrowseDataActivityPresenter newInstance(BrowseDataActivityMVP.Model model) {
        return new BrowseDataActivityPresenter(model);
    }
}

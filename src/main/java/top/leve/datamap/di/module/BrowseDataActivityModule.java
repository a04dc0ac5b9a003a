/*
 * Supplies the browse-data screen's presenter and model to Dagger. The model wraps a single entity
 * profile repository and the presenter wraps that model, so a presenter request resolves the
 * repository first.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.ui.browsedata.BrowseDataActivityMVP;
import top.leve.datamap.ui.browsedata.BrowseDataActivityModel;
import top.leve.datamap.ui.browsedata.BrowseDataActivityPresenter;

@Module
public class BrowseDataActivityModule {

    /**
     * Builds a new presenter on each call.
     */
    @Provides
    public BrowseDataActivityMVP.Presenter provideBrowseDataActivityPresenter(BrowseDataActivityMVP.Model model) {
        return new BrowseDataActivityPresenter(model);
    }

    @Provides
    public BrowseDataActivityMVP.Model provideBrowseDataActivityModel(ProjectDataEntityProfileRepository repository) {
        return new BrowseDataActivityModel(repository);
    }
}

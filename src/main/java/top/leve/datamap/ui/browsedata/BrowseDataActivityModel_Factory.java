/*
 * Dagger factory for BrowseDataActivityModel. create wraps a repository provider. Each get asks
 * that provider for a repository and hands it to newInstance, which calls the model's constructor.
 * So every get builds a new model.
 */
package top.leve.datamap.ui.browsedata;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;

public final class BrowseDataActivityModel_Factory implements Factory<BrowseDataActivityModel> {
    private final Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider;

    public BrowseDataActivityModel_Factory(Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider) {
        this.projectDataEntityProfileRepositoryProvider = projectDataEntityProfileRepositoryProvider;
    }

    @Override
    public BrowseDataActivityModel get() {
        // The provider is asked on each call, not once at construction, so the provider decides
        // whether models share a repository.
        return newInstance(this.projectDataEntityProfileRepositoryProvider.get());
    }

    public static BrowseDataActivityModel_Factory create(Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider) {
        return new BrowseDataActivityModel_Factory(projectDataEntityProfileRepositoryProvider);
    }

    /**
     * Builds the model without any provider, for callers that already hold a repository.
     */
    public static BrowseDataActivityModel newInstance(ProjectDataEntityProfileRepository projectDataEntityProfileRepository) {
        return new BrowseDataActivityModel(projectDataEntityProfileRepository);
    }
}

/*
 * Supplies the data entity profile model to Dagger. Each get() resolves both repositories from
 * their providers and passes them to the module's model method. The constructor and create() only
 * store the module and the providers, and nothing is resolved until get() runs. The static helper
 * can also be called directly with repositories already in hand. It fails fast if the module
 * returns null.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivityMVP;

public final class DataEntityProfileActivityModule_ProvideDataEntityProfileActivityModelFactory implements Factory<DataEntityProfileActivityMVP.Model> {

    private final DataEntityProfileActivityModule module;

    /**
     * Read on every get(), not once at construction, so each model receives whatever this provider
     * yields at that moment.
     */
    private final Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider;

    private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

    public DataEntityProfileActivityModule_ProvideDataEntityProfileActivityModelFactory(
            DataEntityProfileActivityModule module,
            Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider,
            Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider) {
        this.module = module;
        this.projectDataEntityProfileRepositoryProvider = projectDataEntityProfileRepositoryProvider;
        this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    }

    @Override
    public DataEntityProfileActivityMVP.Model get() {
        // Java evaluates arguments left to right, so the profile repository is obtained before the
        // template element repository. A failure in the first provider means the second is never
        // asked.
        return provideDataEntityProfileActivityModel(
                module,
                projectDataEntityProfileRepositoryProvider.get(),
                projectTemplateEleRepositoryProvider.get());
    }

    /**
     * Static counterpart of the constructor with the same argument order: module, profile
     * repository provider, template repository provider.
     */
    public static DataEntityProfileActivityModule_ProvideDataEntityProfileActivityModelFactory
    create(
            DataEntityProfileActivityModule module,
            Provider<ProjectDataEntityProfileRepository> projectDataEntityProfileRepositoryProvider,
            Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider) {
        return new DataEntityProfileActivityModule_ProvideDataEntityProfileActivityModelFactory(
                module, projectDataEntityProfileRepositoryProvider, projectTemplateEleRepositoryProvider);
    }

    /**
     * Callers that already hold both repositories can use this directly and skip the providers.
     */
    public static DataEntityProfileActivityMVP.Model provideDataEntityProfileActivityModel(
            DataEntityProfileActivityModule instance,
            ProjectDataEntityProfileRepository projectDataEntityProfileRepository,
            ProjectTemplateEleRepository projectTemplateEleRepository) {
        // A null model is turned into an immediate NullPointerException carrying this message, so
        // callers of get() never receive null.
        return Preconditions.checkNotNull(
                instance.provideDataEntityProfileActivityModel(
                        projectDataEntityProfileRepository,
                        projectTemplateEleRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

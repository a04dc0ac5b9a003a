/*
 * Dagger factory for CalculateExpressionActivityModel. It holds two pairs of repository providers.
 * One pair feeds the constructor. The other pair feeds the field setters in the members injector,
 * which run right after construction. Each get therefore builds a new model whose fields end up
 * with the values from the second pair.
 */
package top.leve.datamap.ui.calculateexpression;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public final class CalculateExpressionActivityModel_Factory implements Factory<CalculateExpressionActivityModel> {
    /**
     * The first two providers supply the constructor arguments.
     */
    private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;
    private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;
    /**
     * The last two providers supply the values written by field injection after construction.
     */
    private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;
    private final Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider;

    public CalculateExpressionActivityModel_Factory(Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
                                                    Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
                                                    Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider,
                                                    Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider) {
        this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
        this.projectTemplateEntityProfileRepositoryProvider = projectTemplateEntityProfileRepositoryProvider;
        this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
        this.mProjectTemplateEntityProfileRepositoryProvider = mProjectTemplateEntityProfileRepositoryProvider;
    }

    @Override
    public CalculateExpressionActivityModel get() {
        // Construction comes first, because field injection needs an instance. The constructor
        // sets both fields from the first pair of providers.
        CalculateExpressionActivityModel instance = newInstance(this.projectTemplateEleRepositoryProvider.get(), this.projectTemplateEntityProfileRepositoryProvider.get());
        // These writes replace the values set by the constructor. If the two element repository
        // providers return different objects, the model keeps the one from
        // mProjectTemplateEleRepositoryProvider. If they return the same object, nothing changes.
        CalculateExpressionActivityModel_MembersInjector.injectMProjectTemplateEleRepository(instance, this.mProjectTemplateEleRepositoryProvider.get());
        // The profile repository field is replaced the same way, from its second provider.
        CalculateExpressionActivityModel_MembersInjector.injectMProjectTemplateEntityProfileRepository(instance, this.mProjectTemplateEntityProfileRepositoryProvider.get());
        return instance;
    }

    /**
     * The argument order must match the constructor: first the constructor pair, then the field
     * injection pair.
     */
    public static CalculateExpressionActivityModel_Factory create(Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider, Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider, Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider, Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider) {
        return new CalculateExpressionActivityModel_Factory(projectTemplateEleRepositoryProvider, projectTemplateEntityProfileRepositoryProvider, mProjectTemplateEleRepositoryProvider, mProjectTemplateEntityProfileRepositoryProvider);
    }

    /**
     * Calls only the constructor and does no field injection. A model built here keeps the
     * repositories it was given.
     */
    public static CalculateExpressionActivityModel newInstance(ProjectTemplateEleRepository projectTemplateEleRepository, ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository) {
        return new CalculateExpressionActivityModel(projectTemplateEleRepository, projectTemplateEntityProfileRepository);
    }
}

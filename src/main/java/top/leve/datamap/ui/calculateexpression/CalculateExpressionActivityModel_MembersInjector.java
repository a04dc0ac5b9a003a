/*
 * Dagger members injector for CalculateExpressionActivityModel. It writes both repository fields
 * on an existing model. injectMembers asks each provider for a value and passes it to the matching
 * static setter. The factory calls the static setters directly after construction, so they
 * overwrite whatever the constructor stored.
 */
package top.leve.datamap.ui.calculateexpression;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public final class CalculateExpressionActivityModel_MembersInjector implements MembersInjector<CalculateExpressionActivityModel> {
    private final Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider;
    private final Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider;

    public CalculateExpressionActivityModel_MembersInjector(Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider, Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider) {
        this.mProjectTemplateEleRepositoryProvider = mProjectTemplateEleRepositoryProvider;
        this.mProjectTemplateEntityProfileRepositoryProvider = mProjectTemplateEntityProfileRepositoryProvider;
    }

    public static MembersInjector<CalculateExpressionActivityModel> create(Provider<ProjectTemplateEleRepository> mProjectTemplateEleRepositoryProvider, Provider<ProjectTemplateEntityProfileRepository> mProjectTemplateEntityProfileRepositoryProvider) {
        return new CalculateExpressionActivityModel_MembersInjector(mProjectTemplateEleRepositoryProvider, mProjectTemplateEntityProfileRepositoryProvider);
    }

    @Override
    public void injectMembers(CalculateExpressionActivityModel instance) {
        // The element repository is set before the profile repository. Each call asks the
        // providers again instead of reusing earlier values.
        injectMProjectTemplateEleRepository(instance, this.mProjectTemplateEleRepositoryProvider.get());
        injectMProjectTemplateEntityProfileRepository(instance, this.mProjectTemplateEntityProfileRepositoryProvider.get());
    }

    public static void injectMProjectTemplateEleRepository(CalculateExpressionActivityModel instance, ProjectTemplateEleRepository mProjectTemplateEleRepository) {
        // Direct assignment needs the field to be visible to this package. It replaces any
        // repository the constructor stored.
        instance.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
    }

    public static void injectMProjectTemplateEntityProfileRepository(CalculateExpressionActivityModel instance, ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository) {
        // Direct assignment, so this field must stay visible to this package. It replaces any
        // profile repository set earlier.
        instance.mProjectTemplateEntityProfileRepository = mProjectTemplateEntityProfileRepository;
    }
}

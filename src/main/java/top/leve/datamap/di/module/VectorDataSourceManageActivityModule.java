/*
 * Tells Dagger how to build the presenter and model for the vector data source management screen.
 * The model is assembled from five repositories, and the presenter is built from that model.
 * Because the presenter method takes the model as a parameter, Dagger resolves the model binding
 * first whenever a presenter is requested. Neither method has a scope annotation, so each request
 * creates a new object.
 */
package top.leve.datamap.di.module;

import dagger.Provides;

import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityMVP;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityModel;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityPresenter;

@dagger.Module
public class VectorDataSourceManageActivityModule {
    @Provides
    public VectorDataSourceManageActivityMVP.Presenter provideGeoDataManageActivityPresenter(VectorDataSourceManageActivityMVP.Model model) {
        return new VectorDataSourceManageActivityPresenter(model);
    }

    @Provides
    public VectorDataSourceManageActivityMVP.Model provideGeoDataManageActivityModel(VectorDataSourceRepository vectorDataSourceRepository,
                                                                                     GeoDataRepository geoDataRepository,
                                                                                     ProjectTemplateEleRepository projectTemplateEleRepository,
                                                                                     ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
                                                                                     DepositRepository depositRepository) {
        // The repositories are passed to the model constructor in the same order they are
        // received.
        return new VectorDataSourceManageActivityModel(vectorDataSourceRepository, geoDataRepository, projectTemplateEleRepository,
                projectTemplateEntityProfileRepository, depositRepository);
    }
}

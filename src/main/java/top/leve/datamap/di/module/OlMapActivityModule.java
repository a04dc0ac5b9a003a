/*
 * Binds the map screen's model interface to OlMapActivityModel, which is built from eight
 * repositories. It also provides the concrete OlMapActivityPresenter, which takes that model plus
 * a MapSearchService. The presenter binding uses the class type rather than an MVP interface, so
 * injection points must request OlMapActivityPresenter itself. Both methods are unscoped, so every
 * injection creates new objects.
 */
package top.leve.datamap.di.module;

import dagger.Provides;

import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.RasterDataSourceRepository;
import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.service.net.MapSearchService;
import top.leve.datamap.ui.olmap.OlMapActivityMVP;
import top.leve.datamap.ui.olmap.OlMapActivityModel;
import top.leve.datamap.ui.olmap.OlMapActivityPresenter;

@dagger.Module
public class OlMapActivityModule {
    /**
     * This module does not provide MapSearchService, so any component installing it must obtain
     * that binding from another module.
     */
    @Provides
    public OlMapActivityPresenter provideOlMapActivityPresenter(
            OlMapActivityMVP.Model model,
            MapSearchService mapSearchService) {
        return new OlMapActivityPresenter(model, mapSearchService);
    }

    @Provides
    public OlMapActivityMVP.Model provideOlMapActivityModel(
            SettingRepository repository,
            RasterDataSourceRepository rasterDataSourceRepository,
            VectorDataSourceRepository vectorDataSourceRepository,
            GeoDataRepository geoDataRepository,
            ReminderRepository reminderRepository,
            ProjectTemplateEleRepository projectTemplateEleRepository,
            ProjectDataEleRepository projectDataEleRepository,
            ProjectDataEntityProfileRepository projectDataEntityProfileRepository)
    {
        // The arguments follow the order of OlMapActivityModel's constructor. The first parameter,
        // named repository, is the SettingRepository.
        return new OlMapActivityModel(repository, rasterDataSourceRepository, vectorDataSourceRepository,
                geoDataRepository, reminderRepository, projectTemplateEleRepository, projectDataEleRepository,
                projectDataEntityProfileRepository);
    }
}

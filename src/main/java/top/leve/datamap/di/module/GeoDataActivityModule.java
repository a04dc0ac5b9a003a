/*
 * Declares the geodata screen's MVP wiring: the Model combines a GeoDataRepository and a
 * VectorDataSourceRepository, and the Presenter wraps that Model. The methods are unscoped, so
 * each provision builds a new object, and both repositories must be injectable before a presenter
 * can be.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.ui.geodata.GeoDataActivityMVP;
import top.leve.datamap.ui.geodata.GeoDataActivityModel;
import top.leve.datamap.ui.geodata.GeoDataActivityPresenter;

@Module
public class GeoDataActivityModule {
    @Provides
    GeoDataActivityMVP.Presenter provideGeoDataActivityPresenter(GeoDataActivityMVP.Model model) {
        return new GeoDataActivityPresenter(model);
    }

    @Provides
    GeoDataActivityMVP.Model provideGeoDataActivityModel(GeoDataRepository geoDataRepository,
                                                         VectorDataSourceRepository vectorDataSourceRepository) {
        return new GeoDataActivityModel(geoDataRepository, vectorDataSourceRepository);
    }
}

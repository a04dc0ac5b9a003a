/*
 * Declares Dagger bindings for the raster data source management screen. The Presenter is built
 * from the Model, and the Model from the raster data source repository and the deposit repository.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.RasterDataSourceRepository;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityMVP;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityModel;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityPresenter;

@Module
public class RasterDataSourceManageActivityModule {

    /**
     * The method is package-private and unscoped here, so each request yields a new presenter for
     * the given model.
     */
    @Provides
    RasterDataSourceManageActivityMVP.Presenter providesRasterDataSourceManageActivityPresenter(
            RasterDataSourceManageActivityMVP.Model model){
        return new RasterDataSourceManageActivityPresenter(model);
    }

    @Provides
    RasterDataSourceManageActivityMVP.Model providesRasterDataSourceManageActivityModel(
            RasterDataSourceRepository rasterDataSourceRepository, DepositRepository depositRepository){
        // The raster repository goes first and the deposit repository second, in the order
        // received.
        return new RasterDataSourceManageActivityModel(rasterDataSourceRepository, depositRepository);
    }
}

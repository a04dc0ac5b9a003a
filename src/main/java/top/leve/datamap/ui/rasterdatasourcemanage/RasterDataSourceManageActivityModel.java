/*
 * Carries out the model contract by handing each call to one of two repositories. Raster data
 * source calls go to RasterDataSourceRepository, and deposit lookups go to DepositRepository. Both
 * fields are set by the constructor and then again by field injection.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.RasterDataSourceRepository;

/**
 * 资源管理的Model实现了Model接口
 */

public class RasterDataSourceManageActivityModel implements RasterDataSourceManageActivityMVP.Model{

    @Inject
    RasterDataSourceRepository mRasterDataSourceRepository;

    @Inject
    DepositRepository mDepositRepository;

    @Inject
    public RasterDataSourceManageActivityModel(RasterDataSourceRepository rasterDataSourceRepository,
                                               DepositRepository depositRepository){
        mRasterDataSourceRepository = rasterDataSourceRepository;
        mDepositRepository = depositRepository;
    }

    @Override
    public void save(RasterDataSource rds) {
        mRasterDataSourceRepository.save(rds);
    }

    @Override
    public void delete(RasterDataSource rds){
        // Only rds.getDocId() is used to delete, so the argument must carry its document id; its
        // other fields are ignored.
        mRasterDataSourceRepository.deleteByCBDocId(rds.getDocId());
    }

    @Override
    public List<RasterDataSource> findAllWithOrder(){
        // The list order comes from the repository method; this class does not sort.
        return mRasterDataSourceRepository.findAllWithOrder();
    }

    @Override
    public Deposit getLastByEventCode(String eventCode) {
        return mDepositRepository.findLastOneByEventCode(eventCode);
    }
}

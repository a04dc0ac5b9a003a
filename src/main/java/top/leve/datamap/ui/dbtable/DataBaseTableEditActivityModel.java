/*
 * Resolves vector data sources for the table edit screen by delegating to one repository. That
 * repository comes through the constructor and may be replaced later by field injection.
 */
package top.leve.datamap.ui.dbtable;

import javax.inject.Inject;

import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

public class DataBaseTableEditActivityModel implements DataBaseTableEditActivityMVP.Model {

    @Inject
    VectorDataSourceRepository mVectorDataSourceRepository;

    @Inject
    public DataBaseTableEditActivityModel(VectorDataSourceRepository vectorDataSourceRepository) {
        mVectorDataSourceRepository = vectorDataSourceRepository;
    }

    @Override
    public VectorDataSource findVectorDataSourceById(String vectorId) {
        // The vector id is used as the CBDoc id lookup key, with no checks here.
        return mVectorDataSourceRepository.findOneByCBDocId(vectorId);
    }
}

/*
 * Model for the presentation screen that passes the saving and the id lookup of vector data
 * sources on to a VectorDataSourceRepository.
 */
package top.leve.datamap.ui.presentation;

import javax.inject.Inject;

import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

public class PresentationActivityModel implements PresentationActivityMVP.Model {

    /**
     * Assigned by the constructor, then assigned again through field injection when the model is
     * built by PresentationActivityModel_Factory.
     */
    @Inject
    VectorDataSourceRepository mVectorDataSourceRepository;

    @Inject
    public PresentationActivityModel(VectorDataSourceRepository vectorDataSourceRepository) {
        mVectorDataSourceRepository = vectorDataSourceRepository;
    }

    @Override
    public void save(VectorDataSource vectorDataSource) {
        mVectorDataSourceRepository.save(vectorDataSource);
    }

    @Override
    public VectorDataSource findById(String vectorDataSourceId) {
        // The id is looked up through findOneByCBDocId, so the string passed in is treated as that
        // document id.
        return mVectorDataSourceRepository.findOneByCBDocId(vectorDataSourceId);
    }
}

/*
 * Presenter for the presentation screen, tied to PresentationActivity through BasePresenter. It
 * passes the saving and the id lookup of vector data sources straight to the injected model, with
 * no checks of its own.
 */
package top.leve.datamap.ui.presentation;

import javax.inject.Inject;

import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.ui.base.BasePresenter;

public class PresentationActivityPresenter extends BasePresenter<PresentationActivity> implements PresentationActivityMVP.Presenter {

    /**
     * Assigned by the constructor, then again by PresentationActivityPresenter_Factory through
     * field injection.
     */
    @Inject
    PresentationActivityMVP.Model mModel;

    @Inject
    public PresentationActivityPresenter(PresentationActivityMVP.Model model) {
        super();
        mModel = model;
    }

    @Override
    public void save(VectorDataSource vectorDataSource) {
        mModel.save(vectorDataSource);
    }

    @Override
    public VectorDataSource getVectorDataSource(String vectorDataSourceId) {
        return mModel.findById(vectorDataSourceId);
    }
}

/*
 * Presenter for DataCollectSingleEntityActivity that holds a Model, stored by the constructor and
 * also exposed as an injectable field that the factory sets again after construction.
 */
package top.leve.datamap.ui.datacollectsingleentity;

import javax.inject.Inject;

import top.leve.datamap.ui.base.BasePresenter;

public class DataCollectSingleEntityActivityPresenter
    extends BasePresenter<DataCollectSingleEntityActivity>
    implements DataCollectSingleEntityActivityMVP.Presenter {

    @Inject
    DataCollectSingleEntityActivityMVP.Model mModel;

    @Inject
    public DataCollectSingleEntityActivityPresenter(DataCollectSingleEntityActivityMVP.Model model) {
        mModel = model;
    }
}

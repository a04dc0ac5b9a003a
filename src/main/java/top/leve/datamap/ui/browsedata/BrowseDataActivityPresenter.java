/*
 * Presenter for the data browsing screen, built with its model. Its one action takes the user to
 * data collection for a chosen entity.
 */
package top.leve.datamap.ui.browsedata;

import android.content.Intent;

import javax.inject.Inject;

import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.ui.datacollect.DataCollectActivity;

/**
 * 课题数据浏览的presenter
 */

public class BrowseDataActivityPresenter extends BasePresenter<BrowseDataActivity> implements BrowseDataActivityMVP.Presenter {

    private BrowseDataActivityMVP.Model mModel;

    @Inject
    public BrowseDataActivityPresenter(BrowseDataActivityMVP.Model model) {
        mModel = model;
    }


    @Override
    public void goToDataCollectActivity(String dataEntityId) {
        // mView must already be attached, because it is the Intent's context and starts the
        // activity.
        Intent intent = new Intent(mView, DataCollectActivity.class);
        intent.putExtra("dataEntityId", dataEntityId);
        mView.startActivity(intent);
        // Finishing after the start removes the browsing screen, so pressing back does not return
        // to it.
        mView.finish();
    }
}

/*
 * Contracts for the data browsing screen. Only the presenter has a method, which opens data
 * collection for one entity.
 */
package top.leve.datamap.ui.browsedata;

public interface BrowseDataActivityMVP {

    interface View {

    }

    interface Presenter {

        /**
         * 用户选中其中的一个数据，进入到数据采集页面
         * @param dataEntityId 被采集的数据的id
         */
        void goToDataCollectActivity(String dataEntityId);

    }

    interface Model {

    }
}

/*
 * Provides the single-entity data collection screen's model and presenter to Dagger. Unlike the
 * other screens, the model needs nothing from the graph, and the presenter is built on that model.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivityMVP;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivityModel;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivityPresenter;

@Module
public class DataCollectSingleEntityActivityModule {

    @Provides
    public DataCollectSingleEntityActivityMVP.Presenter provideDataCollectSingleEntityPresenter(DataCollectSingleEntityActivityMVP.Model model){
        return new DataCollectSingleEntityActivityPresenter(model);
    }

    /**
     * Takes no parameters, so a new model is created on each call with no dependency on the graph.
     */
    @Provides
    public DataCollectSingleEntityActivityMVP.Model provideDataCollectSingleEntityModel(){
        return new DataCollectSingleEntityActivityModel();
    }
}

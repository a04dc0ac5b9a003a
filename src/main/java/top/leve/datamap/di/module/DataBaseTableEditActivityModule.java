/*
 * Gives Dagger the database table edit screen's presenter and model. The model is backed by a
 * VectorDataSourceRepository that must come from the graph, and the presenter is built on that
 * model.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityMVP;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityModel;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityPresenter;

@Module
public class DataBaseTableEditActivityModule {

    @Provides
    public DataBaseTableEditActivityMVP.Presenter provideDataBaseTableEditActivityPresenter(DataBaseTableEditActivityMVP.Model model){
        return new DataBaseTableEditActivityPresenter(model);
    }

    @Provides
    public DataBaseTableEditActivityMVP.Model provideDataBaseTableEditActivityModel(VectorDataSourceRepository vectorDataSourceRepository){
        return new DataBaseTableEditActivityModel(vectorDataSourceRepository);
    }
}

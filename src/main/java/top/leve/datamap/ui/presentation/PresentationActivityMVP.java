/*
 * Contracts for the presentation screen: the presenter saves and fetches vector data sources by id
 * and passes both on to the model's save and findById. The view declares nothing.
 */
package top.leve.datamap.ui.presentation;

import top.leve.datamap.data.model.VectorDataSource;

public interface PresentationActivityMVP {

    interface Presenter {

        void save(VectorDataSource vectorDataSource);

        VectorDataSource getVectorDataSource(String vectorDataSourceId);
    }

    interface View {

    }

    interface Model {
        void save(VectorDataSource vectorDataSource);

        VectorDataSource findById(String vectorDataSourceId);
    }
}

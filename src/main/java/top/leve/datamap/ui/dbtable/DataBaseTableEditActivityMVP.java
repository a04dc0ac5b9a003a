/*
 * Declares the view, model and presenter contracts for the table edit screen; the model only looks
 * up a vector data source by id, while the presenter also prepares form data and saves data with a
 * cell list.
 */
package top.leve.datamap.ui.dbtable;

import java.util.List;
import java.util.Map;

import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.VectorDataSource;

public interface DataBaseTableEditActivityMVP {
    interface View {

    }

    interface Model {
        VectorDataSource findVectorDataSourceById(String vectorId);
    }

    interface Presenter {
        void prepareForm(String vectorId, Map<String, String> formData);

        void saveData(String vectorId, Map<String, String> dataSaved, List<DataCell> cellList);

        VectorDataSource findVectorDataSourceById(String vectorId);
    }
}

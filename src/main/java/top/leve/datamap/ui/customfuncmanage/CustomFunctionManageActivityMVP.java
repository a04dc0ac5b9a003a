/*
 * Groups the View, Presenter and Model contracts of the custom function management screen. View
 * declares no methods, and the presenter works through the concrete activity type instead.
 */
package top.leve.datamap.ui.customfuncmanage;

import java.util.List;

import top.leve.datamap.data.model.CustomFunction;

public interface CustomFunctionManageActivityMVP {

    interface View{
    }

    interface Presenter{

        void populateData();
        void delete(List<CustomFunction> userData);
    }

    interface Model{

        List<CustomFunction> findAllOrderByGroupAndName();

        boolean delete(List<CustomFunction> userData);
    }
}

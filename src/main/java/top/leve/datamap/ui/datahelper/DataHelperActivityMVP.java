/*
 * Groups the view, model and presenter contracts for the data helper screen; the presenter repeats
 * the model's custom function queries and adds a boolean check keyed by event code, while the view
 * declares nothing.
 */
package top.leve.datamap.ui.datahelper;

import java.util.List;

import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.model.Deposit;

public interface DataHelperActivityMVP {
    interface View {

    }

    interface Model {
        Deposit getLastByEventCode(String eventCode);

        List<String> getCustomFunctionGroups();

        List<CustomFunction> getCustomFunctionsByGroup(String group);
    }

    interface Presenter {
        boolean todayHasConsume(String eventCode);

        List<String> getCustomFunctionGroups();

        List<CustomFunction> getCustomFunctionsByGroup(String group);
    }
}

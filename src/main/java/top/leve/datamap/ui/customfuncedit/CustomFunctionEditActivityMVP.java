/*
 * Declares the contracts for editing a custom function: the presenter and the model each offer
 * save and delete, and the view declares nothing.
 */
package top.leve.datamap.ui.customfuncedit;

import top.leve.datamap.data.model.CustomFunction;

public interface CustomFunctionEditActivityMVP {

    interface Model {
        void save(CustomFunction function);
        void delete(CustomFunction function);
    }

    interface View {
    }

    interface Presenter {
        void save(CustomFunction function);
        void delete(CustomFunction function);
    }
}

/*
 * Passes save and delete requests from the custom-function edit screen straight to the injected
 * model, with no checks or changes, and is typed to CustomFunctionEditActivity through
 * BasePresenter.
 */
package top.leve.datamap.ui.customfuncedit;

import javax.inject.Inject;

import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.ui.base.BasePresenter;

public class CustomFunctionEditActivityPresenter extends BasePresenter<CustomFunctionEditActivity>
            implements CustomFunctionEditActivityMVP.Presenter {

    @Inject CustomFunctionEditActivityMVP.Model mModel;

    @Inject public CustomFunctionEditActivityPresenter(CustomFunctionEditActivityMVP.Model model) {
        mModel = model;
    }

    @Override
    public void save(CustomFunction function) {
        mModel.save(function);
    }

    @Override
    public void delete(CustomFunction function) {
        mModel.delete(function);
    }
}

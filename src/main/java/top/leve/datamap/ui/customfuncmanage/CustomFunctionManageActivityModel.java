/*
 * Implements the model by handing work to the function repository. Reading returns the
 * repository's list ordered by group and name. Deleting removes each function by its document id,
 * one at a time.
 */
package top.leve.datamap.ui.customfuncmanage;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.repository.CustomFunctionRepository;

public class CustomFunctionManageActivityModel implements CustomFunctionManageActivityMVP.Model {

    @Inject
    CustomFunctionRepository mRepository;

    @Inject
    public CustomFunctionManageActivityModel(CustomFunctionRepository repository){
        mRepository = repository;
    }

    @Override
    public List<CustomFunction> findAllOrderByGroupAndName() {
        return mRepository.findAllOrderByGroupAndName();
    }

    @Override
    public boolean delete(List<CustomFunction> customFunctions) {
        // Deletes in list order, and an empty list deletes nothing. True is returned whenever no
        // call throws, so a failure shows up only as an exception.
        for (CustomFunction customFunction : customFunctions){
            mRepository.deleteByCBDocId(customFunction.getDocId());
        }
        return true;
    }
}

/*
 * Stores custom-function edits through an injected repository. save hands over the whole function,
 * while delete removes by the function's document id, so delete reads nothing from the object
 * except that id.
 */
package top.leve.datamap.ui.customfuncedit;

import javax.inject.Inject;

import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.repository.CustomFunctionRepository;

public class CustomFunctionEditActivityModel implements CustomFunctionEditActivityMVP.Model {

    @Inject CustomFunctionRepository mRepository;

    @Inject public CustomFunctionEditActivityModel(CustomFunctionRepository repository) {
        mRepository = repository;
    }

    @Override
    public void delete(CustomFunction function) {
        mRepository.deleteByCBDocId(function.getDocId());
    }

    @Override
    public void save(CustomFunction function) {
        mRepository.save(function);
    }
}

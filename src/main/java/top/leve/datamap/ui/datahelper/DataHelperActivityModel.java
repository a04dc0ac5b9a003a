/*
 * Answers the data helper model queries by passing each call straight to one of two repositories:
 * the last deposit for an event code, and custom function groups and functions by group. Both
 * repositories arrive through the constructor and are also field-injectable, so whichever
 * assignment runs last decides the instance used.
 */
package top.leve.datamap.ui.datahelper;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;

public class DataHelperActivityModel implements DataHelperActivityMVP.Model {

    @Inject
    DepositRepository mDepositRepository;
    @Inject
    CustomFunctionRepository mCustomFunctionRepository;

    @Inject
    public DataHelperActivityModel(DepositRepository depositRepository, CustomFunctionRepository customFunctionRepository) {
        mDepositRepository = depositRepository;
        mCustomFunctionRepository = customFunctionRepository;
    }

    @Override
    public Deposit getLastByEventCode(String eventCode) {
        // Returns whatever the repository yields, including null when no deposit matches; the
        // presenter checks for that null.
        return mDepositRepository.findLastOneByEventCode(eventCode);
    }

    @Override
    public List<String> getCustomFunctionGroups() {
        return mCustomFunctionRepository.findAllGroups();
    }

    @Override
    public List<CustomFunction> getCustomFunctionsByGroup(String group) {
        return mCustomFunctionRepository.findAllByGroup(group);
    }
}

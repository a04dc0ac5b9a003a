/*
 * Serves the data helper screen by answering whether an event code's latest deposit falls on
 * today. It passes custom function queries through to the injected model unchanged.
 */
package top.leve.datamap.ui.datahelper;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.utils.DateUtil;
import top.leve.datamap.utils.StringUtil;

public class DataHelperActivityPresenter extends BasePresenter<DataHelperActivity>
        implements DataHelperActivityMVP.Presenter {

    @Inject
    DataHelperActivityMVP.Model mModel;

    @Inject
    public DataHelperActivityPresenter(DataHelperActivityMVP.Model model) {
        mModel = model;
    }

    @Override
    public boolean todayHasConsume(String eventCode) {
        // An event code that StringUtil treats as empty answers false without touching the model.
        if (StringUtil.isEmpty(eventCode)) {
            return false;
        }

        Deposit deposit = mModel.getLastByEventCode(eventCode);

        // No deposit for the code means the answer is false.
        if (deposit == null) {
            return false;
        }

        // True only when DateUtil.isSameDay matches the latest deposit's time with now; for
        // example, a deposit at 08:00 checked at 23:00 on the same day gives true.
        return DateUtil.isSameDay(deposit.getAtTime(), new Date());
    }

    @Override
    public List<String> getCustomFunctionGroups() {
        return mModel.getCustomFunctionGroups();
    }

    @Override
    public List<CustomFunction> getCustomFunctionsByGroup(String group) {
        return mModel.getCustomFunctionsByGroup(group);
    }
}

package top.leve.datamap.ui.entitytableplugin;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.plugin.DataEntityStatistic;
import top.leve.datamap.ui.base.BaseListFragment;

/**
 * 插件的统计表列表，末行用于添加。宿主须实现{@link OnDataEntityStatisticFragmentInteractionListener}。
 */
public class DataEntityStatisticFragment extends BaseListFragment<DataEntityStatistic,
        DataEntityStatisticFragment.OnDataEntityStatisticFragmentInteractionListener, DataEntityStatisticRVAdapter> {

    public DataEntityStatisticFragment() {
        super(OnDataEntityStatisticFragmentInteractionListener.class, R.layout.fragment_dataentitystatistic_list);
    }

    @Override
    protected DataEntityStatisticRVAdapter createAdapter() {
        return new DataEntityStatisticRVAdapter(mValues, mListener);
    }

    public void populateData(List<DataEntityStatistic> items) {
        replaceValues(items);
    }

    public interface OnDataEntityStatisticFragmentInteractionListener {

        void onDataEntityStatisticItemClicked(DataEntityStatistic item, int position);

        void onAddDataEntityStatisticItem();
    }
}

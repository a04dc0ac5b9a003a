package top.leve.datamap.ui.entitytableplugin;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.plugin.DataEntityExtract;
import top.leve.datamap.ui.base.BaseListFragment;

/**
 * 插件的提取表列表，末行用于添加。宿主须实现{@link OnDataEntityExtractFragmentInteractionListener}。
 */
public class DataEntityExtractFragment extends BaseListFragment<DataEntityExtract,
        DataEntityExtractFragment.OnDataEntityExtractFragmentInteractionListener, DataEntityExtractRVAdapter> {

    public DataEntityExtractFragment() {
        super(OnDataEntityExtractFragmentInteractionListener.class, R.layout.fragment_dataentityextract_list);
    }

    @Override
    protected DataEntityExtractRVAdapter createAdapter() {
        return new DataEntityExtractRVAdapter(mValues, mListener);
    }

    public void populateData(List<DataEntityExtract> items) {
        replaceValues(items);
    }

    public interface OnDataEntityExtractFragmentInteractionListener {

        void onDataEntityExtractItemClicked(DataEntityExtract item, int position);

        void onAddDataEntityExtractItem();
    }
}

package top.leve.datamap.ui.entitytableplugin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.plugin.DataEntityStatistic;
import top.leve.datamap.ui.base.BaseFragment;

/**
 * 插件的统计表列表，末行用于添加。宿主须实现{@link OnDataEntityStatisticFragmentInteractionListener}。
 */
public class DataEntityStatisticFragment extends BaseFragment {

    private final List<DataEntityStatistic> mItems = new ArrayList<>();
    private DataEntityStatisticRVAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDataEntityStatisticFragmentInteractionListener) {
            mAdapter = new DataEntityStatisticRVAdapter(mItems, (OnDataEntityStatisticFragmentInteractionListener) context);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement interface OnDataEntityStatisticFragmentInteractionListener!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_dataentitystatistic_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    public void populateData(List<DataEntityStatistic> items) {
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    public interface OnDataEntityStatisticFragmentInteractionListener {

        void onDataEntityStatisticItemClicked(DataEntityStatistic item, int position);

        void onAddDataEntityStatisticItem();
    }
}

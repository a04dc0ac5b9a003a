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
import top.leve.datamap.data.model.plugin.DataEntityExtract;
import top.leve.datamap.ui.base.BaseFragment;

/**
 * 插件的提取表列表，末行用于添加。宿主须实现{@link OnDataEntityExtractFragmentInteractionListener}。
 */
public class DataEntityExtractFragment extends BaseFragment {

    private final List<DataEntityExtract> mItems = new ArrayList<>();
    private DataEntityExtractRVAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDataEntityExtractFragmentInteractionListener) {
            mAdapter = new DataEntityExtractRVAdapter(mItems, (OnDataEntityExtractFragmentInteractionListener) context);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement interface OnDataEntityExtractFragmentInteractionListener!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_dataentityextract_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    public void populateData(List<DataEntityExtract> items) {
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    public interface OnDataEntityExtractFragmentInteractionListener {

        void onDataEntityExtractItemClicked(DataEntityExtract item, int position);

        void onAddDataEntityExtractItem();
    }
}

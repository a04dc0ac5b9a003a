/*
 * Keeps slope angles as a Float list that an adapter, created with the fragment, shows newest
 * first, so angles can be added before the view exists. Each change redraws the whole list, and
 * long clicks go to the listener set by the host.
 */
package top.leve.datamap.ui.fragment.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;

/**
 * 坡度测量记录列表，最新的记录在最前。长按一条记录交给宿主处理（如删除）。
 */
public class SlopeRecordFragment extends BaseFragment {

    private final List<Float> mRecords = new ArrayList<>();
    private final SlopeRecordRViewAdapter mAdapter = new SlopeRecordRViewAdapter(mRecords);

    public interface OnSlopeRecordLongClickListener {
        void onSlopeRecordItemLongClickListener(Float slopeAngle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_slope_record, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    public void setSlopeRecordListener(OnSlopeRecordLongClickListener listener) {
        mAdapter.setListener(listener);
    }

    public void addRecord(float slopeAngle) {
        // Inserting at index 0 puts the newest angle at the top.
        mRecords.add(0, slopeAngle);
        mAdapter.notifyDataSetChanged();
    }

    public void removeRecord(Float slopeAngle) {
        // The Float parameter makes this remove(Object), so it drops the first equal angle (for
        // example the first of two 12.5 entries) rather than the entry at an index.
        mRecords.remove(slopeAngle);
        mAdapter.notifyDataSetChanged();
    }

    public List<Float> getRecords() {
        return mRecords;
    }

    public void clearRecords() {
        mRecords.clear();
        mAdapter.notifyDataSetChanged();
    }
}

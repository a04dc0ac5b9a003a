/*
 * Keeps hypsometer records in a list that a HypsometerRecordRVAdapter shows newest first. The
 * adapter exists from construction, so records and settings can be added before or after the view
 * is created. Each change to the list or to the digit count redraws the whole list. Long clicks go
 * to whatever listener the host sets through setRecordListener.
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
 * 测高器测量记录列表，最新的记录在最前。长按一条记录交给宿主处理（如删除）。
 */
public class HypsometerRecordFragment extends BaseFragment {

    private final List<HypsometerRecord> mRecords = new ArrayList<>();
    /**
     * Created with the fragment, with 2 digits and no listener, so calls made before onCreateView
     * still have an adapter to update.
     */
    private final HypsometerRecordRVAdapter mAdapter = new HypsometerRecordRVAdapter(mRecords, 2, null);

    public interface HypsometerRecordFragmentInteractionListener {
        void onHypsometerRecordItemLongClicked(HypsometerRecord record);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_hypsometer_record, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    public void setRecordListener(HypsometerRecordFragmentInteractionListener listener) {
        mAdapter.setListener(listener);
    }

    /**
     * @param digits 显示的小数位数
     */
    public void setMode(int digits) {
        mAdapter.setDigits(digits);
        mAdapter.notifyDataSetChanged();
    }

    public void addRecord(HypsometerRecord record) {
        // Inserting at index 0 puts the newest record at the top.
        mRecords.add(0, record);
        mAdapter.notifyDataSetChanged();
    }

    public void deleteRecord(HypsometerRecord record) {
        // Removes the first entry equal to the record. An absent record leaves the list unchanged.
        mRecords.remove(record);
        mAdapter.notifyDataSetChanged();
    }

    public List<HypsometerRecord> getRecords() {
        return mRecords;
    }

    public void clearRecords() {
        mRecords.clear();
        mAdapter.notifyDataSetChanged();
    }
}

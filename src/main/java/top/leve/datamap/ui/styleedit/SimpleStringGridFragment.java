package top.leve.datamap.ui.styleedit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.ui.base.BaseFragment;

/**
 * 以网格显示一组字符串（如样式条件的字段值），点击某项交给宿主处理。
 */
public class SimpleStringGridFragment extends BaseFragment {

    private static final int SPAN_COUNT = 3;

    public interface OnSimpleStringGridFragmentInteractionListener {
        void onSimpleStringGridItemClicked(String value, int position);
    }

    private final List<String> mValues = new ArrayList<>();
    private StringRVAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnSimpleStringGridFragmentInteractionListener)) {
            throw new RuntimeException(context + " must implement OnSimpleStringGridFragmentInteractionListener");
        }
        mAdapter = new StringRVAdapter(mValues, (OnSimpleStringGridFragmentInteractionListener) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN_COUNT));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    public void populateData(List<String> values) {
        mValues.clear();
        mValues.addAll(values);
        mAdapter.notifyDataSetChanged();
    }
}

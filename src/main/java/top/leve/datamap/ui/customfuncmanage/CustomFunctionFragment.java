package top.leve.datamap.ui.customfuncmanage;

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
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.fragment.RecyclerViewInteractionMode;

/**
 * 自定义函数列表，宿主须实现{@link CustomFunctionFragmentInteractionListener}。
 * 适配器在onAttach中创建，因此视图创建之前即可填充数据。
 */
public class CustomFunctionFragment extends BaseFragment {

    private final List<CustomFunction> mCustomFunctions = new ArrayList<>();
    private CustomFunctionDetailRVAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CustomFunctionFragmentInteractionListener) {
            mAdapter = new CustomFunctionDetailRVAdapter(mCustomFunctions,
                    (CustomFunctionFragmentInteractionListener) context);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement interface CustomFunctionFragmentInteractionListener!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_customfunction_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    public void populateData(List<CustomFunction> customFunctions) {
        mCustomFunctions.clear();
        mCustomFunctions.addAll(customFunctions);
        mAdapter.notifyDataSetChanged();
    }

    public void setLoadMoreState(LoadMoreBar.State state) {
        mAdapter.setLoadMoreState(state);
    }

    public void setInteractionMode(RecyclerViewInteractionMode mode) {
        mAdapter.setInteractionMode(mode);
    }

    public void selectAll() {
        mAdapter.selectAll();
    }

    public void clearSelection() {
        mAdapter.clearSelection();
    }

    public interface CustomFunctionFragmentInteractionListener {

        void onCustomFunctionItemClicked(CustomFunction customFunction, int position);

        void onCustomFunctionSelectionChanged(List<CustomFunction> selectedCustomFunctions);
    }
}

package top.leve.datamap.ui.customfuncmanage;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.ui.base.BaseListFragment;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.fragment.RecyclerViewInteractionMode;

/**
 * 自定义函数列表，宿主须实现{@link CustomFunctionFragmentInteractionListener}。
 * 适配器在onAttach中创建，因此视图创建之前即可填充数据。
 */
public class CustomFunctionFragment extends BaseListFragment<CustomFunction,
        CustomFunctionFragment.CustomFunctionFragmentInteractionListener, CustomFunctionDetailRVAdapter> {

    public CustomFunctionFragment() {
        super(CustomFunctionFragmentInteractionListener.class, R.layout.fragment_customfunction_list);
    }

    @Override
    protected CustomFunctionDetailRVAdapter createAdapter() {
        return new CustomFunctionDetailRVAdapter(mValues, mListener);
    }

    public void populateData(List<CustomFunction> customFunctions) {
        replaceValues(customFunctions);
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

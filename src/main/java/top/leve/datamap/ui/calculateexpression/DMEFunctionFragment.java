/*
 * Lists condition-function entries and lets the user reorder them by drag. onCreateView attaches
 * an ItemTouchHelper, built over the adapter, to the list. The adapter receives this fragment as
 * its drag listener and calls onStartDrag when a row's handle is touched. setForOrder keeps the
 * order-mode flag here and passes it to the adapter, so both must be set through this method. The
 * list is filled through populateData and replaceValues.
 */
package top.leve.datamap.ui.calculateexpression;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.dmexpression.DMEFunction;
import top.leve.datamap.ui.base.BaseListFragment;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.ui.custom.helper.SimpleItemTouchHelperCallback;

/**
 * 条件公式列表，排序模式下拖动行尾图标调整顺序。宿主须实现{@link OnDMEFunctionFragmentInteractionListener}。
 */
public class DMEFunctionFragment extends BaseListFragment<DMEFunction,
        DMEFunctionFragment.OnDMEFunctionFragmentInteractionListener, DMEFunctionRVAdapter>
        implements OnStartDragAndSwipeListener {

    private ItemTouchHelper mItemTouchHelper;
    /**
     * Whether the list is in reorder mode; read by the host through isForOrder.
     */
    private boolean mForOrder = false;

    public DMEFunctionFragment() {
        super(OnDMEFunctionFragmentInteractionListener.class, R.layout.fragment_dmefunction_list);
    }

    @Override
    protected DMEFunctionRVAdapter createAdapter() {
        return new DMEFunctionRVAdapter(mValues, mListener, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list layout's root must be a RecyclerView for this cast to hold.
        RecyclerView recyclerView = (RecyclerView) super.onCreateView(inflater, container, savedInstanceState);
        mItemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(mAdapter, requireContext()));
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        return recyclerView;
    }

    public void populateData(List<DMEFunction> functions) {
        replaceValues(functions);
    }

    public void setForOrder(boolean forOrder) {
        mForOrder = forOrder;
        mAdapter.setForOrder(forOrder);
    }

    public boolean isForOrder() {
        return mForOrder;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The helper exists only once onCreateView has run, so drags requested earlier are
        // ignored.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.startDrag(viewHolder);
        }
    }

    @Override
    public void onStartSwipe(RecyclerView.ViewHolder viewHolder) {
    }

    public interface OnDMEFunctionFragmentInteractionListener {

        void onDMEFunctionItemClicked(DMEFunction function, int position);

        /**
         * 拖动结束后收到调整后的全部公式
         */
        void onDMEFunctionFragmentItemsOrderModified(List<DMEFunction> functions);
    }
}

package top.leve.datamap.ui.calculateexpression;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.dmexpression.DMEFunction;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.ui.custom.helper.SimpleItemTouchHelperCallback;

/**
 * 条件公式列表，排序模式下拖动行尾图标调整顺序。宿主须实现{@link OnDMEFunctionFragmentInteractionListener}。
 */
public class DMEFunctionFragment extends BaseFragment implements OnStartDragAndSwipeListener {

    private final List<DMEFunction> mFunctions = new ArrayList<>();
    private DMEFunctionRVAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private boolean mForOrder = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDMEFunctionFragmentInteractionListener) {
            mAdapter = new DMEFunctionRVAdapter(mFunctions, (OnDMEFunctionFragmentInteractionListener) context, this);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement interface OnDMEFunctionFragmentInteractionListener!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_dmefunction_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(mAdapter, requireContext()));
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        return recyclerView;
    }

    public void populateData(List<DMEFunction> functions) {
        mFunctions.clear();
        mFunctions.addAll(functions);
        mAdapter.notifyDataSetChanged();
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

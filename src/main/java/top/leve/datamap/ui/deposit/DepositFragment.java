package top.leve.datamap.ui.deposit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.ui.fragment.EndlessRecyclerOnScrollListener;

/**
 * 数图币收支记录列表，滑到底部时请求加载更多。
 */
public class DepositFragment extends Fragment {

    private final List<Deposit> mValues = new ArrayList<>();
    private final DepositRVAdapter mAdapter = new DepositRVAdapter(mValues);
    private OnDepositFragmentInteractionListener mListener;

    public interface OnDepositFragmentInteractionListener {
        void onLoadMoreDeposits();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnDepositFragmentInteractionListener) {
            mListener = (OnDepositFragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_deposit_list, container, false);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (mListener != null) {
                    mListener.onLoadMoreDeposits();
                }
            }
        });
        return recyclerView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void populateData(List<Deposit> deposits) {
        mValues.clear();
        mValues.addAll(deposits);
        mAdapter.notifyDataSetChanged();
    }

    public void appendData(List<Deposit> deposits) {
        int start = mValues.size();
        mValues.addAll(deposits);
        mAdapter.notifyItemRangeInserted(start, deposits.size());
    }

    public void startLoadingMore() {
        mAdapter.setLoadingState(true);
    }

    public void finishLoadingMore() {
        mAdapter.setLoadingState(false);
    }

    public void setNoMoreData() {
        mAdapter.setNoMoreData(true);
    }

    List<Deposit> getDeposits() {
        return mValues;
    }
}

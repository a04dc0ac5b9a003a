package top.leve.datamap.ui.calculateexpression;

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
import top.leve.datamap.data.model.dmexpression.DMEArgument;
import top.leve.datamap.ui.base.BaseFragment;

/**
 * 计算表达式的参数列表，宿主须实现{@link OnArgumentFragmentInteractionListener}。
 */
public class DMEArgumentFragment extends BaseFragment {

    private final List<DMEArgument> mArguments = new ArrayList<>();
    private DMEArgumentRVAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnArgumentFragmentInteractionListener) {
            mAdapter = new DMEArgumentRVAdapter(mArguments, (OnArgumentFragmentInteractionListener) context);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement interface OnArgumentFragmentInteractionListener!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_dmeargument_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    public void populateData(List<DMEArgument> arguments) {
        mArguments.clear();
        mArguments.addAll(arguments);
        mAdapter.notifyDataSetChanged();
    }

    public interface OnArgumentFragmentInteractionListener {
        void onArgumentItemClicked(DMEArgument argument, int position);
    }
}

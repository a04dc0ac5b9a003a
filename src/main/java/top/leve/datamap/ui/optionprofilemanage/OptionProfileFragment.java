package top.leve.datamap.ui.optionprofilemanage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.fragment.EndlessRecyclerOnScrollListener;
import top.leve.datamap.ui.fragment.RecyclerViewInteractionMode;

/**
 * 选项集列表：浏览、单选或多选，滑到底部时请求下一页。
 */
public class OptionProfileFragment extends Fragment {

    /**
     * 交给Adapter的列表，只清空和填充，不替换。
     */
    private final List<OptionProfile> mAdapterData = new ArrayList<>();
    private OptionProfileRVAdapter mRVAdapter;
    private OnOptionProfileFragmentInteractionListener mListener;
    private RecyclerViewInteractionMode mInteractionMode = RecyclerViewInteractionMode.NONE;
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;

    public OptionProfileFragment() {
    }

    public static OptionProfileFragment newInstance() {
        return new OptionProfileFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnOptionProfileFragmentInteractionListener) {
            mListener = (OnOptionProfileFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnOptionProfileFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_option_profile_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mRVAdapter = new OptionProfileRVAdapter(mAdapterData, mListener);
        mRVAdapter.setInteractionMode(mInteractionMode);
        mRVAdapter.setLoadMoreState(mLoadMoreState);
        recyclerView.setAdapter(mRVAdapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (mLoadMoreState == LoadMoreBar.State.HAS_MORE_DATA && mListener != null) {
                    mListener.loadMoreOptionProfiles();
                }
            }
        });
        return recyclerView;
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    /**
     * 第一页或搜索结果：替换列表内容。
     */
    public void populateOptionProfileList(List<OptionProfile> data) {
        mAdapterData.clear();
        mAdapterData.addAll(data);
        if (mRVAdapter != null) {
            mRVAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 后续页：追加到列表末尾。
     */
    public void appendData(List<OptionProfile> data) {
        mAdapterData.addAll(data);
        if (mRVAdapter != null) {
            mRVAdapter.notifyDataSetChanged();
        }
    }

    public List<OptionProfile> getData() {
        return mAdapterData;
    }

    public void setLoadMoreState(LoadMoreBar.State state) {
        mLoadMoreState = state;
        if (mRVAdapter != null) {
            mRVAdapter.setLoadMoreState(state);
        }
    }

    public RecyclerViewInteractionMode getInteractionMode() {
        return mInteractionMode;
    }

    /**
     * 只支持NONE、RADIO和CHECK模式。
     */
    public void setInteractionMode(RecyclerViewInteractionMode interactionMode) {
        mInteractionMode = interactionMode;
        if (mRVAdapter != null) {
            mRVAdapter.setInteractionMode(interactionMode);
        }
    }

    public void selectAll() {
        if (mRVAdapter != null) {
            mRVAdapter.selectAll();
        }
    }

    public void clearAllSelection() {
        if (mRVAdapter != null) {
            mRVAdapter.clearAllSelection();
        }
    }

    /**
     * 宿主Activity须实现此接口。
     */
    public interface OnOptionProfileFragmentInteractionListener {
        void onOptionProfileFragmentItemClicked(OptionProfile optionProfile);

        void onOptionProfileFragmentSelectedItemChanged(List<OptionProfile> selected);

        void loadMoreOptionProfiles();
    }
}

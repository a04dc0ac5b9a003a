package top.leve.datamap.ui.memo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;

/**
 * 备注的视频列表（缩略图），点击交给宿主处理。
 */
public class MemoVideoFragment extends BaseFragment {

    private final List<String> mVideos = new ArrayList<>();
    private MemoVideoRVAdapter mAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof OnMemoVideoFragmentInteractionListener)) {
            throw new RuntimeException(context + " must implement OnMemoVideoFragmentInteractionListener");
        }
        mAdapter = new MemoVideoRVAdapter(mVideos, (OnMemoVideoFragmentInteractionListener) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_memo_list, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    public void setData(List<String> videos) {
        mVideos.clear();
        mVideos.addAll(videos);
        mAdapter.notifyDataSetChanged();
    }

    public interface OnMemoVideoFragmentInteractionListener {
        void onVideoItemClicked(String videoPath, int position);
    }
}

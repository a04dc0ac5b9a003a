package top.leve.datamap.ui.memo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;

/**
 * 备注的录音列表，点击播放；删除交给宿主处理。
 */
public class AudioFragment extends BaseFragment {

    private final List<String> mAudios = new ArrayList<>();
    private AudioRVAdapter mAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof OnAudioFragmentInteractionListener)) {
            throw new RuntimeException(context + " must implement OnAudioFragmentInteractionListener");
        }
        mAdapter = new AudioRVAdapter(mAudios, (OnAudioFragmentInteractionListener) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_memo_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    public void setData(List<String> audios) {
        mAudios.clear();
        mAudios.addAll(audios);
        mAdapter.notifyDataSetChanged();
    }

    public interface OnAudioFragmentInteractionListener {
        void onAudioFragmentItemDelete(String audioPath, int position);
    }
}

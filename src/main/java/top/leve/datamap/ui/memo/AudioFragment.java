package top.leve.datamap.ui.memo;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseListFragment;

/**
 * 备注的录音列表，点击播放；删除交给宿主处理。
 */
public class AudioFragment extends BaseListFragment<String,
        AudioFragment.OnAudioFragmentInteractionListener, AudioRVAdapter> {

    public AudioFragment() {
        super(OnAudioFragmentInteractionListener.class, R.layout.fragment_memo_list);
    }

    @Override
    protected AudioRVAdapter createAdapter() {
        return new AudioRVAdapter(mValues, mListener);
    }

    public void setData(List<String> audios) {
        replaceValues(audios);
    }

    public interface OnAudioFragmentInteractionListener {
        void onAudioFragmentItemDelete(String audioPath, int position);
    }
}

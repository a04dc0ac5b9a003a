package top.leve.datamap.ui.memo;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseListFragment;

/**
 * 备注的视频列表（缩略图），点击交给宿主处理。
 */
public class MemoVideoFragment extends BaseListFragment<String,
        MemoVideoFragment.OnMemoVideoFragmentInteractionListener, MemoVideoRVAdapter> {

    public MemoVideoFragment() {
        super(OnMemoVideoFragmentInteractionListener.class, R.layout.fragment_memo_list);
    }

    @Override
    protected MemoVideoRVAdapter createAdapter() {
        return new MemoVideoRVAdapter(mValues, mListener);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }

    public void setData(List<String> videos) {
        replaceValues(videos);
    }

    public interface OnMemoVideoFragmentInteractionListener {
        void onVideoItemClicked(String videoPath, int position);
    }
}

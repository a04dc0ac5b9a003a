package top.leve.datamap.ui.datacollect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.ui.base.BoundListFragment;

/**
 * 某一类下级数据实体的列表：点选以进入其表单，“新建”创建一个该类的下级数据实体，“更多”进入查找页面。
 */
public class ChildDataEntityFragment extends BoundListFragment<ProjectDataEntityProfile,
        ChildDataEntityFragment.OnChildDataEntityFragmentInteractionListener, ChildDataEntityRVAdapter> {

    @BindView(R.id.more_text_view)
    TextView mMoreTextView;

    private boolean mHasMore;

    public ChildDataEntityFragment() {
        super(OnChildDataEntityFragmentInteractionListener.class, R.layout.fragment_childdataentity);
    }

    @Override
    protected ChildDataEntityRVAdapter createAdapter() {
        return new ChildDataEntityRVAdapter(mAdapterData, mListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.create_text_view).setOnClickListener(v -> mListener.onChildDataEntityFragmentCreateButtonClicked());
        mMoreTextView.setVisibility(mHasMore ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * @param hasMore 是否还有未列出的下级数据实体，有则显示“更多”
     */
    public void populateData(List<ProjectDataEntityProfile> children, boolean hasMore) {
        mHasMore = hasMore;
        replaceData(children);
        if (mAdapter != null) {
            mMoreTextView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.more_text_view)
    void onMoreButtonClicked() {
        mListener.onChildDataEntityFragmentMoreButtonClicked();
    }

    /**
     * 宿主Activity须实现此接口。
     */
    public interface OnChildDataEntityFragmentInteractionListener {
        void onChildDataEntityFragmentItemClicked(ProjectDataEntityProfile profile);

        void onChildDataEntityFragmentMoreButtonClicked();

        void onChildDataEntityFragmentCreateButtonClicked();
    }
}

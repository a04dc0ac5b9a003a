package top.leve.datamap.ui.datacollect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectDataEntityProfile;

/**
 * 某一类下级数据实体的列表：点选以进入其表单，“新建”创建一个该类的下级数据实体，“更多”进入查找页面。
 */
public class ChildDataEntityFragment extends Fragment {

    @BindView(R.id.more_text_view)
    TextView mMoreTextView;

    private final List<ProjectDataEntityProfile> mAdapterData = new ArrayList<>();
    private ChildDataEntityRVAdapter mAdapter;
    private OnChildDataEntityFragmentInteractionListener mListener;
    private Unbinder mUnbinder;
    private boolean mHasMore;

    public ChildDataEntityFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnChildDataEntityFragmentInteractionListener) {
            mListener = (OnChildDataEntityFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnChildDataEntityFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_childdataentity, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mAdapter = new ChildDataEntityRVAdapter(mAdapterData, mListener);
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.create_text_view).setOnClickListener(v -> mListener.onChildDataEntityFragmentCreateButtonClicked());
        mMoreTextView.setVisibility(mHasMore ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        mAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    /**
     * @param hasMore 是否还有未列出的下级数据实体，有则显示“更多”
     */
    public void populateData(List<ProjectDataEntityProfile> children, boolean hasMore) {
        mAdapterData.clear();
        mAdapterData.addAll(children);
        mHasMore = hasMore;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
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

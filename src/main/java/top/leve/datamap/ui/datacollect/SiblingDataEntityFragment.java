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
 * 底部弹出的同级数据实体列表：点选以切换表单，“更多”进入查找页面。
 */
public class SiblingDataEntityFragment extends Fragment {

    @BindView(R.id.content_container)
    ViewGroup mContentContainerView;
    @BindView(R.id.label_attr_column_header_view)
    TextView mLabelAttributeColumnHeaderView;
    @BindView(R.id.more_text_view)
    TextView mMoreTextView;

    private final List<ProjectDataEntityProfile> mAdapterData = new ArrayList<>();
    private SiblingDataEntityFragmentRVAdapter mAdapter;
    private SiblingDataEntityFragmentInteractionListener mListener;
    private Unbinder mUnbinder;
    private String mLabelAttributeName;
    private boolean mHasMore;

    public SiblingDataEntityFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SiblingDataEntityFragmentInteractionListener) {
            mListener = (SiblingDataEntityFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement SiblingDataEntityFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_siblingdataentity, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mAdapter = new SiblingDataEntityFragmentRVAdapter(mAdapterData, mListener);
        recyclerView.setAdapter(mAdapter);
        showHeader();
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
     * @param labelAttributeName 标签属性的名称，为null时显示“标签”
     * @param hasMore 是否还有未列出的同级数据实体
     */
    public void populateData(List<ProjectDataEntityProfile> siblings, String labelAttributeName, boolean hasMore) {
        mAdapterData.clear();
        mAdapterData.addAll(siblings);
        mLabelAttributeName = labelAttributeName;
        mHasMore = hasMore;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            showHeader();
        }
    }

    private void showHeader() {
        mLabelAttributeColumnHeaderView.setText(mLabelAttributeName == null ? "标签" : mLabelAttributeName);
        mMoreTextView.setText(mHasMore ? "更多" : "查找");
    }

    @OnClick(R.id.more_text_view)
    void onMoreButtonClicked() {
        mListener.onSiblingDEFragmentMoreButtonClicked();
    }

    @OnClick(R.id.close_button)
    void onCloseButtonClicked() {
        mListener.onSiblingDEFragmentCloseRequested();
    }

    @OnClick(R.id.blank_area)
    void onBlankSpaceClicked() {
        mListener.onSiblingDEFragmentCloseRequested();
    }

    /**
     * 宿主Activity须实现此接口。
     */
    public interface SiblingDataEntityFragmentInteractionListener {
        void onSiblingDEFragmentItemClicked(ProjectDataEntityProfile profile);

        void onSiblingDEFragmentMoreButtonClicked();

        void onSiblingDEFragmentCloseRequested();
    }
}

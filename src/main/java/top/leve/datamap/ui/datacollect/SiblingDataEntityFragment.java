/*
 * A bottom sheet that lists the sibling data entities and gives the host three actions: pick an
 * item, open the "more" or search page, or close. The host calls populateData with the rows, the
 * label attribute name and whether more siblings exist. Rows go to the base class list, and the
 * header text is kept in fields. populateData may run before or after the view exists, so the
 * header is drawn by whichever of populateData and onCreateView runs once the view is there.
 */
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
 * 底部弹出的同级数据实体列表：点选以切换表单，“更多”进入查找页面。
 */
public class SiblingDataEntityFragment extends BoundListFragment<ProjectDataEntityProfile,
        SiblingDataEntityFragment.SiblingDataEntityFragmentInteractionListener, SiblingDataEntityFragmentRVAdapter> {

    @BindView(R.id.content_container)
    ViewGroup mContentContainerView;
    @BindView(R.id.label_attr_column_header_view)
    TextView mLabelAttributeColumnHeaderView;
    @BindView(R.id.more_text_view)
    TextView mMoreTextView;

    /**
     * Kept in fields so that onCreateView can draw the header if populateData ran before the view
     * was created.
     */
    private String mLabelAttributeName;
    private boolean mHasMore;

    public SiblingDataEntityFragment() {
        super(SiblingDataEntityFragmentInteractionListener.class, R.layout.fragment_siblingdataentity);
    }

    @Override
    protected SiblingDataEntityFragmentRVAdapter createAdapter() {
        // The adapter is built over mAdapterData, the base class list that replaceData fills, and
        // the host listener.
        return new SiblingDataEntityFragmentRVAdapter(mAdapterData, mListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The header is drawn from the stored fields after the base class has created the view. If
        // populateData came first, its label and "more" text first appear here.
        showHeader();
        return view;
    }

    /**
     * @param labelAttributeName 标签属性的名称，为null时显示“标签”
     * @param hasMore 是否还有未列出的同级数据实体
     */
    public void populateData(List<ProjectDataEntityProfile> siblings, String labelAttributeName, boolean hasMore) {
        mLabelAttributeName = labelAttributeName;
        mHasMore = hasMore;
        replaceData(siblings);
        // mAdapter stands in as the sign that the view exists. Before that, the header views
        // cannot be used, and onCreateView draws the header later.
        if (mAdapter != null) {
            showHeader();
        }
    }

    private void showHeader() {
        // A null name falls back to the generic header. For example, populateData(list, null,
        // true) shows "标签" and "更多".
        mLabelAttributeColumnHeaderView.setText(mLabelAttributeName == null ? "标签" : mLabelAttributeName);
        // With hasMore false the same view reads "查找", and a tap still fires the same callback, so
        // the host opens its search page in both cases.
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
        // Tapping outside the panel closes it in the same way as the close button.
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

/*
 * A paged list of data entities for one host. The host replaces the list with populateData for a
 * first page or extends it with appendData for later pages. The host also sets the load-more
 * state, which controls whether scrolling to the end asks for more. Because the host may call
 * these methods before the view or adapter exists, each setter stores its value in a field, and
 * the stored value is applied when the view and adapter are created.
 */
package top.leve.datamap.ui.dataentity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.BindView;
import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.ui.base.BoundListFragment;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.fragment.EndlessRecyclerOnScrollListener;

/**
 * 数据实体列表（名称与标签），分页加载，单选。
 */
public class DataEntityProfileFragment extends BoundListFragment<ProjectDataEntityProfile,
        DataEntityProfileFragment.DataEntityProfileFragmentInteractionListener, DataEntityProfileRVAdapter> {

    @BindView(R.id.label_attr_column_header_view)
    TextView mLabelAttributeColumnHeaderView;

    /**
     * Starts at NO_MORE_DATA, so scrolling does not request pages until the host reports
     * HAS_MORE_DATA.
     */
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;
    private String mLabelAttributeName;

    public DataEntityProfileFragment() {
        super(DataEntityProfileFragmentInteractionListener.class, R.layout.fragment_dataentityprofile);
    }

    @Override
    protected DataEntityProfileRVAdapter createAdapter() {
        DataEntityProfileRVAdapter adapter = new DataEntityProfileRVAdapter(mAdapterData, mListener);
        // Applies a state the host may have set before the adapter existed.
        adapter.setLoadMoreState(mLoadMoreState);
        return adapter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Requests a page only when more data is known to exist and a host is attached.
                if (mLoadMoreState == LoadMoreBar.State.HAS_MORE_DATA && mListener != null) {
                    mListener.loadMoreDataEntityProfiles();
                }
            }
        });
        // The header view exists at this point, so a name set earlier through
        // setLabelAttributeName is shown now.
        showLabelAttributeName();
        return view;
    }

    /**
     * 第一页：替换列表内容，并清除选择。
     */
    public void populateData(List<ProjectDataEntityProfile> data) {
        // The list is changed in place, not reassigned, because the adapter was built over this
        // same object.
        mAdapterData.clear();
        mAdapterData.addAll(data);
        if (mAdapter != null) {
            // The old selection refers to rows that are gone, so it is cleared before redrawing.
            mAdapter.resetSelection();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 后续页：追加到列表末尾。
     */
    public void appendData(List<ProjectDataEntityProfile> data) {
        mAdapterData.addAll(data);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public List<ProjectDataEntityProfile> getData() {
        // Returns the live backing list itself, so changing it changes what the adapter shows.
        return mAdapterData;
    }

    public void setLoadMoreState(LoadMoreBar.State state) {
        mLoadMoreState = state;
        if (mAdapter != null) {
            mAdapter.setLoadMoreState(state);
        }
    }

    /**
     * 标签一栏的表头，为null时显示“标签”
     */
    public void setLabelAttributeName(String labelAttributeName) {
        mLabelAttributeName = labelAttributeName;
        // The header view is null before onCreateView, and in that case onCreateView shows the
        // stored name.
        if (mLabelAttributeColumnHeaderView != null) {
            showLabelAttributeName();
        }
    }

    private void showLabelAttributeName() {
        mLabelAttributeColumnHeaderView.setText(mLabelAttributeName == null ? "标签" : mLabelAttributeName);
    }

    /**
     * 宿主Activity须实现此接口。
     */
    public interface DataEntityProfileFragmentInteractionListener {
        /**
         * @param profile 选中的数据实体，清除选择时为null
         */
        void onDataEntityFragmentItemSelected(ProjectDataEntityProfile profile);

        void loadMoreDataEntityProfiles();
    }
}

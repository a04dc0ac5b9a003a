/*
 * Lists template entity profiles in a paged, swipe-aware RecyclerView, with the list state and
 * paging logic held in SwipePagedListFragment and PagedListFragment. This class supplies the
 * adapter and forwards the interaction mode and load-more state to it. It asks the host for the
 * next page through loadMoreEntityProfiles, and forwards selection calls to the adapter when one
 * exists.
 */
package top.leve.datamap.ui.fragment;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.ui.custom.LoadMoreBar;

/**
 * 实体概要列表：浏览、编辑、勾选、排序与滑动删除，滑到底部时请求下一页。
 */
public class EntityProfileFragment extends SwipePagedListFragment<TemplateEntityProfile,
        EntityProfileFragment.OnEntityProfileFragmentInteractionListener, EntityProfileRVAdapter> {

    public EntityProfileFragment() {
        super(OnEntityProfileFragmentInteractionListener.class, R.layout.fragment_entityprofile_list);
        // Starts at HAS_MORE_DATA, unlike the base default of NO_MORE_DATA, so the first scroll to
        // the bottom can already request a page.
        mLoadMoreState = LoadMoreBar.State.HAS_MORE_DATA;
    }

    public static EntityProfileFragment newInstance() {
        return new EntityProfileFragment();
    }

    @Override
    protected EntityProfileRVAdapter createAdapter() {
        // Passes this fragment, which implements OnStartDragAndSwipeListener through
        // SwipePagedListFragment, so that rows can start drags and swipes on its ItemTouchHelper.
        return new EntityProfileRVAdapter(mAdapterData, mListener, this);
    }

    @Override
    protected void applyInteractionMode(EntityProfileRVAdapter adapter, RecyclerViewInteractionMode interactionMode) {
        adapter.setInteractionMode(interactionMode);
    }

    @Override
    protected void applyLoadMoreState(EntityProfileRVAdapter adapter, LoadMoreBar.State state) {
        adapter.setLoadMoreState(state);
    }

    @Override
    protected void loadMore(OnEntityProfileFragmentInteractionListener listener) {
        listener.loadMoreEntityProfiles();
    }

    public void selectAll() {
        // Before the view is created there is no adapter, so the call does nothing.
        if (mRVAdapter != null) {
            mRVAdapter.selectAll();
        }
    }

    public void clearSelection() {
        if (mRVAdapter != null) {
            mRVAdapter.clearSelection();
        }
    }

    /**
     * 宿主Activity须实现此接口。
     */
    public interface OnEntityProfileFragmentInteractionListener {
        void onEntityProfileFragmentItemClicked(TemplateEntityProfile profile);

        void onEntityProfileFragmentItemClickedForEditing(TemplateEntityProfile profile);

        void onEntityProfileFragmentSelectedItemsChanged(List<TemplateEntityProfile> selected);

        void onEntityProfileFragmentItemRemoved(TemplateEntityProfile profile);

        void onEntityProfileFragmentItemsOrderModified(List<TemplateEntityProfile> profiles);

        void loadMoreEntityProfiles();
    }
}

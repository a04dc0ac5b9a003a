/*
 * A scroll listener that calls onLoadMore when scrolling comes to rest with the last item fully
 * visible. It fires only if the most recent scroll step moved toward the end of the list.
 * onScrolled records the direction and onScrollStateChanged checks it once the list goes idle.
 */
package top.leve.datamap.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The RecyclerView must use a LinearLayoutManager or a subclass of it, or this cast
        // throws.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 当不滑动时
        if (manager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 获取最后一个完全显示的ItemPosition
            int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
            // Example: with 20 items, the last fully visible position must be 19. At that point,
            // if the last step moved toward the end, onLoadMore runs.
            int totalItemCount = manager.getItemCount();

            // 判断是否滚动到底部并且是向上滑动
            if (lastVisibleItem == (totalItemCount - 1) && isSlidingUpward) {
                //加载更多功能的代码
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A positive dy means content moved toward the end of the list. Only the latest onScrolled
        // call counts.
        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();

}

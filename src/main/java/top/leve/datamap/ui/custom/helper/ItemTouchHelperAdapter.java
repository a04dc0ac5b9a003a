package top.leve.datamap.ui.custom.helper;

/**
 * SimpleItemTouchHelperCallback calls onItemMove on every step of a drag and onItemDismiss once
 * per swipe. It calls onItemMoveFinished from clearView, which also follows a swipe, so that
 * method must cope with a call when nothing moved.
 */
public interface ItemTouchHelperAdapter {
    /**
     * Called when an item has been dragged far enough to trigger a move. This is called every time
     * an item is shifted, and <strong>not</strong> at the end of a "drop" event.<br/>
     * <br/>
     * Implementations should call {@link RecyclerView.Adapter#notifyItemMoved(int, int)} after
     * adjusting the underlying data to reflect this move.
     *
     * @param fromPosition The start position of the moved item.
     * @param toPosition   Then resolved position of the moved item.
     * @see RecyclerView.ViewHolder#getAdapterPosition()
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * Called when an item has been dismissed by a swipe.<br/>
     * <br/>
     * Implementations should call {@link RecyclerView.Adapter#notifyItemRemoved(int)} after
     * adjusting the underlying data to reflect this removal.
     *
     * @param position The current position of the item in the adapter.
     */
    void onItemDismiss(int position);

    /**
     * Called when an item has been move and been released.
     *
     */
    void onItemMoveFinished();
}

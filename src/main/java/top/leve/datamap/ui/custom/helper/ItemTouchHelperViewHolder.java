package top.leve.datamap.ui.custom.helper;

import android.view.View;

/**
 * Only view holders that implement this receive the selected and cleared callbacks from
 * SimpleItemTouchHelperCallback.
 */
public interface ItemTouchHelperViewHolder {
    /**
     * Implementations should update the item view to indicate it's active state.
     */
    void onItemSelected();

    /**
     * Implementations should update the item view to indicate's it's inactive state.
     */
    void onItemClear();

    /**
     * Get the animation target view.
     */
    View getDragView();
}

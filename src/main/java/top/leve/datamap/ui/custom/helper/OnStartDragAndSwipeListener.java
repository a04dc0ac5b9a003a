/*
 * Lets a list item ask its owner to begin a drag or a swipe on its view holder.
 */
package top.leve.datamap.ui.custom.helper;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragAndSwipeListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onStartSwipe(RecyclerView.ViewHolder viewHolder);

}

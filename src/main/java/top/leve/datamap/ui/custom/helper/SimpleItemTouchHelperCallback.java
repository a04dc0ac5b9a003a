/*
 * Adds drag-to-reorder and swipe-to-dismiss to a RecyclerView by passing ItemTouchHelper events on
 * to an ItemTouchHelperAdapter. Both gestures start disabled, and setEnableDrag and setEnableSwipe
 * turn them on. Grid layouts drag in four directions and do not swipe, while other layouts drag
 * vertically and swipe toward the start edge. During a swipe a red strip with a delete icon is
 * painted behind the item. When a gesture ends, the item's alpha is restored and both the view
 * holder and the adapter are told.
 */
package top.leve.datamap.ui.custom.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import top.leve.datamap.R;
import top.leve.datamap.utils.ResourceUtils;
import top.leve.datamap.utils.UiUtils;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public static final float ALPHA_FULL = 1.0f;

    /**
     * Reused across draw calls; its colour is set to red again on every swipe frame.
     */
    private final Paint mPaint = new Paint();

    private final Context mContext;

    private final ItemTouchHelperAdapter mAdapter;

    /**
     * Read by isItemViewSwipeEnabled, so swiping stays off until setEnableSwipe(true) is called.
     */
    private boolean mEnableSwipe = false;

    private boolean mEnableDrag = false;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, Context context) {
        this.mAdapter = adapter;
        this.mContext = context;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mEnableDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mEnableSwipe;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        // Grid items can sit beside each other, so dragging needs all four directions; a zero
        // swipe flag disables swiping there.
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |
                    ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // START is left in left-to-right layouts and right in right-to-left ones, so lists
            // allow one swipe direction only.
            swipeFlags = ItemTouchHelper.START;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        // Returning true tells ItemTouchHelper the move happened, so the adapter must reorder its
        // data during this call.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                            float dY, int actionState, boolean isCurrentlyActive) {
        // The default drawing moves the item by dX and dY; the code below only adds the swipe
        // background.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            // Red background with a delete icon behind the swiped item.
            Bitmap icon = ResourceUtils.getBitmap(mContext, R.drawable.ic_delete);
            mPaint.setColor(ContextCompat.getColor(mContext, R.color.red500));
            // Swipe to right.
            if(dX > 0) {
                // When swiping right, the strip runs from the item's left edge to x = dX, and the
                // icon sits 16dp from the left, centred vertically. For example, a row from top
                // 100 to bottom 200 with a 48-pixel icon gives an icon top of 100 + (100 - 48) / 2
                // = 126.
                c.drawRect(itemView.getLeft() + UiUtils.dpToPx(0), itemView.getTop(),
                        dX + UiUtils.dpToPx(0), itemView.getBottom(), mPaint);
                c.drawBitmap(icon, (float) itemView.getLeft() + UiUtils.dpToPx(16),
                        (float) itemView.getTop() +
                                ((float) itemView.getBottom() - itemView.getTop() - icon.getHeight()) / 2,
                        mPaint);
            }
            // Swipe to left.
            if(dX < 0) {
                // When swiping left, dX is negative, so the strip starts |dX| pixels in from the
                // right edge and ends at it; the icon is right-aligned 16dp inside the item's
                // width.
                c.drawRect(itemView.getRight() + dX, itemView.getTop(),
                        itemView.getRight(), itemView.getBottom(), mPaint);
                c.drawBitmap(icon, (float) itemView.getWidth() - UiUtils.dpToPx(16) - icon.getWidth(),
                        (float) itemView.getTop() +
                                ((float) itemView.getBottom() - itemView.getTop() - icon.getHeight()) / 2,
                        mPaint);
            }
            // The bitmap is fetched again on every frame, so it is recycled here once it has been
            // drawn.
            icon.recycle();
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Only holders that implement ItemTouchHelperViewHolder get the active-state call;
            // others are moved without it.
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Clears any alpha left over from the gesture, so a reused holder is not drawn faded.
        viewHolder.itemView.setAlpha(ALPHA_FULL);

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            // Tell the view holder it's time to restore the idle state
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();

            // Reached only for ItemTouchHelperViewHolder holders, and runs when any drag or swipe
            // interaction ends, not only after a move.
            mAdapter.onItemMoveFinished();
        }
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.mEnableSwipe = enableSwipe;
    }

    public void setEnableDrag(boolean enableDrag) {
        this.mEnableDrag = enableDrag;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The item must travel 85% of its width before onSwiped fires, instead of the default
        // half.
        return 0.85f;
    }
}

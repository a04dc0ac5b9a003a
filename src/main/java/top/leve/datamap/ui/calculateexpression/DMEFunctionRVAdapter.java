/*
 * Shows expression functions as rows of condition and function text, in two modes switched by
 * setForOrder. In normal mode a tap on a row goes to the listener and the tail icon is an arrow;
 * in order mode taps are off and pressing the tail icon starts a drag through
 * OnStartDragAndSwipeListener. While dragging, onItemMove swaps entries in the caller's own list,
 * and onItemMoveFinished hands the whole reordered list to the listener.
 */
package top.leve.datamap.ui.calculateexpression;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.dmexpression.DMEFunction;
import top.leve.datamap.ui.custom.helper.ItemTouchHelperAdapter;
import top.leve.datamap.ui.custom.helper.ItemTouchHelperViewHolder;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;

/**
 * {@link RecyclerView.Adapter} that can display a {@link DMEFunction}
 * and makes a call to the specified {@link DMEFunctionFragment.OnDMEFunctionFragmentInteractionListener}.
 */
public class DMEFunctionRVAdapter extends RecyclerView.Adapter<DMEFunctionRVAdapter.ViewHolder> implements ItemTouchHelperAdapter {

  private final List<DMEFunction> mValues;
  private final DMEFunctionFragment.OnDMEFunctionFragmentInteractionListener mListener;
  private final OnStartDragAndSwipeListener mOnStartDragAndSwipeListener;
  private boolean mForOrder = false;

  public DMEFunctionRVAdapter(List<DMEFunction> items, DMEFunctionFragment.OnDMEFunctionFragmentInteractionListener listener, OnStartDragAndSwipeListener onStartDragAndSwipeListener) {
    mValues = items;
    mListener = listener;
    mOnStartDragAndSwipeListener = onStartDragAndSwipeListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.fragment_dmefunction_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    final DMEFunction function = mValues.get(position);
    holder.mConditionView.setText(function.getCondition());
    holder.mFunctionView.setText(function.getFunction());

    // Both branches set the icon, the click listener and the touch listener, because a recycled
    // holder may still carry the other mode's listeners.
    if (mForOrder) {
      holder.mTailIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.icon_drag));
      holder.itemView.setOnClickListener(null);
      holder.getDragView().setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          // Only ACTION_DOWN starts the drag, so it begins as soon as the icon is touched;
          // returning false leaves the event to other handlers.
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mOnStartDragAndSwipeListener.onStartDrag(holder);
          }
          return false;
        }
      });
    } else {
      holder.mTailIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.icon_right_arrow));
      holder.getDragView().setOnTouchListener(null);
      holder.itemView.setOnClickListener(v -> mListener.onDMEFunctionItemClicked(function, position));
    }
  }

  @Override
  public int getItemCount() {
    return mValues.size();
  }

  @Override
  public void onItemDismiss(int position) {
  }

  @Override
  public void onItemMove(int fromPosition, int toPosition) {
    // Swapping the entries and then calling notifyItemMoved keeps the list and the shown rows in
    // the same order; for example, a move from 2 to 3 turns [a, b, c, d] into [a, b, d, c].
    Collections.swap(mValues, fromPosition, toPosition);
    notifyItemMoved(fromPosition, toPosition);
  }

  @Override
  public void onItemMoveFinished() {
    // Passes the adapter's own list, which is the caller's list reordered in place.
    mListener.onDMEFunctionFragmentItemsOrderModified(mValues);
  }

  public void setForOrder(boolean forOrder) {
    // Returning early on an unchanged mode avoids a needless full rebind.
    if (mForOrder == forOrder) {
      return;
    }

    mForOrder = forOrder;
    notifyDataSetChanged();
  }

  static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    final TextView mConditionView;
    final TextView mFunctionView;
    final ImageView mTailIcon;

    public ViewHolder(View view) {
      super(view);

      mConditionView = view.findViewById(R.id.condition_tv);
      mFunctionView = view.findViewById(R.id.function_tv);
      mTailIcon = view.findViewById(R.id.tail_icon);
    }

    @Override
    public void onItemSelected() {
    }

    @Override
    public void onItemClear() {
    }

    /**
     * The tail icon doubles as the drag handle, which onBindViewHolder wires to start drags in
     * order mode.
     */
    @Override
    public View getDragView() {
      return mTailIcon;
    }
  }
}

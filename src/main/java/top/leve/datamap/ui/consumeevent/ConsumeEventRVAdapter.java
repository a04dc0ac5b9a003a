/*
 * Shows consume events in a RecyclerView, one row per event, with its event text, price and
 * introduction. The list is kept by reference, so the caller's later changes appear only after the
 * adapter is notified. Rows set no click handling.
 */
package top.leve.datamap.ui.consumeevent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ConsumeEvent;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ConsumeEvent}.
 */
public class ConsumeEventRVAdapter
    extends RecyclerView.Adapter<ConsumeEventRVAdapter.ViewHolder> {

  private final List<ConsumeEvent> mValues;

  public ConsumeEventRVAdapter(List<ConsumeEvent> items) {
    mValues = items;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.fragment_consumeevent_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    // The holder keeps the bound event so that toString can report which event the row shows.
    holder.mConsumeEvent = mValues.get(position);
    holder.mEventTextView.setText(holder.mConsumeEvent.getEvent());
    // String.valueOf turns the price into text before it is shown.
    holder.mPriceTextView.setText(String.valueOf(holder.mConsumeEvent.getPrice()));
    holder.mIntroductionTextView.setText(holder.mConsumeEvent.getIntroduction());
  }

  @Override
  public int getItemCount() {
    return mValues.size();
  }

  /**
   * As an inner, non-static class, each holder keeps a reference to its adapter.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    public final TextView mEventTextView;
    public final TextView mPriceTextView;
    public final TextView mIntroductionTextView;
    public final ImageView mIconImageView;
    ConsumeEvent mConsumeEvent;


    public ViewHolder(View view) {
      super(view);
      mEventTextView = view.findViewById(R.id.event_tv);
      mPriceTextView = view.findViewById(R.id.price_tv);
      mIntroductionTextView = view.findViewById(R.id.descr_tv);
      mIconImageView = view.findViewById(R.id.icon_iv);
    }

    @Override
    public String toString() {
      // Lists the bound event and each view, for logging or debugging a row.
      return "ItemViewHolder{" +
          "mConsumeEvent=" + mConsumeEvent +
          ", mEventTextView=" + mEventTextView +
          ", mPriceTextView=" + mPriceTextView +
          ", mIntroductionTextView=" + mIntroductionTextView +
          ", mIconImageView=" + mIconImageView +
          '}';
    }
  }
}

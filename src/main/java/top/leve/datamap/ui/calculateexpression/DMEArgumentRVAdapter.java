/*
 * Binds a list of expression arguments into RecyclerView rows, one row per argument, and forwards
 * taps to the fragment's listener. Each row shows the name, relation text, entity template name,
 * an optional attribute name and the aggregation tag. The list is kept by reference, so the
 * caller's later changes show only after the adapter is notified.
 */
package top.leve.datamap.ui.calculateexpression;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.dmexpression.DMEArgument;
import top.leve.datamap.utils.StringUtil;

/**
 * {@link RecyclerView.Adapter} that can display a {@link DMEArgument}
 * and makes a call to the specified {@link DMEArgumentFragment.OnArgumentFragmentInteractionListener}.
 */
public class DMEArgumentRVAdapter extends RecyclerView.Adapter<DMEArgumentRVAdapter.ViewHolder> {

  private final List<DMEArgument> mValues;
  private final DMEArgumentFragment.OnArgumentFragmentInteractionListener mListener;

  public DMEArgumentRVAdapter(List<DMEArgument> items, DMEArgumentFragment.OnArgumentFragmentInteractionListener listener) {
    mValues = items;
    mListener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.fragment_dmeargument_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    final DMEArgument argument = mValues.get(position);

    holder.mArgumentNameTextView.setText(argument.getName());
    // getRelationType() and getAggregationType() must not return null, because their text is read
    // without a check.
    holder.mRelationTextView.setText(argument.getRelationType().getRelation());
    holder.mEntityTemplateNameTextView.setText(argument.getEntityTemplateName());
    // When StringUtil.isEmpty reports the attribute name empty, the dot and the attribute view are
    // both hidden; the else branch must make them visible again because a recycled holder may have
    // been hidden by an earlier row.
    if (StringUtil.isEmpty(argument.getAttributeName())) {
      holder.mDot1TextView.setVisibility(View.GONE);
      holder.mAttributeNameTextView.setVisibility(View.GONE);
    } else {
      holder.mDot1TextView.setVisibility(View.VISIBLE);
      holder.mAttributeNameTextView.setVisibility(View.VISIBLE);
      holder.mAttributeNameTextView.setText(argument.getAttributeName());
    }

    holder.mAggregateTypeTextView.setText(argument.getAggregationType().getTag());

    // Each bind replaces the row's click listener, passing the bound argument and its position at
    // bind time.
    holder.itemView.setOnClickListener(v -> mListener.onArgumentItemClicked(argument, position));


  }

  @Override
  public int getItemCount() {
    return mValues.size();
  }

  /**
   * Looks up each row's views once in the constructor so binding needs no findViewById calls.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {

    final TextView mArgumentNameTextView;
    final TextView mRelationTextView;
    final TextView mEntityTemplateNameTextView;
    final TextView mAttributeNameTextView;
    final TextView mAggregateTypeTextView;
    final TextView mDot1TextView;

    public ViewHolder(View view) {
      super(view);

      mArgumentNameTextView = view.findViewById(R.id.argument_name_tv);
      mRelationTextView = view.findViewById(R.id.relation_tv);
      mEntityTemplateNameTextView = view.findViewById(R.id.entity_template_name_tv);
      mAttributeNameTextView = view.findViewById(R.id.attributed_name_tv);
      mAggregateTypeTextView = view.findViewById(R.id.aggregate_tv);
      mDot1TextView = view.findViewById(R.id.dot_1_tv);
    }
  }
}

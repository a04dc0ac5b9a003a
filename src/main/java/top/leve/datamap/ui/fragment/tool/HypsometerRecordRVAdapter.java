/*
 * Binds a list of HypsometerRecord into rows with a serial number, four label/value slots and a
 * long-click that reports the row's record. For each mode, a switch picks the labels and the
 * getters that fill the slots, formats numbers to mDigits places with MathUtils.format, and shows
 * or hides the second intermediate slot. setDigits and setListener change state without notifying
 * the adapter, so a new digit count shows up only in rows bound afterwards.
 */
package top.leve.datamap.ui.fragment.tool;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.utils.MathUtils;

public class HypsometerRecordRVAdapter extends RecyclerView.Adapter<HypsometerRecordRVAdapter.ViewHolder> {

    private final List<HypsometerRecord> mRecords;
    /**
     * May be null, in which case long clicks report nothing.
     */
    private HypsometerRecordFragment.HypsometerRecordFragmentInteractionListener mListener;
    /**
     * Decimal places passed to MathUtils.format for each formatted value.
     */
    private int mDigits;

    public HypsometerRecordRVAdapter(List<HypsometerRecord> records,
                                     int digits,
                                     HypsometerRecordFragment.HypsometerRecordFragmentInteractionListener listener) {
        mRecords = records;
        mDigits = digits;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_hypsometerrecord_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HypsometerRecord currRecord = mRecords.get(position);
        // Serial numbers count down, e.g. with 5 records, position 0 shows 5 and position 4 shows
        // 1.
        holder.snView.setText(String.valueOf(getItemCount() - position));
        // Any exception is logged and the row keeps whatever texts and listener it had before the
        // failure, which may come from an earlier binding of this holder.
        try {
            final String originalCondition;
            final String middleValueOne;
            final String middleValueTwo;
            final String result;

            // Every mode branch sets the labels and slot visibility, because a recycled holder may
            // carry another mode's layout.
            switch (currRecord.getHypsometerMeasureMode()) {
                case ONE_DISTANCE_TOW_ANGULAR: {
                    holder.originalConditionLabelView.setText("水平距");
                    holder.middleValueOneLabelView.setText("测底角");
                    holder.middleValueTwoLabelView.setText("测顶角");
                    holder.resultLabelView.setText("测高");

                    // The original condition uses String.valueOf rather than formatting, so it is
                    // unrounded and a null value shows as "null".
                    originalCondition = String.valueOf(currRecord.getHorizonDistance());
                    middleValueOne = MathUtils.format(currRecord.getAngularToTargetBottom(), mDigits);
                    // Visibility is set explicitly because a holder last used for a one-slot mode
                    // would still have this slot hidden.
                    holder.middleValueTowViewGroup.setVisibility(View.VISIBLE);
                    middleValueTwo = MathUtils.format(currRecord.getAngularToTargetTop(), mDigits);
                    result = MathUtils.format(currRecord.getHeight(), mDigits);
                    break;
                }
                case HORIZONTAL_DISTANCE: {
                    holder.originalConditionLabelView.setText("参照物高");
                    holder.middleValueOneLabelView.setText("测底角");
                    holder.middleValueTwoLabelView.setText("测顶角");
                    holder.resultLabelView.setText("水平距");

                    originalCondition = String.valueOf(currRecord.getReferenceHeight());
                    middleValueOne = MathUtils.format(currRecord.getAngularToReferenceBottom(), mDigits);
                    holder.middleValueTowViewGroup.setVisibility(View.VISIBLE);
                    middleValueTwo = MathUtils.format(currRecord.getAngularToReferenceTop(), mDigits);
                    result = MathUtils.format(currRecord.getHorizonDistance(), mDigits);
                    break;
                }
                // Both reference-height height modes show reference height, horizontal distance
                // and height, with the second slot hidden.
                case ONE_HEIGHT_FOUR_ANGULAR:
                case ONE_HEIGHT_THREE_ANGULAR: {
                    holder.originalConditionLabelView.setText("参照物高");
                    holder.middleValueOneLabelView.setText("水平距");
                    holder.resultLabelView.setText("测高");

                    originalCondition = String.valueOf(currRecord.getReferenceHeight());
                    middleValueOne = MathUtils.format(currRecord.getHorizonDistance(), mDigits);
                    holder.middleValueTowViewGroup.setVisibility(View.GONE);
                    // Cleared so a recycled view does not keep a previous row's value in the
                    // hidden slot.
                    middleValueTwo = "";
                    result = MathUtils.format(currRecord.getHeight(), mDigits);
                    break;
                }
                // Shows reference height, horizontal distance and slope distance, with the second
                // slot hidden.
                case SLOP_DISTANCE: {
                    holder.originalConditionLabelView.setText("参照物高");
                    holder.middleValueOneLabelView.setText("水平距");
                    holder.middleValueTowViewGroup.setVisibility(View.GONE);
                    holder.resultLabelView.setText("斜距");

                    originalCondition = String.valueOf(currRecord.getReferenceHeight());
                    middleValueOne = MathUtils.format(currRecord.getHorizonDistance(), mDigits);
                    middleValueTwo = "";
                    result = MathUtils.format(currRecord.getSlopeDistance(), mDigits);
                    break;
                }
                // Leaves labels and slot visibility as they were and blanks all four values.
                default: {
                    originalCondition = "";
                    middleValueOne = "";
                    middleValueTwo = "";
                    result = "";
                }

            }

            holder.originalConditionView.setText(originalCondition);
            holder.middleValueOneView.setText(middleValueOne);
            holder.middleValueTwoView.setText(middleValueTwo);
            holder.resultView.setText(result);

            // mListener is read at click time, so a listener set after binding still receives the
            // click; currRecord is fixed at bind time.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onHypsometerRecordItemLongClicked(currRecord);
                    }
                    // 返回 false，将会继续处理 OnLongClick 事件，例如 OnClick。
                    return false;
                }
            });
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return mRecords.size();
    }

    public void setDigits(int digits) {
        mDigits = digits;
    }

    public void setListener(HypsometerRecordFragment.HypsometerRecordFragmentInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Looks up each view once per holder so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewGroup middleValueTowViewGroup;
        final TextView snView;
        final TextView originalConditionLabelView;
        final TextView originalConditionView;
        final TextView middleValueOneLabelView;
        final TextView middleValueOneView;
        final TextView middleValueTwoLabelView;
        final TextView middleValueTwoView;
        final TextView resultLabelView;
        final TextView resultView;

        public ViewHolder(View view) {
            super(view);
            snView = view.findViewById(R.id.sn_tv);
            originalConditionLabelView = view.findViewById(R.id.label_for_original_tv);
            originalConditionView = view.findViewById(R.id.original_tv);
            middleValueOneLabelView = view.findViewById(R.id.label_for_middle_value_1_tv);
            middleValueOneView = view.findViewById(R.id.middle_value_1_tv);
            middleValueTowViewGroup = view.findViewById(R.id.middle_value_2_vg);
            middleValueTwoLabelView = view.findViewById(R.id.label_for_middle_value_2_tv);
            middleValueTwoView = view.findViewById(R.id.middle_value_2_tv);
            resultLabelView = view.findViewById(R.id.label_for_result_tv);
            resultView = view.findViewById(R.id.result_tv);
        }
    }
}

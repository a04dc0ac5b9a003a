/*
 * Shows a small ordering puzzle that must be solved before the confirm action is allowed. show
 * builds a non-cancelable dialog with a three-column grid of six random digits.
 * VerifyNumberRVAdapter tracks the taps, and once every digit has been tapped in ascending order
 * it calls OnVerifyResultListener. That listener enables confirm and shows a green success tip.
 * Confirm and cancel then call the matching CallBack method and dismiss the dialog.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import top.leve.datamap.R;
import top.leve.datamap.utils.StringUtil;

public class VerifyDialog {

    /**
     * Overload that supplies the default confirm and cancel labels.
     */
    public static void show(Context context,String message,CallBack callBack) {
        show(context,message,callBack,"确定","取消");
    }

    public static void show(Context context, String message, CallBack callBack, String actionOne, String actionTwo) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_verify, null);
        TextView messageTextView = view.findViewById(R.id.message_tv);
        TextView tipsTextView = view.findViewById(R.id.tips_tv);
        TextView cancelTextView = view.findViewById(R.id.cancel_tv);
        TextView confirmTextView = view.findViewById(R.id.confirm_tv);
        RecyclerView numberRecyclerView = view.findViewById(R.id.number_rv);

        confirmTextView.setEnabled(false);
        numberRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // The listener only ever enables confirm; nothing in the shown code disables it again.
        OnVerifyResultListener listener = () -> {
            confirmTextView.setEnabled(true);
            tipsTextView.setText("验证成功！");
            tipsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreen));
        };
        VerifyNumberRVAdapter numberRVAdapter = new VerifyNumberRVAdapter(6, listener);
        numberRecyclerView.setAdapter(numberRVAdapter);

        messageTextView.setText(message);

        // A null or empty label leaves the layout's own text in place.
        if (!StringUtil.isEmpty(actionOne)) {
            confirmTextView.setText(actionOne);
        }


        if (!StringUtil.isEmpty(actionTwo)) {
            cancelTextView.setText(actionTwo);
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.show();

        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onConfirm();
                dialog.dismiss();
            }

        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                callBack.onCancel();
                dialog.dismiss();
            }

        });
    }

    static class VerifyNumberRVAdapter extends RecyclerView.Adapter<TextViewHolder> {
        /**
         * mValues holds the shown digits in grid order, and mUserClicked holds the digits tapped
         * so far, in tap order.
         */
        private final List<Integer> mValues = new ArrayList<>();
        private final List<Integer> mUserClicked = new ArrayList<>();
        private final int mSize;
        private final OnVerifyResultListener mListener;

        VerifyNumberRVAdapter(int size, OnVerifyResultListener onVerifyResultListener) {
            mSize = size;
            mListener = onVerifyResultListener;
            produceNumbers();
        }

        /**
         * Draws ten random doubles and keeps the original indices (0 to 9) of the mSize smallest,
         * in ascending order of their random value, which gives digits in shuffled order. For
         * example, if the six smallest values sit at indices 7, 2, 9, 0, 4 and 5, mValues becomes
         * [7, 2, 9, 0, 4, 5]. Clearing mUserClicked restarts the user's progress.
         * notifyDataSetChanged rebinds every cell, which re-enables them.
         */
        private void produceNumbers() {
            mValues.clear();
            mUserClicked.clear();
            List<Double> randoms = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                randoms.add(Math.random());
            }
            List<Double> sortedRandoms = randoms.stream().sorted().collect(Collectors.toList());
            for (int i = 0; i < mSize; i++) {
                Double value = sortedRandoms.get(i);
                int originIndex = randoms.indexOf(value);
                mValues.add(originIndex);
            }
            notifyDataSetChanged();
        }

        @Override
        public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_verify_item, parent, false);
            return new TextViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final TextViewHolder holder, int position) {
            final int num = mValues.get(position);
            holder.mTextView.setText(String.valueOf(num));
            // Each cell is re-enabled on every bind, so a regenerated grid starts with all cells
            // tappable.
            holder.mTextView.setEnabled(true);

            holder.mTextView.setOnClickListener((View v) -> {
                // The tapped cell is disabled first, so no digit can be counted twice.
                holder.mTextView.setEnabled(false);
                // Taps must come in ascending order. With [7, 2, 9, 0, 4, 5], tapping 0, 2, 4 and
                // then 9 is accepted. Tapping 9 and then 5 fails because 9 > 5, and the puzzle is
                // regenerated without recording the tap.
                if (!mUserClicked.isEmpty()) {
                    int lastOne = mUserClicked.get(mUserClicked.size() - 1);
                    if (lastOne > num) {
                        produceNumbers();
                        return;
                    }
                }
                mUserClicked.add(num);
                // Once every cell has been tapped in order, the pass is reported. Each cell
                // disables itself when tapped, so this point is reached at most once per puzzle.
                if (mUserClicked.size() == mValues.size()) {
                    mListener.onVerifyPass();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        final TextView mTextView;

        public TextViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.num_tv);
        }
    }

    interface OnVerifyResultListener {
        void onVerifyPass();
    }

    public interface CallBack {
        void onConfirm();

        void onCancel();
    }
}

/*
 * Lists the named arguments of a custom function, each row showing the argument's name and letter
 * with a text field for its value. Each edit to a field is parsed as a double and reported,
 * together with its argument, to the listener. Input that fails to parse is flagged on the field
 * and not reported. Holders are not recycled, so each input view stays tied to the argument whose
 * watcher it carries.
 */
package top.leve.datamap.ui.fragment.tool.funccalc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.CustomFunction.NamedArgument;
import top.leve.datamap.ui.custom.ClearableEditTextView;

public class NamedArgumentRVAdapter extends RecyclerView.Adapter<NamedArgumentRVAdapter.ViewHolder> {

    private final List<NamedArgument> mValues;
    private final NamedArgumentListInputChangedListener mListener;

    public NamedArgumentRVAdapter(List<NamedArgument> items,
                                  NamedArgumentListInputChangedListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_functioncalc_namedarg_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final NamedArgument item = mValues.get(position);
        // For example, a name of width and a letter of w give "width [w]".
        holder.mNameTextView.setText(String.format("%s [%s]",
                item.getName(), item.getLetter()));

        holder.mArgInputView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty or whitespace-only field counts as 0, so clearing a field reports 0
                // instead of leaving the old value in place.
                if (s == null || s.toString().trim().length() <= 0) {
                    // 默认值为0
                    mListener.onArgumentValueChanged(item, 0d);
                    return;
                }

                try {
                    // Surrounding spaces are trimmed first, so " 2.5 " parses to 2.5.
                    double k = Double.parseDouble(s.toString().trim());
                    // A successful parse clears any error left by an earlier bad input.
                    holder.mArgInputView.setError(null);
                    mListener.onArgumentValueChanged(item, k);
                } catch (NumberFormatException e) {
                    // 显示数字格式错误
                    holder.mArgInputView.setError("数值格式错误");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mNameTextView;
        public final ClearableEditTextView mArgInputView;

        public ViewHolder(View view) {
            super(view);
            mNameTextView = view.findViewById(R.id.name_tv);
            mArgInputView = view.findViewById(R.id.arg_et);
            // Keeps this holder out of the recycle pool, so a field whose watcher is bound to one
            // argument is not reused for another row.
            setIsRecyclable(false);
        }
    }
}

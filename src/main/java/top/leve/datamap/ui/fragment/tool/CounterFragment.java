/*
 * Keeps a list of up to 20 counters, each a label plus an integer value, and shows their sum as
 * the total. labels and values are parallel lists, where index i in each describes the same
 * counter. labels is the list handed to the adapter, and a counter's new value comes back through
 * setValueAt with its index. onCreateView must run first: it binds views, empties both lists and
 * seeds one counter. getValue returns the displayed total, and hasValidValue accepts it only when
 * it parses to a nonzero number.
 */
package top.leve.datamap.ui.fragment.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.dialog.MessageDialog;
import top.leve.datamap.ui.custom.CounterView;
import top.leve.datamap.ui.datahelper.DataHelper;
import top.leve.datamap.utils.StringUtil;

/**
 * 直接相加计数器。
 */
public class CounterFragment extends Fragment implements DataHelper, CounterView.OnCountListener {
    /**
     * Parallel to values: both lists grow and clear together so an index always refers to the same
     * counter.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<Integer> values = new ArrayList<>();
    private Unbinder unbinder;
    @BindView(R.id.txt_total)
    TextView mTotalTextView;

    /**
     * Created in onCreateView; addCounter and the reset handler both need it set.
     */
    private CountRVAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_counter, container, false);
        unbinder = ButterKnife.bind(this, view);

        RecyclerView mRecyclerView = view.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Emptying both lists here keeps them in step if the view is recreated while the fragment
        // instance survives, so each new view starts with exactly one counter.
        labels.clear();
        values.clear();
        adapter = new CountRVAdapter(labels, this);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        addCounter();

        return view;
    }

    private void addCounter() {
        // The label comes from the current count, so the first counter is "C0" and the third "C2";
        // after a reset the numbering restarts at C0.
        String label = "C" + labels.size();
        labels.add(label);
        adapter.notifyItemInserted(labels.size() - 1);
        // A new counter starts at zero, which keeps values the same length as labels and leaves
        // the total unchanged.
        values.add(0);
        updateTotal();
    }

    private void updateTotal() {
        int newTotal = 0;
        // Sums with int arithmetic; values [3, 0, 4] display "7".
        for (Integer eachValue : values) {
            newTotal += eachValue;
        }
        mTotalTextView.setText(String.valueOf(newTotal));
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public String getValue() {
        // Reads back the text written by updateTotal, so it is the integer sum as a string.
        return mTotalTextView.getText().toString();
    }

    @Override
    public void setValueAt(int value, int index) {
        // index must lie within values; List.set throws otherwise.
        values.set(index, value);
        updateTotal();
    }

    @Override
    public boolean hasValidValue() {
        String value = getValue();
        if (StringUtil.isEmpty(value)) {
            return false;
        }
        try {
            // A zero total counts as no data: "0" gives false and "7" gives true.
            return Double.parseDouble(value) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @OnClick(R.id.btn_add)
    void onAddButtonClicked() {
        // At 20 counters a message is shown and nothing is added.
        if (labels.size() >= 20) {
            MessageDialog.show(getContext(), "已达数量上限，最多20个。");
            return;
        }
        addCounter();

    }

    @OnLongClick(R.id.btn_reset)
    void onResetButtonLongClicked() {
        // Drops every counter, then addCounter restores a single C0 at 0, so the total shows 0.
        labels.clear();
        adapter.notifyDataSetChanged();
        values.clear();
        addCounter();
    }
}

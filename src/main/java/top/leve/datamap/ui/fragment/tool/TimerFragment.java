/*
 * Runs a list of up to ten timers in a RecyclerView and feeds every tick into a child statistics
 * panel, whose selected statistic becomes the value this fragment offers as a DataHelper. Timers
 * report ticks through onTimerTick and hand over their subscriptions through addDisposable. Both
 * onDestroyView and a long press on clear dispose of those subscriptions. The panel and adapter
 * are set up in onCreateView and belong to that view's lifetime.
 */
package top.leve.datamap.ui.fragment.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import io.reactivex.rxjava3.disposables.Disposable;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.dialog.MessageDialog;
import top.leve.datamap.ui.custom.TimerView;
import top.leve.datamap.ui.datahelper.DataHelper;
import top.leve.datamap.utils.MathUtils;
import top.leve.datamap.utils.StringUtil;

public class TimerFragment extends BaseFragment implements DataHelper, TimerView.TimerViewListener {

    /**
     * Backing list for the adapter; its size is the timer count, which onAddButtonClicked caps at
     * ten.
     */
    private final List<String> timerLabels = new ArrayList<>();

    private Unbinder unbinder;
    private StatisticsPanelFragment statisticsPanel;

    private RecyclerView timerRecyclerView;

    private TimerRVAdapter timerAdapter;

    /**
     * Holds every subscription handed over by the timers. onDestroyView drains and disposes all of them.
     */
    private final Stack<Disposable> timerDisposables = new Stack<>();

    /**
     * Labels are numbered from the count, so with two timers the new label is T3 at position 2.
     */
    private void addTimer() {
        timerLabels.add("T" + (timerLabels.size() + 1));
        timerAdapter.notifyItemInserted(timerLabels.size() - 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timer, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The panel is looked up as a child fragment by id and must be present in the layout, or
        // the setMode call fails.
        statisticsPanel = (StatisticsPanelFragment) getChildFragmentManager().findFragmentById(R.id.statistics_panel);
        statisticsPanel.setMode(1);
        timerRecyclerView = view.findViewById(R.id.timer_recycler_view);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(1);
        timerRecyclerView.setLayoutManager(llm);
        // Cleared before the adapter is built, so a recreated view starts with exactly one timer.
        timerLabels.clear();
        timerAdapter = new TimerRVAdapter(timerLabels, this);
        timerRecyclerView.setAdapter(timerAdapter);
        addTimer();
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
        // Disposing here stops further ticks from reaching the panel once the view is being torn
        // down.
        while (!timerDisposables.isEmpty()) {
            Disposable disposable = timerDisposables.pop();
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void onTimerTick(long elapsedTime, int index) {
        // The index is ignored: ticks from all timers go into one pooled set of values.
        statisticsPanel.addValue(elapsedTime);
    }

    @Override
    public String getValue() {
        // Formatted to two decimal places; hasValidValue then parses this text back.
        double time = statisticsPanel.getSelectedValue();
        return MathUtils.format(time, 2);
    }

    @Override
    public void addDisposable(final int index, Disposable disposable) {
        timerDisposables.push(disposable);
    }

    @Override
    public boolean hasValidValue() {
        String s = getValue();
        if (StringUtil.isEmpty(s)) {
            return false;
        }
        boolean result;
        try {
            // A value that formats to zero counts as no value, as does text that fails to parse.
            result = Double.parseDouble(s) != 0;
        } catch (NumberFormatException e) {
            result = false;
        }
        return result;
    }

    @Override
    public void onLabelEditRequested(final String label, final int index) {
        showMessage("计时器标签不可编辑");
    }

    @OnClick(R.id.add_button)
    void onAddButtonClicked() {
        // Ten is the upper limit; at ten a dialog explains it and no timer is added.
        if (timerLabels.size() == 10) {
            MessageDialog.show(getContext(), "已达数量上限，最多10个。");
        } else {
            addTimer();
        }
    }

    @OnLongClick(R.id.clear_button)
    void onClearButtonClicked() {
        // Disposes first so that no running timer adds values after the panel is cleared.
        while (!timerDisposables.isEmpty()) {
            Disposable disposable = timerDisposables.pop();
            if (disposable != null) {
                disposable.dispose();
            }
        }
        timerLabels.clear();
        timerAdapter.notifyDataSetChanged();
        // Detaching and reattaching the adapter makes the list drop its current row views and bind
        // the rows afresh, so no old timer state carries over.
        timerRecyclerView.setAdapter(null);
        timerRecyclerView.setAdapter(timerAdapter);
        statisticsPanel.clear();
        // Restores the single starting timer, the same state as a fresh view.
        addTimer();
    }

}

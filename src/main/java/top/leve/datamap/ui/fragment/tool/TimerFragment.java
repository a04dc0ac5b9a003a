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

import top.leve.datamap.R;
import top.leve.datamap.common.dialog.MessageDialog;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.custom.TimerView;
import top.leve.datamap.ui.datahelper.DataHelperListener;
import top.leve.datamap.utils.NumberFormatUtil;
import top.leve.datamap.utils.StringUtils;

/**
 * Hosts up to 10 timers labelled T1, T2, and so on. Every tick's elapsed time goes into the
 * statistics panel. The value offered to the data helper is the panel's selected value.
 */
public class TimerFragment extends BaseFragment implements DataHelperListener, TimerView.TimerListener {

    /**
     * The adapter shares this list, so a label's position in it is the timer index.
     */
    private final List<String> timerLabels = new ArrayList<>();

    private Unbinder unbinder;
    private StatisticsPanelFragment statisticsPanel;

    private RecyclerView timerRecyclerView;

    private TimerAdapter timerAdapter;

    /**
     * Holds every subscription handed over by the timers. R1 drains and disposes all of them.
     */
    private final Stack<h.a.a.c.b> timerDisposables = new Stack<>();

    private void addTimer() {
        // The label comes from the new size. For an empty list the first label is "T1", and
        // numbering restarts after a clear.
        timerLabels.add("T" + (timerLabels.size() + 1));
        timerAdapter.t(timerLabels.size() - 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timer, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Looked up by R.id.statistics_panel. The cast requires that entry to be a
        // StatisticsPanelFragment.
        statisticsPanel = (StatisticsPanelFragment) D0().h0(R.id.statistics_panel);
        statisticsPanel.setMode(1);
        timerRecyclerView = view.findViewById(R.id.timer_recycler_view);
        LinearLayoutManager llm = new LinearLayoutManager(F0());
        llm.C2(1);
        timerRecyclerView.setLayoutManager(llm);
        timerAdapter = new TimerAdapter(timerLabels, this);
        timerRecyclerView.setAdapter(timerAdapter);
        // The screen always opens with one timer.
        addTimer();
        return view;
    }

    @Override
    public void R1() {
        unbinder.unbind();
        super.R1();
        // Pops until the stack is empty and skips null entries.
        while (!timerDisposables.isEmpty()) {
            h.a.a.c.b disposable = timerDisposables.pop();
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void onTimerTick(long elapsedTime, int index) {
        statisticsPanel.addValue(elapsedTime);
    }

    @Override
    public String getValue() {
        double time = statisticsPanel.getSelectedValue();
        // Two decimal places, e.g. 12.3456 becomes "12.35".
        return NumberFormatUtil.format(time, 2);
    }

    @Override
    public void addDisposable(final int index, h.a.a.c.b disposable) {
        timerDisposables.push(disposable);
    }

    @Override
    public boolean hasValidValue() {
        String s = getValue();
        if (StringUtils.isEmpty(s)) {
            return false;
        }
        boolean result;
        try {
            // Zero counts as no value, the same as empty or unparsable text.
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

    @OnClick
    void onAddButtonClicked() {
        // Ten timers is the cap. Reaching it shows a dialog instead of adding.
        if (timerLabels.size() == 10) {
            MessageDialog.show(F0(), "已达数量上限，最多10个。");
        } else {
            addTimer();
        }
    }

    @OnLongClick
    void onClearButtonClicked() {
        timerLabels.clear();
        timerAdapter.r();
        // Detaching and reattaching the adapter makes the RecyclerView discard the rows it built
        // for the cleared timers.
        timerRecyclerView.setAdapter(null);
        timerRecyclerView.setAdapter(timerAdapter);
        statisticsPanel.clear();
        // A clear still leaves one fresh timer, labelled T1.
        addTimer();
    }

}

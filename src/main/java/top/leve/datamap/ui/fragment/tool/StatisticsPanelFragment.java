/*
 * Collects repeated numeric readings in a DescriptiveStatistics and shows nine figures, each in a
 * clickable container, with the chosen one highlighted. The int constants serve both as selection
 * codes and as indexes into the container and text arrays built in showStatistics, so their order
 * must match. Every change to the readings, digits, direction mode or selection calls
 * showStatistics, which does nothing while the view is absent; onCreateView then shows the current
 * state. getSelectedValue reads the chosen figure through the same statisticOf that the display
 * uses.
 */
package top.leve.datamap.ui.fragment.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.utils.MathUtils;

/**
 * 统计面板：对重复测得的读数给出个数、平均值、标准差、最小值、四分位数、最大值和最近一个值。
 * 点击其中一项即选它作为工具返回的值，默认选平均值。
 */
public class StatisticsPanelFragment extends BaseFragment {

    /**
     * The values 0 to 8 follow the order of the containers and text views in showStatistics.
     * Changing one order requires changing the other.
     */
    private static final int LAST_VALUE = 0;
    private static final int NUMBER = 1;
    private static final int AVERAGE = 2;
    private static final int SD = 3;
    private static final int MIN = 4;
    private static final int Q1 = 5;
    private static final int Q2 = 6;
    private static final int Q3 = 7;
    private static final int MAX = 8;

    @BindView(R.id.last_value_container)
    ViewGroup mLastValueContainer;
    @BindView(R.id.last_value_text_view)
    TextView mLastValueView;
    @BindView(R.id.number_container)
    ViewGroup mNumberContainer;
    @BindView(R.id.number_text_view)
    TextView mNumberView;
    @BindView(R.id.average_container)
    ViewGroup mAverageContainer;
    @BindView(R.id.average_text_view)
    TextView mAverageView;
    @BindView(R.id.sd_container)
    ViewGroup mSDContainer;
    @BindView(R.id.sd_text_view)
    TextView mSDView;
    @BindView(R.id.min_container)
    ViewGroup mMinContainer;
    @BindView(R.id.min_text_view)
    TextView mMinView;
    @BindView(R.id.q1_container)
    ViewGroup mQ1Container;
    @BindView(R.id.q1_text_view)
    TextView mQ1View;
    @BindView(R.id.q2_container)
    ViewGroup mQ2Container;
    @BindView(R.id.q2_text_view)
    TextView mQ2View;
    @BindView(R.id.q3_container)
    ViewGroup mQ3Container;
    @BindView(R.id.q3_text_view)
    TextView mQ3View;
    @BindView(R.id.max_container)
    ViewGroup mMaxContainer;
    @BindView(R.id.max_text_view)
    TextView mMaxView;

    private Unbinder mUnbinder;
    private final DescriptiveStatistics mStatistics = new DescriptiveStatistics();
    /**
     * 显示的小数位数。
     */
    private int mDigits = 1;
    /**
     * Starts as AVERAGE, so the average is returned until the user taps another figure.
     */
    private int mSelected = AVERAGE;
    /**
     * 读数为方向角（度）时，平均值取平均方向，如350°与10°平均为0°。
     */
    private boolean mDirectional;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_panel, container, false);
        // A non-null unbinder also serves as the flag that the views are bound, and showStatistics
        // checks it.
        mUnbinder = ButterKnife.bind(this, view);
        showStatistics();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Set to null after unbinding so that showStatistics skips its work until the next
        // onCreateView.
        mUnbinder.unbind();
        mUnbinder = null;
        super.onDestroyView();
    }

    /**
     * @param digits 显示的小数位数
     */
    public void setMode(int digits) {
        mDigits = digits;
        showStatistics();
    }

    public void setDirectional(boolean directional) {
        mDirectional = directional;
        showStatistics();
    }

    public void addValue(double value) {
        // Redraws after each value. For many values at once, addValues redraws only once.
        mStatistics.addValue(value);
        showStatistics();
    }

    public void addValues(List<Double> values) {
        for (Double value : values) {
            mStatistics.addValue(value);
        }
        showStatistics();
    }

    public void clear() {
        mStatistics.clear();
        showStatistics();
    }

    public double getAverage() {
        // Follows the direction setting, so in directional mode this is the mean direction.
        return statisticOf(AVERAGE);
    }

    /**
     * 无读数时为0。
     */
    public double getSelectedValue() {
        return statisticOf(mSelected);
    }

    @OnClick(R.id.last_value_container)
    void onLastValueContainerClicked(View view) {
        select(LAST_VALUE);
    }

    @OnClick(R.id.number_container)
    void onNumberContainerClicked(View view) {
        select(NUMBER);
    }

    @OnClick(R.id.average_container)
    void onAverageContainerClicked(View view) {
        select(AVERAGE);
    }

    @OnClick(R.id.sd_container)
    void onSDContainerClicked(View view) {
        select(SD);
    }

    @OnClick(R.id.min_container)
    void onMinContainerClicked(View view) {
        select(MIN);
    }

    @OnClick(R.id.q1_container)
    void onQ1ContainerClicked(View view) {
        select(Q1);
    }

    @OnClick(R.id.q2_container)
    void onQ2ContainerClicked(View view) {
        select(Q2);
    }

    @OnClick(R.id.q3_container)
    void onQ3ContainerClicked(View view) {
        select(Q3);
    }

    @OnClick(R.id.max_container)
    void onMaxContainerClicked(View view) {
        select(MAX);
    }

    private void select(int statistic) {
        mSelected = statistic;
        showStatistics();
    }

    private double statisticOf(int statistic) {
        long n = mStatistics.getN();
        if (n == 0) {
            // With no readings the library gives NaN for most figures, and getElement(-1) would
            // fail, so 0 is returned for every figure.
            return 0;
        }
        switch (statistic) {
            case LAST_VALUE:
                // The last added reading is at index n - 1 because the values are kept in the
                // order they were added.
                return mStatistics.getElement((int) n - 1);
            case NUMBER:
                // The count is returned as a double, like the other figures.
                return n;
            case SD:
                return mStatistics.getStandardDeviation();
            case MIN:
                return mStatistics.getMin();
            case Q1:
                return mStatistics.getPercentile(25);
            case Q2:
                return mStatistics.getPercentile(50);
            case Q3:
                return mStatistics.getPercentile(75);
            case MAX:
                return mStatistics.getMax();
            default:
                // AVERAGE has no case of its own and falls through to default, as does any unknown
                // code.
                return mDirectional ? meanDirection() : mStatistics.getMean();
        }
    }

    private double meanDirection() {
        double sin = 0;
        double cos = 0;
        // Sums unit vectors. For 350° and 10°, the sines of -0.17 and 0.17 sum to 0, and the
        // cosines of 0.98 each sum to 1.97.
        for (double value : mStatistics.getValues()) {
            sin += Math.sin(Math.toRadians(value));
            cos += Math.cos(Math.toRadians(value));
        }
        // atan2 returns -180 to 180 degrees; adding 360 and taking % 360 maps the result into 0 to
        // 360, so -90 becomes 270. For the sums above, atan2(0, 1.97) is 0.
        double mean = (Math.toDegrees(Math.atan2(sin, cos)) + 360) % 360;
        // A mean such as 359.99995 would show as 360: a mean direction that rounds to 360 is 0.
        return MathUtils.format(mean, mDigits).equals("360") ? 0 : mean;
    }

    /**
     * 视图未创建时只记下数据，待onCreateView时再显示。
     */
    private void showStatistics() {
        // Called from setters that may run before onCreateView or after onDestroyView. The
        // readings are kept either way and shown when the view is created.
        if (mUnbinder == null) {
            return;
        }
        ViewGroup[] containers = {mLastValueContainer, mNumberContainer, mAverageContainer, mSDContainer,
                mMinContainer, mQ1Container, mQ2Container, mQ3Container, mMaxContainer};
        TextView[] views = {mLastValueView, mNumberView, mAverageView, mSDView, mMinView, mQ1View, mQ2View,
                mQ3View, mMaxView};
        for (int i = 0; i < views.length; i++) {
            // Marks only the container whose index equals mSelected, so the highlight and
            // getSelectedValue refer to the same figure.
            containers[i].setSelected(i == mSelected);
            // A count has no fraction, so the format shows it as a whole number.
            views[i].setText(mStatistics.getN() == 0 ? "" : MathUtils.format(statisticOf(i), mDigits));
        }
    }
}

/*
 * Opens the single tool chosen by an int flag in the intent and, when the page was started for a
 * result, lets the user return the tool's value. The flag picks both the tool fragment and the
 * charge event code through two switches that must stay in step. Returning a value is charged once
 * per tool per day through the presenter's daily check and the base class onConsumeEvent. It is
 * refused when the charge does not go through. It also answers the function calculator's requests
 * for custom functions and groups through the presenter.
 */
package top.leve.datamap.ui.datahelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.R;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.utils.ToolBoxConstant;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivity;
import top.leve.datamap.ui.fragment.tool.CalculatorFragment;
import top.leve.datamap.ui.fragment.tool.CompassFragment;
import top.leve.datamap.ui.fragment.tool.CounterFragment;
import top.leve.datamap.ui.fragment.tool.HypsometerFragment;
import top.leve.datamap.ui.fragment.tool.ScannerFragment;
import top.leve.datamap.ui.fragment.tool.SlopeFragment;
import top.leve.datamap.ui.fragment.tool.TimerFragment;
import top.leve.datamap.ui.fragment.tool.funccalc.FunctionCalculatorFragment;

/**
 * 数据助手：按too_flag打开一个工具。由采集页以startActivityForResult打开时，可将工具的值拾取（保存）返回，
 * 每个工具拾取值每天计费一次；仅测量不保存不计费。
 */
public class DataHelperActivity extends BaseMvpActivity implements DataHelperActivityMVP.View,
        FunctionCalculatorFragment.FunctionCalculatorFragmentHolder {

    /**
     * The key string is "too_flag", and callers must use it exactly as written.
     */
    public static final String TOOL_FLAG = "too_flag";
    public static final String VALUE = "value";

    @Inject
    DataHelperActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tips_view)
    TextView mNoToolTipsView;

    private int mToolFlag;
    private Fragment mToolFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_helper);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        setUpToolbar(mToolbar);
        // The default of -1 matches no tool, so an intent without the flag shows the generic title
        // and the no-tool tip.
        mToolFlag = getIntent().getIntExtra(TOOL_FLAG, -1);
        // Checks the bounds before indexing. For example, a flag equal to the array length takes
        // the else branch instead of throwing.
        if (mToolFlag >= 0 && mToolFlag < ToolBoxConstant.DATA_HELPER_TOOLS.length) {
            setTitle(ToolBoxConstant.DATA_HELPER_TOOLS[mToolFlag].getTitle());
        } else {
            setTitle("数据助手");
        }

        if (savedInstanceState != null) {
            // After recreation the fragment manager has restored the tool, so it is found again
            // instead of a second one being added.
            mToolFragment = getSupportFragmentManager().findFragmentById(R.id.tool_fragment_container);
        } else {
            mToolFragment = createToolFragment(mToolFlag);
            // 扫码器打开即开始扫码
            if (mToolFragment instanceof ScannerFragment) {
                ((ScannerFragment) mToolFragment).requestScan();
            }
            if (mToolFragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.tool_fragment_container, mToolFragment)
                        .commitNow();
            }
        }
        // The tip shows only when the flag matched no tool.
        mNoToolTipsView.setVisibility(mToolFragment == null ? View.VISIBLE : View.GONE);
    }

    private static Fragment createToolFragment(int flag) {
        switch (flag) {
            case ToolBoxConstant.FLAG_COUNTER:
                return new CounterFragment();
            case ToolBoxConstant.FLAG_TIMER:
                return new TimerFragment();
            case ToolBoxConstant.FLAG_CALCULATOR:
                return new CalculatorFragment();
            case ToolBoxConstant.FLAG_FUNCTION_CALCULATOR:
                return new FunctionCalculatorFragment();
            case ToolBoxConstant.FLAG_COMPASS:
                return new CompassFragment();
            case ToolBoxConstant.FLAG_SLOPE:
                return new SlopeFragment();
            case ToolBoxConstant.FLAG_DISTANCE:
                // The distance tool is the hypsometer fragment switched to horizontal distance
                // mode before it is added.
                HypsometerFragment distance = new HypsometerFragment();
                distance.enterHorizontalDistanceMode();
                return distance;
            case ToolBoxConstant.FLAG_HYPSOMETER:
                return new HypsometerFragment();
            case ToolBoxConstant.FLAG_SCANNER:
                return new ScannerFragment();
            default:
                // Unknown flags give no fragment. The page then shows only the tip and no pick
                // menu.
                return null;
        }
    }

    /**
     * 各工具拾取值的消费事件代码（见ConsumeEventUtil）
     */
    static String getConsumeEventCode(int flag) {
        // Must cover the same flags as createToolFragment. A tool missing here would get a null
        // event code when its value is picked.
        switch (flag) {
            case ToolBoxConstant.FLAG_COUNTER:
                return ConsumeEventUtil.CEC_USE_TOOL_COUNTER;
            case ToolBoxConstant.FLAG_TIMER:
                return ConsumeEventUtil.CEC_USE_TOOL_TIMER;
            case ToolBoxConstant.FLAG_CALCULATOR:
                return ConsumeEventUtil.CEC_USE_TOOL_CALCULATOR;
            case ToolBoxConstant.FLAG_FUNCTION_CALCULATOR:
                return ConsumeEventUtil.CEC_USE_TOOL_FUNCTION_CALCULATOR;
            case ToolBoxConstant.FLAG_COMPASS:
                return ConsumeEventUtil.CEC_USE_TOOL_COMPASS;
            case ToolBoxConstant.FLAG_SLOPE:
                return ConsumeEventUtil.CEC_USE_TOOL_SLOPE;
            case ToolBoxConstant.FLAG_DISTANCE:
                return ConsumeEventUtil.CEC_USE_TOOL_DISTANCE;
            case ToolBoxConstant.FLAG_HYPSOMETER:
                return ConsumeEventUtil.CEC_USE_TOOL_HYPSOMETER;
            case ToolBoxConstant.FLAG_SCANNER:
                return ConsumeEventUtil.CEC_USE_TOOL_SCANNER;
            default:
                return null;
        }
    }

    /**
     * 仅当调用者等待结果时才提供拾取值的按钮。
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // getCallingActivity is non-null only when the page was started for a result. The tool
        // must also implement DataHelper so that a value can be read.
        if (getCallingActivity() != null && mToolFragment instanceof DataHelper) {
            getMenuInflater().inflate(R.menu.datahelper_pick_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This item exists only when the tool is a DataHelper, and pickValue's cast relies on
        // that.
        if (item.getItemId() == R.id.pick_value) {
            pickValue();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 返回工具的当前值。当天尚未为该工具计费时先扣费；余额加可透支额度不足而未扣费时，不返回值。
     */
    void pickValue() {
        DataHelper helper = (DataHelper) mToolFragment;
        if (!helper.hasValidValue()) {
            showMessage("没有可用的值！");
            return;
        }
        String eventCode = getConsumeEventCode(mToolFlag);
        // Already charged today for this tool means the value is returned with no new charge. For
        // example, a second counter pick on the same day goes straight to the result.
        if (!mPresenter.todayHasConsume(eventCode)) {
            onConsumeEvent(eventCode);
            // onConsumeEvent does not report success, so the daily record is checked again. If it
            // is still missing, no charge was made and no value is returned.
            if (!mPresenter.todayHasConsume(eventCode)) {
                return;
            }
        }
        Intent data = new Intent();
        // The value is returned under VALUE, with a type set by the tool's getValue.
        data.putExtra(VALUE, helper.getValue());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public List<CustomFunction> getFunctionsInGroup(String group) {
        // The function calculator fragment gets its data through these holder callbacks, which
        // pass straight to the presenter.
        return mPresenter.getCustomFunctionsByGroup(group);
    }

    @Override
    public List<String> getGroupNames() {
        return mPresenter.getCustomFunctionGroups();
    }

    @Override
    public void openFunctionSettings() {
        startActivity(new Intent(this, CustomFunctionManageActivity.class));
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }
}

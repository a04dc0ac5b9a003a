/*
 * Robolectric tests for the tool host screen, which picks its tool from the "too_flag" extra and,
 * when opened for a result, offers a pick menu item that returns the tool's value. Each test
 * starts with a fresh deposit repository handle and a balance of 30 coins, then works a tool
 * through its views, fragment callbacks, sensor events or a faked result, and calls pick. A
 * successful pick is expected to finish with RESULT_OK, store a deposit of -1 under that tool's
 * event code and lower the balance; refused charges and invalid values return nothing and store no
 * deposit. The sensor helpers register sensors before the activity resumes and feed them steady
 * readings.
 */
package top.leve.datamap.ui.datahelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.ui.account.ServiceFake;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.config.DMCoinConstants;
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.impl.CBCustomFunctionRepository;
import top.leve.datamap.data.repository.impl.CBDepositRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.ToolBoxConstant;
import top.leve.datamap.ui.fragment.tool.CalculatorFragment;
import top.leve.datamap.ui.fragment.tool.HypsometerFragment;
import top.leve.datamap.ui.fragment.tool.funccalc.FunctionCalculatorFragment;
import top.leve.datamap.ui.scan.ScanActivity;

/**
 * The data helper hosts a tool by its flag; a field that asks for a value gets the tool's value back,
 * paid once a day per tool from the DM-coin balance.
 */
@RunWith(RobolectricTestRunner.class)
public class DataHelperActivityTest {

    /**
     * Reads back deposits from the shared database so tests can check what each pick charged.
     */
    private DepositRepository mDeposits;

    @Before
    public void setUp() {
        mDeposits = new CBDepositRepository(DatabaseManager.getSharedInstance().getDatabase());
        // A fixed starting balance makes the charge visible as 30 going to 29.
        App.getCurrUser().setBalance(30);
    }

    /** Opens the tool as a data-collection field does: for a result. */
    private static ActivityController<DataHelperActivity> forResult(int flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataHelperActivity.class)
                .putExtra("too_flag", flag);
        ActivityController<DataHelperActivity> controller = Robolectric.buildActivity(DataHelperActivity.class, intent);
        // Setting a calling activity makes the screen behave as if started for a result, which is
        // what shows the pick menu item.
        shadowOf(controller.get()).setCallingActivity(new ComponentName("top.leve.datamap", "Caller"));
        return controller;
    }

    /**
     * Used for views that need a debounced click; plain performClick is used for the rest.
     */
    private static void click(DataHelperActivity activity, int id) {
        ServiceFake.click(activity.findViewById(id));
    }

    private static Fragment tool(DataHelperActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.tool_fragment_container);
    }

    /**
     * Clicks the pick item, then returns the "value" extra only if the activity is finishing with
     * RESULT_OK, and null otherwise, so a refused or invalid pick reads as null.
     */
    private static String pick(DataHelperActivity activity) {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.pick_value));
        Intent result = shadowOf(activity).getResultIntent();
        return activity.isFinishing() && shadowOf(activity).getResultCode() == Activity.RESULT_OK
                ? result.getStringExtra("value") : null;
    }

    @Test
    public void counterTotalIsPickedAndChargedOncePerDay() {
        DataHelperActivity activity = forResult(ToolBoxConstant.FLAG_COUNTER).setup().get();
        activity.findViewById(R.id.counter_plus_tv).performClick();
        activity.findViewById(R.id.counter_plus_tv).performClick();

        // Two plus clicks give a count of 2; the first pick of the day stores one deposit of -1
        // and takes the balance from 30 to 29.
        assertEquals("2", pick(activity));
        Deposit deposit = mDeposits.findLastOneByEventCode(ConsumeEventUtil.CEC_USE_TOOL_COUNTER);
        assertEquals(-1, deposit.getAmount());
        assertEquals(29, App.getCurrUser().getBalance());

        // A second counter opened the same day still returns its own value but adds no deposit and
        // leaves the balance at 29.
        DataHelperActivity again = forResult(ToolBoxConstant.FLAG_COUNTER).setup().get();
        again.findViewById(R.id.counter_plus_tv).performClick();
        assertEquals("1", pick(again));
        assertEquals(1, mDeposits.findAll().size());
        assertEquals(29, App.getCurrUser().getBalance());
    }

    @Test
    public void noValueIsReturnedWhenTheChargeIsRefused() {
        // Starting at the negative of the guest overdraw limit leaves no room for the one-coin
        // charge.
        App.getCurrUser().setBalance(-DMCoinConstants.GUEST_OVERDRAW);
        DataHelperActivity activity = forResult(ToolBoxConstant.FLAG_COUNTER).setup().get();
        activity.findViewById(R.id.counter_plus_tv).performClick();

        assertNull(pick(activity));
        // A refused charge keeps the tool open behind an alert dialog and records no deposit.
        assertFalse(activity.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(mDeposits.findLastOneByEventCode(ConsumeEventUtil.CEC_USE_TOOL_COUNTER));
    }

    @Test
    public void anInvalidValueIsNeitherReturnedNorCharged() {
        DataHelperActivity activity = forResult(ToolBoxConstant.FLAG_CALCULATOR).setup().get();
        CalculatorFragment calculator = (CalculatorFragment) tool(activity);
        calculator.onKeyPressed("2");
        // "2)" is not a complete expression, so there is no value to pick: a toast reports it and
        // nothing is charged.
        calculator.onKeyPressed(")");

        assertNull(pick(activity));
        assertEquals("没有可用的值！", ShadowToast.getTextOfLatestToast());
        assertTrue(mDeposits.findAll().isEmpty());
    }

    @Test
    public void calculatorReturnsTheEvaluatedExpression() {
        DataHelperActivity activity = forResult(ToolBoxConstant.FLAG_CALCULATOR).setup().get();
        CalculatorFragment calculator = (CalculatorFragment) tool(activity);
        for (String key : new String[]{"2", "*", "(", "3", "+", "4", ")"}) {
            calculator.onKeyPressed(key);
        }

        // The keys make 2*(3+4), which evaluates to 14.0.
        assertEquals("14.0", pick(activity));
        assertEquals(-1, mDeposits.findLastOneByEventCode(ConsumeEventUtil.CEC_USE_TOOL_CALCULATOR).getAmount());
    }

    @Test
    public void calculatorGivesNoValueForAnUndefinedResult() {
        DataHelperActivity activity = forResult(ToolBoxConstant.FLAG_CALCULATOR).setup().get();
        CalculatorFragment calculator = (CalculatorFragment) tool(activity);
        // 0/0 has no defined result, so pick returns null and nothing is charged.
        for (String key : new String[]{"0", "/", "0"}) {
            calculator.onKeyPressed(key);
        }

        assertNull(pick(activity));
        assertTrue(mDeposits.findAll().isEmpty());
    }

    @Test
    public void formulaCalculatorComputesTheChosenFunction() {
        // Stores a two-argument function a*b in group "测试" so the function calculator can find it
        // by its group.
        CustomFunction area = new CustomFunction("测试", "矩形面积", true);
        area.setExpression("a*b");
        area.setNamedArguments(Arrays.asList(new CustomFunction.NamedArgument("长", "a"),
                new CustomFunction.NamedArgument("宽", "b")));
        new CBCustomFunctionRepository(DatabaseManager.getSharedInstance().getDatabase()).save(area);
        DataHelperActivity activity = forResult(ToolBoxConstant.FLAG_FUNCTION_CALCULATOR).setup().get();
        FunctionCalculatorFragment calculator = (FunctionCalculatorFragment) tool(activity);

        calculator.onCustomFunctionGroupItemSelected("测试");
        // The arguments are set through the fragment's callback, with 2.5 and 4 giving 2.5*4 =
        // 10.0 once calculate is clicked.
        calculator.onArgumentValueChanged(area.getNamedArguments().get(0), 2.5);
        calculator.onArgumentValueChanged(area.getNamedArguments().get(1), 4d);
        click(activity, R.id.calculate_button);

        assertEquals("矩形面积", ((TextView) activity.findViewById(R.id.function_name_text_view)).getText().toString());
        assertEquals("10.0", pick(activity));
        assertEquals(-1, mDeposits.findLastOneByEventCode(ConsumeEventUtil.CEC_USE_TOOL_FUNCTION_CALCULATOR).getAmount());
    }

    @Test
    public void timerReturnsTheChosenStatisticOfItsTimings() {
        DataHelperActivity activity = forResult(ToolBoxConstant.FLAG_TIMER).setup().get();
        // Three timings of 4, 10 and 7 seconds are made by toggling the timer around a looper
        // advanced by that many seconds.
        for (int seconds : new int[]{4, 10, 7}) {
            activity.findViewById(R.id.timer_toggle_tv).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            activity.findViewById(R.id.timer_toggle_tv).performClick();
        }
        // Choosing the max statistic makes the pick return 10, the longest of the three.
        click(activity, R.id.max_container);

        assertEquals("10", pick(activity));
        assertEquals(-1, mDeposits.findLastOneByEventCode(ConsumeEventUtil.CEC_USE_TOOL_TIMER).getAmount());
    }

    /** Opens a sensor tool on a device with an accelerometer and a magnetometer. */
    private static ActivityController<DataHelperActivity> withSensors(int flag) {
        // Sensors are added after create and before start, resume and visible run, so they are
        // present by the time those later steps run.
        ActivityController<DataHelperActivity> controller = forResult(flag).create();
        SensorManager sensorManager = controller.get().getSystemService(SensorManager.class);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        return controller.start().resume().visible();
    }

    /** The readings pass a low-pass filter, so gravity needs a few samples to count as resting. */
    private static void holdStill(DataHelperActivity activity, float[] gravity, float[] magnetic) {
        SensorManager sensorManager = activity.getSystemService(SensorManager.class);
        // Ten equal accelerometer samples let the filtered gravity settle; one magnetic sample
        // follows.
        for (int i = 0; i < 10; i++) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), gravity).build());
        }
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), magnetic).build());
    }

    @Test
    public void compassRecordsTheHeadingFromTheSensors() {
        DataHelperActivity activity = withSensors(ToolBoxConstant.FLAG_COMPASS).get();
        // Lying flat with the top edge to the east: magnetic north lies along the device's -x axis.
        holdStill(activity, new float[]{0f, 0f, 9.8f}, new float[]{-20f, 0f, -40f});
        click(activity, R.id.add);

        // The azimuth text shows the direction name with the degrees, while the picked value is
        // the bare number 90.
        assertEquals("东 90°", ((TextView) activity.findViewById(R.id.azimuth)).getText().toString());
        assertEquals("90", pick(activity));
        assertEquals(-1, mDeposits.findLastOneByEventCode(ConsumeEventUtil.CEC_USE_TOOL_COMPASS).getAmount());
    }

    @Test
    public void compassMeanDirectionThatRoundsTo360IsZero() {
        DataHelperActivity activity = withSensors(ToolBoxConstant.FLAG_COMPASS).get();
        // Lying flat, headed 350°, then a field that the filter (97% of the last one kept) turns to 9.98°:
        // the mean is 359.99°.
        holdStill(activity, new float[]{0f, 0f, 9.8f}, new float[]{3.473f, 19.696f, -40f});
        click(activity, R.id.add);
        holdStill(activity, new float[]{0f, 0f, 9.8f}, new float[]{-6.835f, 0.592f, -1.2f});
        click(activity, R.id.add);

        // Both the shown mean and the picked value read 0, so a mean that rounds to 360 wraps to
        // 0.
        assertEquals("0", ((TextView) activity.findViewById(R.id.average_text_view)).getText().toString());
        assertEquals("0", pick(activity));
    }

    @Test
    public void compassAndSlopeGiveNoValueAfterReset() {
        for (int flag : new int[]{ToolBoxConstant.FLAG_COMPASS, ToolBoxConstant.FLAG_SLOPE}) {
            DataHelperActivity activity = withSensors(flag).get();
            // The same tilted reading is used for both tools; after one record, a long click on
            // reset clears the records so pick has nothing to return.
            holdStill(activity, new float[]{0f, 4.9f, 8.487f}, new float[]{0f, 20f, -40f});
            click(activity, R.id.add);
            activity.findViewById(R.id.reset).performLongClick();

            assertNull(pick(activity));
        }
    }

    @Test
    public void slopeRecordsTheInclinationFromTheSensors() {
        DataHelperActivity activity = withSensors(ToolBoxConstant.FLAG_SLOPE).get();
        // The top edge raised by 30 degrees.
        holdStill(activity, new float[]{0f, 4.9f, 8.487f}, new float[]{0f, 20f, -40f});
        click(activity, R.id.add);

        assertEquals("30", pick(activity));
        assertEquals(-1, mDeposits.findLastOneByEventCode(ConsumeEventUtil.CEC_USE_TOOL_SLOPE).getAmount());
    }

    @Test
    public void distanceToolKeepsItsLockedModeWhenRecreated() {
        // The activity is recreated before the mode is read, so the horizontal-distance mode has
        // to survive recreation.
        DataHelperActivity activity = forResult(ToolBoxConstant.FLAG_DISTANCE).setup().recreate().get();
        TextView mode = activity.findViewById(R.id.measure_mode);
        assertEquals("水平距", mode.getText().toString());

        // One click on the mode label switches from horizontal to slant distance.
        click(activity, R.id.measure_mode);
        assertEquals("斜距", mode.getText().toString());
    }

    @Test
    public void scannerStartsScanningAndReturnsTheCode() {
        // Camera permission is granted first so the scanner starts the scan activity right away
        // rather than asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DataHelperActivity activity = forResult(ToolBoxConstant.FLAG_SCANNER).setup().get();

        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result comes back under the library's Scan.RESULT extra, and its text is
        // returned unchanged by pick.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "DM-0042"));

        assertEquals("DM-0042", pick(activity));
        assertEquals(-1, mDeposits.findLastOneByEventCode(ConsumeEventUtil.CEC_USE_TOOL_SCANNER).getAmount());
    }

    @Test
    public void toolboxOpeningOffersNoPickAndItsDistanceToolMeasuresHorizontalDistance() {
        // No calling activity is set here, as when the tool is opened from the toolbox rather than
        // for a field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataHelperActivity.class)
                .putExtra("too_flag", ToolBoxConstant.FLAG_COUNTER);
        DataHelperActivity fromToolbox = Robolectric.buildActivity(DataHelperActivity.class, intent).setup().get();
        // Without a caller the options menu has no pick item; the title is the tool's name.
        assertNull(shadowOf(fromToolbox).getOptionsMenu().findItem(R.id.pick_value));
        assertEquals("计数器", fromToolbox.getTitle().toString());

        DataHelperActivity distance = Robolectric.buildActivity(DataHelperActivity.class,
                intent.putExtra("too_flag", ToolBoxConstant.FLAG_DISTANCE)).setup().get();
        assertEquals("测距仪", distance.getTitle().toString());
        assertTrue(tool(distance) instanceof HypsometerFragment);
        assertEquals("水平距", ((TextView) distance.findViewById(R.id.measure_mode)).getText().toString());
        // The distance tool opens as a HypsometerFragment in horizontal-distance mode, with the
        // no-tool tip hidden.
        assertEquals(View.GONE, distance.mNoToolTipsView.getVisibility());
    }
}

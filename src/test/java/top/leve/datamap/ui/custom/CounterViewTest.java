/*
 * Builds a CounterView with tag 3 and keeps the value and index its listener last reported in a
 * two-slot array. It presses minus at zero, plus three times, minus once, and then long-presses
 * the count, checking the reports and the shown text.
 */
package top.leve.datamap.ui.custom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.leve.datamap.R;

/**
 * Job: the tally counter tool. Each counter reports its count under its tag; it never goes below
 * zero and a long press on the count resets it.
 */
@RunWith(RobolectricTestRunner.class)
public class CounterViewTest {

    @Test
    public void countsUpAndDownAndResets() {
        CounterView counterView = new CounterView(RuntimeEnvironment.getApplication());
        // The -1 placeholders would make a click that reports nothing fail the assertion.
        int[] reported = {-1, -1};
        counterView.setListener((value, index) -> {
            reported[0] = value;
            reported[1] = index;
        });
        counterView.setCounterTag(3);
        TextView countView = counterView.findViewById(R.id.counter_count_tv);

        counterView.findViewById(R.id.counter_minus_tv).performClick();
        // Minus at zero still reports, with the value held at 0 and the tag 3 as index.
        assertArrayEquals(new int[]{0, 3}, reported);
        for (int i = 0; i < 3; i++) {
            counterView.findViewById(R.id.counter_plus_tv).performClick();
        }
        counterView.findViewById(R.id.counter_minus_tv).performClick();
        // 0 + 3 - 1 = 2, shown both in the report and in the count view.
        assertArrayEquals(new int[]{2, 3}, reported);
        assertEquals("2", countView.getText().toString());

        // The long press goes to the count view, not to the buttons, and it both resets the count
        // and reports the value 0.
        countView.performLongClick();
        assertArrayEquals(new int[]{0, 3}, reported);
        assertEquals("0", countView.getText().toString());
    }
}

/*
 * Shows NumberInputDialog on a bare activity and presses its keypad buttons, capturing the value
 * through a one-element array that the anonymous callback writes into. The confirm button starts
 * disabled and the error text empty. Two decimal points produce a format error. After a backspace
 * plus 1 and 5 the entry reads .15, which enables confirm, delivers 0.15 and closes the dialog.
 */
package top.leve.datamap.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import top.leve.datamap.R;

/**
 * The keypad dialog hands the typed number to its callback; an empty or malformed entry can't be
 * confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberInputDialogTest {

    @Test
    public void handsTheTypedNumberBackOnlyWhenItParses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // NaN marks that the callback has not fired yet; the final array lets the anonymous class
        // store the result.
        double[] got = {Double.NaN};
        NumberInputDialog.show(activity, "水平距", new NumberInputDialog.Callback() {
            @Override
            public void onGotValue(double value) {
                got[0] = value;
            }

            @Override
            public void onCancel() {
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView confirm = dialog.findViewById(R.id.confirm_tv);
        TextView error = dialog.findViewById(R.id.error_tv);

        assertFalse(confirm.isEnabled());
        assertEquals("", error.getText().toString());

        dialog.findViewById(R.id.point_tv).performClick();
        dialog.findViewById(R.id.point_tv).performClick();
        assertFalse(confirm.isEnabled());
        assertEquals("数字格式错误！", error.getText().toString());

        // Backspace removes only the second point, so the entry becomes .15, which parses as 0.15.
        dialog.findViewById(R.id.backspace_tv).performClick();
        dialog.findViewById(R.id.one_tv).performClick();
        dialog.findViewById(R.id.five_tv).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        assertEquals(0.15, got[0], 1e-9);
        assertFalse(dialog.isShowing());
    }
}

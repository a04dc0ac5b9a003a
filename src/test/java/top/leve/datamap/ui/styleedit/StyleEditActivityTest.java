/*
 * Builds StyleEditActivity from an Intent that carries a default Style serialized with Gson, plus
 * a field name. The test edits the style through the add-value dialog and the point radius seek
 * bar, clicks the menu item with id Menu.FIRST, and decodes the Style JSON from the result intent.
 * An intent without a field name hides the condition section. The second test recreates the
 * activity between entering a value and saving, to check that the value survives the configuration
 * change.
 */
package top.leve.datamap.ui.styleedit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.style.Style;

/**
 * Job N4: StyleEditActivity edits one style - the category values it applies to and its symbol sizes - and
 * returns it; the default style has no condition.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleEditActivityTest {

    @Test
    public void styleEditorReturnsConditionValuesAndSizes() {
        Style style = Style.createDefault();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StyleEditActivity.class)
                .putExtra(StyleEditActivity.STYLE, new Gson().toJson(style))
                .putExtra(StyleEditActivity.FIELD_NAME, "树种");
        StyleEditActivity activity = Robolectric.buildActivity(StyleEditActivity.class, intent).setup().get();

        // onAddFieldValue is called directly. It opens an input dialog, which the test then finds
        // as the latest dialog.
        activity.onAddFieldValue();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.input_et)).setText("油松");
        input.findViewById(R.id.confirm_tv).performClick();
        SeekBar radius = activity.findViewById(R.id.point_radius_seekbar);
        // A fake touch does not move the seek bar, so the test calls the registered listener with
        // progress 12 and fromUser set to true.
        shadowOf(radius).getOnSeekBarChangeListener().onProgressChanged(radius, 12, true);
        // The label next to the bar mirrors the progress and shows 12.
        assertEquals("12", ((TextView) activity.findViewById(R.id.point_radius_textview)).getText().toString());
        // Clicking the item with id Menu.FIRST is what sets the result that is checked below.
        shadowOf(activity).clickMenuItem(Menu.FIRST);

        Intent result = shadowOf(activity).getResultIntent();
        Style edited = new Gson().fromJson(result.getStringExtra(StyleEditActivity.STYLE), Style.class);
        assertEquals("油松", edited.getStyleCondition().getValues().get(0));
        // The radius of 12 reaches the circle part of the returned style.
        assertEquals(12, edited.getCircle().getRadius());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        Intent defaultStyle = new Intent(RuntimeEnvironment.getApplication(), StyleEditActivity.class)
                .putExtra(StyleEditActivity.STYLE, new Gson().toJson(style));
        // The same style without the FIELD_NAME extra makes the condition group hidden.
        StyleEditActivity forDefault = Robolectric.buildActivity(StyleEditActivity.class, defaultStyle).setup().get();
        assertEquals(View.GONE, forDefault.findViewById(R.id.style_condition_viewgroup).getVisibility());
    }

    @Test
    public void editsOutliveARecreation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StyleEditActivity.class)
                .putExtra(StyleEditActivity.STYLE, new Gson().toJson(Style.createDefault()))
                .putExtra(StyleEditActivity.FIELD_NAME, "树种");
        ActivityController<StyleEditActivity> controller = Robolectric.buildActivity(StyleEditActivity.class, intent).setup();
        controller.get().onAddFieldValue();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.input_et)).setText("油松");
        input.findViewById(R.id.confirm_tv).performClick();

        // recreate() tears the activity down and rebuilds it from saved state, so the entered
        // value must come back from that state rather than from the original intent.
        StyleEditActivity activity = controller.recreate().get();
        // Exactly one fragment after recreation means the restored fragment was not added a second
        // time.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        shadowOf(activity).clickMenuItem(Menu.FIRST);
        Style edited = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra(StyleEditActivity.STYLE), Style.class);
        // The list holds only the value entered before recreation, with no duplicate.
        assertEquals(List.of("油松"), edited.getStyleCondition().getValues());
    }
}

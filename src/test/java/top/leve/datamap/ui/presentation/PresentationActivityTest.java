/*
 * Robolectric tests open PresentationActivity for a vector data source saved in the shared
 * database. They change the label and category settings through the activity's view fields and
 * fragment hooks, and add a style through a faked StyleEditActivity round trip. After the save
 * menu item is clicked, they read the source back from the repository. The test instance registers
 * with the default EventBus in setUp, so the changed event posted on save lands in mEvent. The
 * second test shows that an enabled category with no field blocks saving.
 */
package top.leve.datamap.ui.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.data.model.POIGroup;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.model.style.Presentation;
import top.leve.datamap.data.model.style.Style;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.ui.styleedit.StyleEditActivity;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourcePresentationChangedEvent;

/**
 * Job N4: a layer's presentation (label, category field, default and category styles) is edited through
 * PresentationActivity and StyleEditActivity and saved on the vector data source.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentationActivityTest {

    /**
     * The same repository both seeds the sources and reads back what the activity saved.
     */
    private VectorDataSourceRepository mSources;
    private VectorDataSourcePresentationChangedEvent mEvent;

    /**
     * EventBus calls this on the registered test instance; only the latest event is kept.
     */
    @Subscribe
    public void onChanged(VectorDataSourcePresentationChangedEvent event) {
        mEvent = event;
    }

    @Before
    public void setUp() {
        // A current user must be set before the activity runs; only the username is filled in.
        User guest = new User();
        guest.setUsername("dm_guest_");
        App.setCurrUser(guest);
        mSources = new CBVectorDataSourceRepository(DatabaseManager.getSharedInstance().getDatabase());
        // Unregistering in tearDown keeps earlier test instances from staying subscribed to the
        // default bus.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void labelCategoryAndStylesAreSavedOnTheSource() {
        POIGroup group = new POIGroup("古树");
        mSources.save(group);
        // The id exists only after save, and the activity reads it from the "vectorDataSourceId"
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PresentationActivity.class)
                .putExtra("vectorDataSourceId", group.getVectorDataSourceId());
        PresentationActivity activity = Robolectric.buildActivity(PresentationActivity.class, intent).setup().get();

        activity.mLabelCheckBox.setChecked(true);
        // Picking the first entry of the field list dialog is what yields the saved label
        // expression "{name}".
        activity.onFieldListIconClicked();
        AlertDialog fields = (AlertDialog) ShadowDialog.getLatestDialog();
        fields.getListView().performItemClick(null, 0, 0);
        activity.mStyleCategoryFiledCheckBox.setChecked(true);
        activity.mStyleCategoryFieldEditText.setText("name");
        // Idling runs main-thread work that the checkbox and text changes posted, before the style
        // is added.
        shadowOf(Looper.getMainLooper()).idle();

        // onAdd starts StyleEditActivity for a result, passing the category field name and a new
        // style as JSON.
        activity.mStyleListFragment.onAdd();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("name", edit.getStringExtra(StyleEditActivity.FIELD_NAME));
        Style style = new Gson().fromJson(edit.getStringExtra(StyleEditActivity.STYLE), Style.class);
        // Adding a value to the condition stands in for the editor's work, and receiveResult
        // returns the style as an OK result.
        style.getStyleCondition().getValues().add("古树甲");
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK,
                new Intent().putExtra(StyleEditActivity.STYLE, new Gson().toJson(style)));
        // Menu.FIRST is the save item here; saving stores the presentation, posts the event and
        // finishes.
        shadowOf(activity).clickMenuItem(Menu.FIRST);

        Presentation saved = mSources.findOneByCBDocId(group.getVectorDataSourceId()).getPresentation();
        assertEquals("{name}", saved.getLabelExpression());
        assertTrue(saved.isLabelEnabled() && saved.isStyleCategoryEnabled());
        assertEquals(1, saved.getStyles().size());
        assertEquals("name", saved.getStyles().get(0).getStyleCondition().getKey());
        assertEquals("古树甲", saved.getStyles().get(0).getStyleCondition().getValues().get(0));
        assertEquals(group.getVectorDataSourceId(), mEvent.getVectorDataSource().getVectorDataSourceId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enabledCategoryNeedsAFieldBeforeSaving() {
        VectorDataSource source = new VectorDataSource("道路");
        mSources.save(source);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PresentationActivity.class)
                .putExtra("vectorDataSourceId", source.getVectorDataSourceId());
        PresentationActivity activity = Robolectric.buildActivity(PresentationActivity.class, intent).setup().get();
        // The category is enabled but its field text stays empty.
        activity.mStyleCategoryFiledCheckBox.setChecked(true);
        shadowOf(activity).clickMenuItem(Menu.FIRST);
        assertFalse(activity.isFinishing());
        // The presentation is still null, so nothing was written to the source.
        assertSame(null, mSources.findOneByCBDocId(source.getVectorDataSourceId()).getPresentation());
    }
}

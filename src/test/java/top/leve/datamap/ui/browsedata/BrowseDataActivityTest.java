package top.leve.datamap.ui.browsedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import top.leve.datamap.App;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.ui.datacollect.DataCollectActivity;

/**
 * Job I4: an exported data page is shown, and a record picked on it opens the data collection
 * screen at that record.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseDataActivityTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private static BrowseDataActivity open(String path) {
        Intent intent = new Intent(App.getAppContext(), BrowseDataActivity.class);
        intent.putExtra(BrowseDataActivity.HTML_FILE_PATH, path);
        return Robolectric.buildActivity(BrowseDataActivity.class, intent).setup().get();
    }

    @Test
    public void pickedRecordOpensDataCollection() throws Exception {
        // An empty file is enough; only its existence and path matter here.
        File page = mFolder.newFile("样地.html");
        BrowseDataActivity activity = open(page.getAbsolutePath());
        assertEquals("file://" + page.getAbsolutePath(), shadowOf(activity.mWebView).getLastLoadedUrl());

        Object jsApi = shadowOf(activity.mWebView).getJavascriptInterface(BrowseDataActivity.JS_INTERFACE_NAME);
        // Invokes the interface method by reflection, as script on the page would, with an entity
        // id.
        jsApi.getClass().getMethod("goToDataCollectActivity", String.class).invoke(jsApi, "entity-7");
        // Idles the main looper so work posted from the script call has run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataCollectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("entity-7", next.getStringExtra(AppConstants.DATA_ENTITY_ID));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingPageClosesTheScreen() {
        // The file was never created, so the screen finishes right after setup.
        assertTrue(open(new File(mFolder.getRoot(), "gone.html").getAbsolutePath()).isFinishing());
    }
}

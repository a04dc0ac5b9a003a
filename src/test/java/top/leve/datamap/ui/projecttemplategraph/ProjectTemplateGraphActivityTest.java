/*
 * Checks the screen that draws a project's template tree in a WebView. The tree data is sent only
 * after the page reports it has finished loading, and it is sent again when the user returns to
 * the screen. Entities are added and removed through the real node editor: addEntityInNodeEditor
 * adds an entity, and attributeWithValue adds an attribute with a saved value. Node taps are
 * simulated by calling the JavaScript bridge object that the activity registered. Rx io work runs
 * on the calling thread, so saves and loads finish before each assertion.
 */
package top.leve.datamap.ui.projecttemplategraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.TemplateHelper;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityTest;
import top.leve.datamap.ui.templatenode.TemplateNodeActivity;

/**
 * Job F3: the template tree page is loaded from the app's files and, once it has finished
 * loading, gets the project's entities and attributes as one drawTree call; a tap on an entity
 * node opens that entity's template node (F2).
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectTemplateGraphActivityTest {

    @Before
    public void setUp() {
        // Trampoline runs io-scheduled work at once on the calling thread, so repository loads
        // finish before the next statement. tearDown resets the handler so it does not reach other
        // tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        PrimaryEditActivityTest.login("surveyor");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void treeIsDrawnAfterThePageHasLoaded() {
        ProjectTemplateEntityProfile project = PrimaryEditActivityTest.createProject("林地调查");
        Attribute height = new Attribute();
        height.setName("树高");
        String id = project.getProjectTemplateId();
        // Passing the project id as both the project and the entity template id puts 树高 on the
        // project's root entity.
        PrimaryEditActivityTest.projectTemplates().save(ProjectTemplateEle.fromAttribute(height, id, id, null));
        addEntityInNodeEditor(project, "样地");
        ProjectTemplateEntityProfile plot = PrimaryEditActivityTest.projectProfiles().findAllChild(id, id).get(0);
        Intent intent = new Intent(App.getAppContext(), ProjectTemplateGraphActivity.class);
        intent.putExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE, project);
        ProjectTemplateGraphActivity activity = Robolectric.buildActivity(ProjectTemplateGraphActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView webView = shadowOf(activity.mWebView);
        assertEquals("file://" + DataStorageUtils.getProjectGraphRootPath() + "/index.html", webView.getLastLoadedUrl());
        // No script has run before the page reports it has loaded, because the tree is only sent
        // from onPageFinished.
        assertNull(webView.getLastEvaluatedJavascript());

        // Robolectric never finishes loading a page, so the test calls the client's callback
        // itself to release the drawTree call.
        webView.getWebViewClient().onPageFinished(activity.mWebView, webView.getLastLoadedUrl());

        String js = webView.getLastEvaluatedJavascript();
        // The root node is the project, and its entities are listed under children, each carrying
        // its entity template id for taps to pass back.
        assertTrue(js, js.startsWith("drawTree({\"name\":\"林地调查\""));
        assertTrue(js, js.contains("\"children\":[{\"name\":\"样地\",\"id\":\"" + plot.getEntityTemplateId() + "\""));
        assertTrue(js, js.contains("{\"name\":\"树高\""));
        assertEquals("林地调查", activity.getSupportActionBar().getSubtitle().toString());

        // a tap on the entity node: the page calls DMAndroid.onEntityNodeClicked(<node id>)
        assertTrue(activity.mWebView.getSettings().getJavaScriptEnabled());
        ((ProjectTemplateGraphActivity.JsBridge) webView.getJavascriptInterface(ProjectTemplateGraphActivity.JS_BRIDGE_NAME))
                .onEntityNodeClicked(plot.getEntityTemplateId());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplateNodeActivity.class.getName(), next.getComponent().getClassName());
        ProjectTemplateEntityProfile opened = (ProjectTemplateEntityProfile) next.getSerializableExtra(
                AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE);
        assertEquals(plot.getEntityTemplateId(), opened.getEntityTemplateId());
        assertEquals("样地", opened.getEntityName());
    }

    @Test
    public void treeIsDrawnAgainOnReturnAndADeletedEntityOpensNothing() {
        ProjectTemplateEntityProfile project = PrimaryEditActivityTest.createProject("林地调查");
        Intent intent = new Intent(App.getAppContext(), ProjectTemplateGraphActivity.class);
        intent.putExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE, project);
        ActivityController<ProjectTemplateGraphActivity> graph = Robolectric.buildActivity(ProjectTemplateGraphActivity.class, intent).setup();
        ShadowWebView webView = shadowOf(graph.get().mWebView);
        webView.getWebViewClient().onPageFinished(graph.get().mWebView, webView.getLastLoadedUrl());
        // Stopping the graph screen stands for the user leaving it for the node editor.
        graph.pause().stop();

        // the node editor adds an entity, and the tree shows it once the user is back
        TemplateNodeActivity node = addEntityInNodeEditor(project, "样地");
        // Restart and resume must draw the tree again from the store. No new onPageFinished is
        // sent, so the entity can only appear through this redraw.
        graph.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(webView.getLastEvaluatedJavascript().contains("\"name\":\"样地\""));

        // a tap on an entity deleted meanwhile opens nothing
        String id = project.getProjectTemplateId();
        ProjectTemplateEntityProfile plot = PrimaryEditActivityTest.projectProfiles().findAllChild(id, id).get(0);
        // The entity is removed after the tree was drawn, so the page still holds its node when it
        // is tapped.
        node.onEntityProfileFragmentItemRemoved(plot);
        ((ProjectTemplateGraphActivity.JsBridge) webView.getJavascriptInterface(ProjectTemplateGraphActivity.JS_BRIDGE_NAME))
                .onEntityNodeClicked(plot.getEntityTemplateId());
        // The tapped id no longer matches a live entity, so no activity is started.
        assertNull(shadowOf(graph.get()).getNextStartedActivity());
    }

    @Test
    public void entityAndAttributeDeletedWithTheirDataAreLeftOut() {
        ProjectTemplateEntityProfile project = PrimaryEditActivityTest.createProject("湿地调查");
        String id = project.getProjectTemplateId();
        TemplateNodeActivity node = addEntityInNodeEditor(project, "样带");
        ProjectTemplateEntityProfile transect = PrimaryEditActivityTest.projectProfiles().findAllChild(id, id).get(0);
        ProjectTemplateEle depth = attributeWithValue(id, transect.getEntityTemplateId(), "水深");
        ProjectTemplateEle recorder = attributeWithValue(id, id, "记录人");

        node.onEntityProfileFragmentItemRemoved(transect);
        node.onAttributeFragmentItemRemoved(recorder);
        // Removing the entity also marks its attribute as deleted; the record stays in the store
        // with the deleted flag rather than being removed.
        assertTrue(PrimaryEditActivityTest.projectTemplates().findOneByCBDocId(depth.getDocId()).isDeleted());
        assertTrue(PrimaryEditActivityTest.projectTemplates().findOneByCBDocId(recorder.getDocId()).isDeleted());

        Intent intent = new Intent(App.getAppContext(), ProjectTemplateGraphActivity.class);
        intent.putExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE, project);
        ProjectTemplateGraphActivity activity = Robolectric.buildActivity(ProjectTemplateGraphActivity.class, intent).setup().get();
        ShadowWebView webView = shadowOf(activity.mWebView);
        webView.getWebViewClient().onPageFinished(activity.mWebView, webView.getLastLoadedUrl());
        String js = webView.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("drawTree({\"name\":\"湿地调查\""));
        // Deleted entities and attributes, and the data saved under them, must not reach the tree.
        assertFalse(js, js.contains("样带") || js.contains("水深") || js.contains("记录人"));
    }

    /** Opens the project's node editor and adds a new library entity of that name to it. */
    public static TemplateNodeActivity addEntityInNodeEditor(ProjectTemplateEntityProfile project, String name) {
        Intent nodeIntent = new Intent(App.getAppContext(), TemplateNodeActivity.class);
        nodeIntent.putExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE, project);
        PrimaryEditActivityTest.createPureEntity(name);
        TemplateNodeActivity node = Robolectric.buildActivity(TemplateNodeActivity.class, nodeIntent).setup().get();
        // The add button opens a chooser of library entities; the first item is ticked and the
        // positive button confirms the choice.
        node.findViewById(R.id.add_entity_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so the dialog's save and the list refresh finish before the caller
        // reads the profiles.
        shadowOf(Looper.getMainLooper()).idle();
        return node;
    }

    /** Adds an attribute to the entity and saves one value for it in a record. */
    private static ProjectTemplateEle attributeWithValue(String projectTemplateId, String entityTemplateId, String name) {
        Attribute attribute = new Attribute();
        attribute.setName(name);
        ProjectTemplateEle ele = ProjectTemplateEle.fromAttribute(attribute, projectTemplateId, entityTemplateId, null);
        PrimaryEditActivityTest.projectTemplates().save(ele);
        // Builds a data element with the value "1" for the new attribute, then ties it to record-1
        // so the attribute has saved data.
        ProjectDataEle value = TemplateHelper.getProjectDataEle(ele.getProjectTemplateEleId(), projectTemplateId, entityTemplateId, name, "1", false);
        value.setDataEntityId("record-1");
        new CBProjectDataEleRepository(DatabaseManager.getSharedInstance().getDatabase(),
                PrimaryEditActivityTest.projectTemplates()).save(value);
        return ele;
    }
}

/*
 * Robolectric tests that seed projects straight into the shared Couchbase Lite database and then
 * drive HomeActivity through its project list, options menu, EventBus and tab views. Each test
 * builds the activity with setup() only after seeding, so the home screen loads what is already
 * stored. Outcomes are read from the shadow activity's next started intent, or from the
 * repositories for the take-back flow. The project list loads asynchronously, so item counts are
 * polled with waitUntil before anything is clicked.
 */
package top.leve.datamap.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.leve.datamap.LocalServers.waitUntil;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.couchbase.lite.Database;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.TemplateHelper;
import top.leve.datamap.service.events.UserChangedEvent;
import top.leve.datamap.service.net.TokenHelper;
import top.leve.datamap.ui.account.login.LoginActivity;
import top.leve.datamap.ui.datahelper.DataHelperActivity;
import top.leve.datamap.ui.olmap.OlMapActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityModel;
import top.leve.datamap.ui.project.ProjectActivity;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivity;

/**
 * Home's jobs: the paged project list, opening and creating a project, taking back guest projects
 * after a login, and the toolbox and mine tabs' entries.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Shared database from DatabaseManager. Every repository in these tests is built on it, so the
     * activity and the assertions read the same documents.
     */
    private Database mDatabase;
    private CBProjectTemplateEleRepository mTemplateRepository;

    @Before
    public void setUp() {
        mDatabase = DatabaseManager.getSharedInstance().getDatabase();
        // Built once per test, so createProject and the take-back assertions use one template
        // repository.
        mTemplateRepository = new CBProjectTemplateEleRepository(mDatabase);
    }

    /** Saves a project the way the create-project form does, for the current user. */
    private void createProject(String name) {
        CBProjectDataEleRepository dataRepository = new CBProjectDataEleRepository(mDatabase, mTemplateRepository);
        // These are the cells the create-project form fills. The first cell's data holder carries
        // the project name.
        List<DataCell> cells = TemplateHelper.getDataCellListForCreateProject();
        ((ProjectDataEle) cells.get(0).getDataHolder()).setValue(name);
        // Each template element is saved together with its value, so the project has both its
        // template and its data before the names are refreshed below.
        for (DataCell cell : cells) {
            mTemplateRepository.save((ProjectTemplateEle) cell.getDataDescriptor());
            dataRepository.save((ProjectDataEle) cell.getDataHolder());
        }
        ProjectDataEle nameData = (ProjectDataEle) cells.get(0).getDataHolder();
        // Only the two repositories are used here, so the other collaborators are passed as null.
        // The template and entity ids are taken from the name element.
        new PrimaryEditActivityModel(mTemplateRepository, dataRepository, null, null, null, null, null, null)
                .updateProjectTemplateDateEles(nameData.getProjectTemplateId(), nameData.getDataEntityId());
    }

    /**
     * Class name of the next activity the home screen started. getNextStartedActivity returns null
     * when nothing was started, and the call then throws NullPointerException.
     */
    private static String startedClass(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsProjectsPageByPageAndOpensOne() {
        // 21 projects is one more than a page, so the first load shows 20 and loading more adds
        // the last one.
        for (int i = 0; i < 21; i++) {
            createProject("样地" + i);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) home.mProjectFragment.getView();
        // 20 projects and the load-more footer
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        // After loading more, the list holds 21 projects plus the footer, which makes 22 items.
        home.loadMoreProjects();
        waitUntil(() -> list.getAdapter().getItemCount() == 22);

        // Measuring and laying out the RecyclerView creates its child rows, so getChildAt(0)
        // returns a row that can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ProjectActivity.class.getName(), intent.getComponent().getClassName());
        // Only the name prefix is checked because the test does not depend on which project comes
        // first.
        ProjectTemplateEntityProfile profile = (ProjectTemplateEntityProfile) intent.getSerializableExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE);
        assertTrue(profile.getEntityName().startsWith("样地"));
    }

    @Test
    public void theMenuCreatesAProject() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Calling onOptionsItemSelected with the create-project item id opens PrimaryEditActivity
        // in the mode checked next.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_create_project));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PrimaryEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4_proj", intent.getStringExtra(PrimaryEditActivity.MODE));
    }

    @Test
    public void afterALoginGuestProjectsAreTakenBack() {
        // Created before any login, so the project belongs to the guest.
        createProject("访客项目");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Before login, the take-back panel is hidden even though a guest project exists.
        assertEquals(View.GONE, home.mTackBackProjectPanel.getVisibility());

        // A stored token followed by UserChangedEvent is how a login reaches this screen. After
        // the event, the current user is the one saved with the token and the panel is shown.
        TokenHelper.saveTokenFromSharedPreference(home, "surveyor", "token");
        EventBus.getDefault().post(new UserChangedEvent());
        assertEquals("surveyor", App.getCurrUser().getUsername());
        assertEquals(View.VISIBLE, home.mTackBackProjectPanel.getVisibility());

        // The take-back finishes asynchronously, so the test waits until no guest templates remain
        // before checking the panel again.
        home.mTackBackProjectPanel.performClick();
        CBProjectTemplateEntityProfileRepository profiles = new CBProjectTemplateEntityProfileRepository(mTemplateRepository,
                new CBProjectDataEleRepository(mDatabase, mTemplateRepository));
        waitUntil(() -> profiles.findAllProjectTemplatesOfGuest().isEmpty());
        assertEquals(View.GONE, home.mTackBackProjectPanel.getVisibility());
        // The taken-back project belongs to the logged-in user, who is now its admin.
        assertTrue(profiles.findAllProjectTemplates().get(0).isIAmAdmin());
    }

    @Test
    public void theTabsOpenToolsAndLibrariesAndAskGuestsToLogIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each tab entry is clicked in turn and checked through the intent it starts and that
        // intent's extras.
        home.findViewById(R.id.counterBar).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DataHelperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("too_flag", -1));
        // Runs the main looper's pending tasks, so anything posted by the previous click completes
        // before the next view is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.measureOnMapBar).performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OlMapActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("forMeasure", false));

        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.trackButton).performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VectorDataSourceManageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("track", intent.getStringExtra("vectorDataSourceFlag"));

        shadowOf(Looper.getMainLooper()).idle();
        // The current user is the guest here, so the profile entry asks for a login in a dialog,
        // and confirming it starts LoginActivity.
        home.findViewById(R.id.myProfileLinearLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(home));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Robolectric tests and shared helpers drive PrimaryEditActivity, the form for a project's or
 * library entity's header. The helpers do four things: build repositories over the shared
 * database, open the activity with a mode string and an optional profile, read the form's DataCell
 * list from the DataCollectFragment, and fill the first two cells before clicking save.
 * createProject and createPureEntity chain these steps and then load the stored profile by the
 * template id found in the first cell's descriptor. Other test classes use login, createProject
 * and the repository helpers as their setup.
 */
package top.leve.datamap.ui.primaryeidt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.impl.CBEntityDataEleRepository;
import top.leve.datamap.data.repository.impl.CBEntityTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.impl.CBTemplateEntityProfileRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.CopyFileService;
import top.leve.datamap.ui.fragment.DataCollectFragment;

/**
 * Job F1: the header of a project or a library entity (name, introduction, cover) is created and
 * edited in a form, checked by the attributes' rules, and stored with its creation and edit times.
 * The static helpers create projects and entities through this screen for the other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimaryEditActivityTest {

    /**
     * Only the username is set; records created afterwards take it as their admin user id, as the
     * project test asserts.
     */
    public static void login(String username) {
        User user = new User();
        user.setUsername(username);
        App.setCurrUser(user);
    }

    public static CBProjectTemplateEleRepository projectTemplates() {
        return new CBProjectTemplateEleRepository(DatabaseManager.getSharedInstance().getDatabase());
    }

    /**
     * The data repository is given the same template repository instance that the profile
     * repository wraps.
     */
    public static CBProjectTemplateEntityProfileRepository projectProfiles() {
        CBProjectTemplateEleRepository templates = projectTemplates();
        return new CBProjectTemplateEntityProfileRepository(templates,
                new CBProjectDataEleRepository(DatabaseManager.getSharedInstance().getDatabase(), templates));
    }

    public static CBTemplateEntityProfileRepository entityProfiles() {
        return new CBTemplateEntityProfileRepository(
                new CBEntityTemplateEleRepository(DatabaseManager.getSharedInstance().getDatabase()),
                new CBEntityDataEleRepository(DatabaseManager.getSharedInstance().getDatabase()));
    }

    /**
     * A null profile opens the form for creating, and key is then ignored. Otherwise the profile
     * under key opens it for editing, which the titles "编辑项目" and "编辑实体" confirm.
     */
    private static PrimaryEditActivity open(String mode, String key, TemplateEntityProfile profile) {
        Intent intent = new Intent(App.getAppContext(), PrimaryEditActivity.class);
        intent.putExtra(PrimaryEditActivity.MODE, mode);
        if (profile != null) {
            intent.putExtra(key, profile);
        }
        return Robolectric.buildActivity(PrimaryEditActivity.class, intent).setup().get();
    }

    /**
     * The cells are the adapter's own list: cell 0 is the name, cell 1 the introduction, and cell
     * 2 the cover for projects. Setting a holder's value is what save reads.
     */
    public static List<DataCell> form(PrimaryEditActivity activity) {
        return ((DataCollectFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).getAdapterData();
    }

    public static void fillAndSave(PrimaryEditActivity activity, String name, String intro) {
        List<DataCell> cells = form(activity);
        cells.get(0).getDataHolder().setValue(name);
        cells.get(1).getDataHolder().setValue(intro);
        // Save only finishes the activity when the values pass their rules;
        // nameOutsideItsRuleIsNotSaved relies on this.
        shadowOf(activity).clickMenuItem(R.id.menu_save);
    }

    /** Creates a project as Home's "create project" does, with a picked cover. */
    public static ProjectTemplateEntityProfile createProject(String name) {
        PrimaryEditActivity activity = open("4_proj", null, null);
        List<DataCell> cells = form(activity);
        // The cover is handed in directly through onImagePicked, skipping the system picker, and
        // this happens before save so the cover is stored with the header.
        activity.onImagePicked(cells.get(2), Uri.parse("file:///sdcard/DCIM/cover.png"));
        fillAndSave(activity, name, "项目" + name + "的简介");
        // The name cell's descriptor carries the template id of the project this form created,
        // which is the key for reading the profile back.
        String projectTemplateId = ((ProjectTemplateEle) cells.get(0).getDataDescriptor()).getProjectTemplateId();
        return projectProfiles().findProjectProfileByProjectTemplateId(projectTemplateId);
    }

    /** Creates a library (pure) entity as the entity library's "create" does. */
    public static TemplateEntityProfile createPureEntity(String name) {
        PrimaryEditActivity activity = open("4_entity", null, null);
        fillAndSave(activity, name, name + "的说明");
        String entityTemplateId = ((EntityTemplateEle) form(activity).get(0).getDataDescriptor()).getEntityTemplateId();
        return entityProfiles().findOneByEntityTemplateId(entityTemplateId);
    }

    @Before
    public void setUp() {
        login("surveyor");
    }

    @Test
    public void createProjectStoresHeaderCoverAndDates() {
        ProjectTemplateEntityProfile profile = createProject("林地调查");

        assertEquals("林地调查", profile.getEntityName());
        assertEquals("项目林地调查的简介", profile.getIntroduction());
        assertEquals("surveyor", profile.getAdminUserId());
        String id = profile.getProjectTemplateId();
        // Creation and edit times are stored as separate elements, looked up by the flags
        // "primary_create_at" and "primary_edit_at".
        assertNotNull(projectTemplates().findProjectPrimaryEleByProjectTemplateIdAndFlag(id, "primary_create_at"));
        assertNotNull(projectTemplates().findProjectPrimaryEleByProjectTemplateIdAndFlag(id, "primary_edit_at"));
        // The picked image is copied into the project's folder and the cover points at the copy.
        Intent copy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CopyFileService.class.getName(), copy.getComponent().getClassName());
        assertEquals(88, copy.getIntExtra(AppConstants.COPY_FILE_TASK_CODE, 0));
        assertTrue(profile.getProfileImage().contains(id));
        assertTrue(profile.getProfileImage().endsWith(".png"));
    }

    @Test
    public void nameOutsideItsRuleIsNotSaved() {
        PrimaryEditActivity activity = open("4_proj", null, null);
        List<DataCell> cells = form(activity);
        // A one-character name breaks the name rule, so save keeps the form open and no name
        // element is stored for the new id.
        fillAndSave(activity, "林", "简介");

        assertFalse(activity.isFinishing());
        String id = ((ProjectTemplateEle) cells.get(0).getDataDescriptor()).getProjectTemplateId();
        assertNull(projectTemplates().findProjectPrimaryEleByProjectTemplateIdAndFlag(id, "primary_project_name"));
    }

    @Test
    public void editingAProjectRenamesItAndKeepsItsCover() {
        ProjectTemplateEntityProfile profile = createProject("林地调查");
        // Passing the stored profile under PROJECT_TEMPLATE_ENTITY_PROFILE opens it for editing,
        // with the form prefilled from it.
        PrimaryEditActivity activity = open("4_proj", AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE, profile);
        assertEquals("编辑项目", activity.getTitle().toString());
        assertEquals("林地调查", form(activity).get(0).getDataHolder().getValue());

        fillAndSave(activity, "湿地调查", "新的简介");

        ProjectTemplateEntityProfile edited = projectProfiles().findProjectProfileByProjectTemplateId(profile.getProjectTemplateId());
        assertEquals("湿地调查", edited.getEntityName());
        // No new image is picked while editing, so the cover path stays as it was.
        assertEquals(profile.getProfileImage(), edited.getProfileImage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void libraryEntityIsCreatedAndEdited() {
        TemplateEntityProfile entity = createPureEntity("样地");
        assertEquals("样地", entity.getEntityName());

        // Library entities are edited under the TEMPLATE_ENTITY_PROFILE key with the "4_entity"
        // mode.
        PrimaryEditActivity activity = open("4_entity", AppConstants.TEMPLATE_ENTITY_PROFILE, entity);
        assertEquals("编辑实体", activity.getTitle().toString());
        fillAndSave(activity, "样方", "1米见方");

        assertEquals("样方", entityProfiles().findOneByEntityTemplateId(entity.getEntityTemplateId()).getEntityName());
    }
}

/*
 * Opens TemplateNodeActivity on a freshly created project template, using the
 * PrimaryEditActivityTest helpers to log in and create it. The tests check how the node edits the
 * attributes and child entities stored in the shared Couchbase database. Attribute and entity
 * lists are read from the fragments in their two containers. Items are added either through the
 * library multi-choice dialogs or by calling addAttributes and addEntities directly. Results are
 * checked both in the fragments and by reading ProjectTemplateEle records back from the project
 * template repository. Several tests save a ProjectDataEle first, because an element that already
 * holds collected data is marked deleted instead of being removed.
 * onEntityProfileFragmentItemClicked moves down into a child node, and onPTEChainItemClicked moves
 * back to the project root.
 */
package top.leve.datamap.ui.templatenode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.data.repository.impl.CBAttributeRepository;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.TemplateHelper;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivity;
import top.leve.datamap.ui.fragment.AttributeFragment;
import top.leve.datamap.ui.fragment.EntityProfileFragment;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityTest;

/**
 * Job F2: one node of a project template gets attributes and child entities from the libraries,
 * loses them again and keeps the order the user drags them into.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateNodeActivityTest {

    /**
     * A new project is created for each test. When data is saved for the root node, its id is
     * passed as both the project id and the entity template id.
     */
    private ProjectTemplateEntityProfile mProject;
    private TemplateNodeActivity mActivity;

    @Before
    public void setUp() {
        // The order matters: log in, create the project, then start the activity with the project
        // as an extra, so the screen opens on the project's root node.
        PrimaryEditActivityTest.login("surveyor");
        mProject = PrimaryEditActivityTest.createProject("林地调查");
        Intent intent = new Intent(App.getAppContext(), TemplateNodeActivity.class);
        intent.putExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE, mProject);
        mActivity = Robolectric.buildActivity(TemplateNodeActivity.class, intent).setup().get();
    }

    private static Attribute libraryAttribute(String name) {
        Attribute attribute = new Attribute();
        attribute.setName(name);
        // Saving into the attribute library makes the name appear in the add-attribute dialog. The
        // returned object is the library item, not the node's copy of it.
        new CBAttributeRepository(DatabaseManager.getSharedInstance().getDatabase()).save(attribute);
        return attribute;
    }

    private List<DataDescriptor> attributes() {
        // Reads the list from the attribute fragment on every call, so it reflects whichever node
        // is currently displayed.
        return ((AttributeFragment) mActivity.getSupportFragmentManager()
                .findFragmentById(R.id.attribute_fragment_container)).getData();
    }

    private EntityProfileFragment entities() {
        return (EntityProfileFragment) mActivity.getSupportFragmentManager()
                .findFragmentById(R.id.entity_fragment_container);
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
        // Idling the main looper after the click lets posted UI work, such as showing the dialog,
        // finish before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks the named rows of the latest multi-choice dialog and presses its positive button. */
    private static void choose(String... names) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Rows are matched by their item value, so a name that is not in the list is silently
        // skipped. performItemClick toggles the check for the matching row.
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            for (String name : names) {
                if (name.equals(dialog.getListView().getItemAtPosition(i))) {
                    dialog.getListView().performItemClick(null, i, i);
                }
            }
        }
        // The positive button submits the ticked rows, and idling afterwards lets the node's list
        // refresh.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void attributesFromTheLibraryAreAddedOnce() {
        // A new project's root node starts with no attributes.
        assertTrue(attributes().isEmpty());
        libraryAttribute("树高");
        libraryAttribute("胸径");

        click(R.id.add_attribute_view);
        choose("树高", "胸径");
        assertEquals(2, attributes().size());

        click(R.id.add_attribute_view);
        // Picking an attribute that is already present adds nothing: the count stays at 2 and the
        // toast reports one item skipped.
        choose("树高");
        assertEquals(2, attributes().size());
        assertEquals("因重复而放弃 +1 个。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void libraryEntityIsCopiedUnderTheNodeAndCanBeEntered() {
        // createPureEntity puts an entity into the entity library, and the node receives a copy of
        // it.
        TemplateEntityProfile plot = PrimaryEditActivityTest.createPureEntity("样地");

        click(R.id.add_entity_view);
        choose("样地");

        List<TemplateEntityProfile> children = entities().getData();
        assertEquals(1, children.size());
        ProjectTemplateEntityProfile child = (ProjectTemplateEntityProfile) children.get(0);
        assertEquals("样地", child.getEntityName());
        // The copy gets its own entity template id, different from the library entity's, and
        // records the project's root as its parent.
        assertNotEquals(plot.getEntityTemplateId(), child.getEntityTemplateId());
        assertEquals(mProject.getProjectTemplateId(), child.getParentEntityTemplateId());

        // Entering the child makes it the current node: the subtitle switches to its name and the
        // entity list shows its children, of which there are none.
        mActivity.onEntityProfileFragmentItemClicked(child);
        assertEquals("样地", mActivity.getSupportActionBar().getSubtitle().toString());
        assertTrue(entities().getData().isEmpty());
    }

    @Test
    public void selectedEntityWithoutDataIsDeleted() {
        // addEntities skips the dialog and adds the library entity directly.
        mActivity.addEntities(Collections.singletonList(PrimaryEditActivityTest.createPureEntity("样方")));
        ProjectTemplateEntityProfile child = (ProjectTemplateEntityProfile) entities().getData().get(0);

        // Manage mode is entered first, so that selectAll and the delete view act on the list.
        click(R.id.manage_entity_view);
        entities().selectAll();
        click(R.id.delete_entity_view);
        // Deletion asks for confirmation. Because the child holds no collected data, its template
        // elements are removed from the repository rather than hidden.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();

        assertTrue(entities().getData().isEmpty());
        assertTrue(PrimaryEditActivityTest.projectTemplates().findAllElesByProjectTemplateIdAndEntityTemplateId(
                mProject.getProjectTemplateId(), child.getEntityTemplateId()).isEmpty());
    }

    @Test
    public void draggedAttributeOrderIsSaved() {
        List<Attribute> library = new ArrayList<>();
        library.add(libraryAttribute("树高"));
        library.add(libraryAttribute("胸径"));
        mActivity.addAttributes(library);
        // A reversed copy of the current list represents the order after a drag.
        List<DataDescriptor> dragged = new ArrayList<>(attributes());
        Collections.reverse(dragged);

        mActivity.onAttributeFragmentItemsOrderModified(dragged);

        // Each element's stored orderNum must equal its index in the new order. With two items,
        // the former second item gets 0 and the former first gets 1.
        for (int i = 0; i < dragged.size(); i++) {
            ProjectTemplateEle stored = PrimaryEditActivityTest.projectTemplates().findOneByCBDocId(dragged.get(i).getDocId());
            assertEquals(i, stored.toMap().get("orderNum"));
        }
    }

    @Test
    public void attributeWithCollectedDataIsOnlyHidden() {
        Attribute height = libraryAttribute("树高");
        mActivity.addAttributes(Arrays.asList(height, libraryAttribute("胸径")));
        ProjectTemplateEle heightEle = null;
        for (DataDescriptor descriptor : attributes()) {
            if ("树高".equals(descriptor.getName())) {
                heightEle = (ProjectTemplateEle) descriptor;
            }
        }
        String id = mProject.getProjectTemplateId();
        // Data saved against the height element's id makes that element count as holding data.
        // plot-1 is the data entity the data belongs to.
        ProjectDataEle measured = TemplateHelper.getProjectDataEle(heightEle.getProjectTemplateEleId(), id, id, "树高", "12.5", false);
        measured.setDataEntityId("plot-1");
        new CBProjectDataEleRepository(DatabaseManager.getSharedInstance().getDatabase(),
                PrimaryEditActivityTest.projectTemplates()).save(measured);
        // Doc ids are collected before deletion because the fragment list is empty afterwards.
        List<String> docIds = new ArrayList<>();
        for (DataDescriptor descriptor : attributes()) {
            docIds.add(descriptor.getDocId());
        }

        click(R.id.manage_attribute_view);
        ((AttributeFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.attribute_fragment_container)).selectAll();
        click(R.id.delete_attr_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();

        // Both attributes leave the node's list, but they are stored differently afterwards: the
        // height element, which holds data, stays with its deleted flag set, while the other is
        // gone and its lookup returns null.
        assertTrue(attributes().isEmpty());
        for (String docId : docIds) {
            ProjectTemplateEle stored = PrimaryEditActivityTest.projectTemplates().findOneByCBDocId(docId);
            if (docId.equals(heightEle.getDocId())) {
                assertTrue(stored.isDeleted());
            } else {
                assertNull(stored);
            }
        }
    }

    @Test
    public void numericAttributeOpensItsCalculationSetting() {
        Attribute volume = libraryAttribute("材积");
        // DECIMAL is set before the attribute is added, so the node's element is numeric.
        volume.setValueType(ValueType.DECIMAL);
        mActivity.addAttributes(Collections.singletonList(volume));

        click(R.id.imageview_attribute_popup_menu);
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        // Robolectric only records popup menus, so the click listener is called directly with the
        // menu item whose id is 3.
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(3));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) mActivity.getSupportFragmentManager()
                .findFragmentById(R.id.attribute_fragment_container).getView();
        // After the looper idles, clicking the first row starts CalculateExpressionActivity with
        // that element's id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(((ProjectTemplateEle) attributes().get(0)).getProjectTemplateEleId(),
                intent.getStringExtra(CalculateExpressionActivity.EXTRA_PROJECT_TEMPLATE_ELE_ID));
        // The calculation screen built from that intent must stay open rather than finishing at
        // once.
        assertFalse(Robolectric.buildActivity(CalculateExpressionActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void formulaSavedInTheCalculationSettingShowsOnReturn() {
        Attribute volume = libraryAttribute("材积");
        volume.setValueType(ValueType.DECIMAL);
        mActivity.addAttributes(Collections.singletonList(volume));
        mActivity.onAttributeItemClickedForCalculateSetting(attributes().get(0), 0);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();

        CalculateExpressionActivity calculate = Robolectric.buildActivity(CalculateExpressionActivity.class, intent).setup().get();
        // Saving in the function editor sets the calculation screen's result code. That code is
        // then passed back to the node screen as if the user had returned from it.
        calculate.onDMEFunctionEditorSaved("1", "2");
        shadowOf(mActivity).receiveResult(intent, shadowOf(calculate).getResultCode(), null);

        // On that result the node reloads its list, and the element now reads as calculated.
        assertTrue(((ProjectTemplateEle) attributes().get(0)).isCalculated());
    }

    @Test
    public void childEntityIsRenamedInTheProjectOnly() {
        TemplateEntityProfile plot = PrimaryEditActivityTest.createPureEntity("样地");
        mActivity.addEntities(Collections.singletonList(plot));
        // Editing a child starts PrimaryEditActivity, and its title is checked to confirm entity
        // edit mode.
        mActivity.onEntityProfileFragmentItemClickedForEditing(entities().getData().get(0));
        Intent edit = shadowOf(mActivity).getNextStartedActivity();

        PrimaryEditActivity editor = Robolectric.buildActivity(PrimaryEditActivity.class, edit).setup().get();
        assertEquals("编辑实体", editor.getTitle().toString());
        PrimaryEditActivityTest.fillAndSave(editor, "林下样地", "林冠下的样地");
        // Delivering RESULT_OK makes the node refresh its child list.
        shadowOf(mActivity).receiveResult(edit, Activity.RESULT_OK, null);

        assertEquals("林下样地", entities().getData().get(0).getEntityName());
        // The library entity keeps its old name, so the rename changed only the project's copy.
        assertEquals("样地", PrimaryEditActivityTest.entityProfiles()
                .findOneByEntityTemplateId(plot.getEntityTemplateId()).getEntityName());
    }

    @Test
    public void parentWithoutAttributesGoesWhileItsChildWithDataIsHidden() {
        // Builds a chain of root, plot and tree, entering each node after adding it, then gives
        // tree one attribute.
        mActivity.addEntities(Collections.singletonList(PrimaryEditActivityTest.createPureEntity("样地")));
        ProjectTemplateEntityProfile plot = (ProjectTemplateEntityProfile) entities().getData().get(0);
        mActivity.onEntityProfileFragmentItemClicked(plot);
        mActivity.addEntities(Collections.singletonList(PrimaryEditActivityTest.createPureEntity("样木")));
        ProjectTemplateEntityProfile tree = (ProjectTemplateEntityProfile) entities().getData().get(0);
        mActivity.onEntityProfileFragmentItemClicked(tree);
        mActivity.addAttributes(Collections.singletonList(libraryAttribute("树高")));
        ProjectTemplateEle height = (ProjectTemplateEle) attributes().get(0);
        String id = mProject.getProjectTemplateId();
        // The data element is saved under tree's entity template id, so only the grandchild holds
        // data.
        ProjectDataEle measured = TemplateHelper.getProjectDataEle(height.getProjectTemplateEleId(), id, tree.getEntityTemplateId(), "树高", "9", false);
        new CBProjectDataEleRepository(DatabaseManager.getSharedInstance().getDatabase(),
                PrimaryEditActivityTest.projectTemplates()).save(measured);

        // Going back to the project root through the chain puts plot in the entity list again
        // before it is removed.
        mActivity.onPTEChainItemClicked(mProject);
        mActivity.onEntityProfileFragmentItemRemoved(plot);

        // plot has no attributes, so its elements are removed outright. tree's elements are kept
        // and marked deleted, because one of them holds data.
        assertTrue(entities().getData().isEmpty());
        assertTrue(PrimaryEditActivityTest.projectTemplates().findAllElesByProjectTemplateIdAndEntityTemplateId(
                id, plot.getEntityTemplateId()).isEmpty());
        List<ProjectTemplateEle> treeEles = PrimaryEditActivityTest.projectTemplates()
                .findAllElesByProjectTemplateIdAndEntityTemplateId(id, tree.getEntityTemplateId());
        assertFalse(treeEles.isEmpty());
        for (ProjectTemplateEle ele : treeEles) {
            assertTrue(ele.isDeleted());
        }
    }

    @Test
    public void entityWhoseLaterAttributeHoldsDataIsOnlyHidden() {
        mActivity.addEntities(Collections.singletonList(PrimaryEditActivityTest.createPureEntity("样地")));
        ProjectTemplateEntityProfile plot = (ProjectTemplateEntityProfile) entities().getData().get(0);
        mActivity.onEntityProfileFragmentItemClicked(plot);
        mActivity.addAttributes(Arrays.asList(libraryAttribute("坡度"), libraryAttribute("坡向")));
        // The data goes on the second attribute, so the removal check must look past the first
        // attribute, which is empty.
        ProjectTemplateEle later = (ProjectTemplateEle) attributes().get(1);
        String id = mProject.getProjectTemplateId();
        new CBProjectDataEleRepository(DatabaseManager.getSharedInstance().getDatabase(), PrimaryEditActivityTest.projectTemplates())
                .save(TemplateHelper.getProjectDataEle(later.getProjectTemplateEleId(), id, plot.getEntityTemplateId(), later.getName(), "南", false));

        mActivity.onPTEChainItemClicked(mProject);
        mActivity.onEntityProfileFragmentItemRemoved(plot);

        assertTrue(entities().getData().isEmpty());
        // The entity leaves the list, while the element holding data stays stored with its deleted
        // flag set.
        assertTrue(PrimaryEditActivityTest.projectTemplates().findOneByCBDocId(later.getDocId()).isDeleted());
    }
}

/*
 * Seeds a project template into the shared Couchbase Lite database and lets formula and plugin
 * tests add entities and attributes to it and read them back. The constructor sets a current user
 * and opens the database only if none is open. It binds both repositories through
 * useCurrentDatabase, then stores the template and data elements that TemplateHelper builds for a
 * new project. mProjectId comes from the first of those elements, and addEntity, addAttribute,
 * profile and reload all work under that id. reload rebinds to whatever database is open before it
 * searches.
 */
package top.leve.datamap.ui.calculateexpression;

import com.couchbase.lite.Database;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.TemplateHelper;

/**
 * A project template built the way the app stores one (name and introduction elements with their
 * template data), with entities and attributes for the formula and plugin screens.
 */
public class FormulaTestData {

    /**
     * Not final because useCurrentDatabase replaces both repositories on each call, and every
     * later call goes through whichever pair was bound last.
     */
    public ProjectTemplateEleRepository mTemplates;
    public ProjectDataEleRepository mData;
    /**
     * The project template id of the first element TemplateHelper returned; every element added
     * afterwards is saved under it.
     */
    public final String mProjectId;

    public FormulaTestData() {
        User user = new User();
        user.setUsername("surveyor");
        // A current user named "surveyor" is set before anything is stored, and it replaces any
        // user set earlier.
        App.setCurrUser(user);
        DatabaseManager manager = DatabaseManager.getSharedInstance();
        // The database is opened only when none is open, so a database that is already open is
        // reused rather than reopened.
        if (manager.getDatabase() == null) {
            manager.initCouchbaseLite(RuntimeEnvironment.getApplication());
            manager.openDatabase();
        }
        // This must come after the open step, because both repositories are built around the
        // database object returned at that moment.
        useCurrentDatabase();
        List<DataCell> cells = TemplateHelper.getDataCellListForCreateProject();
        for (DataCell cell : cells) {
            // Each template element is saved before its data element, so the data never refers to
            // a template that is not stored yet.
            mTemplates.save((ProjectTemplateEle) cell.getDataDescriptor());
            ProjectDataEle data = (ProjectDataEle) cell.getDataHolder();
            // The value is picked by element name: the element named "项目名称" gets "样地" and every
            // other element gets "简介".
            data.setValue(((ProjectTemplateEle) cell.getDataDescriptor()).getName().equals("项目名称") ? "样地" : "简介");
            mData.save(data);
        }
        mProjectId = ((ProjectTemplateEle) cells.get(0).getDataDescriptor()).getProjectTemplateId();
    }

    /**
     * Reads and writes through the database the app holds now, which the screens' repositories
     * share (the stand-in keeps documents in memory per opened instance).
     */
    public void useCurrentDatabase() {
        Database database = DatabaseManager.getSharedInstance().getDatabase();
        mTemplates = new CBProjectTemplateEleRepository(database);
        mData = new CBProjectDataEleRepository(database, mTemplates);
    }

    /** Adds an entity template under a parent, with its name and introduction. */
    public void addEntity(String entityId, String parentId, String name) {
        // Each entity gets two primary elements, a name and an introduction; for example, name
        // "样木" stores "样木" and "样木简介".
        primary(entityId, parentId, "primary_entity_name", name);
        primary(entityId, parentId, "primary_entity_intro", name + "简介");
    }

    /**
     * The flag serves as both the element's name and its primary-attribute flag. The data element
     * is linked to the template by the id read back after the save.
     */
    private void primary(String entityId, String parentId, String flag, String value) {
        ProjectTemplateEle ele = new ProjectTemplateEle();
        ele.setProjectTemplateId(mProjectId);
        ele.setEntityTemplateId(entityId);
        ele.setParentEntityTemplateId(parentId);
        ele.setName(flag);
        ele.setPrimaryAttributeIDFlag(flag);
        mTemplates.save(ele);
        mData.save(TemplateHelper.getProjectDataEle(ele.getProjectTemplateEleId(), mProjectId, entityId, flag, value, true));
    }

    public ProjectTemplateEle addAttribute(String entityId, String name, ValueType type, boolean multiple) {
        ProjectTemplateEle ele = new ProjectTemplateEle();
        ele.setProjectTemplateId(mProjectId);
        ele.setEntityTemplateId(entityId);
        ele.setName(name);
        ele.setValueType(type);
        ele.setMultiple(multiple);
        // The order number is the count of non-primary elements already in the entity, read before
        // the save, so the first attribute gets 0 and the second gets 1.
        ele.setOrderNum(mTemplates.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(mProjectId, entityId).size());
        mTemplates.save(ele);
        return ele;
    }

    public ProjectTemplateEntityProfile profile(String entityId) {
        // A new profile repository is built on each call from whichever repositories are bound
        // now.
        return new CBProjectTemplateEntityProfileRepository(mTemplates, mData)
                .findOneByProjectTemplateIdAndEntityTemplateId(mProjectId, entityId);
    }

    /** Reads an attribute back from the database, as another screen would. */
    public ProjectTemplateEle reload(ProjectTemplateEle ele) {
        // Rebinding first makes the lookup read the database that is open now, not the one
        // captured when the repositories were last built.
        useCurrentDatabase();
        // Only non-primary elements of the attribute's entity are searched, matched by element id,
        // so a primary element or an element that is not stored comes back null.
        for (ProjectTemplateEle e : mTemplates.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(mProjectId, ele.getEntityTemplateId())) {
            if (e.getProjectTemplateEleId().equals(ele.getProjectTemplateEleId())) {
                return e;
            }
        }
        return null;
    }
}

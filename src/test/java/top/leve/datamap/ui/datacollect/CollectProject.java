/*
 * Builds a three-level project in the database the app holds: the project itself with the
 * attribute 调查人, the entity 样地 under it, and 样树 under 样地. It also records and reads values the way
 * collecting does. The constructor stores TemplateHelper's new-project elements, names the project
 * "样地调查", takes the project id and root data entity id, then adds entity names and attributes
 * under fresh "plot-" and "tree-" ids. The optional admin user id is stamped on every template
 * element it saves.
 */
package top.leve.datamap.ui.datacollect;

import com.couchbase.lite.Database;

import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEleRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.TemplateHelper;
import top.leve.datamap.data.utils.UUIDGenerator;

/**
 * A project seeded through the app's repositories on the database the app opened: the project (one root attribute 调查人), its
 * entity 样地 (plot: 样地号 as label and essential, 面积) and, under each plot, 样树 (tree: 树种 as
 * label, 树高).
 */
public class CollectProject {

    public final Database database;
    public final CBProjectTemplateEleRepository templates;
    public final CBProjectDataEleRepository data;
    public final String projectId;
    public final String rootId;
    public final String plotId;
    public final String treeId;
    /**
     * Not final; each holds the element returned by attribute for later record and valueOf calls.
     */
    public ProjectTemplateEle surveyor;
    public ProjectTemplateEle plotNumber;
    public ProjectTemplateEle plotArea;
    public ProjectTemplateEle species;
    public ProjectTemplateEle height;

    public CollectProject() {
        // Passes null as the admin user id.
        this(null);
    }

    /**
     * @param adminUserId the project's administrator, null for a project that is not shared
     */
    public CollectProject(String adminUserId) {
        // A user is set only when none exists, so a user set earlier is kept.
        if (App.getCurrUser() == null) {
            User user = new User();
            user.setUsername("surveyor");
            App.setCurrUser(user);
        }
        database = DatabaseManager.getSharedInstance().getDatabase();
        templates = new CBProjectTemplateEleRepository(database);
        data = new CBProjectDataEleRepository(database, templates);
        List<DataCell> cells = TemplateHelper.getDataCellListForCreateProject();
        for (DataCell cell : cells) {
            ProjectTemplateEle ele = (ProjectTemplateEle) cell.getDataDescriptor();
            ele.setAdminUserId(adminUserId);
            templates.save(ele);
            data.save((ProjectDataEle) cell.getDataHolder());
        }
        // The first cell's holder, already saved in the loop, gets the project name and is saved
        // again.
        ProjectDataEle name = (ProjectDataEle) cells.get(0).getDataHolder();
        name.setValue("样地调查");
        data.save(name);
        projectId = ((ProjectTemplateEle) cells.get(0).getDataDescriptor()).getProjectTemplateId();
        // Looked up after the new-project elements are stored, because it is read from those saved
        // data elements.
        rootId = data.findRootDataEntityIdByProjectTemplateId(projectId);
        plotId = "plot-" + UUIDGenerator.getUUID();
        treeId = "tree-" + UUIDGenerator.getUUID();
        // The surveyor attribute uses the project id as its entity template id and has no parent,
        // so it sits on the root entity. Plots name projectId as their parent and trees name
        // plotId.
        surveyor = attribute(projectId, null, "调查人", ValueType.TEXT, false, false, 1, adminUserId);
        entityName(plotId, projectId, "样地", adminUserId);
        // 样地号 is both label and essential, while 树种 is only a label; order numbers run 1 and 2
        // within each entity.
        plotNumber = attribute(plotId, projectId, "样地号", ValueType.TEXT, true, true, 1, adminUserId);
        plotArea = attribute(plotId, projectId, "面积", ValueType.DECIMAL, false, false, 2, adminUserId);
        entityName(treeId, plotId, "样树", adminUserId);
        species = attribute(treeId, plotId, "树种", ValueType.TEXT, true, false, 1, adminUserId);
        height = attribute(treeId, plotId, "树高", ValueType.DECIMAL, false, false, 2, adminUserId);
    }

    /** The entity's name and introduction, as creating an entity in a project stores them. */
    public void entityName(String entityId, String parentId, String name, String adminUserId) {
        // Each row is flag, element name and value; the introduction's value is the name plus
        // "说明", for example "样地说明".
        String[][] primaries = {{"primary_entity_name", "实体名称", name}, {"primary_entity_intro", "实体说明", name + "说明"}};
        for (String[] primary : primaries) {
            // Primary elements take order 0, ahead of the attributes' 1 and 2.
            ProjectTemplateEle ele = ele(entityId, parentId, primary[1], ValueType.TEXT, 0, adminUserId);
            ele.setPrimaryAttributeIDFlag(primary[0]);
            templates.save(ele);
            data.save(TemplateHelper.getProjectDataEle(ele.getProjectTemplateEleId(), projectId, entityId, primary[1], primary[2], true));
        }
    }

    public ProjectTemplateEle attribute(String entityId, String parentId, String name, ValueType type,
                                        boolean label, boolean essential, int order, String adminUserId) {
        ProjectTemplateEle ele = ele(entityId, parentId, name, type, order, adminUserId);
        ele.setAsLabel(label);
        ele.setEssential(essential);
        templates.save(ele);
        return ele;
    }

    private ProjectTemplateEle ele(String entityId, String parentId, String name, ValueType type, int order, String adminUserId) {
        ProjectTemplateEle ele = new ProjectTemplateEle();
        // A fresh UUID is set here, so the id is known before the element is saved and can be used
        // to link data elements.
        ele.setProjectTemplateEleId(UUIDGenerator.getUUID());
        ele.setProjectTemplateId(projectId);
        ele.setEntityTemplateId(entityId);
        ele.setParentEntityTemplateId(parentId);
        ele.setName(name);
        ele.setValueType(type);
        ele.setOrderNum(order);
        ele.setAdminUserId(adminUserId);
        return ele;
    }

    /**
     * Records a value of a data entity, as collecting does.
     */
    public ProjectDataEle record(ProjectTemplateEle ele, String dataEntityId, String parentId, String value) {
        // Builds a data element for the attribute with false as the last argument, where
        // entityName passes true. The data entity and parent ids are then set before it is saved,
        // for example a tree "t1" under plot "p1".
        ProjectDataEle ele2 = TemplateHelper.getProjectDataEle(ele.getProjectTemplateEleId(), projectId,
                ele.getEntityTemplateId(), ele.getName(), value, false);
        ele2.setDataEntityId(dataEntityId);
        ele2.setParentDataEntityId(parentId);
        data.save(ele2);
        return ele2;
    }

    /**
     * The value of an attribute of a data entity, or null when none is stored.
     */
    public String valueOf(ProjectTemplateEle ele, String dataEntityId) {
        // Returns null when no data element exists for that attribute and data entity pair.
        ProjectDataEle stored = data.findOneByProjTmplEleIdAndDataEntityId(ele.getProjectTemplateEleId(), dataEntityId);
        return stored == null ? null : stored.getValue();
    }

    public List<String> children(String parentId, String entityTemplateId) {
        // Lists the ids of the child data entities of the given entity template under a parent
        // data entity, for example the trees recorded under one plot.
        return data.findAllChildDataEntityIdByParentDataEntityIdAndEntityTemplateId(parentId, entityTemplateId);
    }
}

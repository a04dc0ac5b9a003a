/*
 * Supplies the data cells for the primary edit screen and saves what is edited there, using eight
 * repositories injected at construction. Create-mode cell lists come straight from TemplateHelper.
 * Edit-mode lists pair each template element, found by a flag string or a dedicated lookup, with
 * the data element linked to its id, in a fixed order. The three update...DateEles methods keep a
 * creation-time and an edit-time element for a project, a pure entity or an entity in a project. A
 * missing template element is built and saved first, because its id keys the data lookup; the
 * creation date is then written once, and the edit date is refreshed on every call. The remaining
 * methods pass a single object or id straight to one repository.
 */
package top.leve.datamap.ui.primaryeidt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.ProjectAuthority;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;
import top.leve.datamap.data.utils.DateFormatUtil;
import top.leve.datamap.data.utils.TemplateHelper;

/**
 * 编辑项目和纯实体的基本信息（包括项目和纯实体的基本名称和描述信息）
 *
 * 编辑项目中的实体的信息（包括项目中实体的名称和介绍信息）
 */
public class PrimaryEditActivityModel implements PrimaryEditActivityMvp.Model{

    private static final String TAG = "PrimaryEditActivityModel";

    private final ProjectTemplateEleRepository mProjectTemplateEleRepository;
    private final ProjectDataEleRepository mProjectDataEleRepository;
    private final EntityTemplateEleRepository mEntityTemplateEleRepository;
    private final EntityDataEleRepository mEntityDataEleRepository;
    private final ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository;
    private final TemplateEntityProfileRepository mTemplateEntityProfileRepository;
    private final ProjectAuthorityRepository mProjectAuthorityRepository;
    private final OptionItemRepository mOptionItemRepository;

    /**
     * Dagger can build the model through this constructor. It only stores the eight repositories,
     * so no repository is touched until a method is called.
     */
    @Inject
    public PrimaryEditActivityModel(ProjectTemplateEleRepository projectTemplateEleRepository, ProjectDataEleRepository projectDataEleRepository, EntityTemplateEleRepository entityTemplateEleRepository, EntityDataEleRepository entityDataEleRepository, ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository, TemplateEntityProfileRepository templateEntityProfileRepository, ProjectAuthorityRepository projectAuthorityRepository, OptionItemRepository optionItemRepository) {

        mProjectTemplateEleRepository = projectTemplateEleRepository;
        mProjectDataEleRepository = projectDataEleRepository;
        mEntityTemplateEleRepository = entityTemplateEleRepository;
        mEntityDataEleRepository = entityDataEleRepository;
        mProjectTemplateEntityProfileRepository = projectTemplateEntityProfileRepository;
        mTemplateEntityProfileRepository = templateEntityProfileRepository;
        mProjectAuthorityRepository = projectAuthorityRepository;
        mOptionItemRepository = optionItemRepository;
    }


    @Override
    public List<DataCell> getDataCellListForCreateProject() {
        // Reads no repository; the whole cell list comes from TemplateHelper.
        return TemplateHelper.getDataCellListForCreateProject();
    }

    @Override
    public List<DataCell> getDataCellListForCreatePureEntity() {
        // As with project creation, no repository is read and the list comes only from
        // TemplateHelper.
        return TemplateHelper.getDataCellListForCreatePureEntity();
    }

    /**
     * Builds three cells in a fixed order: name, intro, then profile image. Each cell pairs the
     * project-level primary template element found by its flag with the data element linked to
     * that element's id. Every flag lookup must find an element, because a null result throws
     * NullPointerException as soon as its id is read.
     */
    @Override
    public List<DataCell> getDataCellListForEditProject(String projectTemplateId) {

        List<DataCell> dataCellList = new ArrayList<>();

        ProjectTemplateEle nameEle = mProjectTemplateEleRepository.findProjectPrimaryEleByProjectTemplateIdAndFlag(projectTemplateId, "primary_project_name");
        // The data element is keyed by the template element's id, not by the project template id,
        // so the template lookup must come first.
        ProjectDataEle nameDataEle = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(nameEle.getProjectTemplateEleId());
        dataCellList.add(new DataCell(nameEle, nameDataEle));

        ProjectTemplateEle introEle = mProjectTemplateEleRepository.findProjectPrimaryEleByProjectTemplateIdAndFlag(projectTemplateId, "primary_project_intro");
        ProjectDataEle introDataEle = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(introEle.getProjectTemplateEleId());
        dataCellList.add(new DataCell(introEle, introDataEle));

        ProjectTemplateEle profileImageEle = mProjectTemplateEleRepository.findProjectPrimaryEleByProjectTemplateIdAndFlag(projectTemplateId, "primary_project_profile_image");
        ProjectDataEle profileImageDataEle = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(profileImageEle.getProjectTemplateEleId());
        dataCellList.add(new DataCell(profileImageEle, profileImageDataEle));

        return dataCellList;
    }

    /**
     * Returns two cells, name then intro, looked up by flag under the entity template id. Both
     * template elements and the name data element must exist; otherwise a NullPointerException
     * follows when they are dereferenced.
     */
    @Override
    public List<DataCell> getDataCellListForEditPureEntity(String entityTemplateId) {

        List<DataCell> dataCellList = new ArrayList<>();

        EntityTemplateEle nameEle = mEntityTemplateEleRepository.findPrimaryEleByEntityTemplateIdAndFlag(entityTemplateId, "primary_entity_name");
        EntityDataEle nameDataEle = mEntityDataEleRepository.findOneByEntityTemplateEleId(nameEle.getEntityTemplateEleId());
        // 更新标志
        if(!nameDataEle.isForName()) {
            // The name data element is marked as the name whenever it is read here. It is written
            // back only when the flag was still false, so reads after the first cause no extra
            // save.
            nameDataEle.setForName(true);
            mEntityDataEleRepository.save(nameDataEle);
        }
        dataCellList.add(new DataCell(nameEle, nameDataEle));

        EntityTemplateEle introEle = mEntityTemplateEleRepository.findPrimaryEleByEntityTemplateIdAndFlag(entityTemplateId, "primary_entity_intro");
        EntityDataEle introDataEle = mEntityDataEleRepository.findOneByEntityTemplateEleId(introEle.getEntityTemplateEleId());
        dataCellList.add(new DataCell(introEle, introDataEle));

        return dataCellList;
    }

    @Override
    public List<DataCell> getDataCellListForEditEntityInProject(String projectTemplateId, String entityTemplateId) {

        List<DataCell> dataCellList = new ArrayList<>();

        // Unlike the project case, name and intro come from dedicated lookups keyed by both the
        // project template id and the entity template id, not by a flag string, so the cells
        // belong to this one entity within this one project.
        ProjectTemplateEle nameEle = mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
        ProjectDataEle nameDataEle = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(nameEle.getProjectTemplateEleId());
        dataCellList.add(new DataCell(nameEle, nameDataEle));

        ProjectTemplateEle introEle = mProjectTemplateEleRepository.findIntroEleByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
        ProjectDataEle introDataEle = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(introEle.getProjectTemplateEleId());
        dataCellList.add(new DataCell(introEle, introDataEle));

        return dataCellList;
    }

    /**
     * This and the next three save methods forward the object unchanged to its repository, with no
     * checks.
     */
    @Override
    public void saveProjectTemplateEle(ProjectTemplateEle projectTemplateEle) {
        mProjectTemplateEleRepository.save(projectTemplateEle);
    }

    @Override
    public void saveProjectDataEle(ProjectDataEle projectDataEle) {
        mProjectDataEleRepository.save(projectDataEle);
    }

    @Override
    public void saveEntityTemplateEle(EntityTemplateEle entityTemplateEle) {
        mEntityTemplateEleRepository.save(entityTemplateEle);
    }

    @Override
    public void saveEntityDataEle(EntityDataEle entityDataEle) {
        mEntityDataEleRepository.save(entityDataEle);
    }

    /**
     * Example: on the first call for a new project, neither date element exists. Both template
     * elements and both data elements are created, and each data element is stamped with the
     * current formatted date and with projectDataEntityId. On a later call all four are found: the
     * creation data element is left as it is, and only the edit data element gets a new date.
     */
    @Override
    public void updateProjectTemplateDateEles(String projectTemplateId, String projectDataEntityId) {

        // 更新项目创建时间
        ProjectTemplateEle createAtEle = mProjectTemplateEleRepository.findProjectPrimaryEleByProjectTemplateIdAndFlag(projectTemplateId, "primary_create_at");
        // 创建信息模板项
        if(createAtEle == null) {
            // The new template element is saved before its data element is looked up, because that
            // lookup uses its id.
            createAtEle = TemplateHelper.getProjectCreateAtEle(projectTemplateId);
            mProjectTemplateEleRepository.save(createAtEle);
        }
        // 创建信息模板对应的数据
        ProjectDataEle createAtDataEle = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(createAtEle.getProjectTemplateEleId());
        if(createAtDataEle == null) {
            // The time is taken at this call and formatted by DateFormatUtil; the resulting string
            // becomes the data element's value.
            String formatDate = DateFormatUtil.formatDate(new Date(System.currentTimeMillis()));
            createAtDataEle = TemplateHelper.getProjectDataEle(createAtEle.getProjectTemplateEleId(), createAtEle.getProjectTemplateId(), createAtEle.getEntityTemplateId(), createAtEle.getName(), formatDate, true);
            // 附加上数据实例Id
            createAtDataEle.setDataEntityId(projectDataEntityId);
            // Saved only when newly created, so later calls never overwrite an existing creation
            // date.
            mProjectDataEleRepository.save(createAtDataEle);
        }

        // 更新项目最后一次编辑时间
        ProjectTemplateEle editAtTmpl = mProjectTemplateEleRepository.findProjectPrimaryEleByProjectTemplateIdAndFlag(projectTemplateId, "primary_edit_at");
        if(editAtTmpl == null) {
            editAtTmpl = TemplateHelper.getProjectEleEditAt(projectTemplateId);
            mProjectTemplateEleRepository.save(editAtTmpl);
        }
        ProjectDataEle editAtData = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(editAtTmpl.getProjectTemplateEleId());
        // The edit time is written on every call. A new element gets the current date and the
        // project data entity id, an existing one only has its value replaced, and the single save
        // at the end covers both branches.
        if(editAtData == null) {
            String formatDate = DateFormatUtil.formatDate(new Date(System.currentTimeMillis()));
            editAtData = TemplateHelper.getProjectDataEle(editAtTmpl.getProjectTemplateEleId(), editAtTmpl.getProjectTemplateId(), editAtTmpl.getEntityTemplateId(), editAtTmpl.getName(), formatDate, true);
            // 附加上数据实例Id
            editAtData.setDataEntityId(projectDataEntityId);
        }else {// 已存在，更新日期就好了
            String formatDate = DateFormatUtil.formatDate(new Date(System.currentTimeMillis()));
            editAtData.setValue(formatDate);
        }
        mProjectDataEleRepository.save(editAtData);

    }

    /**
     * 在编辑纯实体的时候更新相关数据项
     * @param entityTemplateId 实体模板id
     */
    @Override
    public void updateEntityTemplateDateEles(String entityTemplateId) {

        // 更新实体创建时间
        EntityTemplateEle createAtEle = mEntityTemplateEleRepository.findPrimaryEleByEntityTemplateIdAndFlag(entityTemplateId,"primary_create_at");
        // 更新创建时间模板项
        if(createAtEle == null) {
            // Same sequence as the project version, but against the entity repositories, and no
            // data entity id is attached to the new data elements.
            createAtEle = TemplateHelper.getPureEntityCreateAtEle(entityTemplateId);
            mEntityTemplateEleRepository.save(createAtEle);
        }

        // 更新创建时间模板对应的数据项
        EntityDataEle dataCreateAt = mEntityDataEleRepository.findOneByEntityTemplateEleId(createAtEle.getEntityTemplateEleId());
        // The creation data element is saved only when missing, so the first stamp stays.
        if(dataCreateAt == null) {
            String formatDate = DateFormatUtil.formatDate(new Date(System.currentTimeMillis()));
            dataCreateAt = TemplateHelper.getPureEntityDataEle(createAtEle.getEntityTemplateEleId(),createAtEle.getEntityTemplateId(), createAtEle.getName(), formatDate, true);
            mEntityDataEleRepository.save(dataCreateAt);
        }

        // 更新纯实体最后一次编辑时间
        EntityTemplateEle editAtTmpl = mEntityTemplateEleRepository.findPrimaryEleByEntityTemplateIdAndFlag(entityTemplateId,"primary_edit_at");
        if(editAtTmpl == null) {
            editAtTmpl = TemplateHelper.getPureEntityEditAtEle(entityTemplateId);
            mEntityTemplateEleRepository.save(editAtTmpl);
        }
        EntityDataEle editAtData = mEntityDataEleRepository.findOneByEntityTemplateEleId(editAtTmpl.getEntityTemplateEleId());
        // As for projects, the edit date is refreshed on every call and saved once below, whether
        // the element is new or already existed.
        if(editAtData == null) {
            String formatDate = DateFormatUtil.formatDate(new Date(System.currentTimeMillis()));
            editAtData = TemplateHelper.getPureEntityDataEle(editAtTmpl.getEntityTemplateEleId(),editAtTmpl.getEntityTemplateId(), editAtTmpl.getName(), formatDate, true);
        }else {// 已存在，更新日期就好了
            String formatDate = DateFormatUtil.formatDate(new Date(System.currentTimeMillis()));
            editAtData.setValue(formatDate);
        }
        mEntityDataEleRepository.save(editAtData);

    }

    /**
     * In-project version: elements are looked up by project template id, entity template id and
     * flag together, so the lookup only matches date elements tied to that entity.
     */
    @Override
    public void updateEntityTemplateDateElesInProject(String projectTemplateId, String entityTemplateId) {
        // 更新实体创建时间
        ProjectTemplateEle createAtEle = mProjectTemplateEleRepository.findPrimaryEleByProjectTemplateIdAndEntityTemplateIdAndFlag(projectTemplateId,entityTemplateId,"primary_create_at");
        // 更新创建时间模板项
        if(createAtEle == null) {
            // The project-level creation element from TemplateHelper is reused and tied to the
            // entity by setting its entity template id before saving. That is what lets the
            // three-key lookup above find it on the next call.
            createAtEle = TemplateHelper.getProjectCreateAtEle(projectTemplateId);
            createAtEle.setEntityTemplateId(entityTemplateId);
            mProjectTemplateEleRepository.save(createAtEle);
        }

        // 更新创建时间模板对应的数据项
        ProjectDataEle dataCreateAt = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(createAtEle.getProjectTemplateEleId());
        // The creation data element is saved only when new, and no data entity id is set on it
        // here.
        if(dataCreateAt == null) {
            String formatDate = DateFormatUtil.formatDate(new Date(System.currentTimeMillis()));
            dataCreateAt = TemplateHelper.getProjectDataEle(createAtEle.getProjectTemplateEleId(),createAtEle.getProjectTemplateId(), createAtEle.getEntityTemplateId(), createAtEle.getName(), formatDate, true);
            mProjectDataEleRepository.save(dataCreateAt);
        }

        // 更新项目中实体最后一次编辑时间
        ProjectTemplateEle editAtTmpl = mProjectTemplateEleRepository.findPrimaryEleByProjectTemplateIdAndEntityTemplateIdAndFlag(projectTemplateId,entityTemplateId,"primary_edit_at");
        if(editAtTmpl == null) {
            // Same reuse for the edit element: the project-level template plus the entity template
            // id.
            editAtTmpl = TemplateHelper.getProjectEleEditAt(projectTemplateId);
            editAtTmpl.setEntityTemplateId(entityTemplateId);
            mProjectTemplateEleRepository.save(editAtTmpl);
        }
        ProjectDataEle editAtData = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(editAtTmpl.getProjectTemplateEleId());
        if(editAtData == null) {
            String formatDate = DateFormatUtil.formatDate(new Date(System.currentTimeMillis()));
            editAtData = TemplateHelper.getProjectDataEle(editAtTmpl.getProjectTemplateEleId(),editAtTmpl.getProjectTemplateId(), editAtTmpl.getEntityTemplateId(), editAtTmpl.getName(), formatDate, true);
        }else {// 已存在，更新日期就好了
            String formatDate = DateFormatUtil.formatDate(new Date(System.currentTimeMillis()));
            editAtData.setValue(formatDate);
        }
        // Saved in both branches, so every call leaves a fresh edit date for this entity in this
        // project.
        mProjectDataEleRepository.save(editAtData);

    }

    /**
     * Plain lookup in the pure-entity profile repository; the result is returned exactly as the
     * repository gives it.
     */
    @Override
    public TemplateEntityProfile findOneTemplateEntityProfileFromEntityTmplEleRepoByEntityTemplateId(String entityTemplateId) {
        return mTemplateEntityProfileRepository.findOneByEntityTemplateId(entityTemplateId);
    }

    /**
     * Looks up the profile by the pair of project template id and entity template id in the
     * project profile repository, and returns it unchanged.
     */
    @Override
    public ProjectTemplateEntityProfile findOneTemplateEntityProfileFromProjectTmplEleRepoByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String entityTemplateId) {
        return mProjectTemplateEntityProfileRepository.findOneByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
    }

    /**
     * Returns the repository's list for the option profile id, with no filtering or sorting.
     */
    @Override
    public List<OptionItem> getAllOptionItemByOptionProfileId(String optionProfileId) {
        return mOptionItemRepository.findAllByOptionProfileId(optionProfileId);
    }

    /**
     * Forwards the authority to its repository, with no checks.
     */
    @Override
    public void saveProjectAuthority(ProjectAuthority projectAuthority) {
        mProjectAuthorityRepository.save(projectAuthority);
    }
}

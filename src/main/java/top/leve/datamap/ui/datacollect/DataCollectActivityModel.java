/*
 * Serves the data-collection screen's data access: it turns entity profiles, template elements,
 * stored data elements and option items into the lists, pages and single records the screen needs,
 * using four injected repositories. Most methods pass one call straight through to a repository.
 * Two methods build data: getDataCellListForDataCollectForm pairs each template element with its
 * stored value or a new, unsaved one, and createOrUpdateDateFields makes sure an entity has
 * create-time and edit-time template elements and values, saving whatever is missing. Deletion
 * works one entity at a time and leaves walking the tree of child entities to the caller.
 */
package top.leve.datamap.ui.datacollect;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectDataEntityStatistic;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.utils.DateFormatUtil;
import top.leve.datamap.data.utils.TemplateHelper;

@SuppressWarnings("ConstantConditions")
public class DataCollectActivityModel implements DataCollectActivityMVP.Model{
    private static final String TAG = DataCollectActivityModel.class.getSimpleName();

    /**
     * The four repositories are the model's only state; they are set once in the constructor and
     * every query and save below goes through them.
     */
    private final ProjectDataEntityProfileRepository mProjectDataEntityProfileRepository;
    private final ProjectTemplateEleRepository mProjectTemplateEleRepository;
    private final ProjectDataEleRepository mProjectDataEleRepository;
    private final OptionItemRepository mOptionItemRepository;

    @Inject
    public DataCollectActivityModel(ProjectDataEntityProfileRepository projectDataEntityProfileRepository,
                                    ProjectTemplateEleRepository projectTemplateEleRepository,
                                    ProjectDataEleRepository projectDataEleRepository,
                                    OptionItemRepository optionItemRepository) {
        mProjectDataEntityProfileRepository = projectDataEntityProfileRepository;
        mProjectTemplateEleRepository = projectTemplateEleRepository;
        mProjectDataEleRepository = projectDataEleRepository;
        mOptionItemRepository = optionItemRepository;
    }

    /**
     * Returns whatever chain the profile repository resolves for this end node; the model neither
     * filters nor reorders it.
     */
    @Override
    public List<ProjectDataEntityProfile> getDataEntityNodeChain(ProjectDataEntityProfile endNode) {
        return mProjectDataEntityProfileRepository.findProjectDataEntityProfileChainByEndNode(endNode);
    }

    @Override
    public List<ProjectDataEntityStatistic> getChildDataEntityStatistic(ProjectDataEntityProfile parentDataEntity) {
        return mProjectDataEntityProfileRepository.findAllChildDataEntityStatistic(parentDataEntity);
    }

    /**
     * Builds one form cell per non-primary template element of the end node's project and entity
     * template, in the order the repository returns them. Each cell pairs the template element, as
     * descriptor, with a data element, as holder. Nothing is saved here, so new holders exist only
     * in memory until a caller saves them.
     */
    @Override
    public List<DataCell> getDataCellListForDataCollectForm(ProjectDataEntityProfile endNode, String
            parentDataEntityId) {
        List<DataCell> list = new ArrayList<>();
        String dataEntityId = endNode.getDataEntityId();
        List<ProjectTemplateEle> templateEles = mProjectTemplateEleRepository
                .findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(endNode.getProjectTemplateId(),
                        endNode.getEntityTemplateId());
        for (ProjectTemplateEle templateEle: templateEles) {
            DataCell dataCell = new DataCell();
            dataCell.setDataDescriptor(templateEle);

            ProjectDataEle projectDataEle = mProjectDataEleRepository
                    .findOneByProjTmplEleIdAndDataEntityId(templateEle.getProjectTemplateEleId(), dataEntityId);
            // No stored value yet for this element and entity, so a fresh holder is filled from
            // the template element and end node, stamped with the current time and flagged brand
            // new, so it can be told apart from stored ones.
            if (projectDataEle == null) {
                Log.i(TAG, "当前为：新建数据实体");
                projectDataEle = new ProjectDataEle();
                projectDataEle.setDataEntityId(dataEntityId);
                projectDataEle.setProjectTemplateEleId(templateEle.getProjectTemplateEleId());
                projectDataEle.setProjectTemplateId(endNode.getProjectTemplateId());
                projectDataEle.setEntityTemplateId(endNode.getEntityTemplateId());
                projectDataEle.setAttributeName(templateEle.getName());
                // The parent id is only set when one is given; a root entity's new holders keep
                // the object's default.
                if (parentDataEntityId != null) {
                    projectDataEle.setParentDataEntityId(parentDataEntityId);
                }
                projectDataEle.setCreateAt(new Date(System.currentTimeMillis()));
                projectDataEle.setBrandNew(true);
            }
            // A holder that was found in the repository is used unchanged, so its stored value and
            // parent id are not overwritten here.
            dataCell.setDataHolder(projectDataEle);
            list.add(dataCell);
        }
        return list;
    }

    @Override
    public Page<ProjectDataEntityProfile> findAllDataEntityByProjTmplIdAndEntityTmplIdAndParentDataEntityId(String projectTemplateId,
                             String entityTemplateId, String parentDataEntityId, Pageable pageable) {
        return mProjectDataEntityProfileRepository
                .findAllChildDataEntityByProjTmplIdAndEntityTmplIdAndParentDataEntityId(projectTemplateId, entityTemplateId, parentDataEntityId, pageable);
    }

    /**
     * Returns the ids of the direct children of one entity; the presenter calls this repeatedly to
     * walk a whole subtree before deleting it.
     */
    @Override
    public List<String> findAllChildDataEntityIdByParentDataEntityId(String parentDataEntityId) {
        return mProjectDataEleRepository.findAllChildDataEntityIdByParentDataEntityId(parentDataEntityId);
    }

    @Override
    public void saveProjectDataEle(ProjectDataEle projectDataEle) {
        mProjectDataEleRepository.save(projectDataEle);
    }

    /**
     * Ensures the entity has a create-time and an edit-time value, each tied to a primary template
     * element looked up by flag. Each template element is fetched or created first, because its id
     * is the key used to find the matching data element. On the first call both values get the
     * current formatted time; on later calls only the edit time is refreshed.
     */
    @Override
    public void createOrUpdateDateFields(ProjectDataEntityProfile dataEntity,
                                         ProjectDataEntityProfile parentDataEntity) {
        String parentEntityTemplateId = null;
        String parentDataEntityId = null;
        ProjectTemplateEle projectTemplateEle;
        // With no parent, both parent ids stay null, and null is what gets stored as the parent of
        // newly created date elements.
        if (parentDataEntity != null) {
            parentEntityTemplateId = parentDataEntity.getEntityTemplateId();
            parentDataEntityId = parentDataEntity.getDataEntityId();
        }
        /* =========== 数据创建日期 =========== */
        projectTemplateEle = mProjectTemplateEleRepository
                .findPrimaryEleByProjectTemplateIdAndEntityTemplateIdAndFlag(dataEntity.getProjectTemplateId(),
                dataEntity.getEntityTemplateId(), "data_entity_create_at");
        // The template has no create-time element yet, so one is built from the entity's template
        // ids and saved before its id is used in the lookup below.
        if (projectTemplateEle == null) {
            projectTemplateEle = TemplateHelper.getCreateAtEleForDataEntity(dataEntity.getProjectTemplateId(),
                    dataEntity.getEntityTemplateId(), parentEntityTemplateId);
            mProjectTemplateEleRepository.save(projectTemplateEle);
        }

        ProjectDataEle createAtDataEle = mProjectDataEleRepository
                .findOneByProjTmplEleIdAndDataEntityId(projectTemplateEle
                .getProjectTemplateEleId(), dataEntity.getDataEntityId());
        // Only runs when no create-time value exists, so a second call for the same entity finds
        // the saved one and leaves its time untouched.
        if (createAtDataEle == null) {
            // 在创建dataEntity的时候就拿到createAt，作为一个不变的量
            createAtDataEle = TemplateHelper.getProjectDataEle(projectTemplateEle.getProjectTemplateEleId(),
                    dataEntity.getProjectTemplateId(),
                    dataEntity.getEntityTemplateId(),
                    projectTemplateEle.getName(),
                    DateFormatUtil.formatDate(new Date(System.currentTimeMillis())),
                    false);
            createAtDataEle.setParentDataEntityId(parentDataEntityId);
            createAtDataEle.setDataEntityId(dataEntity.getDataEntityId());
            mProjectDataEleRepository.save(createAtDataEle);
        }
        /* =========== 数据修改时间 =========== */
        ProjectTemplateEle editAtTemplateEle = mProjectTemplateEleRepository
                .findPrimaryEleByProjectTemplateIdAndEntityTemplateIdAndFlag(dataEntity.getProjectTemplateId(),
                        dataEntity.getEntityTemplateId(), "data_entity_edit_at");
        // Same pattern as the create-time element: the edit-time template element is created and
        // saved when the template lacks it.
        if (editAtTemplateEle == null) {
            editAtTemplateEle = TemplateHelper.getEditAtEleForDataEntity(dataEntity.getProjectTemplateId(),
                    dataEntity.getEntityTemplateId(), parentEntityTemplateId);
            mProjectTemplateEleRepository.save(editAtTemplateEle);
        }

        ProjectDataEle editAtDataEle = mProjectDataEleRepository.findOneByProjTmplEleIdAndDataEntityId(
                editAtTemplateEle.getProjectTemplateEleId(), dataEntity.getDataEntityId());
        // First call for this entity: a new edit-time value is created with the current time, just
        // like the create-time value.
        if (editAtDataEle == null) {
            editAtDataEle = TemplateHelper.getProjectDataEle(editAtTemplateEle.getProjectTemplateEleId(),
                    dataEntity.getProjectTemplateId(),
                    dataEntity.getEntityTemplateId(),
                    editAtTemplateEle.getName(),
                    DateFormatUtil.formatDate(new Date(System.currentTimeMillis())),
                    false);
            editAtDataEle.setParentDataEntityId(parentDataEntityId);
            editAtDataEle.setDataEntityId(dataEntity.getDataEntityId());
            mProjectDataEleRepository.save(editAtDataEle);
        } else {
            // 更新：修改时间；父数据实体
            editAtDataEle.setValue(DateFormatUtil.formatDate(new Date(System.currentTimeMillis())));
            if (parentDataEntity != null) {
                editAtDataEle.setParentDataEntityId(parentDataEntity.getDataEntityId());
            }
            mProjectDataEleRepository.save(editAtDataEle);
        }
    }

    /**
     * Deletes each data element the repository returns for this entity, one document at a time by
     * document id; child entities are not touched here, and an empty result deletes nothing.
     */
    @Override
    public void deleteDataEntityInProjectDataEleRepo(String dataEntityId) {
        List<ProjectDataEle> projectDataEles = mProjectDataEleRepository.findAllNotForTemplateByDataEntityId(dataEntityId);
        for (ProjectDataEle p : projectDataEles) {
            Log.i(TAG, "正在删除:" + p.toString());
            mProjectDataEleRepository.deleteByCBDocId(p.getDocId());
        }
    }

    @Override
    public List<OptionItem> getAllOptionItemByOptionProfileId(String optionProfileId) {
        return mOptionItemRepository.findAllByOptionProfileId(optionProfileId);
    }

    @Override
    public ProjectDataEntityProfile getProjectByProjectTemplateId(String projectTemplateId) {
        return mProjectDataEntityProfileRepository.findTheRootOneByProjectTemplateId(projectTemplateId);
    }

    @Override
    public ProjectDataEntityProfile getDataEntityProfileByDataEntityId(String dataEntityId) {
        return mProjectDataEntityProfileRepository.findOneByProjectDataEntityId(dataEntityId);
    }

    @Override
    public Page<ProjectDataEntityProfile> getChildDataEntities(String projectTemplateId, String entityTemplateId,
                               String parentDataEntityId, Pageable pageable) {
        return mProjectDataEntityProfileRepository.findAllChildDataEntityByProjTmplIdAndEntityTmplIdAndParentDataEntityId(projectTemplateId, entityTemplateId, parentDataEntityId, pageable);
    }

    /**
     * Passes the end node's entity id and project template id to a repository query and returns
     * its list as is.
     */
    @Override
    public List<ProjectDataEle> getAllDateEleToRootByEndNode(ProjectDataEntityProfile endNode) {
        return mProjectDataEleRepository.getAllDateEleToRoot(endNode.getDataEntityId(), endNode.getProjectTemplateId());
    }

    /**
     * Returns the repository's count of child entities of the given entity template under one
     * parent; the presenter uses it for COUNT arguments.
     */
    @Override
    public long getSpecialEntityTemplateChildDataEntityAmount(String parentDataEntityId, String entityTemplateId) {
        return mProjectDataEleRepository.getCountOfChildDataEntityByParentDataEntityIdAndEntityTemplateId(parentDataEntityId, entityTemplateId);
    }

    @Override
    public List<ProjectDataEle> findAllEleByProjectTemplateEleIdAndParentDataEntityId(String projectTemplateEleId, String parentDataEntityId) {
        return mProjectDataEleRepository.findAllEleByProjectTemplateEleIdAndParentDataEntityId(projectTemplateEleId, parentDataEntityId);
    }

    @Override
    public ProjectDataEle findProjectDataEleByDataEntityIdAndProjTmplEleId(String dataEntityId, String projectTemplateEleId) {
        return mProjectDataEleRepository.findOneByProjTmplEleIdAndDataEntityId(projectTemplateEleId, dataEntityId);
    }

    @Override
    public String getDataEntityNodeLabelValue(ProjectDataEntityProfile dataEntityProfile) {
        return mProjectDataEntityProfileRepository.findDataEntityLabelValue(dataEntityProfile.getProjectTemplateId(), dataEntityProfile.getEntityTemplateId(), dataEntityProfile.getDataEntityId());
    }

    /**
     * Returns the name of the template element marked as label for this project and entity
     * template, or null when there is none.
     */
    @Override
    public String getLabelAttributeNameByEntityTemplateId(String projectTemplateId, String entityTemplateId) {
        ProjectTemplateEle projectTemplateEle = mProjectTemplateEleRepository.findOneIsLabelByProjTmplIdAndEntityTmplId(projectTemplateId, entityTemplateId);
        if (projectTemplateEle != null) {
            return projectTemplateEle.getName();
        }
        return null;
    }

    /**
     * Despite the parameter name, the lookup key is the data element's own id, passed straight to
     * findByProjectDataEleId.
     */
    @Override
    public ProjectDataEle findProjectDataEleByDataEntityId(String projectDataEleId) {
        return mProjectDataEleRepository.findByProjectDataEleId(projectDataEleId);
    }
}

package top.leve.datamap.ui.datacollect;

import java.util.List;

import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectDataEntityStatistic;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;

/**
 * Contract for the data collection screen, split into View, Presenter and Model roles.
 */
public interface DataCollectActivityMVP {
    /**
     * No methods are declared, so nothing here lets the presenter call back into the view.
     */
    interface View {

    }

    interface Presenter {

        Page<ProjectDataEntityProfile> getAllSiblingDataEntity(ProjectDataEntityProfile siblingDataEntity, String entityTemplateUid, Pageable pageable);

        /**
         * 获取区域 {Page } 的实例数据。
         * @param projectId 区域数据实例的最上级父级Id号码。
         * @param entityTemplateId 子数据实例的类型。
         * @param parentDataEntityId 父级数据实例的Id。
         * @param pageable 分页参数。
         * @return 区域 {Page } 的实例数据。
         */
        Page<ProjectDataEntityProfile> getChildDataEntities(String projectId, String entityTemplateId, String parentDataEntityId, Pageable pageable);

        List<ProjectDataEntityStatistic> getChildDataEntityStatistic(ProjectDataEntityProfile parentDataEntity);

        /**
         * 获取节点链
         * @param endNode 节点链的结束节点。
         * @return 节点链，第一个节点是项目记录ProjectDataEntity，最后一个节点是当前表单的所属节点数据。
         */
        List<ProjectDataEntityProfile> getDataEntityNodeChain(ProjectDataEntityProfile endNode);

        /**
         * 节点对应的标签数据。
         * @param entityProfile {DataEntityNode} 的一个具体实例。
         * @return 当前 {DataEntityNode} 实例的标签。
         */
        String getDataEntityNodeLabelValue(ProjectDataEntityProfile entityProfile);

        ProjectDataEntityProfile getProjectByProjectTemplateId(String projectTemplateId);

        ProjectDataEntityProfile getEndNodeInEntityChainByProjectDataEleId(String projectDataEleId);

        /**
         * 节点的命名属性名称。
         * @param projTmplId 属性来自的项目模板数据Id。
         * @param projEleId 属性示例Id，{DataEntityTemplateProfile} 类型。
         * @return 命名属性的名称。
         */
        String getLabelAttributeName(String projTmplId, String projEleId);

        /**
         * 获取表单数据。
         *
         * <p>根据 {ProjectDataEle} 的实例配置，以及类型，生成 {DataCell} 的列表。
         * @param parentNode 表单的所属节点数据。
         * @param entityTemplateId 实体模板的 uid 值。
         * @return 表单数据。
         */
        List<DataCell> getDataCellListForDataCollectForm(
                ProjectDataEntityProfile parentNode,
                String entityTemplateId
        );

        /**
         * 根据数据日志的最后节点数据，反溯到根部获取节点链每层的数据字段。
         * @param endNode 反溯起始节点。
         * @return 上层每个节点的数据字段。
         */
        List<ProjectDataEle> getAllDateEleByEndNode(ProjectDataEntityProfile endNode);

        void onRequestCalculate(DataCell dataCell, List<DataCell> dataCells);

        void createOrUpdateDateFields(
                ProjectDataEntityProfile dataEntityNode,
                ProjectDataEntityProfile moduleDataEntityNode
        );

        List<OptionItem> getAllOptionItems(DataDescriptor dataDescriptor);

    }

    /**
     * Data access side. Several methods repeat Presenter signatures, such as getChildDataEntities,
     * getDataEntityNodeChain and getDataCellListForDataCollectForm.
     */
    interface Model {
        /**
         * 根据 dataEntity 数据的 id，查找 {ProjectDataEle} 的实例。
         * @param dataEntityId 即 {ProjectDataEntityProfile } 的 {uid} 属性。
         * @return {ProjectDataEle} 的实例。
         */
        ProjectDataEle findProjectDataEleByDataEntityId(String dataEntityId);

        /**
         * 根据 dataEntity 数据的 id，和类型的{ProjectDataEleTemplateId}查找 {ProjectDataEle} 的实例。
         * @param parentNodeId 父级 Node 节点实例数据的 uid 值。
         * @param projectDataEleTemplateEntityId 子 Node 类型 模板 ProjectDataEleTemplate 的uid 值.
         * @return ProjectDataEle的实例数据。
         */
        ProjectDataEle findProjectDataEleByDataEntityIdAndProjTmplEleId(
                String parentNodeId,
                String projectDataEleTemplateEntityId
        );

        /**
         * 获取 {ProjectDataEntityProfile } 的某个子 {ProjectDataEleTemplate Id}下所有已创建的 {ProjectDataEle}
         * @param projectDataEleTemplateEntityId {ProjectDataEleTemplate }的 Id
         * @param parentNodeDataEntityId 获取路径的父 {ProjectDataEntityProfile } 的 Id
         * @return 所有已创建的目标 {ProjectDataEle }
         */
        List<ProjectDataEle> findAllEleByProjectTemplateEleIdAndParentDataEntityId(
                String projectDataEleTemplateEntityId,
                String parentNodeDataEntityId
        );

        /**
         * 统计某个 {ProjectDataEntityProfile} 的某种 {ProjectDataEntityTemplateProfile} 类型的子节点数量。
         */
        long getSpecialEntityTemplateChildDataEntityAmount(String parentDataEntityProfileId, String entityTemplateProfileId);

        /**
         * 删除 {ProjectDataEle} 仓库中的数据实例。
         * @param parentDataEntityProfileId 父级 {DataEntityNode}
         */
        void deleteDataEntityInProjectDataEleRepo(
                String parentDataEntityProfileId
        );

        /**
         * 保存字段。
         * @param projectDataEle 要保存的目标字段。
         */
        void saveProjectDataEle(ProjectDataEle projectDataEle);

        /**
         * Walks from the end node toward the root, like the Presenter's getAllDateEleByEndNode.
         */
        List<ProjectDataEle> getAllDateEleToRootByEndNode(ProjectDataEntityProfile endNode);

        /**
         * Same parameters, in the same order, as the Presenter method. The project id comes before
         * the entity template id.
         */
        Page<ProjectDataEntityProfile> getChildDataEntities(String projectId, String entityTemplateId, String parentDataEntityId, Pageable pageable);

        /**
         * Takes a project template id rather than a project id, unlike getChildDataEntities.
         */
        Page<ProjectDataEntityProfile> findAllDataEntityByProjTmplIdAndEntityTmplIdAndParentDataEntityId(String projectTemplateId, String entityTemplateId, String parentDataEntityId, Pageable pageable);

        List<ProjectDataEntityStatistic> getChildDataEntityStatistic(ProjectDataEntityProfile parentDataEntity);

        /**
         * Same order as the Presenter's chain: project first, end node last. The ancestor chain
         * adapter depends on this order when it shows index 0 as the project and selects the last
         * item.
         */
        List<ProjectDataEntityProfile> getDataEntityNodeChain(ProjectDataEntityProfile endNode);

        String getDataEntityNodeLabelValue(ProjectDataEntityProfile entityProfile);

        ProjectDataEntityProfile getProjectByProjectTemplateId(String projectTemplateId);

        ProjectDataEntityProfile getDataEntityProfileByDataEntityId(String dataEntityId);

        /**
         * The Presenter's getLabelAttributeName takes the same two ids, and documents the second
         * as a DataEntityTemplateProfile id.
         */
        String getLabelAttributeNameByEntityTemplateId(String projTmplId, String projEleId);

        List<DataCell> getDataCellListForDataCollectForm(ProjectDataEntityProfile parentNode, String entityTemplateUid);

        /**
         * Same two node arguments, in the same order, as the Presenter method.
         */
        void createOrUpdateDateFields(ProjectDataEntityProfile dataEntityNode, ProjectDataEntityProfile moduleDataEntityNode);

        /**
         * Returns ids only, not profiles.
         */
        List<String> findAllChildDataEntityIdByParentDataEntityId(String dataEntityNodeId);

        /**
         * Takes an options code id, while the Presenter's getAllOptionItems takes a whole
         * DataDescriptor.
         */
        List<OptionItem> getAllOptionItemByOptionProfileId(String descriptorOptionsCodeId);

    }
}

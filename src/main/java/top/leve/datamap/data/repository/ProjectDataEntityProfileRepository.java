/*
 * Reads ProjectDataEntityProfile summaries instead of raw elements. It covers the children of a
 * parent, single profiles, the chain from an end node to the root, per-child statistics and
 * keyword search. It does not extend CBDocumentRepository, so it declares no save, update or
 * delete.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;

import java.util.List;

import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectDataEntityStatistic;

public interface ProjectDataEntityProfileRepository {

    /**
     * Pages through the children of one parent entity; the returned Page keeps its Pageable, so
     * getNextPageable can build the request for the following slice.
     */
    Page<ProjectDataEntityProfile> findAllChildDataEntityByProjTmplIdAndEntityTmplIdAndParentDataEntityId(@NonNull String projectTemplateId,
                                                                                                          @NonNull String projectTemplateEleId,
                                                                                                          @NonNull String parentProjectDataEntityId,
                                                                                                          @NonNull Pageable pageable);

    /**
     * Takes both the project template id and the entity id, whereas findOneByProjectDataEntityId
     * below takes the entity id alone.
     */
    ProjectDataEntityProfile findOneByProjTmplIdAndProjectDataEntityId(@NonNull String projectTemplateId,
                                                                       @NonNull String projectDataEntityId);

    /**
     * 查找一个实体模板的所有子实体模板，以实体模板所在组排序，起始由父级实体模板的名称到实体模板的名称排序。
     * 目前若子实体模板无介质数据元素，则其不作考虑。
     *
     * @param projectDataEntityProfile 父级实体对象
     */
    List<ProjectDataEntityStatistic> findAllChildDataEntityStatistic(@NonNull ProjectDataEntityProfile projectDataEntityProfile);

    /**
     * 查找项目关联的根实体
     *
     * @param projectTemplateId 项目模板Id
     * @return 根实体简化剖析
     */
    ProjectDataEntityProfile findTheRootOneByProjectTemplateId(@NonNull String projectTemplateId);

    /**
     * 获取项目实体的简化剖析
     *
     * @param projectDataEntityId 项目实体ID
     * @return 项目实体简化剖析
     */
    ProjectDataEntityProfile findOneByProjectDataEntityId(@NonNull String projectDataEntityId);

    /**
     * 查找实体描述列表，以从给定的实体代理节点到根实体节点连接的实体描述。
     *
     * @param projectDataEntityProfile 实体描述节点
     * @return 项目实体数据资料的有序列表
     */
    List<ProjectDataEntityProfile> findProjectDataEntityProfileChainByEndNode(@NonNull ProjectDataEntityProfile projectDataEntityProfile);

    /**
     * 获取实体的标签字段的值
     *
     * @param projectDataEntityId 实体Id
     * @return 实体标签值
     */
    String findDataEntityLabelValue(@NonNull String projTmplId, @NonNull String entityTemplateId, @NonNull String projectDataEntityId);

    /**
     * keyword is the search text and sortByTime picks the ordering of the results; pageable still
     * sets the page index and size.
     */
    Page<ProjectDataEntityProfile> findAllDataEntityByProjTmplEleIdAndParentDataEntityIdWithValueLikely(@NonNull String projTmplId,
                                                                                                        @NonNull String entityTemplateId,
                                                                                                        @NonNull String keyword,
                                                                                                        @NonNull Pageable pageable,
                                                                                                        boolean sortByTime);
}

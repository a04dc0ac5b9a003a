/*
 * Stores project data elements and walks data entities through their parent and child links. It
 * resolves entity template ids and data entity ids within a project template, and it keeps
 * elements marked for the template apart from ordinary data elements. Results are element lists,
 * id strings or id lists, with Page overloads for the larger listings. Several single-id lookups
 * are declared nullable and must be checked before use.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import top.leve.datamap.data.model.ProjectDataEle;

/**
 * 项目数据元素的数据代理
 */
public interface ProjectDataEleRepository extends CBDocumentRepository<ProjectDataEle> {

    /**
     * Takes the element's projectDataEleId, not the cbDocId that findOneByCBDocId takes; no
     * nullness is declared, so allow for a miss.
     */
    ProjectDataEle findByProjectDataEleId(@NonNull String projectDataEleId);

    /**
     * Declared non-null, so callers may iterate the result directly; under this contract an entity
     * with no children yields an empty list.
     */
    @NonNull
    List<String> findAllChildDataEntityIdByParentDataEntityId(@NonNull String dataEntityId);

    List<String> findAllChildDataEntityIdByParentDataEntityIdAndEntityTemplateId(@NonNull String dataEntityId,
                                                                                 @NonNull String entityTemplateId);

    /**
     * Count form of the lookup above, for callers that need only the number of children under one
     * entity template, not their ids.
     */
    int getCountOfChildDataEntityByParentDataEntityIdAndEntityTemplateId(@NonNull String dataEntityId,
                                                                         @NonNull String entityTemplateId);
    /**
     * 根据模板数据Id获取值字段的集合，并根据其顺序排序
     *
     * @param projectTemplateEleId 项目模板元素Id
     * @return 模板元素集合
     */
    List<ProjectDataEle> findAllEleByProjectTemplateEleId(@NonNull String projectTemplateEleId);

    /**
     * 根据模板数据Id获取值字段的集合，并根据其项目实体Id排序
     *
     * @param projectTemplateEleId 项目模板元素Id
     * @return 模板元素集合
     */
    List<ProjectDataEle> findAllEleByProjectTemplateEleIdAndParentDataEntityId(@NonNull String projectTemplateEleId,
                                                                               @NonNull String parentDataEntityId);

    /**
     * Non-null list of value strings for one element id; size sets how many values are requested.
     */
    @NonNull
    List<String> getLastValuesByProjectTemplateEleId(@NonNull String projectEleId, int size);

    /**
     * 获取一个项目实例模板的模板名称
     *
     * @param dataTemplateId 数据模板Id
     * @return 模板名称
     */
    String findEntityTemplateName(@NonNull String dataTemplateId,
                                  @NonNull String dataEntityId);

    /**
     * 获取一个项目模板实体中的一个属性对应的最后存入的值
     *
     * @param dataTemplateId 数据模板Id
     */
    @Nullable
    ProjectDataEle findOneByProjTmplEleIdAndDataEntityId(@NonNull String dataTemplateId,
                                                         @NonNull String entityTemplateId);

    /**
     * 查找一个项目实体下的所有子实体，以字段ProjectTemplateEle.LINK_TO 筛选得到
     *
     * @param projectDataEntityId 项目实体ID
     * @return 所有子项目实体
     */
    @NonNull
    List<ProjectDataEle> findAllByDataEntityId(@NonNull String projectDataEntityId);

    /**
     * Takes a project data id and returns elements of its parent entity; the list's nullness is
     * not declared.
     */
    List<ProjectDataEle> findAllElesOfParentEntityInAttributeRoleByProjectDataId(@NonNull String projectDataId);

    /**
     * 查找等于给定projectDataEntityId的ProjectDataEle
     *
     * @param projectDataEntityId 给定的ProjectDataEleId
     * @return 等于给定ProjectDataEleId的ProjectDataEle
     */
    @Nullable
    ProjectDataEle findFirstByDataEntityId(@NonNull String projectDataEntityId);

    /**
     * Nullable id, so callers must test for null before using it to load the entity.
     */
    @Nullable
    String findDataEntityIdForTemplateByProjTmplIdAndEntityTmplId(@NonNull String projectTemplateId,
                                                                  @NonNull String entityTemplateId);

    /**
     * 查找一个项目数据实体连接同一个根关联项目实体的项目模板元素的项目实体id。
     * 若条件有多个数据实体符合，则取最后创建的一个。
     *
     * @param projectTemplateId    项目模板id
     * @param projectTemplateEleId 项目模板元素id
     * @return 实体模板里连接着原模板的数据实体id
     */
    String findRootDataEntityIdByProjTmplIdAndOneRootNotPrimaryEleId(@NonNull String projectTemplateId,
                                                                     @NonNull String projectTemplateEleId);

    @NonNull
    String findEntityTemplateIdByProjTmplIdAndDataEntityId(@NonNull String projectTemplateId,
                                                           @NonNull String dataEntityId);

    /**
     * Nullable; the arguments are the project template id, a data entity id and the child's data
     * entity id, in that order.
     */
    @Nullable
    String findParentDataEntityIdByProjTmplIdAndEntityTmplIdAndChildDataEntityId(@NonNull String projectTemplateId,
                                                                                 @NonNull String dataEntityId,
                                                                                 @NonNull String childDataEntityId);

    /**
     * Single-element counterpart, for the element marked for the template, of
     * findAllNotForTemplateByDataEntityId and deleteAllNotForTemplateByProjTmplId.
     */
    ProjectDataEle findOneIsForTemplateByProjectTemplateEleId(@NonNull String projectTemplateEleId);

    /**
     * 查找项目数据中最后修改的项目数据元素，由元素创建时间决定。
     * 该元素跟给定的元素实体id有连接关系。这种连接关系指数据
     * 实体间存在父子关系或互为父亲关系。
     *
     * @param projectTemplateId    项目模板id
     * @param dataEntityId         数据实体id
     * @return 实体模板里连接着原模板的数据实体id
     */
    @NonNull
    List<ProjectDataEle> getAllDateEleToRoot(@NonNull String projectTemplateId, @NonNull String dataEntityId);

    /**
     * Returns one value string for the latest-created element under the given parent entity; its
     * nullness is not declared.
     */
    String getLastCreatedValueByProjectTemplateIdAndParentDataEntityId(@NonNull String projectTemplateId,
                                                                       @NonNull String parentDataEntityId);

    /**
     * 查找项目数据的所有元素(仅非模板元素)，以创建时间降序排列。
     *
     * @param projectTemplateId    项目模板id
     * @return 按从最新到最旧排列的项目数据元素集合
     */
    @NonNull
    List<ProjectDataEle> findAllEleByProjectTemplateId(@NonNull String projectTemplateId);

    /**
     * 查找项目数据的所有元素(仅非模板元素)，以字段ProjectDataEle.LINK_TO 筛选得到。
     *
     * @param projectTemplateId    项目模板id
     * @return 按从最新到最旧排列的项目数据元素集合
     */
    @NonNull
    Page<ProjectDataEle> findAllEleByProjectTemplateId(@NonNull String projectTemplateId,
                                                       @NonNull Pageable pageable);

    /**
     * endNodeDataEntityId names the child whose parent is wanted; the three-argument lookup above
     * also takes an entity template id and, unlike this one, is declared nullable.
     */
    String findParentDataEntityIdByProjTmplIdAndChildDataEntityId(@NonNull String projectTemplateId,
                                                                  @NonNull String endNodeDataEntityId);

    /**
     * 查找项目数据中的所有子元素。以最新到最旧排列。
     *
     * @param projectTemplateEleId 项目模板元素id
     * @param parentDataEntityId   父级数据实体id
     * @param key                  搜索的关键词
     * @param pageable             分页参数
     * @return 按从最新到最旧排列的项目数据元素集合
     */
    Page<ProjectDataEle> findAllByProjTmplEleIdAndParentDataEntityIdWithValueLikely(@NonNull String projectTemplateEleId,
                                                                                    @NonNull String parentDataEntityId,
                                                                                    @NonNull String key,
                                                                                    @NonNull Pageable pageable);

    /**
     * 查找值字段为空的元素集合，以字段DataEle.LINK_TO 筛选得到
     *
     * @param projectDataEntityId 项目数据实体逻辑代码
     * @return 值字段为空的元素集合
     */
    @NonNull
    List<ProjectDataEle> findAllNotForTemplateByDataEntityId(@NonNull String projectDataEntityId);

    /**
     * Removes every element of the project template, while deleteAllNotForTemplateByProjTmplId
     * below is named to leave the elements marked for the template in place.
     */
    void deleteAllByProjectTemplateId(@NonNull String projectTemplateId);

    void deleteAllNotForTemplateByProjTmplId(@NonNull String projectTemplateId);

    /**
     * Answers yes or no for a project template, so callers need not load the element list just to
     * test whether it is empty.
     */
    boolean hasDataEntityByProjectTemplateId(@NonNull String projectTemplateId);

    /**
     * 获取项目的根数据实体Id
     * @param projectTemplateId 项目模板Id
     * @return 根数据实体Id
     */
    String findRootDataEntityIdByProjectTemplateId(@NonNull String projectTemplateId);

    /**
     * 查找一个项目模板的所有无法进一步扩充的数据实体的id。
     * 若给定的项目模板无介质数据，则返回为空数据集。
     * @param projectTemplateId 项目模板Id
     * @return 非扩充的数据实体Id的集合
     */
    @NonNull
    List<String> findAllParentDataEntityIdsOfEndDataEntityByProjectTemplateId(@NonNull String projectTemplateId);

    /**
     * 获取项目实体的子项目实体
     * @param parentDataEntityId 父项目实体Id
     * @param entityTemplateId 子项目实体
     * @param pageable 分页参数
     * @return 子项目实体集合
     */
    @NonNull
    Page<String> findAllChildDataEntityIdByParentDataEntityIdAndEntityTemplateId(@NonNull String parentDataEntityId,
                                                                                 @NonNull String entityTemplateId,
                                                                                 @NonNull Pageable pageable);

    /**
     * 获取项目实体里关联的项目模板Id
     * @param dataEntityId 数据实体Id
     * @return 项目模板Id
     */
    String fineProjectTemplateIdByDataEntityId(@NonNull String dataEntityId);
}

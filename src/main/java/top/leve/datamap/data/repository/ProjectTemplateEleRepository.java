/*
 * Stores project template elements and also implements SoftDeletableRepository. It answers
 * structural questions about a project template: which elements belong to which entity template,
 * and which entity templates are parents or children. It finds the primary, name, intro, label and
 * plugin elements and the geometry elements, and lists project template ids whole, paged or for
 * guests. Most lookups take the project template id first and then an entity template id.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;

/**
 * 项目模板元素的代理
 */
public interface ProjectTemplateEleRepository extends CBDocumentRepository<ProjectTemplateEle>,
        SoftDeletableRepository {

    /**
     * Takes projectTemplateEleId, not the document id that findOneByCBDocId takes; no nullness is
     * declared, so allow for a miss.
     */
    ProjectTemplateEle findByProjectTemplateEleId(@NonNull String projectTemplateEleId);

    /**
     * 更新模板元素引用的选项描述
     *
     * @param optionProfile 选项描述
     */
    void updateOptionProfile(@NonNull OptionProfile optionProfile);

    /**
     * 查找项目模板中所有的未删除的模板元素集合
     *
     * @return 项目模板元素集合
     */

    List<ProjectTemplateEle> findAllElesByProjectTemplateId(@NonNull String projectTemplateId);

    /**
     * 根据名字和分组获取字段
     *
     * @param projectTemplateId 项目模板代号
     * @param entityTemplateId     实体分组
     * @return 字段
     */
    List<ProjectTemplateEle> findAllElesByProjectTemplateIdAndEntityTemplateId(@NonNull String projectTemplateId,
                                                                                @NonNull String entityTemplateId);

    /**
     * Same filter as findAllElesByProjectTemplateIdAndEntityTemplateId above, but named to leave
     * out the primary elements.
     */
    List<ProjectTemplateEle> findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(@NonNull String projectTemplateId,
                                                                                         @NonNull String entityTemplateId);

    /**
     * 查找所有的几何类元素
     *
     * @param projectTemplateId 项目模板Id
     * @return 地理类的元素集合
     */
    List<ProjectTemplateEle> findAllGeometryEles(@NonNull String projectTemplateId);

    /**
     * 删除所有相同逻辑代码的模板元素
     *
     * @param projectTemplateId 项目模板逻辑代码
     */
    void deleteAllElesByProjectTemplateId(@NonNull String projectTemplateId);

    /**
     * 查找实体模板的父实体模板Id
     *
     * @param projectTemplateId     项目模板逻辑代码
     * @param entityTemplateId 实体模板的逻辑代码
     * @return 父实体模板Id
     */
    @Nullable
    String findParentEntityTemplateId(@NonNull String projectTemplateId,
                                      @NonNull String entityTemplateId);

    /**
     * Pairs with findParentEntityTemplateId: that method goes one level up and may return null,
     * while this one lists the children of the given entity template.
     */
    List<String> findAllChildEntityTemplateIdByProjectTemplateIdAndParentEntityTemplateId(@NonNull String projectTemplateId,
                                                                                          @NonNull String entityTemplateId);

    /**
     * 查找模板的项目主元素
     *
     * @param templateId 模板编号
     * @param flag       主要标志
     * @return 项目模板元素
     */
    ProjectTemplateEle findProjectPrimaryEleByProjectTemplateIdAndFlag(@NonNull String templateId,
                                                                       @NonNull String flag);

    /**
     * Returns the element marked as the label for one entity template; findDataEntityLabelValue in
     * the profile repository takes the same two template ids.
     */
    ProjectTemplateEle findOneIsLabelByProjTmplIdAndEntityTmplId(@NonNull String projectTemplateId,
                                                                 @NonNull String entityTemplateId);

    /**
     * Project-wide form of findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId, without
     * the entity template filter.
     */
    List<ProjectTemplateEle> findAllElesNotPrimaryByProjectTemplateId(@NonNull String projectTemplateId);

    /**
     * Like findProjectPrimaryEleByProjectTemplateIdAndFlag, but it also fixes the entity template;
     * flag is a plain string key.
     */
    ProjectTemplateEle findPrimaryEleByProjectTemplateIdAndEntityTemplateIdAndFlag(@NonNull String projectTemplateId,
                                                                                   @NonNull String entityTemplateId,
                                                                                   @NonNull String flag);

    /**
     * 获取所有的项目模板Id
     *
     * @return ID集合
     */
    List<String> findAllProjectTemplateID();

    /**
     * Paged form of findAllProjectTemplateID; each Page item is an id string.
     */
    Page<String> findAllProjectTemplateID(@NonNull Pageable pageable);

    /**
     * 获取标识为访客的所有项目模板Id
     *
     * @return ID集合
     */
    List<String> findAllProjectTemplateIDOfGuest();

    /**
     * Nullness is not declared, as for findNameEleByProjectTemplateIdAndEntityTemplateId.
     */
    ProjectTemplateEle findIntroEleByProjectTemplateIdAndEntityTemplateId(@NonNull String projectTemplateId,
                                                                          @NonNull String entityTemplateId);
    /**
     * Plugin counterpart of the intro and name lookups beside it, keyed by the same project
     * template and entity template ids.
     */
    ProjectTemplateEle findDETPluginEleByProjectTemplateIdAndEntityTemplateId(@NonNull String projectTemplateId,
                                                                          @NonNull String entityTemplateId);

    /**
     * Null when the entity template is no longer in the project template.
     */
    ProjectTemplateEle findNameEleByProjectTemplateIdAndEntityTemplateId(@NonNull String projectTemplateId,
                                                                         @NonNull String entityTemplateId);

    /**
     * Returns a count rather than elements, keyed by project template, parent entity template and
     * entity template.
     */
    int getAmountByProjTplIdAndParentEntityTplIdAndEntityTplId(@NonNull String projectTemplateId,
                                                               @NonNull String parentEntityTemplateId,
                                                               @NonNull String entityTemplateId);

    /**
     * Declared non-null, so callers may iterate the result directly; under this contract no
     * matching template yields an empty list.
     */
    @NonNull
    List<String> findAllProjectTemplateIdHavingGeometry();

    /**
     * 获取一个项目模板属性在父实体模板下下的数量
     * @param projectTemplateId 项目模板Id
     * @param parentEntityTemplateId 父项目模板下Id
     * @param attrIdInTemplate 属性Id
     */
    int getAmountByProjTplIdAndEntityTplIdAndAttrId(@NonNull String projectTemplateId,
                                                    @NonNull String parentEntityTemplateId,
                                                    @NonNull String attrIdInTemplate);

}

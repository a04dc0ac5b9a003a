/*
 * Stores entity template elements. On top of the generic operations it adds lookups by element id,
 * by template id and by primary flag, a paged list of template ids, and a save overload that takes
 * an Attribute plus a template id.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;

import java.util.List;

import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.EntityTemplateEle;

/**
 * 实体模板元素的数据代理
 */
public interface EntityTemplateEleRepository extends CBDocumentRepository<EntityTemplateEle> {

    EntityTemplateEle findByEntityTemplateEleId(@NonNull String entityTemplateEleId);

    /**
     * 创建一个实体模板元素。如果给定的属性没有作为实体模板已有，并且属性中未关联实体模板，
     * 则会被同样作为实体模板
     *
     * @param attribute 属性
     * @param entityTemplateId 实体模板Id
     */
    void save(@NonNull Attribute attribute, @NonNull String entityTemplateId);

    EntityTemplateEle findPrimaryEleByEntityTemplateIdAndFlag(@NonNull String entityTemplateId,
                                                              @NonNull String flag);

    /**
     * 查找一个实体的所有需要字段
     * @param entityTemplateId 实体Id
     * @return 字段集合
     */
    List<EntityTemplateEle> findAllByEntityTemplateId(@NonNull String entityTemplateId);

    /**
     * Each Page item is an entity template id string, not an element.
     */
    Page<String> findAllEntityTemplateId(@NonNull Pageable pageable);

    List<EntityTemplateEle> findAllChildByEntityTemplateId(@NonNull String entityTemplateId);
}

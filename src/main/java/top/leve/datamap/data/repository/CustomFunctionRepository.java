/*
 * Stores custom functions: a listing sorted by group and then name, a filter by one group, and the
 * list of group names.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;

import java.util.List;

import top.leve.datamap.data.model.CustomFunction;

public interface CustomFunctionRepository extends CBDocumentRepository<CustomFunction> {

    /**
     * 查找所有的函数，并以分组和名称排序
     *
     * @return 函数集合
     */
    List<CustomFunction> findAllOrderByGroupAndName();

    List<CustomFunction> findAllByGroup(@NonNull String group);

    List<String> findAllGroups();
}

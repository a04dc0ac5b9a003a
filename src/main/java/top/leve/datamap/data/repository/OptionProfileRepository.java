package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;

import java.util.List;

import top.leve.datamap.data.model.OptionProfile;

/**
 * 选项描述的代理
 */
public interface OptionProfileRepository extends CBDocumentRepository<OptionProfile> {

    /**
     * 查找最新创建的n个选项
     * @param pageable 以重新进入时间创建时间降序排序
     * @return 有序的选项集合
     */
    @NonNull
    Page<OptionProfile> findAllOrderedByCreateAt(@NonNull Pageable pageable);

    /**
     * 查找带有某关键词的选项描述
     * @param criteria 关键词
     */
    List<OptionProfile> findAllByTitleLikely(@NonNull String criteria);

    /**
     * Looks up by the logical optionProfileId, not the storage id used by findOneByCBDocId. Result
     * nullness is not declared.
     */
    OptionProfile findOneByOptionProfileId(@NonNull String optionProfileId);

    /**
     * 检查选项是否被模板元素使用
     * @param optionProfileId 选择描述代码
     * @return true- 已被模板元素使用
     *         false- 未被模板元素使用
     */
    boolean isUsedByTemplate(@NonNull String optionProfileId);

    /**
     * 更新选项资料的选项数目
     * @param optionProfileId 选择资料代码
     */
    void updateItemsAmount(@NonNull String optionProfileId);
}

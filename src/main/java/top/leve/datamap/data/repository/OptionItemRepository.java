/*
 * Stores the option items that belong to an option profile. It counts them, finds the highest
 * order number, matches items loosely, and finds items by real value or face value. It can delete
 * every item under a profile, and it lists items whole, by skip and limit, or as a Page.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;

import java.util.List;

import top.leve.datamap.data.model.OptionItem;

/**
 * 选项条目
 */
public interface OptionItemRepository extends CBDocumentRepository<OptionItem> {

    int getCountByOptionProfileId(@NonNull String optionProfileId);

    @NonNull
    List<OptionItem> searchLikely(@NonNull String optionProfileId, @NonNull String searchItem);

    int findMaxOrderNum(@NonNull String optionProfileId);

    OptionItem findOneByOptionItemId(@NonNull String optionItemId);

    void deleteAllByOptionProfileId(@NonNull String optionProfileId);

    OptionItem findOneByOptionProfileIdAndRealValue(@NonNull String optionProfileId,
                                                    @NonNull String realValue);

    /**
     * 查询符合条件的所有选项条目
     *
     * @param optionProfileId 选项描述代码
     */
    List<OptionItem> findAllByOptionProfileId(@NonNull String optionProfileId);

    /**
     * Raw paging by skip and limit; with the Pageable overload below, Pageable.getOffset gives the
     * skip as page times size, so page 2 of size 20 starts at row 40.
     */
    List<OptionItem> findAllByOptionProfileId(@NonNull String optionProfileId,
                                              int skip,
                                              int limit);

    Page<OptionItem> findAllByOptionProfileId(@NonNull String optionProfileId,
                                              @NonNull Pageable pageable);

    List<OptionItem> findAllByOptionProfileIdAndRealValue(@NonNull String optionProfileId,
                                                          @NonNull String linkedNumValue);

    List<OptionItem> findAllByOptionProfileIdAndFaceValue(@NonNull String optionProfileId,
                                                          @NonNull String plainValue);
}

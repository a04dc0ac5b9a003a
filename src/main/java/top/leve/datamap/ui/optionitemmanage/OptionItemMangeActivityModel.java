/*
 * Implements the screen's Model by delegating each call to one of three repositories. Item queries
 * and writes go to the option item repository, and profile writes and counts go to the option
 * profile repository. Changed profiles are passed on to the template element repository. The only
 * multi-step operations are profile updating, which recounts and rereads before passing the
 * profile on, and profile deletion, which removes the items before the profile.
 */
package top.leve.datamap.ui.optionitemmanage;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

/**
 * Model for the option item screen over the option item, option profile and project template
 * element repositories.
 */
public class OptionItemMangeActivityModel implements OptionItemManageActivityMVP.Model {

    /**
     * Both the annotated fields and the annotated constructor receive the repositories. Dagger
     * builds the instance through the constructor and then also performs field injection on it.
     */
    @Inject
    OptionItemRepository mOptionItemRepository;

    @Inject
    OptionProfileRepository mOptionProfileRepository;

    @Inject
    ProjectTemplateEleRepository mProjectTemplateEleRepository;

    @Inject
    public OptionItemMangeActivityModel(OptionItemRepository optionItemRepository,
                                        OptionProfileRepository optionProfileRepository,
                                        ProjectTemplateEleRepository projectTemplateEleRepository) {
        mOptionItemRepository = optionItemRepository;
        mOptionProfileRepository = optionProfileRepository;
        mProjectTemplateEleRepository = projectTemplateEleRepository;
    }

    @Override
    public Page<OptionItem> findAllByOptionProfileId(String optionProfileId, Pageable pageable) {
        return mOptionItemRepository.findAllByOptionProfileId(optionProfileId, pageable);
    }

    @Override
    public List<OptionItem> findAllByRealValue(String optionProfileId, String realValue) {
        return mOptionItemRepository.findAllByOptionProfileIdAndRealValue(optionProfileId, realValue);
    }

    @Override
    public List<OptionItem> findAllByFaceValue(String optionProfileId, String faceValue) {
        return mOptionItemRepository.findAllByOptionProfileIdAndFaceValue(optionProfileId, faceValue);
    }

    @Override
    public void saveOptionProfile(OptionProfile optionProfile) {
        mOptionProfileRepository.save(optionProfile);
    }

    @Override
    public void saveOptionItem(OptionItem optionItem) {
        mOptionItemRepository.save(optionItem);
    }

    @Override
    public void deleteOptionItem(OptionItem optionItem) {
        // Deletion goes by the item's storage document id rather than its option item id.
        mOptionItemRepository.deleteByCBDocId(optionItem.getDocId());
    }

    @Override
    public OptionProfile updateProfile(OptionProfile optionProfile) {
        // The count is recomputed in storage first, so the reread profile carries the new item
        // count.
        mOptionProfileRepository.updateItemsAmount(optionProfile.getOptionProfileId());
        return mOptionProfileRepository.findOneByOptionProfileId(optionProfile.getOptionProfileId());
    }

    @Override
    public void updateOptionProfile(OptionProfile optionProfile) {
        // A null profile, or one that is no longer stored, updates nothing in the templates.
        if (optionProfile == null) {
            return;
        }
        OptionProfile updated = updateProfile(optionProfile);
        if (updated != null) {
            mProjectTemplateEleRepository.updateOptionProfile(updated);
        }
    }

    @Override
    public int findMaxOrderNumWithOptionProfileId(String optionProfileId) {
        return mOptionItemRepository.findMaxOrderNum(optionProfileId);
    }

    @Override
    public void deleteOptionProfileAndItems(OptionProfile optionProfile) {
        // The items are deleted first, so a failure between the two steps leaves an empty profile
        // rather than items whose profile is gone.
        mOptionItemRepository.deleteAllByOptionProfileId(optionProfile.getOptionProfileId());
        mOptionProfileRepository.deleteByCBDocId(optionProfile.getDocId());
    }

    @Override
    public boolean isUsed(OptionProfile optionProfile) {
        return mOptionProfileRepository.isUsedByTemplate(optionProfile.getOptionProfileId());
    }

    @Override
    public OptionProfile findOptionProfileById(String optionProfileId) {
        return mOptionProfileRepository.findOneByOptionProfileId(optionProfileId);
    }

    @Override
    public OptionItem findOptionItemById(String optionItemId) {
        return mOptionItemRepository.findOneByOptionItemId(optionItemId);
    }

    @Override
    public List<OptionItem> search(String optionProfileId, String keyword) {
        return mOptionItemRepository.searchLikely(optionProfileId, keyword);
    }
}

/*
 * Gives the option profile screen plain data access. Paged listing goes to the repository's
 * create-time ordered query and title search goes to its likely-title query, and results are
 * returned unchanged.
 */
package top.leve.datamap.ui.optionprofilemanage;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;

public class OptionProfileManageActivityModel implements OptionProfileManageActivityMVP.Model {

    /**
     * Set by the constructor and set again by field injection when built through the factory.
     */
    @Inject
    OptionProfileRepository mOptionProfileRepository;

    @Inject
    public OptionProfileManageActivityModel(OptionProfileRepository mOptionProfileRepository) {
        this.mOptionProfileRepository = mOptionProfileRepository;
    }

    @Override
    public Page<OptionProfile> findAllOptionProfile(Pageable pageable) {
        return mOptionProfileRepository.findAllOrderedByCreateAt(pageable);
    }

    @Override
    public List<OptionProfile> findAllByTitleLikely(String title) {
        return mOptionProfileRepository.findAllByTitleLikely(title);
    }

}

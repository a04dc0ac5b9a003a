/*
 * Declares the contracts of the option profile screen. The model pages and searches profiles, the
 * view takes the pageable for the next load, and the presenter drives loading, title search,
 * deletion and export.
 */
package top.leve.datamap.ui.optionprofilemanage;

import java.util.List;

import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;

public interface OptionProfileManageActivityMVP {
    interface Model {
        Page<OptionProfile> findAllOptionProfile(Pageable pageable);
        List<OptionProfile> findAllByTitleLikely(String title);
    }

    interface View {
        void updateNextPageable(Pageable pageable);
    }

    interface Presenter {
        void populateOptionProfiles(Pageable pageable);
        void deleteOptionProfileList(List<OptionProfile> optionProfiles);
        void exportOptionProfileList(List<OptionProfile> optionProfiles);
        void searchByTitle(String title);
    }
}

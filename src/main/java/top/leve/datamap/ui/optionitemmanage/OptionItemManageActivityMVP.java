/*
 * Declares the three layers of the option item screen. The Model reads and writes items and
 * profiles, the Presenter turns screen actions into Model calls, and the View receives paging
 * state and the current profile back from the Presenter. The View declares no list methods; it
 * only exposes paging state and the current profile.
 */
package top.leve.datamap.ui.optionitemmanage;

import java.util.List;

import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;

/**
 * Contract for the option item screen of one option profile.
 */
public interface OptionItemManageActivityMVP {

    interface Model {

        /**
         * A paged lookup. The screen first asks for page 0 of 20, then for whatever pageable the
         * presenter hands back through updateNextPageable.
         */
        Page<OptionItem> findAllByOptionProfileId(String optionProfileId, Pageable pageable);

        /**
         * Returns lists rather than booleans, so callers decide whether a match is the item being
         * edited.
         */
        List<OptionItem> findAllByRealValue(String optionProfileId, String realValue);

        List<OptionItem> findAllByFaceValue(String optionProfileId, String faceValue);

        void saveOptionProfile(OptionProfile optionProfile);

        void saveOptionItem(OptionItem optionItem);

        void deleteOptionItem(OptionItem optionItem);

        /**
         * Recounts the profile's items and returns the profile as stored afterwards.
         */
        OptionProfile updateProfile(OptionProfile optionProfile);

        /**
         * Recounts the profile's items and passes the profile on to the template elements that
         * use it.
         */
        void updateOptionProfile(OptionProfile optionProfile);

        /**
         * The activity adds 1 to this value for each newly created item.
         */
        int findMaxOrderNumWithOptionProfileId(String optionProfileId);

        void deleteOptionProfileAndItems(OptionProfile optionProfile);

        boolean isUsed(OptionProfile optionProfile);

        OptionProfile findOptionProfileById(String optionProfileId);

        OptionItem findOptionItemById(String optionItemId);

        List<OptionItem> search(String optionProfileId, String keyword);
    }

    interface View {
        /**
         * Receives the pageable to use for the next load-more request.
         */
        void updateNextPageable(Pageable pageable);

        OptionProfile getOptionProfile();

        void setOptionProfile(OptionProfile optionProfile);

        Pageable getFirstPageable();
    }

    interface Presenter {

        void populateFragmentData(String optionProfileId, Pageable pageable);

        /**
         * currentEditOptionItemId is the id of the item open in the editor, passed alongside the
         * value being checked.
         */
        boolean realValueIsExists(String optionProfileId, String realValue, String currentEditOptionItemId);

        boolean faceValueIsExists(String optionProfileId, String faceValue, String currentEditOptionItemId);

        void saveOptionProfile(OptionProfile optionProfile);

        void deleteOptionItemAndUpdateOptionProfile(OptionItem item);

        /**
         * The activity calls this after saves and deletes, and when the search box is emptied, to
         * redisplay the full list.
         */
        void notifyOptionItemDataChanged();

        int findMaxOrderNumWithOptionProfileId(String optionProfileId);

        void saveOptionItemList(List<OptionItem> optionItems);

        void deleteOptionProfileAndItems(OptionProfile optionProfile);

        boolean isUsed(OptionProfile optionProfile);

        void deleteOptionItems(List<OptionItem> optionItems);

        void saveOptionItem(OptionItem optionItem);

        void copyForMe(OptionProfile optionProfile);

        void exportToXml(OptionProfile optionProfile);

        void search(String optionProfileId, String keyword);
    }
}

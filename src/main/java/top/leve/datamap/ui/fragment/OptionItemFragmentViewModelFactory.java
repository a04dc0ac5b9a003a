/*
 * Builds OptionItemFragmentViewModel with a CBOptionItemRepository over the shared database from
 * DatabaseManager, so the repository is already set when the view model is handed out.
 */
package top.leve.datamap.ui.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import top.leve.datamap.data.repository.impl.CBOptionItemRepository;
import top.leve.datamap.data.utils.DatabaseManager;

public class OptionItemFragmentViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        OptionItemFragmentViewModel optionItemFragmentViewModel = new OptionItemFragmentViewModel();
        optionItemFragmentViewModel.setOptionItemRepository(new CBOptionItemRepository(DatabaseManager.getSharedInstance()
                .getDatabase()));
        // modelClass is not checked; this view model is returned for any request, with an
        // unchecked cast to T.
        return (T) optionItemFragmentViewModel;
    }
}

/*
 * Dagger bindings for the settings screen. The presenter needs the model, and the model needs the
 * setting and reminder repositories, so Dagger resolves the repositories, then the model, then the
 * presenter.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;
import top.leve.datamap.ui.setting.SettingActivityMVP;
import top.leve.datamap.ui.setting.SettingActivityModel;
import top.leve.datamap.ui.setting.SettingActivityPresenter;

@Module
public class SettingActivityModule {

    @Provides
    SettingActivityMVP.Presenter provideSettingActivityPresenter(SettingActivityMVP.Model model){
        // Unscoped, so every request for a presenter builds a new one around the supplied model.
        return new SettingActivityPresenter(model);
    }


    @Provides
    SettingActivityMVP.Model provideSettingActivityModel(SettingRepository settingRepository, ReminderRepository reminderRepository){
        // Also unscoped, so each request yields a new model over whatever repositories Dagger
        // supplies.
        return new SettingActivityModel(settingRepository, reminderRepository);
    }

}

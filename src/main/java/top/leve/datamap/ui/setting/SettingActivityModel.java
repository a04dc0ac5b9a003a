/*
 * Settings model that passes each call straight to the setting or reminder repository, with no
 * caching or checks of its own.
 */
package top.leve.datamap.ui.setting;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.Reminder;
import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;

public class SettingActivityModel implements SettingActivityMVP.Model {

    /**
     * Set both by the injecting constructor and by field injection, so these two fields can be
     * assigned twice when the model is built.
     */
    @Inject
    public SettingRepository mSettingRepository;
    @Inject
    public ReminderRepository mReminderRepository;

    @Inject
    public SettingActivityModel(SettingRepository settingRepository, ReminderRepository mReminderRepository) {
        this.mSettingRepository = settingRepository;
        this.mReminderRepository = mReminderRepository;
    }

    @Override
    public Object getSetting(String key) {
        return mSettingRepository.findByKey(key);
    }

    @Override
    public void saveSetting(String key, int value) {
        mSettingRepository.saveByKey(key, value);
    }

    @Override
    public List<Reminder> findAllReminders() {
        return mReminderRepository.findAll();
    }

    @Override
    public void deleteReminder(Reminder reminder) {
        // Deletion goes by the reminder's document id, so the Reminder passed in must carry one.
        mReminderRepository.deleteByCBDocId(reminder.getDocId());
    }
}

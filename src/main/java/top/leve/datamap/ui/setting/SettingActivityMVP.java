/*
 * Settings contracts: the presenter handles the history popup count and reminder reset, and the
 * model reads and saves keyed settings and lists and deletes reminders.
 */
package top.leve.datamap.ui.setting;

import java.util.List;

import top.leve.datamap.data.model.Reminder;

public interface SettingActivityMVP {

    interface View {

    }

    interface Presenter {

        int getHistoryPopupWindowItemAmountSetting();

        void resetReminder();

        void saveHistoryPopupWindowItemAmountSetting(int amount);

        void syncHistoryPopupWindowItemAmount();
    }

    interface Model {

        /**
         * Returns Object, so callers must cast to the type that was stored under the key.
         */
        Object getSetting(String key);

        void saveSetting(String key, int value);

        List<Reminder> findAllReminders();

        void deleteReminder(Reminder reminder);
    }
}

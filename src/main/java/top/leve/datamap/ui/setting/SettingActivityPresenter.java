/*
 * Presenter for the settings screen: it reads and writes the history popup item count through the
 * model, and it clears stored reminders. The count is kept under the key "hist_item_amount" and
 * falls back to 10 when nothing is stored. The view's mHistoryPopupWindowAmountView shows the
 * count as its introduction text.
 */
package top.leve.datamap.ui.setting;

import javax.inject.Inject;

import top.leve.datamap.data.model.Reminder;
import top.leve.datamap.ui.base.BasePresenter;

public class SettingActivityPresenter extends BasePresenter<SettingActivity>
        implements SettingActivityMVP.Presenter {

    @Inject public SettingActivityMVP.Model model;

    @Inject
    public SettingActivityPresenter(SettingActivityMVP.Model model) {
        this.model = model;
    }

    @Override
    public void syncHistoryPopupWindowItemAmount() {
        Object setting = model.getSetting("hist_item_amount");
        if (setting != null) {
            // The stored value goes through toString and parseInt, so a stored Integer 15 or the
            // string "15" both show as "15", and non-numeric text throws NumberFormatException.
            mView.mHistoryPopupWindowAmountView.setIntroduction(
                    String.valueOf(Integer.parseInt(setting.toString())));
        } else {
            mView.mHistoryPopupWindowAmountView.setIntroduction(
                    String.valueOf(10));
            // The default is written back, so later reads find a stored value instead of null.
            model.saveSetting("hist_item_amount", 10);
        }
    }

    @Override
    public void saveHistoryPopupWindowItemAmountSetting(int amount) {
        model.saveSetting("hist_item_amount", amount);
        // The count is read back from the model rather than taken from amount, so the view shows
        // whatever the model returns.
        syncHistoryPopupWindowItemAmount();
    }

    @Override
    public int getHistoryPopupWindowItemAmountSetting() {
        Object setting = model.getSetting("hist_item_amount");
        if (setting != null) {
            return Integer.parseInt(setting.toString());
        } else {
            return 10;
        }
    }

    @Override
    public void resetReminder() {
        // Deletes reminders one at a time; an empty result deletes nothing.
        for (Reminder reminder : model.findAllReminders()) {
            model.deleteReminder(reminder);
        }
    }
}

/*
 * Saves every event in ConsumeEventUtil's list to the shared database, opens ConsumeEventActivity,
 * and checks that its fragment shows all of them, with the calculator-tool event first and the
 * local-tile event last.
 */
package top.leve.datamap.ui.consumeevent;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.data.model.ConsumeEvent;
import top.leve.datamap.data.repository.impl.CBConsumeEventRepository;
import top.leve.datamap.data.utils.DatabaseManager;

/**
 * Job R2: the price list shows every chargeable event, highest event code first.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumeEventActivityTest {

    @Test
    public void listsTheChargeableEventsInCodeOrder() {
        // The repository uses the database the app holds, so the activity's own reads see these
        // saves.
        CBConsumeEventRepository repository =
                new CBConsumeEventRepository(DatabaseManager.getSharedInstance().getDatabase());
        // The saves come before the activity is built, because the test reads the fragment's list
        // right after setup with no looper idle in between.
        for (ConsumeEvent event : ConsumeEventUtil.getConsumeEventList()) {
            repository.save(event);
        }

        ConsumeEventActivity activity = Robolectric.buildActivity(ConsumeEventActivity.class).setup().get();

        List<ConsumeEvent> shown = activity.mFragment.getConsumeEvents();
        // The expected count comes from a fresh call to getConsumeEventList, so the check stays
        // correct when events are added to that list.
        assertEquals(ConsumeEventUtil.getConsumeEventList().size(), shown.size());
        assertEquals(ConsumeEventUtil.CEC_USE_TOOL_FUNCTION_CALCULATOR, shown.get(0).getEventCode());
        assertEquals(ConsumeEventUtil.CEC_USE_LOCAL_TILE, shown.get(shown.size() - 1).getEventCode());
    }
}

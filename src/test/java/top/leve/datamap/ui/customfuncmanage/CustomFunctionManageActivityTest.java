/*
 * Seeds one non-editable function in "林业" and two editable ones after the activity opens, reloads
 * through the presenter, and checks list order, bulk deletion and which items open the editor.
 * setUp points RxJava's IO scheduler at the trampoline so presenter work runs on the calling
 * thread, then idles the main looper so the results posted there reach the fragment. tearDown
 * resets the plugins so later tests get the normal schedulers.
 */
package top.leve.datamap.ui.customfuncmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.repository.impl.CBCustomFunctionRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivity;

/**
 * Job J2: the formula list by group and name; deleting the selection removes only the user's own
 * formulas, never the built-in ones.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomFunctionManageActivityTest {

    private CustomFunctionManageActivity mActivity;

    private static CustomFunction function(String group, String name, boolean editable) {
        CustomFunction function = new CustomFunction(group, name, editable);
        // Every seeded function gets the same expression "a*2"; only group, name and the editable
        // flag differ.
        function.setExpression("a*2");
        return function;
    }

    /**
     * Group/name strings in repository order, which the list assertions use as the expected order.
     */
    private static List<String> storedNames() {
        List<String> names = new ArrayList<>();
        new CBCustomFunctionRepository(DatabaseManager.getSharedInstance().getDatabase())
                .findAllOrderByGroupAndName().forEach(f -> names.add(f.getGroup() + "/" + f.getName()));
        return names;
    }

    @Before
    public void setUp() {
        // Set before the activity is built, so every Schedulers.io() call it makes returns the
        // trampoline.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The activity is built before the saves, so its first load does not include them;
        // populateData reloads afterwards.
        mActivity = Robolectric.buildActivity(CustomFunctionManageActivity.class).setup().get();
        CBCustomFunctionRepository repository = new CBCustomFunctionRepository(DatabaseManager.getSharedInstance().getDatabase());
        repository.save(function("林业", "立木材积", false));
        repository.save(function("常用", "梯形面积", true));
        repository.save(function("林业", "平均高", true));
        mActivity.mPresenter.populateData();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private RecyclerView list() {
        // The fragment's root view is the RecyclerView. Measuring and laying it out at 1080×4000
        // creates the view holders, which findViewHolderForAdapterPosition would otherwise return
        // as null.
        RecyclerView recyclerView = (RecyclerView) mActivity.mCustomFunctionFragment.getView();
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView;
    }

    @Test
    public void listsFormulasByGroupThenNameWithFooter() {
        RecyclerView list = list();
        List<String> stored = storedNames();
        // The adapter has one row more than the stored functions, and that extra row is the
        // footer.
        assertEquals(stored.size() + 1, list.getAdapter().getItemCount());
        // Group order puts "常用" before "林业", and inside "林业" the name "平均高" comes before "立木材积".
        assertTrue(stored.indexOf("常用/梯形面积") < stored.indexOf("林业/平均高"));
        assertTrue(stored.indexOf("林业/平均高") < stored.indexOf("林业/立木材积"));
        TextView firstName = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_tv);
        assertEquals(stored.get(0).split("/")[1], firstName.getText().toString());
    }

    @Test
    public void deletingAllSelectedKeepsBuiltInFormulas() {
        // Manage mode, select all and delete are clicked in that order, then the dialog is
        // confirmed and the looper idled so the reload reaches the list.
        shadowOf(mActivity).clickMenuItem(CustomFunctionManageActivity.MENU_MANAGE);
        shadowOf(mActivity).clickMenuItem(CustomFunctionManageActivity.MENU_SELECT_ALL);
        shadowOf(mActivity).clickMenuItem(CustomFunctionManageActivity.MENU_DELETE);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> stored = storedNames();
        // The built-in function survives even though select-all included it.
        assertTrue(stored.contains("林业/立木材积"));
        assertFalse(stored.contains("常用/梯形面积"));
        assertFalse(stored.contains("林业/平均高"));
        assertEquals(stored.size() + 1, list().getAdapter().getItemCount());
    }

    @Test
    public void onlyEditableFormulasOpenTheEditor() {
        List<CustomFunction> all = new CBCustomFunctionRepository(DatabaseManager.getSharedInstance().getDatabase())
                .findAllOrderByGroupAndName();
        // The first non-editable function; clicking it starts nothing.
        CustomFunction builtIn = all.stream().filter(f -> !f.isEditable()).findFirst().get();
        mActivity.onCustomFunctionItemClicked(builtIn, 0);
        assertEquals(null, shadowOf(mActivity).getNextStartedActivity());

        CustomFunction own = all.stream().filter(f -> f.getName().equals("梯形面积")).findFirst().get();
        mActivity.onCustomFunctionItemClicked(own, 1);
        // The editable function starts the editor with itself as JSON, and the docId survives the
        // Gson round trip.
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(CustomFunctionEditActivity.class.getName(), intent.getComponent().getClassName());
        CustomFunction passed = new Gson().fromJson(intent.getStringExtra(CustomFunctionEditActivity.EXTRA_CUSTOM_FUNCTION), CustomFunction.class);
        assertEquals(own.getDocId(), passed.getDocId());
    }
}

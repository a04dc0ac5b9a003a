/*
 * Opens CustomFunctionEditActivity with a CustomFunction passed as Gson JSON in the intent. It
 * adds named arguments through the dialog, builds the expression by typing and pressing letter
 * keys, and checks what reaches the shared database. stored reads a function back by docId,
 * returning null when absent, which the not-saved and deleted tests rely on.
 */
package top.leve.datamap.ui.customfuncedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import top.leve.datamap.R;
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.repository.impl.CBCustomFunctionRepository;
import top.leve.datamap.data.utils.DatabaseManager;

/**
 * Job J3: writing a formula with named arguments (the letter keys insert their letters), saving
 * it only when its syntax holds, and deleting a saved one.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomFunctionEditActivityTest {

    /**
     * Scans every function in group-and-name order for a matching docId.
     */
    private static CustomFunction stored(String docId) {
        return new CBCustomFunctionRepository(DatabaseManager.getSharedInstance().getDatabase())
                .findAllOrderByGroupAndName().stream().filter(f -> f.getDocId().equals(docId)).findFirst().orElse(null);
    }

    private static CustomFunctionEditActivity open(CustomFunction function) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomFunctionEditActivity.class);
        intent.putExtra(CustomFunctionEditActivity.EXTRA_CUSTOM_FUNCTION, new Gson().toJson(function));
        return Robolectric.buildActivity(CustomFunctionEditActivity.class, intent).setup().get();
    }

    private static void addArgument(CustomFunctionEditActivity activity, String name, String letter) {
        activity.onAddNamedArgument();
        // The latest dialog is the one onAddNamedArgument just opened; confirm applies the name
        // and letter typed into it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.arg_name_et)).setText(name);
        ((EditText) dialog.findViewById(R.id.arg_letter_et)).setText(letter);
        dialog.findViewById(R.id.confirm_tv).performClick();
    }

    @Test
    public void formulaWithNamedArgumentsIsSaved() {
        CustomFunction function = new CustomFunction("面积", "梯形面积", true);
        CustomFunctionEditActivity activity = open(function);
        addArgument(activity, "上底", "a");
        addArgument(activity, "下底", "b");
        addArgument(activity, "高", "h");
        // The letter keys show the arguments in order; an unused key is hidden.
        assertEquals("h", activity.mXKeyView.getText().toString());
        assertEquals(View.INVISIBLE, activity.mYKeyView.getVisibility());

        activity.mFunctionEditText.setText("(");
        // The cursor sits after "(", so the a key inserts there, giving "(a". Appending gives
        // "(a+b)*", moving the cursor to the end lets the X key (letter "h") add "h", and "/2"
        // completes "(a+b)*h/2".
        activity.mFunctionEditText.setSelection(1);
        activity.onAKeyViewClicked(activity.mAKeyView);
        activity.mFunctionEditText.append("+b)*");
        activity.mFunctionEditText.setSelection(activity.mFunctionEditText.length());
        activity.onCKeyViewClicked(activity.mXKeyView);
        activity.mFunctionEditText.append("/2");
        activity.onSaveButtonClicked();

        // A valid save closes the activity with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CustomFunction saved = stored(function.getDocId());
        assertEquals("(a+b)*h/2", saved.getExpression());
        assertEquals(3, saved.getNamedArguments().size());
        // Arguments keep the order they were added in, so index 1 is the second one, "下底".
        assertEquals("下底", saved.getNamedArguments().get(1).getName());
    }

    @Test
    public void formulaUsingAnUndefinedLetterIsNotSaved() {
        CustomFunction function = new CustomFunction("面积", "圆面积", true);
        CustomFunctionEditActivity activity = open(function);
        addArgument(activity, "半径", "r");
        // "q" is not a defined argument letter, so the syntax check fails: the activity stays open
        // and nothing is stored.
        activity.mFunctionEditText.setText("π*r*q");
        activity.onSaveButtonClicked();

        assertFalse(activity.isFinishing());
        assertNull(stored(function.getDocId()));
    }

    @Test
    public void savedFormulaIsDeleted() {
        CustomFunction function = new CustomFunction("常用", "平方", true);
        function.setExpression("a^2");
        // The function is stored first so that there is something to delete; deletion happens only
        // after the confirm view in the dialog is clicked.
        new CBCustomFunctionRepository(DatabaseManager.getSharedInstance().getDatabase()).save(function);
        CustomFunctionEditActivity activity = open(function);

        activity.onDeleteButtonClicked();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();

        assertTrue(activity.isFinishing());
        assertNull(stored(function.getDocId()));
    }
}

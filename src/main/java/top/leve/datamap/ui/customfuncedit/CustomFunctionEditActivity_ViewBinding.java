/*
 * Binds thirteen views of CustomFunctionEditActivity's layout to the activity's fields by resource
 * id and attaches debounced click listeners to eight of them. Three of those listeners call
 * no-argument handlers. The views with ids a, b, x, y and z pass the clicked View itself to their
 * handler. Each clickable view is also held in a private field so unbind() can remove its listener
 * after nulling the activity's fields; unbind() works once and throws IllegalStateException on a
 * repeat.
 */
package top.leve.datamap.ui.customfuncedit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.CalculatorKeyBoardView;

public class CustomFunctionEditActivity_ViewBinding implements Unbinder {

    /**
     * 目标绑定对象
     */
    private CustomFunctionEditActivity target;

    /**
     * Lookups run in layout order. A missing id or a view of the wrong class makes Utils throw
     * IllegalStateException with a message naming the field, and fields set before that point stay
     * set.
     */
    public CustomFunctionEditActivity_ViewBinding(CustomFunctionEditActivity target, View view) {
        // The listeners capture this constructor parameter, so they keep their reference to the
        // activity until unbind() removes them.
        this.target = target;

        // @BindView(R.id.toolbar) Toolbar mToolbar;
        this.target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

        // @BindView(R.id.group_and_name) TextView mGroupAndNameTextView;
        View groupAndNameTextView = Utils.findRequiredView(view, R.id.group_and_name, "field 'mGroupAndNameTextView' and method 'onGroupAndNameTextClicked'");
        // Fetched untyped first so the same View can be cast for the field and then given a
        // listener.
        this.target.mGroupAndNameTextView = Utils.castView(groupAndNameTextView, R.id.group_and_name, "field 'mGroupAndNameTextView'", TextView.class);
        groupAndNameClickView = groupAndNameTextView;
        groupAndNameTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupAndNameTextClicked();
            }
        });

        // @BindView(R.id.named_arg_container) RecyclerView mNamedArgRecyclerView;
        this.target.mNamedArgRecyclerView = Utils.findRequiredViewAsType(view, R.id.named_arg_container, "field 'mNamedArgRecyclerView'", RecyclerView.class);

        // @BindView(R.id.function_container) EditText mFunctionEditText;
        this.target.mFunctionEditText = Utils.findRequiredViewAsType(view, R.id.function_container, "field 'mFunctionEditText'", EditText.class);

        // @BindView(R.id.function_img) ImageView mFunctionImageView;
        this.target.mFunctionImageView = Utils.findRequiredViewAsType(view, R.id.function_img, "field 'mFunctionImageView'", ImageView.class);

        // @BindView(R.id.delete_button) TextView mDeleteButton;
        View deleteButton = Utils.findRequiredView(view, R.id.delete_button, "field 'mDeleteButton' and method 'onDeleteButtonClicked'");
        this.target.mDeleteButton = Utils.castView(deleteButton, R.id.delete_button, "field 'mDeleteButton'", TextView.class);
        // Held for unbind(), which nulls mDeleteButton before it removes listeners.
        deleteButtonClickView = deleteButton;
        deleteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteButtonClicked();
            }
        });

        // @BindView(R.id.submit) TextView mSaveButton;
        View submitButton = Utils.findRequiredView(view, R.id.submit, "field 'mSaveButton' and method 'onSaveButtonClicked'");
        // The id is submit, but the field is mSaveButton and clicks go to onSaveButtonClicked().
        this.target.mSaveButton = Utils.castView(submitButton, R.id.submit, "field 'mSaveButton'", TextView.class);
        saveButtonClickView = submitButton;
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveButtonClicked();
            }
        });

        // @BindView(R.id.a) TextView mAKeyView;
        View aView = Utils.findRequiredView(view, R.id.a, "field 'mAKeyView' and method 'onAKeyViewClicked'");
        // The description passed to findRequiredView names both the field and the handler, so a
        // missing id is reported with both.
        this.target.mAKeyView = Utils.castView(aView, R.id.a, "field 'mAKeyView'", TextView.class);
        aKeyClickView = aView;
        aView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked View is passed on; v is the same instance stored in mAKeyView.
                target.onAKeyViewClicked(v);
            }
        });

        // @BindView(R.id.b) TextView mBKeyView;
        View bView = Utils.findRequiredView(view, R.id.b, "field 'mBKeyView' and method 'onBKeyViewClicked'");
        this.target.mBKeyView = Utils.castView(bView, R.id.b, "field 'mBKeyView'", TextView.class);
        bKeyClickView = bView;
        bView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBKeyViewClicked(v);
            }
        });

        // @BindView(R.id.x) TextView mXKeyView;
        View xView = Utils.findRequiredView(view, R.id.x, "field 'mXKeyView' and method 'onCKeyViewClicked'");
        // R.id.x is routed to onCKeyViewClicked. Likewise y goes to onDKeyViewClicked and z goes
        // to onEKeyViewClicked.
        this.target.mXKeyView = Utils.castView(xView, R.id.x, "field 'mXKeyView'", TextView.class);
        xKeyClickView = xView;
        xView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCKeyViewClicked(v);
            }
        });

        // @BindView(R.id.y) TextView mYKeyView;
        View yView = Utils.findRequiredView(view, R.id.y, "field 'mYKeyView' and method 'onDKeyViewClicked'");
        this.target.mYKeyView = Utils.castView(yView, R.id.y, "field 'mYKeyView'", TextView.class);
        yKeyClickView = yView;
        // The debounce state is shared by all debounced listeners, so tapping two of these views
        // in the same main-thread pass runs only the first handler.
        yView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDKeyViewClicked(v);
            }
        });

        // @BindView(R.id.z) TextView mZKeyView;
        View zView = Utils.findRequiredView(view, R.id.z, "field 'mZKeyView' and method 'onEKeyViewClicked'");
        this.target.mZKeyView = Utils.castView(zView, R.id.z, "field 'mZKeyView'", TextView.class);
        zKeyClickView = zView;
        zView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEKeyViewClicked(v);
            }
        });

        // @BindView(R.id.calculator_key_board) CalculatorKeyBoardView mKeyBoardView;
        this.target.mKeyBoardView = Utils.findRequiredViewAsType(view, R.id.calculator_key_board, "field 'mKeyBoardView'", CalculatorKeyBoardView.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the activity's fields can still be cleared after the guard field
        // is nulled.
        CustomFunctionEditActivity target = this.target;
        // A repeated call stops here, before any view is touched twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mGroupAndNameTextView = null;
        target.mNamedArgRecyclerView = null;
        target.mFunctionEditText = null;
        target.mFunctionImageView = null;
        target.mDeleteButton = null;
        target.mSaveButton = null;
        target.mAKeyView = null;
        target.mBKeyView = null;
        target.mXKeyView = null;
        target.mYKeyView = null;
        target.mZKeyView = null;
        // Like the toolbar, RecyclerView, EditText and ImageView above, mKeyBoardView never got a
        // listener, so it needs no cleanup below.
        target.mKeyBoardView = null;

        // Each anonymous listener captured the activity, so leaving one attached would keep the
        // activity reachable from its view.
        groupAndNameClickView.setOnClickListener(null);
        groupAndNameClickView = null;

        deleteButtonClickView.setOnClickListener(null);
        deleteButtonClickView = null;

        saveButtonClickView.setOnClickListener(null);
        saveButtonClickView = null;

        aKeyClickView.setOnClickListener(null);
        aKeyClickView = null;

        bKeyClickView.setOnClickListener(null);
        bKeyClickView = null;

        xKeyClickView.setOnClickListener(null);
        xKeyClickView = null;

        yKeyClickView.setOnClickListener(null);
        yKeyClickView = null;

        // After the eighth holder is cleared, this binding holds no views and no activity.
        zKeyClickView.setOnClickListener(null);
        zKeyClickView = null;
    }

    /**
     * @see CustomFunctionEditActivity_ViewBinding#CustomFunctionEditActivity_ViewBinding(CustomFunctionEditActivity, View)
     */
    private View groupAndNameClickView;

    /**
     * @see CustomFunctionEditActivity_ViewBinding#CustomFunctionEditActivity_ViewBinding(CustomFunctionEditActivity, View)
     */
    private View deleteButtonClickView;

    /**
     * @see CustomFunctionEditActivity_ViewBinding#CustomFunctionEditActivity_ViewBinding(CustomFunctionEditActivity, View)
     */
    private View saveButtonClickView;

    /**
     * @see CustomFunctionEditActivity_ViewBinding#CustomFunctionEditActivity_ViewBinding(CustomFunctionEditActivity, View)
     */
    private View aKeyClickView;

    /**
     * @see CustomFunctionEditActivity_ViewBinding#CustomFunctionEditActivity_ViewBinding(CustomFunctionEditActivity, View)
     */
    private View bKeyClickView;

    /**
     * @see CustomFunctionEditActivity_ViewBinding#CustomFunctionEditActivity_ViewBinding(CustomFunctionEditActivity, View)
     */
    private View xKeyClickView;

    /**
     * @see CustomFunctionEditActivity_ViewBinding#CustomFunctionEditActivity_ViewBinding(CustomFunctionEditActivity, View)
     */
    private View yKeyClickView;

    /**
     * @see CustomFunctionEditActivity_ViewBinding#CustomFunctionEditActivity_ViewBinding(CustomFunctionEditActivity, View)
     */
    private View zKeyClickView;

}

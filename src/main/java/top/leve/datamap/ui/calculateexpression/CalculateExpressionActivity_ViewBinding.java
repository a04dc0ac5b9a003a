/*
 * Binds the expression calculator screen: it assigns fifteen views to activity fields and attaches
 * click listeners that forward to six handler methods on the activity. Each clickable view is also
 * kept in a private field of this binding, so unbind can detach its listener after the activity's
 * fields are nulled. One clicked view, the add-function view, is kept only here and never reaches
 * the activity. The constructor runs once per inflated layout, and unbind must run exactly once
 * afterwards, since a second call throws.
 */
package top.leve.datamap.ui.calculateexpression;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CalculateExpressionActivity_ViewBinding implements Unbinder {
    private CalculateExpressionActivity target;

    /**
     * These six fields mirror the views that got click listeners, including one with no matching
     * activity field; unbind uses them to clear each listener.
     */
    private View deleteArgumentView;
    private View createNewArgumentView;
    private View saveArgumentView;
    private View argumentEditPanelSwitcherView;
    private View functionPopupMenuMoreIcon;
    private View addFunctionView;

    /**
     * The target is final because the anonymous listeners below capture it and call the activity's
     * handlers on it.
     */
    public CalculateExpressionActivity_ViewBinding(final CalculateExpressionActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found first, cast into the activity's field, saved
        // in this binding, then given its listener.
        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
        target.mTargetAttributeTextView = Utils.findRequiredViewAsType(source, 2131363317, "field 'mTargetAttributeTextView'", TextView.class);
        target.mArgumentEditPanel = Utils.findRequiredViewAsType(source, 2131361934, "field 'mArgumentEditPanel'", ViewGroup.class);
        target.mArgumentNameView = Utils.findRequiredViewAsType(source, 2131361939, "field 'mArgumentNameView'", TextView.class);
        // The spinners are assigned only; their selection handling is left to the activity.
        target.mRelationSpinner = Utils.findRequiredViewAsType(source, 2131363067, "field 'mRelationSpinner'", Spinner.class);
        target.mEntityTemplateSpinner = Utils.findRequiredViewAsType(source, 2131362250, "field 'mEntityTemplateSpinner'", Spinner.class);
        target.mAttributeSpinner = Utils.findRequiredViewAsType(source, 2131361952, "field 'mAttributeSpinner'", Spinner.class);
        target.mAggregateTypeSpinner = Utils.findRequiredViewAsType(source, 2131361889, "field 'mAggregateTypeSpinner'", Spinner.class);
        // The message names both the field and the handler, so the error raised for a missing id
        // points at both.
        view = Utils.findRequiredView(source, 2131362162, "field 'mDeleteArgumentView' and method 'onDeleteArgumentViewClicked'");
        target.mDeleteArgumentView = Utils.castView(view, 2131362162, "field 'mDeleteArgumentView'", TextView.class);
        deleteArgumentView = view;
        // Debouncing means a second click that arrives before the main thread re-enables clicks is
        // ignored, so a double tap deletes or saves only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteArgumentViewClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131362116, "field 'mCreateNewArgumentView' and method 'onCreateNewArgumentViewClicked'");
        target.mCreateNewArgumentView = Utils.castView(view, 2131362116, "field 'mCreateNewArgumentView'", TextView.class);
        createNewArgumentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreateNewArgumentViewClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131363110, "field 'mSaveArgumentView' and method 'onSaveArgumentViewClicked'");
        target.mSaveArgumentView = Utils.castView(view, 2131363110, "field 'mSaveArgumentView'", TextView.class);
        saveArgumentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveArgumentViewClicked();
            }
        });
        // Clicks on the switcher view go to onArgumentEditPanelSwitcherClicked; the panel it acts
        // on is the one bound a few lines earlier.
        view = Utils.findRequiredView(source, 2131361935, "field 'mArgumentEditPanelSwitcherView' and method 'onArgumentEditPanelSwitcherClicked'");
        target.mArgumentEditPanelSwitcherView = Utils.castView(view, 2131361935, "field 'mArgumentEditPanelSwitcherView'", TextView.class);
        argumentEditPanelSwitcherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onArgumentEditPanelSwitcherClicked();
            }
        });
        // Both fragment containers are assigned without listeners; their contents are managed by
        // the activity.
        target.mArgumentFragmentContainer = Utils.findRequiredViewAsType(source, 2131361936, "field 'mArgumentFragmentContainer'", FragmentContainerView.class);
        target.mDMEFunctionEditorFragmentContainer = Utils.findRequiredViewAsType(source, 2131362400, "field 'mDMEFunctionEditorFragmentContainer'", FragmentContainerView.class);
        view = Utils.findRequiredView(source, 2131362407, "field 'mFunctionPopupMenuMoreIcon' and method 'onFunctionPopupMenuMoreIconClicked'");
        target.mFunctionPopupMenuMoreIcon = Utils.castView(view, 2131362407, "field 'mFunctionPopupMenuMoreIcon'", ImageView.class);
        functionPopupMenuMoreIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFunctionPopupMenuMoreIconClicked();
            }
        });
        // Found only for its click handler: no cast and no activity field, so this binding's own
        // field is its only reference.
        view = Utils.findRequiredView(source, 2131361881, "method 'onAddFunctionViewClicked'");
        addFunctionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddFunctionViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CalculateExpressionActivity target = this.target;
        // Throws when unbind runs a second time, since the first run set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only activity fields are nulled here; the listener-bearing views are handled below
        // through this binding's own references.
        target.mToolbar = null;
        target.mTargetAttributeTextView = null;
        target.mArgumentEditPanel = null;
        target.mArgumentNameView = null;
        target.mRelationSpinner = null;
        target.mEntityTemplateSpinner = null;
        target.mAttributeSpinner = null;
        target.mAggregateTypeSpinner = null;
        target.mDeleteArgumentView = null;
        target.mCreateNewArgumentView = null;
        target.mSaveArgumentView = null;
        target.mArgumentEditPanelSwitcherView = null;
        target.mArgumentFragmentContainer = null;
        target.mDMEFunctionEditorFragmentContainer = null;
        target.mFunctionPopupMenuMoreIcon = null;

        // Each view first loses its listener, which holds the activity through the captured
        // target, and only then is the local reference dropped.
        deleteArgumentView.setOnClickListener(null);
        deleteArgumentView = null;
        createNewArgumentView.setOnClickListener(null);
        createNewArgumentView = null;
        saveArgumentView.setOnClickListener(null);
        saveArgumentView = null;
        argumentEditPanelSwitcherView.setOnClickListener(null);
        argumentEditPanelSwitcherView = null;
        functionPopupMenuMoreIcon.setOnClickListener(null);
        functionPopupMenuMoreIcon = null;
        // The add-function view is cleared here too, even though it never had an activity field.
        addFunctionView.setOnClickListener(null);
        addFunctionView = null;
    }
}

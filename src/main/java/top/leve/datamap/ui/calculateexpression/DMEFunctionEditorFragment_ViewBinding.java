/*
 * Binds the function editor fragment's views: two text fields that report focus changes, a set of
 * key views that report clicks, and a keyboard view with no listener. Every key and the close,
 * delete and save views forward to one handler each on the fragment through a debouncing click
 * listener. The views that received listeners are also kept in private fields of this binding, so
 * unbind can null the fragment's sixteen fields and then detach each listener. Unbind works once;
 * a second call throws.
 */
package top.leve.datamap.ui.calculateexpression;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.ui.custom.CalculatorKeyBoardView;

public class DMEFunctionEditorFragment_ViewBinding implements Unbinder {
    private DMEFunctionEditorFragment target;

    /**
     * The first two fields carry focus-change listeners and the other thirteen carry click
     * listeners; unbind must clear each with the matching setter.
     */
    private View conditionEditText;
    private View functionEditText;
    private View aKeyView;
    private View bKeyView;
    private View xKeyView;
    private View yKeyView;
    private View zKeyView;
    private View greatThenView;
    private View lessThenView;
    private View andKeyView;
    private View orKeyView;
    private View trueView;
    private View closeView;
    private View deleteView;
    private View saveView;

    /**
     * The target is final because the anonymous listeners call handler methods on it.
     */
    public DMEFunctionEditorFragment_ViewBinding(final DMEFunctionEditorFragment target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the handler, for the error raised when this id is
        // missing or is not an EditText.
        view = Utils.findRequiredView(source, 2131362081, "field 'mConditionEditText' and method 'onConditionEditTextClicked'");
        target.mConditionEditText = Utils.castView(view, 2131362081, "field 'mConditionEditText'", EditText.class);
        conditionEditText = view;
        // Fires when the field gains focus and again when it loses it, and hasFocus is not passed
        // on, so the handler receives only the view and runs on both transitions.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onConditionEditTextClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362401, "field 'mFunctionEditText' and method 'onFunctionEditTextClicked'");
        target.mFunctionEditText = Utils.castView(view, 2131362401, "field 'mFunctionEditText'", EditText.class);
        functionEditText = view;
        // Same focus routing as the condition field: the handler is called with the view on every
        // focus change, in both directions.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFunctionEditTextClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131361810, "field 'mAKeyView' and method 'onAKeyViewClicked'");
        target.mAKeyView = Utils.castView(view, 2131361810, "field 'mAKeyView'", TextView.class);
        aKeyView = view;
        // A debouncing listener ignores a repeat click that arrives before the main thread has
        // re-enabled clicks, so one quick double tap enters a key once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAKeyViewClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131361969, "field 'mBKeyView' and method 'onBKeyViewClicked'");
        target.mBKeyView = Utils.castView(view, 2131361969, "field 'mBKeyView'", TextView.class);
        bKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBKeyViewClicked();
            }
        });
        // The x key view forwards to onCKeyViewClicked; the y and z keys below likewise forward to
        // onDKeyViewClicked and onEKeyViewClicked, so handler names and view names do not share
        // letters.
        view = Utils.findRequiredView(source, 2131363480, "field 'mXKeyView' and method 'onCKeyViewClicked'");
        target.mXKeyView = Utils.castView(view, 2131363480, "field 'mXKeyView'", TextView.class);
        xKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCKeyViewClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131363482, "field 'mYKeyView' and method 'onDKeyViewClicked'");
        target.mYKeyView = Utils.castView(view, 2131363482, "field 'mYKeyView'", TextView.class);
        yKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDKeyViewClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131363483, "field 'mZKeyView' and method 'onEKeyViewClicked'");
        target.mZKeyView = Utils.castView(view, 2131363483, "field 'mZKeyView'", TextView.class);
        zKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEKeyViewClicked();
            }
        });
        // The comparison and logic key views each route to their own handler in the same way as
        // the letter keys.
        view = Utils.findRequiredView(source, 2131362426, "field 'mGreatThenView' and method 'onGreatThenViewClicked'");
        target.mGreatThenView = Utils.castView(view, 2131362426, "field 'mGreatThenView'", TextView.class);
        greatThenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGreatThenViewClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131362726, "field 'mLessThenView' and method 'onLessThenViewClicked'");
        target.mLessThenView = Utils.castView(view, 2131362726, "field 'mLessThenView'", TextView.class);
        lessThenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLessThenViewClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131361907, "field 'mAndKeyView' and method 'onAndKeyViewClicked'");
        target.mAndKeyView = Utils.castView(view, 2131361907, "field 'mAndKeyView'", TextView.class);
        andKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAndKeyViewClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131362936, "field 'mOrKeyView' and method 'onOrKeyViewClicked'");
        target.mOrKeyView = Utils.castView(view, 2131362936, "field 'mOrKeyView'", TextView.class);
        orKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrKeyViewClicked();
            }
        });
        // The true view, like the other keys, carries only a click handler; its effect is decided
        // by the fragment.
        view = Utils.findRequiredView(source, 2131363415, "field 'mTrueView' and method 'onTrueViewClicked'");
        target.mTrueView = Utils.castView(view, 2131363415, "field 'mTrueView'", TextView.class);
        trueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTrueViewClicked();
            }
        });
        // Close, delete and save are also debounced, so a fast double tap triggers each of these
        // actions only once.
        view = Utils.findRequiredView(source, 2131362068, "field 'mCloseView' and method 'onCloseViewClicked'");
        target.mCloseView = Utils.castView(view, 2131362068, "field 'mCloseView'", TextView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseViewClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131362167, "field 'mDeleteView' and method 'onDeleteViewClicked'");
        target.mDeleteView = Utils.castView(view, 2131362167, "field 'mDeleteView'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteViewClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131363116, "field 'mSaveView' and method 'onSaveViewClicked'");
        target.mSaveView = Utils.castView(view, 2131363116, "field 'mSaveView'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveViewClicked();
            }
        });
        // Looked up last and bound only as a field, with no listener, so unbind just nulls it.
        target.mKeyBoardView = Utils.findRequiredViewAsType(source, 2131362590, "field 'mKeyBoardView'", CalculatorKeyBoardView.class);
    }

    @Override
    public void unbind() {
        DMEFunctionEditorFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixteen fragment fields are nulled first; the views stay reachable through this
        // binding's own fields for the listener cleanup below.
        target.mConditionEditText = null;
        target.mFunctionEditText = null;
        target.mAKeyView = null;
        target.mBKeyView = null;
        target.mXKeyView = null;
        target.mYKeyView = null;
        target.mZKeyView = null;
        target.mGreatThenView = null;
        target.mLessThenView = null;
        target.mAndKeyView = null;
        target.mOrKeyView = null;
        target.mTrueView = null;
        target.mCloseView = null;
        target.mDeleteView = null;
        target.mSaveView = null;
        target.mKeyBoardView = null;

        // The two text fields had focus listeners, not click listeners, so they are cleared with
        // the focus setter; a click setter here would leave the focus listener holding the
        // fragment.
        conditionEditText.setOnFocusChangeListener(null);
        conditionEditText = null;
        functionEditText.setOnFocusChangeListener(null);
        functionEditText = null;
        // Each key view loses its click listener, which holds the fragment through the captured
        // target, before its reference is dropped.
        aKeyView.setOnClickListener(null);
        aKeyView = null;
        bKeyView.setOnClickListener(null);
        bKeyView = null;
        xKeyView.setOnClickListener(null);
        xKeyView = null;
        yKeyView.setOnClickListener(null);
        yKeyView = null;
        zKeyView.setOnClickListener(null);
        zKeyView = null;
        greatThenView.setOnClickListener(null);
        greatThenView = null;
        lessThenView.setOnClickListener(null);
        lessThenView = null;
        andKeyView.setOnClickListener(null);
        andKeyView = null;
        orKeyView.setOnClickListener(null);
        orKeyView = null;
        trueView.setOnClickListener(null);
        trueView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        // The save view is the last one with a listener; after this, the binding holds no views.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}

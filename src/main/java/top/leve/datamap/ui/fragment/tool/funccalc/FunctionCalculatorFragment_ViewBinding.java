/*
 * Binds a FunctionCalculatorFragment's eight view fields from its layout. It routes clicks on four
 * views (the result text, the group name, the settings icon and the calculate button) to the
 * fragment's handlers through debounced listeners. The binding keeps the four clickable views so
 * that unbind can detach their listeners after nulling the fragment's fields. Unbind runs only
 * once; a second call throws.
 */
package top.leve.datamap.ui.fragment.tool.funccalc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class FunctionCalculatorFragment_ViewBinding implements Unbinder {

    private FunctionCalculatorFragment target;

    /**
     * Views with listeners are held here; views that only fill a field are not, since unbind only
     * needs to clear that field.
     */
    private View valueView;
    private View functionGroupView;
    private View customFuncSettingView;
    private View calculateButtonView;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws at construction
     * with the quoted description in the message, so the layout must keep all these ids.
     */
    public FunctionCalculatorFragment_ViewBinding(final FunctionCalculatorFragment target, View source) {
        this.target = target;

        View view;
        // Fields without click handlers are found and cast in one step.
        target.mCustomFunctionRv = Utils.findRequiredViewAsType(source, R.id.custom_function_recycler_view, "field 'mCustomFunctionRv'", RecyclerView.class);
        target.mNameArgsRv = Utils.findRequiredViewAsType(source, R.id.function_name_arguments_recycler_view, "field 'mNameArgsRv'", RecyclerView.class);
        target.mFunctionIcon = Utils.findRequiredViewAsType(source, R.id.function_icon, "field 'mFunctionIcon'", ImageView.class);
        target.mFunctionExpTextView = Utils.findRequiredViewAsType(source, R.id.function_expression, "field 'mFunctionExpTextView'", TextView.class);
        // The result text is both a field and a click target; clicking it copies its text.
        view = Utils.findRequiredView(source, R.id.value_text_value, "field 'mValueTextValue' and method 'onValueViewClicked'");
        target.mValueTextValue = Utils.castView(view, R.id.value_text_value, "field 'mValueTextValue'", TextView.class);
        valueView = view;
        // Debouncing drops a repeat click that arrives before the listener re-enables, so a double
        // tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onValueViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.function_group_text_view, "field 'mFunctionGroupTextView' and method 'onFunctionGroupNameClicked'");
        target.mFunctionGroupTextView = Utils.castView(view, R.id.function_group_text_view, "field 'mFunctionGroupTextView'", TextView.class);
        functionGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFunctionGroupNameClicked();
            }
        });
        target.mFunctionNameView = Utils.findRequiredViewAsType(source, R.id.function_name_text_view, "field 'mFunctionNameView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.custom_function_setting_image_view, "field 'mCustomFuncSettingImageView' and method 'onCustomFunctionSettingButtonClicked'");
        target.mCustomFuncSettingImageView = Utils.castView(view, R.id.custom_function_setting_image_view, "field 'mCustomFuncSettingImageView'", ImageView.class);
        customFuncSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomFunctionSettingButtonClicked();
            }
        });
        // The calculate button has no field in the fragment; this binding's reference is the only
        // one kept.
        view = Utils.findRequiredView(source, R.id.calculate_button, "method 'onCalculateButtonClicked'");
        calculateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCalculateButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FunctionCalculatorFragment target = this.target;
        // Reads the target into a local and nulls the field first, which marks the bindings as
        // cleared for any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomFunctionRv = null;
        target.mNameArgsRv = null;
        target.mFunctionIcon = null;
        target.mFunctionExpTextView = null;
        target.mValueTextValue = null;
        target.mFunctionGroupTextView = null;
        target.mFunctionNameView = null;
        target.mCustomFuncSettingImageView = null;

        // Detaching the listeners removes the path from these views back to the fragment.
        valueView.setOnClickListener(null);
        valueView = null;
        functionGroupView.setOnClickListener(null);
        functionGroupView = null;
        customFuncSettingView.setOnClickListener(null);
        customFuncSettingView = null;
        calculateButtonView.setOnClickListener(null);
        calculateButtonView = null;
    }
}

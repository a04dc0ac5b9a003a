/*
 * Looks up eighteen views in the fragment's inflated view and stores them in the fragment's
 * fields, then clears those fields again in unbind. The constructor has to run after the layout
 * exists, because each lookup is required and fails when the id is absent or the view has another
 * type. No listeners are attached, so unbind only drops the target reference and nulls the fields,
 * and a second unbind call throws.
 */
package top.leve.datamap.ui.attributeedit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;

import top.leve.datamap.ui.custom.ClearableEditTextView;

public class AttributeAdditionSettingFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; null afterwards marks the binding
     * as cleared.
     */
    private AttributeAdditionSettingFragment target;

    /**
     * Fills every field in one pass from the given source view, so the caller passes the root view
     * that contains all eighteen ids.
     */
    public AttributeAdditionSettingFragment_ViewBinding(AttributeAdditionSettingFragment target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception that is raised when the id is
        // missing or the found view cannot be cast to the requested class.
        target.mTitleTextView = Utils.findRequiredViewAsType(source, 2131363385, "field 'mTitleTextView'", TextView.class);
        target.mAmountSettingView = Utils.findRequiredViewAsType(source, 2131362713, "field 'mAmountSettingView'", ViewGroup.class);
        target.mErrorForAmountTextView = Utils.findRequiredViewAsType(source, 2131362253, "field 'mErrorForAmountTextView'", TextView.class);
        target.mAmountLowerEditText = Utils.findRequiredViewAsType(source, 2131362257, "field 'mAmountLowerEditText'", ClearableEditTextView.class);
        target.mAmountUpperEditText = Utils.findRequiredViewAsType(source, 2131362258, "field 'mAmountUpperEditText'", ClearableEditTextView.class);
        target.mDim0SettingView = Utils.findRequiredViewAsType(source, 2131362714, "field 'mDim0SettingView'", ViewGroup.class);
        target.mDim0TitleTextView = Utils.findRequiredViewAsType(source, 2131362693, "field 'mDim0TitleTextView'", TextView.class);
        target.mErrorForDim0TextView = Utils.findRequiredViewAsType(source, 2131362254, "field 'mErrorForDim0TextView'", TextView.class);
        target.mDim0LowerEditText = Utils.findRequiredViewAsType(source, 2131362259, "field 'mDim0LowerEditText'", ClearableEditTextView.class);
        target.mDim0UpperEditText = Utils.findRequiredViewAsType(source, 2131362260, "field 'mDim0UpperEditText'", ClearableEditTextView.class);
        target.mLayoutSettingView = Utils.findRequiredViewAsType(source, 2131362715, "field 'mLayoutSettingView'", ViewGroup.class);
        target.mOptionColumnNumRadioGroup = Utils.findRequiredViewAsType(source, 2131362932, "field 'mOptionColumnNumRadioGroup'", RadioGroup.class);
        target.mUseSelectPageRadioGroup = Utils.findRequiredViewAsType(source, 2131363157, "field 'mUseSelectPageRadioGroup'", RadioGroup.class);
        // This lookup has no class argument, so the field receives the view as a plain View and no
        // cast check happens.
        target.mBackgroundView = Utils.findRequiredView(source, 2131361971, "field 'mBackgroundView'");
        // This is the one lookup that uses a named resource constant instead of a numeric literal;
        // both kinds are ids searched in the same source view.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mContentView'", ViewGroup.class);
        target.mCancelButton = Utils.findRequiredViewAsType(source, 2131362027, "field 'mCancelButton'", TextView.class);
        target.mResetButton = Utils.findRequiredViewAsType(source, 2131363072, "field 'mResetButton'", TextView.class);
        target.mConfirmButton = Utils.findRequiredViewAsType(source, 2131362084, "field 'mConfirmButton'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the reference be cleared before the fields are nulled, so
        // any later unbind sees null and throws instead of running twice.
        AttributeAdditionSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the fragment's hold on the views, so it does not keep a
        // discarded view hierarchy alive after unbind.
        target.mTitleTextView = null;
        target.mAmountSettingView = null;
        target.mErrorForAmountTextView = null;
        target.mAmountLowerEditText = null;
        target.mAmountUpperEditText = null;
        target.mDim0SettingView = null;
        target.mDim0TitleTextView = null;
        target.mErrorForDim0TextView = null;
        target.mDim0LowerEditText = null;
        target.mDim0UpperEditText = null;
        target.mLayoutSettingView = null;
        target.mOptionColumnNumRadioGroup = null;
        target.mUseSelectPageRadioGroup = null;
        target.mBackgroundView = null;
        target.mContentView = null;
        target.mCancelButton = null;
        target.mResetButton = null;
        target.mConfirmButton = null;
    }
}

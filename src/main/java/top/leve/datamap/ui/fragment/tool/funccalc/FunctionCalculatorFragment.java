/*
 * Evaluates user-defined functions with an mXparser Expression. The host supplies function groups
 * and functions, and a grid shows those of the current group. Choosing a function loads its
 * expression and named arguments into the shared calculator. Argument edits update the
 * calculator's values and blank the result until the next calculation, and getValue returns the
 * shown result text. The host context must implement FunctionCalculatorFragmentHolder, which
 * onAttach checks, and each onResume reloads from the first group.
 */
package top.leve.datamap.ui.fragment.tool.funccalc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import org.mariuszgromada.math.mxparser.Argument;
import org.mariuszgromada.math.mxparser.Expression;

import top.leve.datamap.R;
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.datahelper.DataHelper;
import top.leve.datamap.utils.StringUtil;

public class FunctionCalculatorFragment extends BaseFragment
        implements DataHelper, NamedArgumentListInputChangedListener, CustomFunctionListSelectionChangedListener,
        CustomFuncGrpBottomSheetDialogFragment.CustomFuncGrpBottomSheetDialogInteractionListener {

    private Unbinder unbinder;
    private FunctionCalculatorFragmentHolder holder;

    @BindView(R.id.custom_function_recycler_view)
    RecyclerView mCustomFunctionRv;

    @BindView(R.id.function_name_arguments_recycler_view)
    RecyclerView mNameArgsRv;

    @BindView(R.id.function_icon)
    ImageView mFunctionIcon;

    @BindView(R.id.function_expression)
    TextView mFunctionExpTextView;

    @BindView(R.id.value_text_value)
    TextView mValueTextValue;

    @BindView(R.id.function_group_text_view)
    TextView mFunctionGroupTextView;

    @BindView(R.id.function_name_text_view)
    TextView mFunctionNameView;

    @BindView(R.id.custom_function_setting_image_view)
    ImageView mCustomFuncSettingImageView;

    CustomFunctionRVAdapter functionAdapter;
    private NamedArgumentRVAdapter namedArgumentAdapter;
    private CustomFuncGrpBottomSheetDialogFragment groupDialog;

    private final List<CustomFunction> functions = new ArrayList<>();
    private final List<CustomFunction.NamedArgument> namedArguments = new ArrayList<>();

    /**
     * One expression object is reused for every function; its argument set is kept in step with
     * namedArguments.
     */
    private final Expression calculator = new Expression();

    /**
     * Null means no group has been chosen yet; loadFunctions then takes the first group name from
     * the holder.
     */
    private String currentGroup;

    /**
     * On a syntax error the previous result text stays and only a message is shown. A NaN result
     * is shown as the text NaN, which hasValidValue rejects.
     */
    private void updateResult() {
        if (calculator.checkSyntax()) {
            double result = calculator.calculate();
            mValueTextValue.setText(String.valueOf(result));
        } else {
            showMessage("公式语法错误，请检查修改");
        }
    }

    private void loadFunctions() {
        // 初次加载默认选择第一个分组
        if (currentGroup == null) {
            List<String> groups = holder.getGroupNames();
            // With no groups the method returns before touching the list, so whatever was shown
            // stays.
            if (groups.isEmpty()) return;
            currentGroup = groups.get(0);
        }
        functions.clear();
        functions.addAll(holder.getFunctionsInGroup(currentGroup));
        functionAdapter.notifyDataSetChanged();
        if (!functions.isEmpty()) {
            // Only a non-empty list gets a selection; an empty group leaves the previous
            // function's details on screen.
            functionAdapter.setSelection(0);
        }
    }

    @Override
    public void onArgumentValueChanged(final CustomFunction.NamedArgument namedArgument, Double value) {
        // Arguments are keyed by their letter, so two named arguments with the same letter share
        // one calculator value.
        String name = namedArgument.getLetter();
        Argument arg = calculator.getArgument(name);
        if (arg != null) {
            arg.setArgumentValue(value);
        } else {
            // If the calculator lacks the argument it is added here, so an edit is not lost even
            // when the set was not rebuilt.
            calculator.addArguments(new Argument(name, value.doubleValue()));
        }
        // Clears the result so a number computed from old values is not shown; the user must
        // calculate again.
        mValueTextValue.setText("");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time rather than on the first holder call.
        if (!(context instanceof FunctionCalculatorFragmentHolder)) {
            throw new RuntimeException(context +
                    " must implements interface FunctionCalculatorFragmentHolder");
        }
        holder = (FunctionCalculatorFragmentHolder) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_function_calculator, container, false);
        unbinder = ButterKnife.bind(this, view);

        GridLayoutManager glm = new GridLayoutManager(view.getContext(), 4);
        mCustomFunctionRv.setLayoutManager(glm);
        functionAdapter = new CustomFunctionRVAdapter(functions, this);
        mCustomFunctionRv.setAdapter(functionAdapter);

        mNameArgsRv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        namedArgumentAdapter = new NamedArgumentRVAdapter(namedArguments, this);
        mNameArgsRv.setAdapter(namedArgumentAdapter);

        mFunctionIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent));
        mCustomFuncSettingImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.icon_snow_white));

        return view;
    }

    @Override
    public void onCustomFunctionItemSelected(CustomFunction function) {
        // Arguments are rebuilt only when the function's argument set differs from the current one
        boolean shouldUpdateArgs = namedArguments.size() != function.getNamedArguments().size();
        // Equal size plus containment of every current argument counts as the same set. For
        // example, switching from f(x, y) to g(y, x) keeps the entered values, while g(x, z)
        // rebuilds them. Containment relies on NamedArgument's equals.
        if (!shouldUpdateArgs) {
            List<CustomFunction.NamedArgument> args = function.getNamedArguments();
            for (CustomFunction.NamedArgument arg : namedArguments) {
                if (!args.contains(arg)) {
                    shouldUpdateArgs = true;
                    break;
                }
            }
        }
        if (shouldUpdateArgs) {
            namedArguments.clear();
            namedArguments.addAll(function.getNamedArguments());
            // Rebuilding drops all values entered so far; the new arguments are added with no
            // value set here.
            calculator.removeAllArguments();
            for (CustomFunction.NamedArgument arg : namedArguments) {
                calculator.addArguments(new Argument(arg.getLetter()));
            }
            if (namedArgumentAdapter != null) {
                namedArgumentAdapter.notifyDataSetChanged();
            }
        }
        // The expression is set on every selection, even when the arguments are kept, and is then
        // evaluated at once with the current argument values.
        calculator.setExpressionString(function.getExpression());
        mFunctionExpTextView.setText(function.getExpression());
        mValueTextValue.setText("");
        mFunctionGroupTextView.setText(function.getGroup());
        mFunctionNameView.setText(function.getName());
        updateResult();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getValue() {
        return mValueTextValue.getText().toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset so that each resume starts at the first group, picking up groups changed
        // elsewhere.
        currentGroup = null;
        loadFunctions();
    }

    @Override
    public boolean hasValidValue() {
        String s = getValue();
        if (StringUtil.isEmpty(s)) {
            return false;
        }
        double result;
        try {
            result = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return false;
        }
        // Rejects empty, non-numeric and NaN text; infinities pass.
        return !Double.isNaN(result);
    }

    @Override
    public void onCustomFunctionGroupItemSelected(final String group) {
        currentGroup = group;
        loadFunctions();
    }

    @OnClick(R.id.calculate_button)
    public void onCalculateButtonClicked() {
        updateResult();
    }

    @OnClick(R.id.custom_function_setting_image_view)
    public void onCustomFunctionSettingButtonClicked() {
        holder.openFunctionSettings();
    }

    @OnClick(R.id.function_group_text_view)
    public void onFunctionGroupNameClicked() {
        // The dialog is created once and reused, and its list is refilled on every open from the
        // current group names.
        if (groupDialog == null) {
            groupDialog = new CustomFuncGrpBottomSheetDialogFragment();
            groupDialog.setListener(this);
        }
        groupDialog.show(getChildFragmentManager(), null);
        groupDialog.populateGroupList(holder.getGroupNames());
    }

    @OnClick(R.id.value_text_value)
    public void onValueViewClicked() {
        // Copies the result text as shown, even when it is empty.
        ClipboardManager cbm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cbm.setPrimaryClip(ClipData.newPlainText("value", mValueTextValue.getText().toString()));
        showMessage("值已复制");
    }

    /**
     * 此接口由持有当前片段的视图实现。
     */
    public interface FunctionCalculatorFragmentHolder {

        List<CustomFunction> getFunctionsInGroup(String group);

        List<String> getGroupNames();

        void openFunctionSettings();

    }

}

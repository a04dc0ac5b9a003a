/*
 * Edits the extra rules of one attribute: how many values it takes, the bounds for its value type,
 * and how its options are laid out. The host passes a DataCell through setDataCell, which hands it
 * to the view model. Each change of the view model's live data makes populateViews fill the fields
 * from the cell's DataDescriptor and record in valueKeys which settings this value type uses.
 * Watchers on the two amount fields keep the confirm button's enabled state in step with what is
 * typed. Reset refills the recorded fields with defaults; confirm parses them back into the
 * descriptor's InputRuleHolder and LayoutSetting, tells the host, then asks it to dismiss.
 */
package top.leve.datamap.ui.attributeedit;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import top.leve.datamap.R;
import top.leve.datamap.config.AttributeAdditionSettingConfig;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.InputRuleHolder;
import top.leve.datamap.data.model.LayoutSetting;
import top.leve.datamap.data.utils.CalenderUtil;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.ui.dialog.DateTimePickerDialog;
import top.leve.datamap.utils.StringUtil;

/**
 * 属性内容外的设置界面
 */
public class AttributeAdditionSettingFragment extends Fragment {

    /**
     * These keys are used only as entries in valueKeys, marking which fields populateViews filled.
     * restoreDefaults and saveInputs act only on marked fields, so a field that the current value
     * type does not use is neither reset nor parsed.
     */
    private static final String KEY_USE_SELECTING_PAGE = "_use_selecting_page";
    private static final String KEY_OPTION_COLUMN_NUM = "_option_column_num";
    private static final String KEY_VALUE_AMOUNT_LOWER = "_value_amount_lower";
    private static final String KEY_VALUE_AMOUNT_UPPER = "_value_amount_upper";
    private static final String KEY_TEXT_VALUE_LENGTH_LOWER = "_text_value_length_lower";
    private static final String KEY_TEXT_VALUE_LENGTH_UPPER = "_text_value_length_upper";
    private static final String KEY_INTEGER_VALUE_LOWER = "_integer_value_lower";
    private static final String KEY_INTEGER_VALUE_UPPER = "_integer_value_upper";
    private static final String KEY_DECIMAL_VALUE_LOWER = "_decimal_value_lower";
    private static final String KEY_DECIMAL_VALUE_UPPER = "_decimal_value_upper";
    private static final String KEY_DATE_VALUE_LOWER = "_date_value_lower";
    private static final String KEY_DATE_VALUE_UPPER = "_date_value_upper";
    private static final String KEY_TIME_VALUE_LOWER = "_time_value_lower";
    private static final String KEY_TIME_VALUE_UPPER = "_time_value_upper";
    private static final String KEY_DATETIME_VALUE_LOWER = "_datetime_value_lower";
    private static final String KEY_DATETIME_VALUE_UPPER = "_datetime_value_upper";

    /**
     * Set in onCreateView and released in onDetach.
     */
    private Unbinder unbinder;
    /**
     * Non-null only between a setDataCell that comes before onCreate and onCreate itself, which
     * runs it once and clears it.
     */
    private AttributeAdditionSettingFragment.Callback pendingCallback;

    /**
     * populateViews, setupAmountWatchers, restoreDefaults and saveInputs read this cell's
     * descriptor and change it in place. It must be set before the view model's data triggers
     * populateViews.
     */
    private DataCell dataCell;

    /**
     * Maps a LayoutSetting select-page value (0, 1 or 2) to its radio button id. populateViews
     * fills it, and its repeated puts overwrite the same keys, so the map keeps three entries.
     */
    private final Map<Integer, Integer> useSelectPageIds = new HashMap<>();
    /**
     * Maps option column counts 1 to 5 to their radio button ids in the same way; a count outside
     * that range finds no id.
     */
    private final Map<Integer, Integer> optionColumnNumIds = new HashMap<>();
    /**
     * Cleared and refilled on each populateViews, so it reflects the value type shown last.
     */
    private final List<String> valueKeys = new ArrayList<>();

    /**
     * Index 0 belongs to the amount lower field and index 1 to the upper. Both start true, so the
     * confirm button keeps its state until a watcher runs.
     */
    private final boolean[] validFlags = new boolean[]{true, true};
    /**
     * The watchers now attached are kept so that setupAmountWatchers can remove them before adding
     * new ones. Without that, each populate or reset would stack another watcher on the same
     * field.
     */
    private TextWatcher amountLowerWatcher;
    private TextWatcher amountUpperWatcher;

    @BindView(R.id.view_background)
    View mBackgroundView;
    @BindView(R.id.view_content)
    ViewGroup mContentView;
    @BindView(R.id.button_cancel)
    TextView mCancelButton;
    @BindView(R.id.button_reset)
    TextView mResetButton;
    @BindView(R.id.button_confirm)
    TextView mConfirmButton;

    @BindView(R.id.title_text_view)
    TextView mTitleTextView;
    @BindView(R.id.layout_setting_view)
    ViewGroup mLayoutSettingView;
    @BindView(R.id.use_select_page_radio_group)
    RadioGroup mUseSelectPageRadioGroup;
    @BindView(R.id.option_column_num_radio_group)
    RadioGroup mOptionColumnNumRadioGroup;
    @BindView(R.id.amount_setting_view)
    ViewGroup mAmountSettingView;
    @BindView(R.id.amount_lower_edit_text)
    ClearableEditTextView mAmountLowerEditText;
    @BindView(R.id.amount_upper_edit_text)
    ClearableEditTextView mAmountUpperEditText;
    @BindView(R.id.dim_0_setting_view)
    ViewGroup mDim0SettingView;
    @BindView(R.id.dim_0_title_text_view)
    TextView mDim0TitleTextView;
    @BindView(R.id.dim_0_lower_edit_text)
    ClearableEditTextView mDim0LowerEditText;
    @BindView(R.id.dim_0_upper_edit_text)
    ClearableEditTextView mDim0UpperEditText;
    @BindView(R.id.error_for_amount_text_view)
    TextView mErrorForAmountTextView;
    @BindView(R.id.error_for_dim_0_text_view)
    TextView mErrorForDim0TextView;

    private AttributeAdditionSettingFragmentViewModel viewModel;
    private AttributeAdditionSettingFragment.AttributeSettingFragmentInteractionListener listener;

    public AttributeAdditionSettingFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; the data arrives later through setDataCell.
     */
    public static AttributeAdditionSettingFragment newInstance() {
        AttributeAdditionSettingFragment fragment = new AttributeAdditionSettingFragment();
        return fragment;
    }

    /**
     * Until onCreate has created viewModel, the push is deferred; the callback reads this.dataCell when
     * it runs, so the last value set before onCreate wins.
     */
    public void setDataCell(DataCell dataCell) {
        this.dataCell = dataCell;
        if (viewModel == null)
            pendingCallback = new AttributeAdditionSettingFragment.Callback() {
                @Override
                public void run() {
                    viewModel.setDataCell(AttributeAdditionSettingFragment.this.dataCell);
                }
            };
        else
            viewModel.setDataCell(dataCell);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_attribute_addition_setting, container, false);
        // ButterKnife binds the @BindView fields to this view; they are null before this line.
        unbinder = ButterKnife.bind(this, view);

        mBackgroundView.setOnClickListener(this::onBackgroundClicked);
        // Setting even a null listener makes the content view clickable. Taps inside it are then
        // consumed there and do not reach the background, whose click dismisses.
        mContentView.setOnClickListener(null);     //屏蔽事件
        mCancelButton.setOnClickListener(this::onCancelClicked);
        mResetButton.setOnClickListener(this::onResetClicked);
        mConfirmButton.setOnClickListener(this::onConfirmClicked);

        // Set live data observer
        viewModel.getDataCellLiveData().observe(getViewLifecycleOwner(), new Observer<DataCell>() {
            @Override
            public void onChanged(DataCell dataCell) {
                AttributeAdditionSettingFragment.this.populateViews();
            }
        });
        return view;
    }


    @Override
    public void onAttach(Context context) {
        // A host that does not implement the listener fails here on attach, not on the first
        // click.
        super.onAttach(context);
        if (context instanceof AttributeAdditionSettingFragment.AttributeSettingFragmentInteractionListener)
            this.listener = (AttributeAdditionSettingFragment.AttributeSettingFragmentInteractionListener) context;
        else
            throw new RuntimeException(context.toString() +
                    " Interface AttributeSettingFragmentInteractionListener should be implemented!");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(AttributeAdditionSettingFragmentViewModel.class);
        // Runs a setDataCell call that came before the view model existed; clearing the callback
        // afterwards keeps it from running twice.
        if (pendingCallback != null) {
            pendingCallback.run();
            pendingCallback = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
        listener = null;
    }

    /**
     * Called from populateViews and restoreDefaults after the amount fields have their text. It
     * replaces both watchers and can write amount values straight into the holder, not only on
     * confirm.
     */
    private void setupAmountWatchers() {
        DataDescriptor dataDescriptor = dataCell.getDataDescriptor();
        // The old watchers are removed first, so the setText calls below do not trigger
        // validation.
        if (amountLowerWatcher != null)
            mAmountLowerEditText.removeTextChangedListener(amountLowerWatcher);
        if (amountUpperWatcher != null)
            mAmountUpperEditText.removeTextChangedListener(amountUpperWatcher);

        // An optional attribute is fixed at a lower amount of 0. The field is disabled and gets no
        // watcher, and the holder is set to 0 at once.
        if (!dataDescriptor.isRequired()) {                //属性是否必填
            mAmountLowerEditText.setEnabled(false);
            mAmountLowerEditText.setText("0");
            dataDescriptor.getInputRuleHolder().setValueAmountLower((short) 0);
        } else {
            // For a required attribute, a stored lower amount below 1, such as 0, shows as 1 in
            // the field. The holder keeps 0 until confirm saves the field.
            if (dataDescriptor.getInputRuleHolder().getValueAmountLower() < 1)
                mAmountLowerEditText.setText("1");
            mAmountLowerEditText.setEnabled(true);

            amountLowerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a single digit from 1 to 5 passes; "0", "6" and "10" set the error.
                    if (StringUtil.isEmpty(s.toString()) || !s.toString().matches("^[1-5]$")) {
                        validFlags[0] = false;
                        mAmountLowerEditText.setError("取值错误，允许值1-5");
                    } else {
                        validFlags[0] = true;
                        mAmountLowerEditText.setError(null);
                    }
                    // Each edit rechecks the pair, because a valid lower value can still clash
                    // with the upper value.
                    updateConfirmState();
                }
            };
            mAmountLowerEditText.addTextChangedListener(amountLowerWatcher);
        }

        // An upper amount of 1 is what populateViews stores when amount settings are off. When the
        // section is shown, that 1 becomes 5 in both the holder and the field before the user sees
        // it.
        if (dataDescriptor.getInputRuleHolder().getValueAmountUpper() == 1) {
            dataDescriptor.getInputRuleHolder().setValueAmountUpper((short) 5);
            mAmountUpperEditText.setText(String.valueOf(5));
        }

        amountUpperWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // String.matches needs the whole text to match. The alternation therefore accepts
                // one digit from 2 to 9, or "1" followed by a digit, which gives 10 to 19. "1",
                // "20" and "" fail.
                if (StringUtil.isEmpty(s.toString()) || !s.toString().matches("^[2-9]|1\\d$")) {
                    validFlags[1] = false;
                    mAmountUpperEditText.setError("取值错误，允许值2-19");
                } else {
                    validFlags[1] = true;
                    mAmountUpperEditText.setError(null);
                }
                updateConfirmState();
            }
        };
        mAmountUpperEditText.addTextChangedListener(amountUpperWatcher);
    }


    /**
     * Confirm is enabled only if both fields passed their patterns and the lower value is strictly
     * below the upper. The texts are parsed only when both flags are true. Example: lower 3 and
     * upper 3 fail with the error on the upper field, while lower 1 and upper 5 enable confirm.
     */
    private void updateConfirmState() {
        if (validFlags[0] && validFlags[1]) {
            int lowerVal = Integer.parseInt(mAmountLowerEditText.getText().toString());
            int upperVal = Integer.parseInt(mAmountUpperEditText.getText().toString());
            if (lowerVal >= upperVal) {
                mAmountUpperEditText.setError("最大量不能小于最小量");
                mConfirmButton.setEnabled(false);
            } else {
                mConfirmButton.setEnabled(true);
            }
        } else {
            mConfirmButton.setEnabled(false);
        }
    }


    /**
     * Rebuilds every field from dataCell's descriptor. All sections are shown first; then the
     * value type hides what it does not use, sets how the bounds fields take input, fills them,
     * and records the filled fields in valueKeys.
     */
    private void populateViews() {
        valueKeys.clear();
        // The id maps are refilled on each call; restoreDefaults and saveInputs read them later.
        useSelectPageIds.put(0, R.id.use_select_page_radio_button_0);
        useSelectPageIds.put(1, R.id.use_select_page_radio_button_1);
        useSelectPageIds.put(2, R.id.use_select_page_radio_button_2);
        optionColumnNumIds.put(1, R.id.option_column_num_radio_button_1);
        optionColumnNumIds.put(2, R.id.option_column_num_radio_button_2);
        optionColumnNumIds.put(3, R.id.option_column_num_radio_button_3);
        optionColumnNumIds.put(4, R.id.option_column_num_radio_button_4);
        optionColumnNumIds.put(5, R.id.option_column_num_radio_button_5);

        DataDescriptor dataDescriptor = dataCell.getDataDescriptor();
        InputRuleHolder inputRuleHolder = dataDescriptor.getInputRuleHolder();
        LayoutSetting layoutSetting = dataDescriptor.getLayoutSetting();

        //重载每次强制性重置
        mAmountSettingView.setVisibility(View.VISIBLE);
        mAmountLowerEditText.setVisibility(View.VISIBLE);   //属性设置下限
        mAmountUpperEditText.setVisibility(View.VISIBLE);   //属性设置上限
        mErrorForAmountTextView.setVisibility(View.GONE);
        mAmountLowerEditText.setActivated(true);
        mAmountUpperEditText.setActivated(true);

        // Every section and error message is reset on each call, because an earlier populate for
        // another value type may have hidden a section or shown an error.
        mDim0SettingView.setVisibility(View.VISIBLE);
        mDim0LowerEditText.setVisibility(View.VISIBLE);
        mDim0UpperEditText.setVisibility(View.VISIBLE);
        mErrorForDim0TextView.setVisibility(View.GONE);

        mLayoutSettingView.setVisibility(View.VISIBLE);
        mOptionColumnNumRadioGroup.setVisibility(View.VISIBLE);
        mUseSelectPageRadioGroup.setVisibility(View.VISIBLE);

        // A NOTE has no value to bound, so all three sections are hidden. The steps below may
        // still set their fields, but nothing after this point shows them again.
        if (dataDescriptor.getValueType() == ValueType.NOTE) {
            mAmountSettingView.setVisibility(View.GONE);
            mDim0SettingView.setVisibility(View.GONE);
            mLayoutSettingView.setVisibility(View.GONE);
        }

        final ValueType dataType = dataDescriptor.getValueType();
        // Date and time bounds are not typed. The field leaves edit mode, and a click opens the
        // matching picker, whose result is written into the field as text.
        if (dataType == ValueType.DATE || dataType == ValueType.TIME || dataType == ValueType.DATETIME) {
            // 点击事件选择
            mDim0LowerEditText.setEditMode(false);
            mDim0LowerEditText.setOnClickListener(view -> openLowerPicker(dataType, view));
            mDim0UpperEditText.setEditMode(false);
            mDim0UpperEditText.setOnClickListener(view -> openUpperPicker(dataType, view));
        } else {
            // 手动输入
            mDim0LowerEditText.setEditMode(true);
            // The typed types clear any picker listener left from an earlier date or time
            // populate.
            mDim0LowerEditText.setOnClickListener(null);
            mDim0UpperEditText.setEditMode(true);
            mDim0UpperEditText.setOnClickListener(null);
            if (dataType == ValueType.INTEGER) {
                mDim0LowerEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                mDim0UpperEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
            if (dataType == ValueType.DECIMAL) {
                mDim0LowerEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mDim0UpperEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            // For TEXT the fields hold length bounds, so they take whole numbers as well.
            if (dataType == ValueType.TEXT) {
                mDim0LowerEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                mDim0UpperEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
        }

        // Layout settings show the stored choices. For a select-page value outside 0 to 2, or a
        // column count outside 1 to 5, the map returns null, and unboxing that null for check
        // throws.
        if (dataDescriptor.isLayoutSettingEnabled()) {
            mUseSelectPageRadioGroup.check(useSelectPageIds.get(layoutSetting.getUseSelectingPage()));
            valueKeys.add(KEY_USE_SELECTING_PAGE);
            mUseSelectPageRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The column-count group is activated for every select-page choice except the
                    // button mapped to 1.
                    mOptionColumnNumRadioGroup.setActivated(checkedId != useSelectPageIds.get(1));
                }
            });

            mOptionColumnNumRadioGroup.check(optionColumnNumIds.get(layoutSetting.getOptionColumnNum()));
            valueKeys.add(KEY_OPTION_COLUMN_NUM);

        } else {
            mLayoutSettingView.setVisibility(View.GONE);
        }

        //是否有属性范围
        if (!dataDescriptor.isAmountSettingEnabled()) {
            // With amounts off, the section is hidden and the holder's upper amount becomes 1 at
            // once. setupAmountWatchers turns that 1 back into 5 the next time the section is
            // shown.
            mAmountSettingView.setVisibility(View.GONE);
            dataDescriptor.getInputRuleHolder().setValueAmountUpper((short) 1);
        } else {
            // These texts are set before setupAmountWatchers, which removes the previous watchers
            // only afterwards. On a repeat populate, the old watchers therefore validate this
            // text; on the first call no watcher exists and validFlags keep their starting values.
            mAmountLowerEditText.setText(String.valueOf(inputRuleHolder.getValueAmountLower()));
            valueKeys.add(KEY_VALUE_AMOUNT_LOWER);


            mAmountUpperEditText.setText(String.valueOf(inputRuleHolder.getValueAmountUpper()));
            valueKeys.add(KEY_VALUE_AMOUNT_UPPER);

            setupAmountWatchers();
        }

        // Each typed case fills both bounds and records its two keys. Media and geometry types
        // hide the bounds section and record none, so reset and save leave their rules alone.
        switch (dataDescriptor.getValueType()) {
            case TEXT:
                mDim0TitleTextView.setText("文本长度");
                mDim0LowerEditText.setText(String.valueOf(inputRuleHolder.getTextValueLengthLower()));
                valueKeys.add(KEY_TEXT_VALUE_LENGTH_LOWER);

                mDim0UpperEditText.setText(String.valueOf(inputRuleHolder.getTextValueLengthUpper()));
                valueKeys.add(KEY_TEXT_VALUE_LENGTH_UPPER);
                break;
            case INTEGER:
                mDim0LowerEditText.setActivated(true);
                mDim0UpperEditText.setActivated(true);
                mDim0TitleTextView.setText("取值区间");
                mDim0LowerEditText.setText(String.valueOf(inputRuleHolder.getIntegerValueLower()));
                valueKeys.add(KEY_INTEGER_VALUE_LOWER);

                mDim0UpperEditText.setText(String.valueOf(inputRuleHolder.getIntegerValueUpper()));
                valueKeys.add(KEY_INTEGER_VALUE_UPPER);
                break;
            case DECIMAL:
                mDim0LowerEditText.setActivated(true);
                mDim0UpperEditText.setActivated(true);
                mDim0TitleTextView.setText("取值区间");
                mDim0LowerEditText.setText(String.valueOf(inputRuleHolder.getDecimalValueLower()));
                valueKeys.add(KEY_DECIMAL_VALUE_LOWER);

                mDim0UpperEditText.setText(String.valueOf(inputRuleHolder.getDecimalValueUpper()));
                valueKeys.add(KEY_DECIMAL_VALUE_UPPER);
                break;
            case DATE:
                mDim0TitleTextView.setText("取值区间");
                // CalenderUtil turns the stored bound into text that saveInputs later parses back.
                // The pairs are getDate with parseDate, getTime with parseTime, and format with
                // parseDateTime.
                mDim0LowerEditText.setText(CalenderUtil.getDate(inputRuleHolder.getDateValueLower()));
                valueKeys.add(KEY_DATE_VALUE_LOWER);

                mDim0UpperEditText.setText(CalenderUtil.getDate(inputRuleHolder.getDateValueUpper()));
                valueKeys.add(KEY_DATE_VALUE_UPPER);
                break;
            case TIME:
                mDim0TitleTextView.setText("取值区间");
                mDim0LowerEditText.setText(CalenderUtil.getTime(inputRuleHolder.getTimeValueLower()));
                valueKeys.add(KEY_TIME_VALUE_LOWER);

                mDim0UpperEditText.setText(CalenderUtil.getTime(inputRuleHolder.getTimeValueUpper()));
                valueKeys.add(KEY_TIME_VALUE_UPPER);
                break;
            case DATETIME:
                mDim0TitleTextView.setText("取值区间");
                mDim0LowerEditText.setText(CalenderUtil.format(inputRuleHolder.getDatetimeValueLower()));
                valueKeys.add(KEY_DATETIME_VALUE_LOWER);

                mDim0UpperEditText.setText(CalenderUtil.format(inputRuleHolder.getDatetimeValueUpper()));
                valueKeys.add(KEY_DATETIME_VALUE_UPPER);
                break;
            case IMAGE:
            case AUDIO:
            case VIDEO:
            case FILE:
            case POINT:
            case POLYLINE:
            case POLYGON:
                mDim0SettingView.setVisibility(View.GONE);
                break;
            default:
        }
        //让输入框光标聚焦
        if (mDim0LowerEditText.getVisibility() == View.VISIBLE) {
            mDim0LowerEditText.requestFocus();
        }
    }

    /**
     * Refills only the fields that populateViews recorded in valueKeys. Each amount setText runs
     * the watcher still attached to that field, which recomputes the flags just reset to true.
     */
    private void restoreDefaults() {
        validFlags[0] = true;
        validFlags[1] = true;

        // Reset changes only the fields; the holder is written only through saveInputs on confirm.
        // A required attribute's lower default is 1 and the upper default is the holder's 5, the
        // values its watchers accept.
        if (valueKeys.contains(KEY_VALUE_AMOUNT_LOWER))
            mAmountLowerEditText.setText(String.valueOf(dataCell.getDataDescriptor().isRequired() ? 1 : 0));

        // The default upper amount comes from AttributeAdditionSettingConfig, not from the holder.
        if (valueKeys.contains(KEY_VALUE_AMOUNT_UPPER))
            mAmountUpperEditText.setText(String.valueOf(AttributeAdditionSettingConfig.MULTIPLE_DEFAULT_AMOUNT_UPPER));

        if (valueKeys.contains(KEY_TEXT_VALUE_LENGTH_LOWER))
            mDim0LowerEditText.setText(String.valueOf(1));

        if (valueKeys.contains(KEY_TEXT_VALUE_LENGTH_UPPER))
            mDim0UpperEditText.setText(String.valueOf(255));

        if (valueKeys.contains(KEY_INTEGER_VALUE_LOWER))
            mDim0LowerEditText.setText(String.valueOf(-1000000L));

        if (valueKeys.contains(KEY_INTEGER_VALUE_UPPER))
            mDim0UpperEditText.setText(String.valueOf(1000000L));

        // String.valueOf(-1E06) gives "-1000000.0", which Double.parseDouble in saveInputs reads
        // back as -1000000.
        if (valueKeys.contains(KEY_DECIMAL_VALUE_LOWER))
            mDim0LowerEditText.setText(String.valueOf(-1E06));

        if (valueKeys.contains(KEY_DECIMAL_VALUE_UPPER))
            mDim0UpperEditText.setText(String.valueOf(1E06));

        if (valueKeys.contains(KEY_DATE_VALUE_LOWER))
            mDim0LowerEditText.setText(CalenderUtil.getDate(InputRuleHolder.DATE_VALUE_LOWER_DEFAULT));

        if (valueKeys.contains(KEY_DATE_VALUE_UPPER))
            mDim0UpperEditText.setText(CalenderUtil.getDate(InputRuleHolder.DATE_VALUE_UPPER_DEFAULT));

        if (valueKeys.contains(KEY_TIME_VALUE_LOWER))
            mDim0LowerEditText.setText(CalenderUtil.getTime(InputRuleHolder.TIME_VALUE_LOWER_DEFAULT));

        if (valueKeys.contains(KEY_TIME_VALUE_UPPER))
            mDim0UpperEditText.setText(CalenderUtil.getTime(InputRuleHolder.TIME_VALUE_UPPER_DEFAULT));

        if (valueKeys.contains(KEY_DATETIME_VALUE_LOWER))
            mDim0LowerEditText.setText(CalenderUtil.format(InputRuleHolder.DATETIME_VALUE_LOWER_DEFAULT));

        if (valueKeys.contains(KEY_DATETIME_VALUE_UPPER))
            mDim0UpperEditText.setText(CalenderUtil.format(InputRuleHolder.DATETIME_VALUE_UPPER_DEFAULT));

        // Rebuilding the watchers reapplies the optional and required rules. For an optional
        // attribute this puts "0" in the lower field and writes 0 to the holder's lower amount.
        setupAmountWatchers();
        // The select-page group goes back to the button mapped to 0.
        if (valueKeys.contains(KEY_USE_SELECTING_PAGE)) {
            mUseSelectPageRadioGroup.check(useSelectPageIds.get(0));
        }

        if (valueKeys.contains(KEY_OPTION_COLUMN_NUM)) {
            // 选项列数默认为5列
            mOptionColumnNumRadioGroup.check(optionColumnNumIds.get(5));
        }

    }


    /**
     * Parses each recorded field into the descriptor's InputRuleHolder and LayoutSetting in place,
     * then tells the host through onDataChanged. The setters run in order, so if a parse throws,
     * the fields before it are already written and onDataChanged is not called.
     */
    private void saveInputs() {
        DataDescriptor dataDescriptor = dataCell.getDataDescriptor();
        InputRuleHolder inputRuleHolder = dataDescriptor.getInputRuleHolder();
        LayoutSetting layoutSetting = dataDescriptor.getLayoutSetting();


        // Only the amount fields are checked before confirm is enabled. The other numbers are
        // parsed as they stand, and text that does not parse throws NumberFormatException, which
        // onConfirmClicked reports.
        if (valueKeys.contains(KEY_VALUE_AMOUNT_LOWER))
            inputRuleHolder.setValueAmountLower(Short.parseShort(mAmountLowerEditText.getText().toString()));
        if (valueKeys.contains(KEY_VALUE_AMOUNT_UPPER))
            inputRuleHolder.setValueAmountUpper(Short.parseShort(mAmountUpperEditText.getText().toString()));
        if (valueKeys.contains(KEY_TEXT_VALUE_LENGTH_LOWER))
            inputRuleHolder.setTextValueLengthLower(Short.parseShort(mDim0LowerEditText.getText().toString()));
        if (valueKeys.contains(KEY_TEXT_VALUE_LENGTH_UPPER))
            inputRuleHolder.setTextValueLengthUpper(Short.parseShort(mDim0UpperEditText.getText().toString()));
        if (valueKeys.contains(KEY_INTEGER_VALUE_LOWER))
            inputRuleHolder.setIntegerValueLower(Long.parseLong(mDim0LowerEditText.getText().toString()));
        if (valueKeys.contains(KEY_INTEGER_VALUE_UPPER))
            inputRuleHolder.setIntegerValueUpper(Long.parseLong(mDim0UpperEditText.getText().toString()));
        if (valueKeys.contains(KEY_DECIMAL_VALUE_LOWER))
            inputRuleHolder.setDecimalValueLower(Double.parseDouble(mDim0LowerEditText.getText().toString()));
        if (valueKeys.contains(KEY_DECIMAL_VALUE_UPPER))
            inputRuleHolder.setDecimalValueUpper(Double.parseDouble(mDim0UpperEditText.getText().toString()));
        if (valueKeys.contains(KEY_DATE_VALUE_LOWER))
            inputRuleHolder.setDateValueLower(CalenderUtil.parseDate(mDim0LowerEditText.getText().toString()));
        if (valueKeys.contains(KEY_DATE_VALUE_UPPER))
            inputRuleHolder.setDateValueUpper(CalenderUtil.parseDate(Objects.requireNonNull(mDim0UpperEditText.getText()).toString()));
        if (valueKeys.contains(KEY_TIME_VALUE_LOWER))
            inputRuleHolder.setTimeValueLower(CalenderUtil.parseTime(Objects.requireNonNull(mDim0LowerEditText.getText()).toString()));
        if (valueKeys.contains(KEY_TIME_VALUE_UPPER))
            inputRuleHolder.setTimeValueUpper(CalenderUtil.parseTime(Objects.requireNonNull(mDim0UpperEditText.getText()).toString()));
        if (valueKeys.contains(KEY_DATETIME_VALUE_LOWER))
            inputRuleHolder.setDatetimeValueLower(CalenderUtil.parseDateTime(Objects.requireNonNull(mDim0LowerEditText.getText()).toString()));
        if (valueKeys.contains(KEY_DATETIME_VALUE_UPPER))
            inputRuleHolder.setDatetimeValueUpper(CalenderUtil.parseDateTime(Objects.requireNonNull(mDim0UpperEditText.getText()).toString()));

        // A checked id that matches none of the buttons, such as -1 when nothing is checked,
        // leaves the stored choice unchanged.
        if (valueKeys.contains(KEY_USE_SELECTING_PAGE)) {
            int id = mUseSelectPageRadioGroup.getCheckedRadioButtonId();
            if (id == R.id.use_select_page_radio_button_0)
                layoutSetting.setUseSelectingPage(0);
            else if (id == R.id.use_select_page_radio_button_1)
                layoutSetting.setUseSelectingPage(1);
            else if (id == R.id.use_select_page_radio_button_2)
                layoutSetting.setUseSelectingPage(2);
        }

        if (valueKeys.contains(KEY_OPTION_COLUMN_NUM)) {
            int id = mOptionColumnNumRadioGroup.getCheckedRadioButtonId();
            if (id == R.id.option_column_num_radio_button_1)
                layoutSetting.setOptionColumnNum(1);
            else if (id == R.id.option_column_num_radio_button_2)
                layoutSetting.setOptionColumnNum(2);
            else if (id == R.id.option_column_num_radio_button_3)
                layoutSetting.setOptionColumnNum(3);
            else if (id == R.id.option_column_num_radio_button_4)
                layoutSetting.setOptionColumnNum(4);
            else if (id == R.id.option_column_num_radio_button_5)
                layoutSetting.setOptionColumnNum(5);
        }

        // The amount values are written once more after the layout settings, from the same field
        // text, so they are the last holder writes before the host is told.
        if (valueKeys.contains(KEY_VALUE_AMOUNT_LOWER))
            inputRuleHolder.setValueAmountLower(Short.parseShort(Objects.requireNonNull(mAmountLowerEditText.getText()).toString()));
        if (valueKeys.contains(KEY_VALUE_AMOUNT_UPPER))
            inputRuleHolder.setValueAmountUpper(Short.parseShort(Objects.requireNonNull(mAmountUpperEditText.getText()).toString()));


        // Reached only after every parse has succeeded, and before onConfirmClicked asks for
        // dismissal.
        listener.onDataChanged();
    }

    /**
     * Tapping outside the content closes the fragment without saving, as cancel does.
     */
    private void onBackgroundClicked(View view) {
        listener.onDismissRequested();
    }

    private void onCancelClicked(View view) {
        listener.onDismissRequested();
    }

    /**
     * Reset does not dismiss, and nothing is reported to the host until confirm.
     */
    private void onResetClicked(View view) {
        restoreDefaults();
    }

    /**
     * On a NumberFormatException the error shows under the bounds section and the fragment stays
     * open for correction; only a full save leads to dismissal.
     */
    private void onConfirmClicked(View view) {
        try {
            saveInputs();
        } catch (NumberFormatException e) {
            mErrorForDim0TextView.setText("数值格式错误");
            mErrorForDim0TextView.setVisibility(View.VISIBLE);
            return;
        }
        listener.onDismissRequested();
    }

    /**
     * For a type other than DATE, TIME or DATETIME, no picker opens.
     */
    private void openLowerPicker(ValueType dataType, View view) {
        // The picked string lands in the field as text; saveInputs later parses it with
        // CalenderUtil.
        DateTimePickerDialog.OnDataGotCallBack callback = result -> setLowerValue(result);
        if (dataType == ValueType.DATE)
            DateTimePickerDialog.pickDate(getParentFragmentManager(), callback);
        if (dataType == ValueType.TIME)
            DateTimePickerDialog.pickTime(getParentFragmentManager(), callback);
        if (dataType == ValueType.DATETIME)
            DateTimePickerDialog.pickDateTime(getParentFragmentManager(), callback);
    }

    /**
     * Works like openLowerPicker, but the picked text goes to the upper field.
     */
    private void openUpperPicker(ValueType dataType, View view) {
        DateTimePickerDialog.OnDataGotCallBack callback = result -> setUpperValue(result);
        if (dataType == ValueType.DATE)
            DateTimePickerDialog.pickDate(getParentFragmentManager(), callback);
        if (dataType == ValueType.TIME)
            DateTimePickerDialog.pickTime(getParentFragmentManager(), callback);
        if (dataType == ValueType.DATETIME)
            DateTimePickerDialog.pickDateTime(getParentFragmentManager(), callback);
    }

    /**
     * The picked text is not checked here; it is first parsed when saveInputs runs.
     */
    private void setLowerValue(String value) {
        mDim0LowerEditText.setText(value);
    }

    private void setUpperValue(String value) {
        mDim0UpperEditText.setText(value);
    }

    /**
     * The host Context must implement this, as onAttach checks. onDataChanged follows a successful
     * save; onDismissRequested follows a background tap, cancel, or a successful confirm.
     */
    interface AttributeSettingFragmentInteractionListener {
        void onDataChanged();

        void onDismissRequested();
    }

    /**
     * Holds the viewModel update that setDataCell defers until onCreate creates viewModel.
     */
    private interface Callback {
        void run();
    }
}

package top.leve.datamap.ui.customfuncedit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.mariuszgromada.math.mxparser.Argument;
import org.mariuszgromada.math.mxparser.Expression;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import dagger.android.AndroidInjection;
import top.leve.datamap.R;
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.custom.CalculatorKeyBoardView;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.dialog.CustomFunctionGroupAndNameDialog;
import top.leve.datamap.ui.dialog.NamedArgumentDialog;
import top.leve.datamap.utils.StringUtil;

/**
 * 编辑一个自定义公式：分组和名称、命名参数（至多5个）和公式。参数字母键依次对应前5个参数。
 */
public class CustomFunctionEditActivity extends BaseMvpActivity implements CustomFunctionEditActivityMVP.View,
        NamedArgRVAdapter.NamedArgListItemInteractionListener {

    /**
     * 待编辑公式的JSON；不带时新建公式
     */
    public static final String EXTRA_CUSTOM_FUNCTION = "customFunction";
    private static final int MAX_ARGUMENT_NUM = 5;

    @Inject
    CustomFunctionEditActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.group_and_name)
    TextView mGroupAndNameTextView;
    @BindView(R.id.named_arg_container)
    RecyclerView mNamedArgRecyclerView;
    @BindView(R.id.function_container)
    EditText mFunctionEditText;
    @BindView(R.id.function_img)
    ImageView mFunctionImageView;
    @BindView(R.id.delete_button)
    TextView mDeleteButton;
    @BindView(R.id.submit)
    TextView mSaveButton;
    @BindView(R.id.a)
    TextView mAKeyView;
    @BindView(R.id.b)
    TextView mBKeyView;
    @BindView(R.id.x)
    TextView mXKeyView;
    @BindView(R.id.y)
    TextView mYKeyView;
    @BindView(R.id.z)
    TextView mZKeyView;
    @BindView(R.id.calculator_key_board)
    CalculatorKeyBoardView mKeyBoardView;

    private CustomFunction mCustomFunction;
    private boolean mIsNew;
    private NamedArgRVAdapter mNamedArgRVAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customfunction_edit);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        String json = getIntent().getStringExtra(EXTRA_CUSTOM_FUNCTION);
        mIsNew = json == null;
        mCustomFunction = mIsNew ? new CustomFunction(CustomFunction.DEFAULT_GROUP, "", true)
                : new Gson().fromJson(json, CustomFunction.class);
        initView();
    }

    private void initView() {
        setUpToolbar(mToolbar, mIsNew ? "新建公式" : "编辑公式");

        mNamedArgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNamedArgRVAdapter = new NamedArgRVAdapter(mCustomFunction.getNamedArguments(), this, MAX_ARGUMENT_NUM);
        mNamedArgRecyclerView.setAdapter(mNamedArgRVAdapter);

        // 公式只用下方键盘输入
        mFunctionEditText.setShowSoftInputOnFocus(false);
        mFunctionEditText.setText(mCustomFunction.getExpression());
        doAfterTextChanged(mFunctionEditText, () -> updateSyntaxState());
        mKeyBoardView.setListener(new CalculatorKeyBoardView.KeyPressListener() {
            @Override
            public void onClearPressed() {
                mFunctionEditText.setText("");
            }

            @Override
            public void onKeyPressed(String key) {
                insertText(key);
            }

            @Override
            public void onBackspacePressed() {
                int start = mFunctionEditText.getSelectionStart();
                int end = mFunctionEditText.getSelectionEnd();
                if (start != end) {
                    mFunctionEditText.getText().delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    mFunctionEditText.getText().delete(start - 1, start);
                }
            }

            @Override
            public void onEqualsPressed() {
                if (checkSyntax(String.valueOf(mFunctionEditText.getText()))) {
                    showMessage("公式正确");
                } else {
                    showMessage("公式有误");
                }
            }
        });
        mDeleteButton.setEnabled(!mIsNew);
        updateGroupAndName();
        updateLetterKeys();
        updateSyntaxState();
    }

    private void updateGroupAndName() {
        if (StringUtil.isEmpty(mCustomFunction.getName())) {
            mGroupAndNameTextView.setText("点击设置公式分组和名称");
        } else {
            mGroupAndNameTextView.setText(mCustomFunction.getGroup() + " · " + mCustomFunction.getName());
        }
    }

    /**
     * 字母键显示前5个参数的字母，没有参数的键隐藏
     */
    private void updateLetterKeys() {
        TextView[] keys = {mAKeyView, mBKeyView, mXKeyView, mYKeyView, mZKeyView};
        List<CustomFunction.NamedArgument> arguments = mCustomFunction.getNamedArguments();
        for (int i = 0; i < keys.length; i++) {
            if (i < arguments.size()) {
                keys[i].setVisibility(View.VISIBLE);
                keys[i].setText(arguments.get(i).getLetter());
            } else {
                keys[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    private void updateSyntaxState() {
        boolean valid = checkSyntax(String.valueOf(mFunctionEditText.getText()));
        mFunctionImageView.setColorFilter(valid ? Color.rgb(0x43, 0xA0, 0x47) : Color.rgb(0xF4, 0x43, 0x36));
    }

    /**
     * 以各命名参数的字母为参数检查公式语法，空公式不合格
     */
    boolean checkSyntax(String expressionString) {
        if (StringUtil.isEmpty(expressionString)) {
            return false;
        }
        Expression expression = new Expression(expressionString);
        for (CustomFunction.NamedArgument argument : mCustomFunction.getNamedArguments()) {
            expression.addArguments(new Argument(argument.getLetter(), 1));
        }
        return expression.checkSyntax();
    }

    private void insertText(String text) {
        int start = Math.max(mFunctionEditText.getSelectionStart(), 0);
        int end = Math.max(mFunctionEditText.getSelectionEnd(), 0);
        mFunctionEditText.getText().replace(Math.min(start, end), Math.max(start, end), text);
    }

    @OnClick(R.id.group_and_name)
    public void onGroupAndNameTextClicked() {
        CustomFunctionGroupAndNameDialog.show(this, mCustomFunction, new CustomFunctionGroupAndNameDialog.CallBack() {
            @Override
            public void onClose() {
            }

            @Override
            public void onConfirm(CustomFunction customFunction) {
                updateGroupAndName();
            }
        });
    }

    @OnClick(R.id.delete_button)
    public void onDeleteButtonClicked() {
        ConfirmDialog.show(this, "确定删除公式“" + mCustomFunction.getName() + "”吗？", whenConfirmed(() -> {
            mPresenter.delete(mCustomFunction);
            setResult(RESULT_OK);
            finish();
        }));
    }

    @OnClick(R.id.submit)
    public void onSaveButtonClicked() {
        if (StringUtil.isEmpty(mCustomFunction.getName())) {
            showMessage("请先设置公式分组和名称");
            onGroupAndNameTextClicked();
            return;
        }
        String expression = String.valueOf(mFunctionEditText.getText()).trim();
        if (!checkSyntax(expression)) {
            showMessage("公式有误，请检查公式和参数");
            return;
        }
        mCustomFunction.setExpression(expression);
        mPresenter.save(mCustomFunction);
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.a)
    public void onAKeyViewClicked(View view) {
        insertText(String.valueOf(((TextView) view).getText()));
    }

    @OnClick(R.id.b)
    public void onBKeyViewClicked(View view) {
        insertText(String.valueOf(((TextView) view).getText()));
    }

    @OnClick(R.id.x)
    public void onCKeyViewClicked(View view) {
        insertText(String.valueOf(((TextView) view).getText()));
    }

    @OnClick(R.id.y)
    public void onDKeyViewClicked(View view) {
        insertText(String.valueOf(((TextView) view).getText()));
    }

    @OnClick(R.id.z)
    public void onEKeyViewClicked(View view) {
        insertText(String.valueOf(((TextView) view).getText()));
    }

    @Override
    public void onNamedArgumentClicked(CustomFunction.NamedArgument item, int position) {
        List<CustomFunction.NamedArgument> brothers = new ArrayList<>(mCustomFunction.getNamedArguments());
        brothers.remove(item);
        NamedArgumentDialog.show(this, item, brothers, new NamedArgumentDialog.CallBack() {
            @Override
            public void onDelete(CustomFunction.NamedArgument removeN) {
                mCustomFunction.getNamedArguments().remove(removeN);
                onNamedArgumentsChanged();
            }

            @Override
            public void onConfirm(CustomFunction.NamedArgument editedN) {
                onNamedArgumentsChanged();
            }

            @Override
            public void onClose() {
            }
        });
    }

    @Override
    public void onAddNamedArgument() {
        NamedArgumentDialog.show(this, null, mCustomFunction.getNamedArguments(), new NamedArgumentDialog.CallBack() {
            @Override
            public void onDelete(CustomFunction.NamedArgument removeN) {
            }

            @Override
            public void onConfirm(CustomFunction.NamedArgument editedN) {
                mCustomFunction.addNamedArgument(editedN);
                onNamedArgumentsChanged();
            }

            @Override
            public void onClose() {
            }
        });
    }

    private void onNamedArgumentsChanged() {
        mNamedArgRVAdapter.notifyDataSetChanged();
        updateLetterKeys();
        updateSyntaxState();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }
}

/*
 * Edits one option item of an option profile: a real value, plus a face value that is either text
 * or an image picked through Matisse. Saving validates the fields in order and asks the host
 * listener about duplicates. For text it then hands the item straight to the host. For face values
 * stored as files, it first copies the picked image with CopyFileService and saves only when the
 * matching CopyFilesTaskFinishedEvent arrives over EventBus. The item to edit can be supplied
 * before the view exists; binding then waits in a one-shot callback run at the end of
 * onCreateView. The host Context must implement the nested listener interface.
 */
package top.leve.datamap.ui.optionitemmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.GlideConfigure;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.utils.ValueTypeUtil;
import top.leve.datamap.io.DataFileUtil;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.io.FilePathPair;
import top.leve.datamap.service.CopyFileService;
import top.leve.datamap.service.events.CopyFilesTaskFinishedEvent;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.utils.GlideApp;
import top.leve.datamap.utils.MimeTypes;
import top.leve.datamap.utils.StringUtil;

public class OptionItemEditFragment extends BaseFragment {

    private final String TAG = OptionItemEditFragment.class.getSimpleName();
    @BindView(R.id.form_layout)
    ViewGroup mFromContainer;
    @BindView(R.id.real_value_ev)
    ClearableEditTextView mRealValueEditTextView;
    @BindView(R.id.face_value_ev)
    ClearableEditTextView mFaceValueEditTextView;
    @BindView(R.id.save_bt)
    TextView mSaveButton;
    @BindView(R.id.same_as_real_value_cb)
    CheckBox mSameAsCheckBox;
    @BindView(R.id.face_value_iv)
    ImageView mFaceValueImageView;
    @BindView(R.id.title_tv)
    TextView mTitleTextView;
    @BindView(R.id.face_img_progress_bar)
    ProgressBar mFaceValueImageProgressBar;
    @BindView(R.id.cancel_bt)
    TextView mCancelButton;

    /**
     * Must be set, through the constructor or setOptionProfile, before saving, image picking or
     * updateEditModel, since all of them read it without a null check.
     */
    private OptionProfile mOptionProfile;
    private Unbinder mUnbinder;
    private OnViewPreparedCallback mOnViewPreparedCallback;
    private OnOptionItemEditFragmentInteractionListener mListener;
    /**
     * Identifies the copy started by the latest save, so finished events from other copies are
     * ignored. It stays 0 until a copy starts.
     */
    private int mCopyFileTaskCode = 0;
    /**
     * Set by bindOptionItemToUI, or by onActivityResult when an image is picked with no item
     * bound. saveOptionItem reads it without a null check.
     */
    private OptionItem mCurrentOptionItem;

    public OptionItemEditFragment() {
    }

    /**
     * Lets the caller supply the profile up front; the no-argument constructor leaves that to
     * setOptionProfile.
     */
    public OptionItemEditFragment(OptionProfile optionProfile) {
        mOptionProfile = optionProfile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lasts from onCreate to onDestroy, so it covers any view teardown and
        // recreation in between.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_optionitem_edit, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // 阻止点击事件向下传递
        view.setOnClickListener(null);

        // The watchers are added before the deferred bind runs, so text set by bindOptionItemToUI
        // already triggers them.
        initView();

        if (mOnViewPreparedCallback != null) {
            mOnViewPreparedCallback.onViewPrepared();
            mOnViewPreparedCallback = null;
        }

        return view;
    }


    private void initView() {
        mRealValueEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirroring applies only to text face values, so typing a real value never
                // overwrites an image path shown in the face field.
                if (mCurrentOptionItem != null &&
                        mCurrentOptionItem.getFaceValueType() == ValueType.TEXT
                        && mSameAsCheckBox.isChecked()) {
                    // 如果两个 edittext 内容一样，则修改其中一个，另一个也跟着变
                    mFaceValueEditTextView.setText(s);
                }
            }
        });

        mFaceValueEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 显示值与真实值不再一致时，取消勾选
                if (mSameAsCheckBox.isChecked() &&
                        mRealValueEditTextView.getText() != null) {
                    // Any edit that makes the two fields differ unchecks the box. The real-value
                    // watcher's own mirrored setText produces equal text and leaves the box
                    // checked.
                    if (!s.toString().equals(mRealValueEditTextView.getText().toString())) {
                        mSameAsCheckBox.setChecked(false);
                    }
                }
            }
        });
    }

    public void setOptionProfile(OptionProfile optionProfile) {
        mOptionProfile = optionProfile;
    }

    @OnClick(R.id.save_bt)
    void saveOptionItem(View view) {
        if (mOptionProfile.getAdminUserId() == null) {
            // 如果 AdminUserId 为空，则设置当前用户 Id 为 AdminUserId
            mOptionProfile.setAdminUserId(App.getCurrUser().getUserId());
        }

        // True 表示是自己创建的，可编辑
        if (!mOptionProfile.isEditable()) {
            // Validation runs in a fixed order and stops at the first failing step, showing that
            // step's message.
            showMessage("当前不可编辑，请修改项目概要后再试！");
            return;
        }

        // 1.真实值空检查
        if (StringUtil.isEmpty(mRealValueEditTextView.getText().toString())) {
            showMessage("请输入真实值。");
            return;
        }

        // 2.真实值重复检查
        if (!hasDuplicateRealValue(mRealValueEditTextView.getText().toString(),
                mOptionProfile.getOptionProfileId(),
                mCurrentOptionItem.getOptionItemId())) {
            // hasDuplicateRealValue returns true when the listener reports that the value does not
            // exist, so the save stops here when the value does exist.
            showMessage("真实值重复，请修改。");
            return;
        }

        // 3.显示值空检查
        if (StringUtil.isEmpty(mFaceValueEditTextView.getText().toString())) {
            showMessage("请输入显示值");
            return;
        }

        // 4.显示值重复检查
        if (!mListener.hasDuplicateFaceValue(mFaceValueEditTextView.getText().toString(),
                mOptionProfile.getOptionProfileId(),
                mCurrentOptionItem.getOptionItemId())) {
            // The listener's answer is used directly, and the save stops whenever it returns
            // false.
            showMessage("显示值重复，请修改");
            return;
        }

        // 校验通过
        mCurrentOptionItem.setOptionProfileId(mOptionProfile.getOptionProfileId());
        // The real value is written before the file branch. The face value is written only in the
        // text branch, or after the copy finishes.
        mCurrentOptionItem.setRealValue(mRealValueEditTextView.getText().toString());
        String faceValue = mFaceValueEditTextView.getText().toString();
        // 需要先拷贝文件，拷贝完成后才能设置 face value，所以这里个判断
        if (ValueTypeUtil.isSaveToFile(mCurrentOptionItem.getFaceValueType())) {
            // A non-null temporary URI marks a newly picked image that has not yet been copied
            // into profile storage.
            if (mCurrentOptionItem.getTempUri() != null) {
                final List<FilePathPair> pairList = new ArrayList<>();
                // The content resolver's MIME type is converted to a file extension. An
                // unrecognised type stops the save before any copy starts.
                String mimeType = MimeTypes.getFileExtension(view.getContext().getContentResolver().getType(mCurrentOptionItem.getTempUri()));
                if (mimeType == null) {
                    showMessage("不支持的类型");
                    return;
                }
                // The target is the profile's option storage folder plus a fresh file name built
                // from the extension and the item ID.
                String targetPath = DataStorageUtils.getOptionStorageAbsolutePath(mCurrentOptionItem.getOptionProfileId()) + "/"
                        + DataFileUtil.getBrandNewTargetFileName(mimeType, mCurrentOptionItem.getOptionItemId(), null);
                pairList.add(new FilePathPair(mCurrentOptionItem.getTempUri(), targetPath));
                // 启动文件拷贝的后台服务
                mCopyFileTaskCode = getCopyFileTaskCode();
                // Saving continues in OnFileCopyTaskFinished once the service reports this task
                // code.
                startCopyFileService(pairList, mCopyFileTaskCode);
            } else {
                // 如果 uri 为空，说明已经拷贝过文件了。
                mListener.onSaveOptionItem(mCurrentOptionItem);
            }
        } else {
            // 如果是非图片类型
            mCurrentOptionItem.setFaceValue(faceValue);
            mListener.onSaveOptionItem(mCurrentOptionItem);
        }
    }

    @OnClick(R.id.cancel_bt)
    void onCancelButtonClicked() {
        mListener.onCloseOptionItemPopupWindow();
    }

    private boolean hasDuplicateRealValue(String realValue, String profileId, String itemId) {
        // Inverts the listener's answer: returns true when, according to the listener, the real
        // value is not already present.
        return !mListener.realValueIsExists(realValue, profileId, itemId);
    }

    @OnCheckedChanged(R.id.same_as_real_value_cb)
    void sameAsCheckBoxClicked(CompoundButton buttonView, boolean isChecked) {
        // 如果设置成相同，则将 real value 的值赋给 face value
        if (isChecked) {
            // Copies the real value into the face field. The face watcher then sees equal text and
            // leaves the box checked.
            mFaceValueEditTextView.setText(mRealValueEditTextView.getText());
        }
    }

    @OnClick(R.id.face_value_iv)
    void getMedia(View v) {

        if (!mOptionProfile.isEditable()) {
            showMessage("非创建者不可编辑！");
            return;
        }

        // Opens a single-image picker that can also take a photo. The request code 6 is the one
        // onActivityResult checks for.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, "top.leve.datamap.fileProvider", "datamap"))
                .forResult(6);
    }

    /**
     * Passes the profile's editability to both text fields.
     */
    private void updateEditModel() {
        mRealValueEditTextView.setEditMode(mOptionProfile.isEditable());
        mFaceValueEditTextView.setEditMode(mOptionProfile.isEditable());
    }

    public void setOptionItemForEditing(final OptionItem optionItem) {

        // Before onCreateView runs, the bound views are null, so binding waits in a callback that
        // onCreateView runs once.
        if (getView() == null) {
            mOnViewPreparedCallback = () -> {
                bindOptionItemToUI(optionItem);
            };
        } else {
            bindOptionItemToUI(optionItem);
        }
    }

    private void bindOptionItemToUI(final OptionItem optionItem) {
        mCurrentOptionItem = optionItem;
        mRealValueEditTextView.setText(optionItem.getRealValue());
        mFaceValueEditTextView.setText(optionItem.getFaceValue());
        // Image 不需要可编辑
        if (optionItem.getFaceValueType() == ValueType.IMAGE) {
            // An image face value is loaded as a bitmap, and the text-mirroring controls are
            // disabled.
            GlideApp.with(this)
                    .asBitmap()
                    .load(optionItem.getFaceValue())
                    .apply(GlideConfigure.REQUEST_OPTIONS_COMMON_IMAGE)
                    .into(mFaceValueImageView);
            mSameAsCheckBox.setChecked(false);
            mSameAsCheckBox.setEnabled(false);
            mFaceValueEditTextView.setEnabled(false);
        } else if (getContext() != null) {
            // For other types the placeholder image is restored and mirroring is enabled again.
            // With no Context, this branch is skipped entirely.
            mFaceValueImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_img_option_item));
            mSameAsCheckBox.setEnabled(true);
            mFaceValueEditTextView.setEnabled(true);
        }
    }

    private void startCopyFileService(List<FilePathPair> pairList, int taskCode) {
        // Controls stay disabled while copying, so the item cannot be changed and the popup cannot
        // be closed until OnFileCopyTaskFinished re-enables them.
        mSaveButton.setEnabled(false);
        mCancelButton.setEnabled(false);
        mRealValueEditTextView.setEnabled(false);
        Intent intent = new Intent(getContext(), CopyFileService.class);
        // The cast to ArrayList holds because saveOptionItem builds the list as one.
        intent.putParcelableArrayListExtra("filePairs4Copy", (ArrayList<? extends Parcelable>) pairList);
        intent.putExtra("copyFileTaskCode", taskCode);
        mFaceValueImageProgressBar.setVisibility(View.VISIBLE);
        getContext().startService(intent);
    }

    private int getCopyFileTaskCode() {
        // The task code is the last five digits of the current time in milliseconds plus a random
        // number from 0 to 999. For example, a time ending in 12345 with a random 400 gives 12745.
        // A time shorter than five digits is used whole.
        String timeMillis = String.valueOf(System.currentTimeMillis());
        return Integer.parseInt(timeMillis.length() < 5 ? timeMillis :
                timeMillis.substring(timeMillis.length() - 5)) + new Random().nextInt(1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 6) {
            if (data != null) {
                // Only the first URI is read, because the picker allows a single selection.
                List<Uri> mSelected = Matisse.obtainResult(data);
                Uri uri = mSelected.get(0);
                GlideApp.with(this)
                        .asBitmap()
                        .load(uri)
                        .apply(GlideConfigure.REQUEST_OPTIONS_COMMON_IMAGE)
                        .into(mFaceValueImageView);

                // With no item bound, a new item is created from the image path and tied to the
                // current profile.
                if (mCurrentOptionItem == null) {
                    mCurrentOptionItem = new OptionItem(uri.getPath());
                    mCurrentOptionItem.setTempUri(uri);
                    mCurrentOptionItem.setOptionProfileId(mOptionProfile.getOptionProfileId());
                } else {
                    mCurrentOptionItem.setFaceValue(uri.getPath());
                    mCurrentOptionItem.setTempUri(uri);
                }
                // Marking the type as image stops the real-value watcher from mirroring text into
                // the face field, which now shows the path.
                mCurrentOptionItem.setFaceValueType(ValueType.IMAGE);
                mSameAsCheckBox.setChecked(false);
                mSameAsCheckBox.setEnabled(false);
                mFaceValueEditTextView.setText(uri.getPath());
                mFaceValueEditTextView.setEditMode(false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host cannot answer duplicate checks or receive saves.
        if (context instanceof OnOptionItemEditFragmentInteractionListener) {
            mListener = (OnOptionItemEditFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + "OnOptionProfileEditFragmentInteractionListener must be implemented!");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The view binding is released on detach. A restored fragment removed before its view was
        // created has none.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    @SuppressWarnings("unused")
    public void OnFileCopyTaskFinished(CopyFilesTaskFinishedEvent event) {
        // The UI is restored for every finished event, including events from other tasks.
        mFaceValueImageProgressBar.setVisibility(View.GONE);
        mCancelButton.setEnabled(true);
        mSaveButton.setEnabled(true);
        mRealValueEditTextView.setEnabled(true);

        List<FilePathPair> pairList = event.getFilePathPairs();
        // An empty pair list means nothing was copied, so nothing is saved.
        if (pairList.size() > 0) {
            // 添加显示值，并保存到数据库
            if (event.getTaskCode() == mCopyFileTaskCode) { // 只处理本次拷贝任务的结果
                // saveOptionItem adds exactly one pair, so the first target is the copied image.
                String absolutePath = pairList.get(0).getTargetPath();
                String faceValue = DataFileUtil.getOptionFileRelativePath(absolutePath);

                // The stored face value is the path relative to option storage. Clearing the
                // temporary URI makes a later save skip the copy.
                mCurrentOptionItem.setFaceValue(faceValue);
                mCurrentOptionItem.setTempUri(null);
                mListener.onSaveOptionItem(mCurrentOptionItem);
            }
        }
    }

    /**
     * Implemented by the hosting Context, as onAttach enforces. It answers the duplicate checks
     * and receives save and close requests.
     */
    interface OnOptionItemEditFragmentInteractionListener {
        boolean realValueIsExists(String realValue, String optionProfileId, String optionItemId);

        boolean hasDuplicateFaceValue(String faceValue, String optionProfileId, String optionItemId);

        void onSaveOptionItem(OptionItem optionItem);

        void onCloseOptionItemPopupWindow();
    }
}

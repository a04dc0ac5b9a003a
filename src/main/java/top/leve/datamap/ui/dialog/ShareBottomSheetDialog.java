/*
 * A bottom-sheet fragment offering WeChat, QQ and Bluetooth share targets plus a close button.
 * onAttach takes the host context as the listener, onCreateDialog inflates the content and looks
 * up the sheet's behavior, and onStart expands the sheet fully. Each target button notifies the
 * listener and then hides the sheet through that same behavior.
 */
package top.leve.datamap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import top.leve.datamap.R;

public class ShareBottomSheetDialog extends BottomSheetDialogFragment {


    public interface ShareBottomSheetDialogInteractionListener {
        void onShareWechatSelected();
        void onShareQQSelected();
        void onShareBluetoothSelected();
    }

    /**
     * Set in onAttach from the host context; the button handlers call it without a null check.
     */
    private ShareBottomSheetDialogInteractionListener mListener;

    /**
     * Set only in onCreateDialog; onStart and hide both use it, so neither may run before the
     * dialog has been created.
     */
    private BottomSheetBehavior<View> mBehavior;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_share, null);
        dialog.setContentView(contentView);

        initView(contentView);

        // The behavior is taken from the content view's parent, so this lookup must follow
        // setContentView, which gives the content view that parent.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());


        return dialog;
    }

    private void initView(View contentView) {
        // 微信
        View wechatButton = contentView.findViewById(R.id.wechat_btn);
        // QQ
        View qqButton = contentView.findViewById(R.id.qq_btn);
        // 蓝牙
        View bluetoothButton = contentView.findViewById(R.id.bluetooth_btn);
        // 关闭并取消
        View closeTextView = contentView.findViewById(R.id.close_tv);

        wechatButton.setOnClickListener(v -> {
            mListener.onShareWechatSelected();
            hide();
        });

        qqButton.setOnClickListener(v -> {
            mListener.onShareQQSelected();
            hide();
        });

        bluetoothButton.setOnClickListener(v -> {
            mListener.onShareBluetoothSelected();
            hide();
        });

        closeTextView.setOnClickListener(v -> hide());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanded on every start so the whole sheet shows instead of a partial height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here at attach time rather than later
        // when a button is tapped.
        if (context instanceof ShareBottomSheetDialogInteractionListener) {
            mListener = (ShareBottomSheetDialogInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement interface " + ShareBottomSheetDialogInteractionListener.class.getSimpleName());
        }
    }

    /**
     * Hides the sheet by setting the behavior state rather than by calling dismiss.
     */
    public void hide() {
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}

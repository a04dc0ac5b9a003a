/*
 * Shows a non-cancelable dialog that fills a recharge card's amount, serial number and activation
 * code from the clipboard and reports the outcome through a callback. The paste button parses the
 * first clipboard item with RefillableCard.parseFromMessage, and confirm is enabled only after a
 * parse succeeds. Confirm builds a fresh card from the displayed text, while cancel just reports
 * cancellation.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.service.net.RefillableCard;

/**
 * 该对话框，要么显示错误，要么操作被取消，要么得到有效的可充值卡。
 */
public class RechargeDialog {

    private static final String TAG = RechargeDialog.class.getSimpleName();

    /**
     * 回调接口，用于通知用户取消或确认
     */
    public interface CallBack {
        void onCancel();
        void onConfirm(RefillableCard card);
    }

    public static void show(Context context, CallBack callback) {

        // 初始化
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(R.layout.dialog_recharge, null, false);
        TextView errorTextView = dialogView.findViewById(R.id.error_tv);
        errorTextView.setVisibility(View.GONE);
        TextView amountTextView = dialogView.findViewById(R.id.amount_tv);
        TextView serialNumberTextView = dialogView.findViewById(R.id.serial_number_tv);
        TextView activeCodeTextView = dialogView.findViewById(R.id.active_code_tv);
        TextView pasteTextView = dialogView.findViewById(R.id.paste_tv);
        TextView cancelTextView = dialogView.findViewById(R.id.cancel_tv);
        TextView confirmTextView = dialogView.findViewById(R.id.confirm_tv);
        // Confirm stays disabled until a paste yields a card, so the amount field holds a value
        // set from a parsed card before Integer.parseInt runs on confirm.
        confirmTextView.setEnabled(false);

        // “粘贴”功能
        pasteTextView.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 判断是否有可用的剪贴板数据
            if (!clipboardManager.hasPrimaryClip()) {
                // An empty clipboard only shows the message and leaves confirm as it was, so
                // fields from an earlier successful paste stay confirmable.
                errorTextView.setVisibility(View.VISIBLE);
                errorTextView.setText("当前剪贴板无数据，请复制收到的充值信息后重试！");
            } else {
                ClipData clipData = clipboardManager.getPrimaryClip();
                // Only the first clip item is read; any further items are ignored.
                ClipData.Item item = clipData.getItemAt(0);
                String message = item.getText().toString();
                RefillableCard card = RefillableCard.parseFromMessage(message);

                // A null result means the text could not be parsed; confirm is disabled again so
                // fields shown from an earlier paste cannot be submitted.
                if (card == null) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText("数据有误，请重试");
                    confirmTextView.setEnabled(false);
                } else {
                    errorTextView.setVisibility(View.GONE);
                    amountTextView.setText(String.valueOf(card.getFaceValue()));
                    serialNumberTextView.setText(card.getSerialNumber());
                    activeCodeTextView.setText(card.getActiveCode());
                    confirmTextView.setEnabled(true);
                }
            }
        });

        // 对话框初始化完成
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(dialogView)
                .setCancelable(false).create();
        alertDialog.show();
        serialNumberTextView.requestFocus();

        // 取消充值
        cancelTextView.setOnClickListener(v -> {
            alertDialog.dismiss();
            callback.onCancel();
        });

        // 确认充值
        confirmTextView.setOnClickListener(v -> {
            // The dialog is dismissed before the callback. The card is rebuilt from the visible
            // text: the serial number is trimmed and lowercased, the activation code only
            // lowercased.
            alertDialog.dismiss();
            RefillableCard card = new RefillableCard(Integer.parseInt(amountTextView.getText().toString()),
                    serialNumberTextView.getText().toString().trim().toLowerCase(),
                    activeCodeTextView.getText().toString().toLowerCase());
            callback.onConfirm(card);
        });
    }


}

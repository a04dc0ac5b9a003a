/*
 * Builds an encrypted authorization string for a project template that expires 24 hours from now,
 * draws it as a QR code and shows it in a non-cancelable dialog with the project name, identifier
 * and expiry. If encryption returns null, the optional error callback is told and no dialog is
 * shown. If QR generation or the dialog setup throws, the failure message view is made visible and
 * the error callback receives the same message.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Date;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.utils.DateFormatUtil;
import top.leve.datamap.data.utils.ProjectAuthorityUtil;

/**
 * 项目授权对话框
 */

public class ProjectAuthorityDialog {

    /**
     * 错误回调
     */
    public interface OnErrorCallBack {
        /**
         * Called with a user-facing failure message; callers may pass null to ignore errors.
         */
        void onError(String message);
    }

    public static void show(Context context,
                            ProjectTemplateEntityProfile templateEntityProfile,
                            OnErrorCallBack errorCallBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_project_authority, null);
        TextView titleTextView = view.findViewById(R.id.title_tv);
        TextView infoTextView = view.findViewById(R.id.info_tv);
        TextView failMessageTextView = view.findViewById(R.id.fail_message_tv);
        TextView closeTextView = view.findViewById(R.id.close_tv);
        titleTextView.setText("正在生成授权二维码");
        ImageView img = view.findViewById(R.id.qrcode_iv);
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        // The expiry is the current time plus 24 × 60 × 60 × 1000 = 86,400,000 ms, one day, which
        // fits in an int before it is added to the long.
        Date date = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
        // 加密内容
        String content = ProjectAuthorityUtil.getEncrypted(
                templateEntityProfile.getProjectTemplateId(),
                templateEntityProfile.getAdminUserId(),
                date.getTime());
        // A null result from ProjectAuthorityUtil is treated as failure, and the method returns
        // before any dialog is built.
        if (content == null) {
            if (errorCallBack != null) {
                errorCallBack.onError("生成授权码失败，请重试！");
            }
            return;
        }

        //生成二维码
        try {
            // Encodes the encrypted string as a 900 × 900 pixel QR bitmap; this and the lines
            // after it run inside the try, so any exception goes to the catch below.
            Bitmap bitmap = barcodeEncoder.encodeBitmap(content, BarcodeFormat.QR_CODE, 900, 900);
            final AlertDialog dialog = new AlertDialog.Builder(context).setView(view)
                    .setCancelable(false).create();
            dialog.show();
            img.setImageBitmap(bitmap);
            // Replaces the "generating" title set earlier with the instruction to show the code.
            titleTextView.setText("请向申请人出示此码");
            infoTextView.setText("项目名称：" + templateEntityProfile.getEntityName()
                    + "\n项目识别符：" + templateEntityProfile.getProjectTemplateId()
                    + "\n有效期至：" + DateFormatUtil.formatDate(date));
            // The dialog is not cancelable, so this close button is its only exit.
            closeTextView.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            failMessageTextView.setVisibility(View.VISIBLE);
            if (errorCallBack != null) {
                errorCallBack.onError("生成授权码失败，请重试！");
            }
        }
    }

}

/*
 * Shows a cancellable dialog with a fixed title and a file path, an open button and an optional
 * delete button. Each button runs its callback and then dismisses the dialog.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import top.leve.datamap.R;

public class FileNameDisplayDialog {

    public interface OnDeleteCallBack {
        void onDelete();
    }

    public interface OnOpenFileListener {
        void onOpenFile();
    }

    public static void show(Context context, String filePath,
                            OnDeleteCallBack onDeleteCallBack,
                            OnOpenFileListener onOpenFileListener) {

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_filename_display, null, false);
        TextView titleTv = contentView.findViewById(R.id.title_tv);
        TextView filePathTv = contentView.findViewById(R.id.file_path_tv);
        TextView deleteTv = contentView.findViewById(R.id.delete_tv);
        TextView openFileTv = contentView.findViewById(R.id.open_file_tv);

        titleTv.setText("展示文件路径");
        filePathTv.setText(filePath);

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(contentView).setCancelable(true).create();
        alertDialog.show();

        // Without a delete callback the delete view is hidden, and the open view gets the drawable
        // for a lone button.
        if (onDeleteCallBack == null) {
            deleteTv.setVisibility(View.GONE);
            openFileTv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_single_button));
        } else {
            deleteTv.setOnClickListener(v -> {
                onDeleteCallBack.onDelete();
                alertDialog.dismiss();
            });
        }

        // onOpenFileListener is called without a null check, so it must be supplied.
        openFileTv.setOnClickListener(v -> {
            onOpenFileListener.onOpenFile();
            alertDialog.dismiss();
        });
    }

    private static void openFile(Context context, String filePath) {
        Toast.makeText(context, "调用第三方程序打开文件", Toast.LENGTH_SHORT).show();
    }
}

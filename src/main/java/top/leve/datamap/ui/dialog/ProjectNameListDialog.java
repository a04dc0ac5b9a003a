/*
 * Shows a non-cancelable dialog listing project names in a vertical RecyclerView backed by
 * ProjectNameRVAdapter. The caller's listener is wrapped so that tapping an item forwards it and
 * then dismisses the dialog. The close button dismisses without calling the listener.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

/**
 * 项目名称列表对话框
 */

public class ProjectNameListDialog {

    public static void show(Context context,
                            List<ProjectTemplateEntityProfile> values,
                            ProjectNameRVAdapter.OnItemClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_project_name_list, null, false);
        TextView closeTextView = view.findViewById(R.id.close_tv);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The dialog is created before the adapter so the wrapping listener below can capture it
        // and dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .create();

        recyclerView.setAdapter(new ProjectNameRVAdapter(values, new ProjectNameRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(ProjectTemplateEntityProfile item) {
                // Forwards the tapped profile to the caller before dismissing.
                listener.onItemClicked(item);
                dialog.dismiss();
            }
        }));

        dialog.show();
        // Closing here calls no callback, so the caller is not told that the user picked nothing.
        closeTextView.setOnClickListener(v -> dialog.dismiss());
    }

}

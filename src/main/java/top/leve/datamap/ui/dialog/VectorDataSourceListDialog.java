/*
 * Shows a single-choice list of vector data sources and returns the chosen one through
 * Callback.onConfirm. show builds the list with a VectorDataSourceListAdapter whose selection
 * listener is the only thing that enables the confirm view. Confirm is therefore usable exactly
 * while a row is selected.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.VectorDataSource;

public class VectorDataSourceListDialog {

    public static void show(Context context, List<VectorDataSource> vectorDataSourceList, Callback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vectordatasource_list, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        TextView confirmTextView = view.findViewById(R.id.confirm_tv);

        TextView cancelTextView = view.findViewById(R.id.cancel_tv);

        // Confirm starts disabled and is enabled only when the adapter reports a non-null
        // selection, so onConfirm gets a null only if nothing is selected, which this flow
        // prevents.
        confirmTextView.setEnabled(false);

        // A one-column grid behaves as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

        VectorDataSourceListAdapter adapter = new VectorDataSourceListAdapter(vectorDataSourceList, vectorDataSource -> confirmTextView.setEnabled(vectorDataSource != null));

        recyclerView.setAdapter(adapter);

        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // Runs once the dialog is shown and hides the AlertDialog's own positive and negative
        // buttons, so only the layout's confirm and cancel views act as actions.
        dialog.setOnShowListener(dialogInterface -> {
            AlertDialog alertDialog = (AlertDialog) dialogInterface;
            Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setVisibility(View.GONE);
            button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            button.setVisibility(View.GONE);
        });

        confirmTextView.setOnClickListener((view1) -> {
            callback.onConfirm(adapter.getSelected());
            dialog.dismiss();
        });

        // Cancel only dismisses the dialog.
        cancelTextView.setOnClickListener((view1) -> dialog.dismiss());

        dialog.show();
    }

    public interface Callback {
        void onConfirm(VectorDataSource vectorDataSource);

        void onCancel();
    }
}

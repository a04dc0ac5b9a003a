/*
 * Shows the tools from ToolBoxConstant.DATA_HELPER_TOOLS in a three-column grid and forwards the
 * tapped tool to the caller's listener. The adapter gets a wrapping listener that calls the caller
 * first and then dismisses, so picking a tool closes the dialog. The close text dismisses without
 * calling back.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import top.leve.datamap.R;
import top.leve.datamap.data.utils.ToolBoxConstant;
import top.leve.datamap.ui.fragment.TextIcon;

public class DataHelperToolDialog {

  public static void show(Context context, OnItemClickedListener listener) {

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_datahelpertool, null, false);

    TextView closeTv = view.findViewById(R.id.close_tv);
    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

    // Created before the adapter so that the wrapping listener can capture it and dismiss it.
    final AlertDialog dialog =
        new AlertDialog.Builder(context).setView(view).setCancelable(false).create();

    recyclerView.setAdapter(
        new DataHelperToolRVAdapter(
            Arrays.asList(ToolBoxConstant.DATA_HELPER_TOOLS),
            new OnItemClickedListener() {
              @Override
              public void onDataHelperToolClicked(TextIcon toolItem) {
                listener.onDataHelperToolClicked(toolItem);
                dialog.dismiss();
              }
            }));

    dialog.show();
    closeTv.setOnClickListener(view1 -> dialog.dismiss());
  }

  public interface OnItemClickedListener {
    void onDataHelperToolClicked(TextIcon toolItem);
  }
}

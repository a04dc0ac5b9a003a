/*
 * Shows an informational dialog built from an inflated layout, with no buttons or callbacks.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import top.leve.datamap.R;

public class AboutMeDialog {

    public static void show(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_aboutme, null, false);

        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();

        // A tap anywhere on the root view closes the dialog.
        view.setOnClickListener(view1 -> dialog.dismiss());
        dialog.show();

    }


}

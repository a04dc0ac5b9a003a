/*
 * A callback pair that lets a dialog report that it was closed or that deletion was requested.
 */
package top.leve.datamap.ui.dialog;

public interface DeletableDialogCallback {
    void onClose();
    void onDelete();
}

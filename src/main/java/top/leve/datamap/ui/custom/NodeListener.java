/*
 * Callbacks that pass a NodeView when it asks for a dialog, navigation, folding or unfolding of
 * its subtree, a data change or its deletion.
 */
package top.leve.datamap.ui.custom;

public interface NodeListener {

    void onOpenDialog(NodeView node);

    void onNavigate(NodeView node);

    void onUnfoldSubTree(NodeView node);

    void onFoldSubTree(NodeView node);

    /**
     * 当节点内置数据发生变化时被调用
     *
     * @param node 数据发生变化的节点
     */
    void onDataChanged(NodeView node);

    void onNodeDeleted(NodeView node);
}

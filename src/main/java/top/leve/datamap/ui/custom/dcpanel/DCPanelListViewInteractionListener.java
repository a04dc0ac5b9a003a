/*
 * A list-panel listener that adds two events to the header, value-change and message callbacks: a
 * list item click and an operation button click. Each event carries the content provider and the
 * DataCell, so the handler can write changes back through the provider. The item click also
 * carries the clicked OptionItem and a boolean named invokesShowTextFragmentDialog.
 */
package top.leve.datamap.ui.custom.dcpanel;

import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.OptionItem;

public interface DCPanelListViewInteractionListener extends DCPanelHeaderViewUser, ValueChangedListener, DCPanelMessageReceiver {

    /**
     * 当DCPanelView中的ListView的条目被点击后的回调
     *
     * @param dcPanelListViewContentProvider ListViewContentProvider接口对象
     * @param dataCell                       DataCell对象
     * @param optionItem                     被点击的OptionItem对象
     */
    void onDCPanelListViewItemClicked(DCPanelListViewContentProvider dcPanelListViewContentProvider, DataCell dataCell, OptionItem optionItem, boolean invokesShowTextFragmentDialog);

    /**
     * 当DCPanelView中的ListView的按钮被点击后的回调，适合使用弹窗方式进行编辑或选择值
     *
     * @param dcPanelListViewContentProvider ListViewContentProvider接口对象
     * @param dataCell                       DataCell对象
     */
    void onDCPanelListViewOperationButtonClicked(DCPanelListViewContentProvider dcPanelListViewContentProvider, DataCell dataCell);
}

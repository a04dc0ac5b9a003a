package top.leve.datamap.ui.custom.dcpanel;

import android.view.View;

import top.leve.datamap.data.model.OptionItem;

public interface DCPanelListViewRVItemListener {
    /**
     * Receives the adapter's notices, such as "not editable" or "limit reached", in place of the
     * action.
     */
    void showMessage(String message);
    /**
     * 当列表项中的按钮以外的区域被点击时调用的方法
     *
     * @param v             被点击的View
     * @param optionItem    列表项对应的OptionItem对象
     * @param editableCheck 用来检测数据值是否可编辑
     */
    void onItemClicked(View v, OptionItem optionItem, boolean editableCheck);

    /**
     * 当列表项中的按钮被点击时调用的方法
     *
     * @param v 被点击的View
     */
    void onOperationButtonClicked(View v);
}

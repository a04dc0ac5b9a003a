/*
 * Callback interface through which a list of custom functions reports the item the user selected.
 */
package top.leve.datamap.ui.fragment.tool.funccalc;

import top.leve.datamap.data.model.CustomFunction;

public interface CustomFunctionListSelectionChangedListener {

    /**
     * 代表在自定义函数列表中的某项被选中
     *
     * @param item 被选中的列表项
     */
    void onCustomFunctionItemSelected(CustomFunction item);
}

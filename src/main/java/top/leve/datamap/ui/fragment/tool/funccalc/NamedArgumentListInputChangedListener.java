package top.leve.datamap.ui.fragment.tool.funccalc;

import top.leve.datamap.data.model.CustomFunction;

/**
 * Called on each edit: blank input is reported as 0, and unparsable input is not reported.
 */
public interface NamedArgumentListInputChangedListener {

    /**
     * 在命名形参的输入值被更改时调用
     *
     * @param argument {@link CustomFunction.NamedArgument}
     * @param value    新值
     */
    void onArgumentValueChanged(CustomFunction.NamedArgument argument, Double value);
}

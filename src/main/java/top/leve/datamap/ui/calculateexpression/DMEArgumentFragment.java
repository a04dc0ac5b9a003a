/*
 * Lists the arguments of a calculation expression. The base list fragment receives the host
 * listener type and the list layout, and createAdapter builds the row adapter over the inherited
 * values and listener. populateData passes a new argument list to replaceValues. A row click
 * reaches the host through onArgumentItemClicked, with the argument and its position.
 */
package top.leve.datamap.ui.calculateexpression;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.dmexpression.DMEArgument;
import top.leve.datamap.ui.base.BaseListFragment;

/**
 * 计算表达式的参数列表，宿主须实现{@link OnArgumentFragmentInteractionListener}。
 */
public class DMEArgumentFragment extends BaseListFragment<DMEArgument,
        DMEArgumentFragment.OnArgumentFragmentInteractionListener, DMEArgumentRVAdapter> {

    public DMEArgumentFragment() {
        super(OnArgumentFragmentInteractionListener.class, R.layout.fragment_dmeargument_list);
    }

    @Override
    protected DMEArgumentRVAdapter createAdapter() {
        return new DMEArgumentRVAdapter(mValues, mListener);
    }

    public void populateData(List<DMEArgument> arguments) {
        replaceValues(arguments);
    }

    public interface OnArgumentFragmentInteractionListener {
        void onArgumentItemClicked(DMEArgument argument, int position);
    }
}

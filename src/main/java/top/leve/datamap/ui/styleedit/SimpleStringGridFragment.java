package top.leve.datamap.ui.styleedit;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.ui.base.BaseListFragment;

/**
 * 以网格显示一组字符串（如样式条件的字段值），点击某项交给宿主处理。
 */
public class SimpleStringGridFragment extends BaseListFragment<String,
        SimpleStringGridFragment.OnSimpleStringGridFragmentInteractionListener, StringRVAdapter> {

    private static final int SPAN_COUNT = 3;

    public interface OnSimpleStringGridFragmentInteractionListener {
        void onSimpleStringGridItemClicked(String value, int position);
    }

    public SimpleStringGridFragment() {
        super(OnSimpleStringGridFragmentInteractionListener.class);
    }

    @Override
    protected StringRVAdapter createAdapter() {
        return new StringRVAdapter(mValues, mListener);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, SPAN_COUNT);
    }

    public void populateData(List<String> values) {
        replaceValues(values);
    }
}

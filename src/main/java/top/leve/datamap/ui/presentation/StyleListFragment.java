package top.leve.datamap.ui.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import top.leve.datamap.R;
import top.leve.datamap.data.model.style.Style;
import top.leve.datamap.ui.base.BaseFragment;

/**
 * 分类样式列表：全选、清除选择、删除所选和新增；列表即宿主显示方案中的样式列表。
 */
public class StyleListFragment extends BaseFragment {

    public interface OnStyleListFragmentInteractionListener {

        void onStyleItemClicked(Style style, int position);

        void onSelectedStyleItemsChanged(List<Style> selectedStyles);

        void onAddStyleClicked();
    }

    TextView mSelectAllButton;
    TextView mClearSelectionButton;
    TextView mDeleteButton;
    TextView mAddButton;

    private List<Style> mStyles = new ArrayList<>();
    private OnStyleListFragmentInteractionListener mListener;
    private StyleRVAdapter mAdapter;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnStyleListFragmentInteractionListener)) {
            throw new RuntimeException(context + " must implement OnStyleListFragmentInteractionListener");
        }
        mListener = (OnStyleListFragmentInteractionListener) context;
        mAdapter = new StyleRVAdapter(mStyles, mListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_style_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(mAdapter);
        updateButtons();
        return view;
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * 显示给定列表；删除所选直接从该列表移除。
     */
    public void setStyles(List<Style> styles) {
        mStyles = styles;
        mAdapter = new StyleRVAdapter(mStyles, mListener);
        View view = getView();
        if (view != null) {
            ((RecyclerView) view.findViewById(R.id.recycler_view)).setAdapter(mAdapter);
            updateButtons();
        }
    }

    public void notifyStylesChanged() {
        mAdapter.notifyDataSetChanged();
    }

    void onSelectAll() {
        List<Style> selected = mAdapter.getSelectedItems();
        selected.clear();
        selected.addAll(mStyles);
        mAdapter.notifyDataSetChanged();
        selectionChanged();
    }

    void onClearSelection() {
        mAdapter.getSelectedItems().clear();
        mAdapter.notifyDataSetChanged();
        selectionChanged();
    }

    void onDeleteSelected() {
        List<Style> selected = mAdapter.getSelectedItems();
        mStyles.removeAll(selected);
        selected.clear();
        mAdapter.notifyDataSetChanged();
        selectionChanged();
    }

    void onAdd() {
        mListener.onAddStyleClicked();
    }

    private void selectionChanged() {
        updateButtons();
        mListener.onSelectedStyleItemsChanged(mAdapter.getSelectedItems());
    }

    private void updateButtons() {
        if (mDeleteButton == null) {
            return;
        }
        boolean hasSelection = !mAdapter.getSelectedItems().isEmpty();
        mDeleteButton.setEnabled(hasSelection);
        mClearSelectionButton.setEnabled(hasSelection);
    }
}

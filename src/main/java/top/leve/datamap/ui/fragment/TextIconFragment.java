/*
 * Shows a grid of TextIcon cells and forwards clicks to the host Activity, which must implement
 * TextIconFragmentItemInteractionListener. newInstance copies the icons into mTextIcons and puts
 * only the column count into the argument Bundle.
 */
package top.leve.datamap.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;

/**
 * 图标加文字的网格（如地图的控制栏），点击交给宿主。宿主必须实现 TextIconFragmentItemInteractionListener。
 */
public class TextIconFragment extends BaseFragment {

    private static final String COLUMN_COUNT = "columnCount";

    private final List<TextIcon> mTextIcons = new ArrayList<>();

    private TextIconFragmentItemInteractionListener mListener;

    public static TextIconFragment newInstance(List<TextIcon> textIcons, int columnCount) {
        TextIconFragment fragment = new TextIconFragment();
        // The icons are copied, so later changes to the caller's list do not reach the grid.
        fragment.mTextIcons.addAll(textIcons);
        Bundle args = new Bundle();
        args.putInt(COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host does not implement the listener, so an attached
        // fragment always holds a listener for the adapter.
        if (context instanceof TextIconFragmentItemInteractionListener) {
            mListener = (TextIconFragmentItemInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + "必须实现“TextIconFragmentItemInteractionListener”接口");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_texticon_grid, container, false);
        // With no arguments, or no value under the key, the grid falls back to one column, which
        // is a plain list.
        int columnCount = getArguments() == null ? 1 : getArguments().getInt(COLUMN_COUNT, 1);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columnCount));
        recyclerView.setAdapter(new TextIconRVAdapter(mTextIcons, mListener));
        return recyclerView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so that the fragment holds no reference to the old Activity.
        mListener = null;
    }

    public interface TextIconFragmentItemInteractionListener {
        void onTexIconFragmentItemClicked(TextIcon textIcon);
    }
}

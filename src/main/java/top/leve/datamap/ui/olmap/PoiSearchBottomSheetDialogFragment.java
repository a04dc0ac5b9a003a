/*
 * Shows a bottom-sheet dialog where the user types a POI search term, picks a query type from a
 * popup menu, and sees the results in a list. The hosting Context must implement the nested
 * listener interface. onAttach stores the listener, the search button sends it the trimmed text
 * and the current query type, and the list adapter receives it for item clicks. The host reports
 * back through onStartSearch, onSearchResult, onSearchError and onSearchComplete. Results that
 * arrive before the view exists are kept in the shared list, and the adapter refresh waits in a
 * one-shot callback that runs at the end of view setup.
 */
package top.leve.datamap.ui.olmap;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.service.net.tianmap.TDTSRespPoi;
import top.leve.datamap.service.net.tianmap.TianMapSearchResponse;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.ui.custom.LoadMoreBar;

public class PoiSearchBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Taken from the sheet's parent view once the content is set. onStart and hide both use it, so
     * both assume onCreateDialog has already run.
     */
    private BottomSheetBehavior<View> mBehavior;

    private OnPoiSearchDialogFragmentInteractionListener mListener;

    private PoiRVAdapter mAdapter;

    /**
     * One list instance is shared with the adapter for the fragment's whole life. onSearchResult
     * refills it in place, so the adapter always reads the same object.
     */
    private final List<TDTSRespPoi> mAdapterData = new ArrayList<>();
    /**
     * Set only when results arrive before the adapter exists. It runs once and is cleared at the
     * end of initView.
     */
    private BaseFragment.OnViewPreparedCallback mOnViewPreparedCallback;

    private ClearableEditTextView mEditTextView;

    private TextView mQueryTypeButton;
    private PopupMenu mQueryTypePopupMenu;
    private PoiSearchQueryType mCurrentQueryType;

    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_fragment_poi_search_bottom_sheet, null);
        initView(contentView);
        dialog.setContentView(contentView);
        // The behavior belongs to the sheet container, which is the content view's parent, so it
        // can only be looked up after setContentView has attached the content.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        return dialog;
    }


    private void initView(View rootView) {
        mEditTextView = rootView.findViewById(R.id.search_et);
        TextView searchButton = rootView.findViewById(R.id.search_button);

        mQueryTypeButton = rootView.findViewById(R.id.query_type_button);

        RecyclerView rv = rootView.findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        // mListener is already set here because onAttach comes before onCreateDialog in the
        // fragment lifecycle.
        mAdapter = new PoiRVAdapter(mAdapterData, mListener);
        rv.setAdapter(mAdapter);

        prepareQueryTypePopupMenu();

        mQueryTypeButton.setOnClickListener(v -> showQueryTypePopupMenu());

        mEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input keeps the button disabled; for example, "  " trims to
                // length 0.
                searchButton.setEnabled(s != null && s.toString().trim().length() > 0);
            }
        });

        searchButton.setOnClickListener(v -> {
            Editable editable = mEditTextView.getText();
            if (editable != null) {
                // The text is trimmed again, so the listener never receives surrounding spaces.
                // mCurrentQueryType was set by prepareQueryTypePopupMenu before any click could
                // happen.
                mListener.onSearchPoi(editable.toString().trim(),mCurrentQueryType);
                hideSoftInput();
            }
        });
        // Starts disabled because the watcher only fires after the first edit.
        searchButton.setEnabled(false);


        // Runs the deferred adapter refresh queued by onSearchResult, now that mAdapter exists.
        // Clearing the callback keeps it from running twice.
        if (mOnViewPreparedCallback != null) {
            mOnViewPreparedCallback.onViewPrepared();
            mOnViewPreparedCallback = null;
        }
    }

    private void prepareQueryTypePopupMenu() {
        mQueryTypePopupMenu = new PopupMenu(getContext(), mQueryTypeButton);
        mQueryTypePopupMenu.inflate(R.menu.poi_search_query_type_menu);
        // The first menu entry is the default, so the button label and mCurrentQueryType start out
        // matching it.
        MenuItem defaultMenuItem = mQueryTypePopupMenu.getMenu().getItem(0);
        mQueryTypeButton.setText(defaultMenuItem.getTitle());
        updateCurrPoiSearchQueryType(defaultMenuItem);

        mQueryTypePopupMenu.setOnMenuItemClickListener(item -> {
            mQueryTypeButton.setText(item.getTitle());
            updateCurrPoiSearchQueryType(item);
            return false;
        });
    }

    /**
     * Maps menu IDs to query types. An item with any other ID leaves the current type unchanged.
     */
    private void updateCurrPoiSearchQueryType(MenuItem item) {
        if (item.getItemId() == R.id.view) {
            mCurrentQueryType = PoiSearchQueryType.VIEW;
        } else if (item.getItemId() == R.id.nearby) {
            mCurrentQueryType = PoiSearchQueryType.NEARBY;
        }
    }

    private void showQueryTypePopupMenu() {
        mQueryTypePopupMenu.show();
    }

    private void hideSoftInput() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mEditTextView == null || imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(mEditTextView.getWindowToken(), 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the sheet fully expanded, rather than at its peek height, each time the dialog
        // starts.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Hides the sheet by moving it to the hidden state instead of dismissing the fragment.
     */
    public void hide() {
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails fast when the host cannot receive search requests and item clicks.
        if (context instanceof OnPoiSearchDialogFragmentInteractionListener) {
            mListener = (OnPoiSearchDialogFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement interface " + OnPoiSearchDialogFragmentInteractionListener.class.getSimpleName());
        }
    }

    public void onSearchResult(@NonNull TianMapSearchResponse response) {
        mAdapterData.clear();
        // A zero count leaves the list empty without reading the POI list.
        if (response.getCount() > 0) {
            mAdapterData.addAll(response.getPois());
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            // The lambda reads mAdapter when it runs, which is after initView has created it.
            mOnViewPreparedCallback = () -> mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both the error and the completion calls end in the no-more-data footer state. Before the
     * adapter exists, either call has no effect.
     */
    public void onSearchError(String message) {
        if (mAdapter != null) {
            mAdapter.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
        }
    }

    public void onSearchComplete() {
        if (mAdapter != null) {
            mAdapter.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
        }
    }

    /**
     * Shows the loading footer. The call is ignored until the adapter exists.
     */
    public void onStartSearch() {
        if (mAdapter != null) {
            mAdapter.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        }
    }

    /**
     * Must be implemented by the hosting Context, as onAttach enforces.
     */
    public interface OnPoiSearchDialogFragmentInteractionListener {
        void onPoiSearchResultItemClicked(TDTSRespPoi poi);

        void onSearchPoi(String searchWords,PoiSearchQueryType queryType);
    }

    public enum PoiSearchQueryType {
        NEARBY, VIEW
    }
}

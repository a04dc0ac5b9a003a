/*
 * Binds a list of DataCell items to data-collection rows, picking one of six row layouts from the
 * view type that ViewTypeUtil computes from each cell's descriptor. Each holder wraps one DCPanel
 * custom view. On bind, the adapter hands that view the shared listener and the current button
 * flags, fills it from the cell, and for editable kinds applies the result of the project
 * authorization check. The flag and authorization setters rebind every row through
 * notifyDataSetChanged, so a new value reaches rows already on screen. When an edit-text row
 * leaves the window, its input focus is cleared.
 */
package top.leve.datamap.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataHolder;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.utils.ViewTypeUtil;
import top.leve.datamap.ui.custom.dcpanel.DCPanelCalculatedView;
import top.leve.datamap.ui.custom.dcpanel.DCPanelEditTextView;
import top.leve.datamap.ui.custom.dcpanel.DCPanelListView;
import top.leve.datamap.ui.custom.dcpanel.DCPanelNoteView;
import top.leve.datamap.ui.custom.dcpanel.DCPanelOneAndButtonView;
import top.leve.datamap.ui.custom.dcpanel.DCPanelSelectView;
import top.leve.datamap.ui.custom.dcpanel.InputProvider;
import top.leve.datamap.utils.StringUtil;

public class DataCollectFragmentRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag built from the class name; it is used by the text and select branches of binding.
     */
    private final String TAG = DataCollectFragmentRVAdapter.class.getSimpleName();
    /**
     * The list is stored as passed in, not copied, and is read directly by getItemCount,
     * getItemViewType and binding. Changes made to it elsewhere show on screen only after a notify
     * call.
     */
    private final List<DataCell> mValues;
    private final DataCollectPanelListener mListener;
    private final OptionItemRepository mOptionItemRepository;
    /**
     * All four flags start true, so until a setter runs every row shows its memo, data-helper and
     * history buttons and every editable kind can be edited.
     */
    private boolean mMemoButtonAvailable = true;
    private boolean mDataHelperButtonAvailable = true;
    private boolean mHistoryButtonAvailable = true;
    /**
     * True means the project has no authorization control and every cell is editable. False
     * switches checkAuthorization to per-cell collector matching.
     */
    private boolean mHasAuthorization = true;//项目权限

    /**
     * The context argument is not kept; only the list, the listener and the option repository are
     * stored.
     */
    public DataCollectFragmentRVAdapter(List<DataCell> items, DataCollectPanelListener listener, Context context, OptionItemRepository optionItemRepository) {
        mValues = items;
        mListener = listener;
        mOptionItemRepository = optionItemRepository;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. Values 1 to 5 each pick a dedicated layout and
        // holder, and any other value falls back to the note layout. For example, type 3 inflates
        // the list layout and yields a ListViewHolder.
        switch (viewType) {
            case 2:
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_datacollect_item_text, parent, false));
            case 3:
                return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_datacollect_item_list, parent, false));
            case 4:
                return new SelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_datacollect_item_select, parent, false));
            case 5:
                return new CalcViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_datacollect_item_calculated, parent, false));
            case 1:
                return new EditTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_datacollect_item_edittext, parent, false));
            default:
                return new NoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_datacollect_item_note, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //检查项目权限决定用户能否修改
        boolean isEditable = checkAuthorization(mValues.get(position));
        // The holder classes are unrelated subclasses, so at most one of these instanceof checks
        // matches for a given holder.
        if (holder instanceof TextViewHolder) {
            DCPanelOneAndButtonView contentView = ((TextViewHolder) holder).mContentView;
            contentView.setListener(mListener);
            contentView.setMemoButtonAvailable(mMemoButtonAvailable);
            contentView.setDataHelperButtonAvailable(mDataHelperButtonAvailable);
            Log.i(TAG, "TextViewHolder");
            // The text, list and select panels receive the option repository when they are filled.
            // Edit-text, note and calculated panels get null instead.
            contentView.populateDataCell(mValues.get(position), mOptionItemRepository);

            // Editability is applied after populateDataCell, so it is the last state set on the
            // row.
            contentView.setEditable(isEditable);

        }

        if (holder instanceof EditTextViewHolder) {
            DCPanelEditTextView contentView = ((EditTextViewHolder) holder).mContentView;
            contentView.setDCPanelEditTextViewInteractionListener(mListener);
            contentView.setMemoButtonAvailable(mMemoButtonAvailable);
            contentView.setDataHelperButtonAvailable(mDataHelperButtonAvailable);
            // The edit-text row is the only kind that receives the history-button flag.
            contentView.setHistoryButtonAvailable(mHistoryButtonAvailable);
            contentView.populateDataCell(mValues.get(position), null);

            contentView.setEditable(isEditable);
        }

        if (holder instanceof ListViewHolder) {
            DCPanelListView contentView = ((ListViewHolder) holder).mContentView;
            contentView.setListener(mListener);
            contentView.setMemoButtonAvailable(mMemoButtonAvailable);
            contentView.setDataHelperButtonAvailable(mDataHelperButtonAvailable);
            contentView.populateDataCell(mValues.get(position), mOptionItemRepository);

            contentView.setEditable(isEditable);
        }

        if (holder instanceof SelectViewHolder) {
            DCPanelSelectView contentView = ((SelectViewHolder) holder).mContentView;
            contentView.setDCPanelSelectViewInteractionListener(mListener);
            contentView.setMemoButtonAvailable(mMemoButtonAvailable);
            contentView.setDataHelperButtonAvailable(mDataHelperButtonAvailable);
            // Logs the cell's current value before the select panel is filled. This calls
            // getDataHolder on the cell, so it expects a non-null holder.
            Log.i(TAG, "当前取值：" + mValues.get(position).getDataHolder().getValue());
            contentView.populateDataCell(mValues.get(position), mOptionItemRepository);

            contentView.setEditable(isEditable);
        }

        if (holder instanceof NoteViewHolder) {
            DCPanelNoteView contentView = ((NoteViewHolder) holder).mContentView;
            // Note rows get only the listener and the cell. They receive no button flags and no
            // editability, so authorization never changes them.
            contentView.setDCPanelHeaderViewUser(mListener);
            contentView.populateDataCell(mValues.get(position), null);
        }

        if (holder instanceof CalcViewHolder) {
            DCPanelCalculatedView contentView = ((CalcViewHolder) holder).mContentView;
            contentView.setDCPanelCalculatedViewInteractionListener(mListener);
            // Calculated rows, like note rows, skip the button flags and setEditable.
            contentView.populateDataCell(mValues.get(position), null);
        }
    }

    /**
     * 权限检查
     *
     * @param dataCell 采集项
     * @return 能否修改
     */
    private boolean checkAuthorization(DataCell dataCell) {
        //项目级别权限
        if (mHasAuthorization) {
            //没有权限控制的情况
            return true;
        } else {
            //启用权限控制的情况，仅负责人可以修改
            DataHolder dataHolder = dataCell.getDataHolder();

            // With authorization control on, only cells whose holder is a ProjectDataEle can be
            // editable. Any other holder type, including null, returns false.
            if (dataHolder instanceof ProjectDataEle) {
                String dataCollectorId = ((ProjectDataEle) dataHolder).getDataCollectorId();

                //默认用户是可以编辑的
                if (StringUtil.isEmpty(dataCollectorId))
                    return true;
                else {
                    // A non-empty collector id must equal the current user's id. For example,
                    // collector "u1" with current user "u1" gives true, and current user "u2"
                    // gives false. The empty-id case has already returned true above.
                    return dataCollectorId.equals(App.getCurrUser().getUserId());
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type returned here is the viewType that onCreateViewHolder switches on, so the two
        // must agree on the numbering.
        return ViewTypeUtil.getViewType(mValues.get(position).getDataDescriptor());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Adds nothing beyond the default behaviour.
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // A recycled edit-text row could otherwise keep input focus after scrolling off screen.
        // Focus is cleared only if the panel currently has it.
        super.onViewDetachedFromWindow(holder);
        //清除聚焦
        if (holder instanceof EditTextViewHolder) {
            EditTextViewHolder editTextViewHolder = (EditTextViewHolder) holder;
            if (editTextViewHolder.mContentView.hasFocus()) {
                editTextViewHolder.mContentView.clearEditTextFocus();
            }
        }
    }

    /**
     * 数据收集过程是否可以进入备忘录添加
     *
     * @param memoButtonAvailable 是否可以进入备忘录
     */
    void setMemoButtonAvailable(boolean memoButtonAvailable) {
        // The adapter is notified only when the value actually changes, so setting the same value
        // again does not rebind every row.
        if (mMemoButtonAvailable != memoButtonAvailable) {
            this.mMemoButtonAvailable = memoButtonAvailable;
            notifyDataSetChanged();
        }
    }

    /**
     * 数据收集过程是否可以调用数据助手
     *
     * @param dataHelperButtonAvailable 是否可以调用数据助手
     */
    void setDataHelperButtonAvailable(boolean dataHelperButtonAvailable) {
        if (mDataHelperButtonAvailable != dataHelperButtonAvailable) {
            this.mDataHelperButtonAvailable = dataHelperButtonAvailable;
            notifyDataSetChanged();
        }
    }

    /**
     * 数据收集过程是否可以进入历史数据查看
     *
     * @param historyButtonAvailable 是否可以进入历史数据查看
     */
    void setHistoryButtonAvailable(boolean historyButtonAvailable) {
        // Unlike the other flags, only edit-text rows read this one, but a change still rebinds
        // every row.
        if (mHistoryButtonAvailable != historyButtonAvailable) {
            this.mHistoryButtonAvailable = historyButtonAvailable;
            notifyDataSetChanged();
        }
    }

    /**
     * 项目权限
     *
     * @param hasAuthorization 是否无权限控制
     */
    public void setProjectAuthorization(boolean hasAuthorization) {
        // This setter notifies even when the value is unchanged, so every call rebinds all rows
        // and reruns checkAuthorization for each one.
        mHasAuthorization = hasAuthorization;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so an item's id changes whenever items before it
        // are inserted or removed.
        return position;
    }

    /**
     * Each holder looks up its DCPanel view by id in the inflated layout and exposes it through
     * ContentViewProvider. This one is package-private, while the other five holders are public.
     */
    static class CalcViewHolder extends RecyclerView.ViewHolder implements ContentViewProvider {
        public final DCPanelCalculatedView mContentView;

        public CalcViewHolder(View itemView) {
            super(itemView);
            // Returns null if the layout has no view with this id. The later bind would then fail
            // when it calls a method on mContentView.
            mContentView = itemView.findViewById(R.id.calculated_view);
        }

        @Override
        public InputProvider getInputProvider() {
            return mContentView;
        }
    }

    public static class NoteViewHolder extends RecyclerView.ViewHolder implements ContentViewProvider {
        /**
         * mView keeps the root item view, which is the same object as the inherited itemView
         * field.
         */
        public final View mView;
        final DCPanelNoteView mContentView;

        NoteViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mContentView = itemView.findViewById(R.id.dc_panel_content_noteview);
        }

        @Override
        public InputProvider getInputProvider() {
            return mContentView;
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder implements ContentViewProvider {
        public final View mView;
        final DCPanelOneAndButtonView mContentView;

        TextViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mContentView = itemView.findViewById(R.id.dc_panel_content_textview);
        }

        @Override
        public InputProvider getInputProvider() {
            return mContentView;
        }
    }

    public static class EditTextViewHolder extends RecyclerView.ViewHolder implements ContentViewProvider {
        public final View mView;
        final DCPanelEditTextView mContentView;

        EditTextViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mContentView = itemView.findViewById(R.id.dc_panel_content_edittextview);
        }

        @Override
        public InputProvider getInputProvider() {
            return mContentView;
        }
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder implements ContentViewProvider {
        public final View mView;
        final DCPanelSelectView mContentView;

        SelectViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mContentView = itemView.findViewById(R.id.dc_panel_content_selectview);
        }

        @Override
        public InputProvider getInputProvider() {
            return mContentView;
        }
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder implements ContentViewProvider {
        public final View mView;
        final DCPanelListView mContentView;

        public ListViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mContentView = itemView.findViewById(R.id.dc_panel_content_listview);
        }

        @Override
        public InputProvider getInputProvider() {
            return mContentView;
        }
    }

    /**
     * Lets callers take the panel's InputProvider from any of the six holders without casting to a
     * concrete holder class.
     */
    interface ContentViewProvider {
        InputProvider getInputProvider();
    }
}

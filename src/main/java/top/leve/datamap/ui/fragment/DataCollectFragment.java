/*
 * Shows a data-collection form as a vertical list, one row per DataCell, through
 * DataCollectFragmentRVAdapter, with the host Activity as the listener for panel interactions.
 * Callers may fill the form and set button availability before the view exists. whenViewReady
 * queues each such adapter call in mPendingActions, and onCreateView builds the adapter and then
 * replays the queue in order. mAdapterData is the one list shared with the adapter, so
 * getAdapterData hands out the live form, and checkValidation walks it top to bottom and stops at
 * the first failure.
 */
package top.leve.datamap.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.repository.impl.CBOptionItemRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.ViewTypeUtil;
import top.leve.datamap.data.utils.validate.InputRuleChecker;
import top.leve.datamap.data.utils.validate.ValidationMessage;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.utils.StringUtil;

/**
 * 数据采集表单：每个DataCell以对应的DCPanel显示，交互交给宿主Activity（须实现DataCollectPanelListener）。
 */
public class DataCollectFragment extends BaseFragment {

    /**
     * Shared with the adapter by reference. It is only cleared and refilled, never replaced, so
     * the adapter always sees the current cells.
     */
    private final List<DataCell> mAdapterData = new ArrayList<>();
    private DataCollectFragmentRVAdapter mAdapter;
    private DataCollectPanelListener mListener;
    private RecyclerView mRecyclerView;
    /**
     * 视图创建前的设置，视图创建后按先后顺序执行
     */
    private final List<PendingAction> mPendingActions = new ArrayList<>();

    public DataCollectFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host Activity must implement DataCollectPanelListener. Any other context fails here
        // at attach time rather than later, when a panel calls back.
        if (context instanceof DataCollectPanelListener) {
            mListener = (DataCollectPanelListener) context;
        } else {
            throw new RuntimeException(context + " must implement DataCollectPanelListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_datacollect, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built here rather than in a field initializer because it needs the
        // attached listener and the context.
        mAdapter = new DataCollectFragmentRVAdapter(mAdapterData, mListener, getContext(),
                new CBOptionItemRepository(DatabaseManager.getSharedInstance().getDatabase()));
        mRecyclerView.setAdapter(mAdapter);
        // Runs the settings made before the view existed, in the order they were made, then
        // empties the queue so that none of them runs twice.
        for (PendingAction action : mPendingActions) {
            action.run();
        }
        mPendingActions.clear();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void whenViewReady(PendingAction action) {
        // mAdapter is set only in onCreateView, so a null adapter means the view has not been
        // created yet and the call is deferred.
        if (mAdapter == null) {
            mPendingActions.add(action);
        } else {
            action.run();
        }
    }

    /**
     * 以新的表单数据替换当前表单
     */
    public void populateFormData(List<DataCell> dataCells) {
        mAdapterData.clear();
        mAdapterData.addAll(dataCells);
        // The lambda reads mAdapter when it runs, which for a queued call is after onCreateView
        // has set it.
        whenViewReady(() -> mAdapter.notifyDataSetChanged());
    }

    /**
     * 表单当前的数据（即显示中的列表本身）
     */
    public List<DataCell> getAdapterData() {
        return mAdapterData;
    }

    /**
     * 重新显示某个数据单元，如其取值在表单外被修改后
     */
    public void refreshDataCell(DataCell dataCell) {
        // indexOf matches by equals. A cell that is not in the form gives -1 and is ignored
        // instead of being queued.
        int position = mAdapterData.indexOf(dataCell);
        if (position >= 0) {
            whenViewReady(() -> mAdapter.notifyItemChanged(position));
        }
    }

    /**
     * 按属性的取值规则逐个检查表单（笔记与计算字段除外），返回第一个问题的说明，全部通过时返回null
     */
    public String checkValidation() {
        for (int i = 0; i < mAdapterData.size(); i++) {
            DataCell cell = mAdapterData.get(i);
            DataDescriptor descriptor = cell.getDataDescriptor();
            int viewType = ViewTypeUtil.getViewType(descriptor);
            // Note and calculated fields are skipped because the user does not type their values.
            if (viewType == ViewTypeUtil.NOTE || viewType == ViewTypeUtil.CALCULATED) {
                continue;
            }
            String value = cell.getDataHolder().getValue();
            ValidationMessage vm = InputRuleChecker.checkValueAmount(descriptor, value);
            // The per-value check runs only when the amount check passed and the field has no
            // option profile. For example, a value parsed into three items has each item checked,
            // and the message of the first failing item is kept.
            if (vm.isPass() && descriptor.getOptionProfile() == null) {
                for (String single : StringUtil.parseStringToList(value)) {
                    vm = InputRuleChecker.checkSingleValue(descriptor, single);
                    if (!vm.isPass()) {
                        break;
                    }
                }
            }
            if (!vm.isPass()) {
                // The view may not exist yet; the check still runs on the data alone.
                if (mRecyclerView != null) {
                    mRecyclerView.scrollToPosition(i);
                }
                // For example, a failing field named Height gives "Height：" followed by the
                // checker's message.
                return descriptor.getName() + "：" + vm.getMessage();
            }
        }
        return null;
    }

    public void setMemoButtonAvailable(boolean available) {
        whenViewReady(() -> mAdapter.setMemoButtonAvailable(available));
    }

    public void setDataHelperButtonAvailable(boolean available) {
        whenViewReady(() -> mAdapter.setDataHelperButtonAvailable(available));
    }

    public void setHistoryButtonAvailable(boolean available) {
        whenViewReady(() -> mAdapter.setHistoryButtonAvailable(available));
    }

    /**
     * @param hasAuthorization true：无权限限制，所有字段可编辑；false：仅可编辑本人采集的字段
     */
    public void setProjectAuthorization(boolean hasAuthorization) {
        whenViewReady(() -> mAdapter.setProjectAuthorization(hasAuthorization));
    }
}

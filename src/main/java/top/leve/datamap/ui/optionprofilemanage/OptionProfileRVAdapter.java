/*
 * Shows option profiles in a RecyclerView with one extra trailing row that holds a load-more bar.
 * How a profile row binds depends on three pieces of adapter state: the interaction mode (NONE,
 * RADIO or CHECK), the shared selection list, and whether profile ids are shown. Setters change
 * that state and call notify so rows rebind. A click either reports the profile to the fragment
 * listener or edits the selection and reports the whole selection list. setInteractionMode throws
 * for the DRAG, SWIPE and EDIT modes instead of storing them.
 */
package top.leve.datamap.ui.optionprofilemanage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.fragment.RecyclerViewInteractionMode;
import top.leve.datamap.utils.StringUtil;

public class OptionProfileRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final String TAG = OptionProfileRVAdapter.class.getSimpleName();

  private final List<OptionProfile> mValues;
  private final OptionProfileFragment.OnOptionProfileFragmentInteractionListener mListener;
  /**
   * Starts as NONE, so rows are plainly clickable until setInteractionMode changes the mode.
   */
  private RecyclerViewInteractionMode mInteractionMode = RecyclerViewInteractionMode.NONE;
  /**
   * Profiles currently chosen. Rows are matched against it with contains, so this relies on
   * OptionProfile equality. The same list object is passed to the listener on every change.
   */
  private final List<OptionProfile> mSelectedList = new ArrayList<>();
  private boolean mOptionProfileIdVisible = false;
  /**
   * Drawn by the trailing row; it stays NO_MORE_DATA until setLoadMoreState is called.
   */
  private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;

  OptionProfileRVAdapter(List<OptionProfile> items, OptionProfileFragment.OnOptionProfileFragmentInteractionListener listener) {
    mValues = items;
    mListener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 0 is a profile row. Any other value gets the load-more layout, and getItemViewType
    // only returns 1, for the last position.
    if (viewType == 0) {
      View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.fragment_option_profile_item, parent, false);
      return new OptionProfileRVAdapter.ItemViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.fragment_option_profile_loadmore, parent, false);
      return new OptionProfileRVAdapter.LoadMoreViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // The trailing row has no profile behind it, so it only mirrors the stored load-more state and
    // returns before mValues is indexed.
    if (holder instanceof LoadMoreViewHolder) {
      LoadMoreViewHolder holder1 = (LoadMoreViewHolder) holder;
      holder1.mLoadMoreBar.setState(mLoadMoreState);
      return;
    }
    ItemViewHolder viewHolder = ((ItemViewHolder)holder);
    final OptionProfile optionProfile = mValues.get(position);
    viewHolder.mTitleTextView.setText(optionProfile.getTitle());
    viewHolder.mItemAmountTextView.setText(String.valueOf(optionProfile.getAmount()));
    // Falls back to a fixed placeholder text when the introduction is empty.
    viewHolder.introductionTextView.setText(StringUtil.ifEmpty(optionProfile.getIntroduction(), "此处未填写说明。"));
    if (mOptionProfileIdVisible) {
      viewHolder.mProfileIdTextView.setVisibility(View.VISIBLE);
      viewHolder.mProfileIdTextView.setText(optionProfile.getOptionProfileId());
    } else {
      viewHolder.mProfileIdTextView.setVisibility(View.GONE);
    }

    // 非选择模式
    if (mInteractionMode == RecyclerViewInteractionMode.NONE) {
      // In NONE mode the leading selection area is hidden, and a click opens the profile through
      // the listener instead of selecting it.
      viewHolder.mLeadingWidgetsContainer.setVisibility(View.GONE);
      viewHolder.mView.setOnClickListener((v)-> mListener.onOptionProfileFragmentItemClicked(optionProfile));
    }

    // Computed once per bind. The click handlers below capture this value, so a row only sees a
    // new selection state after it is rebound.
    boolean selected = mSelectedList.contains(optionProfile);
    // 单选模式
    if (mInteractionMode == RecyclerViewInteractionMode.RADIO) {
      viewHolder.mLeadingWidgetsContainer.setVisibility(View.VISIBLE);
      viewHolder.mRadioButton.setVisibility(View.VISIBLE);
      viewHolder.mCheckBox.setVisibility(View.GONE);
      viewHolder.mRadioButton.setChecked(selected);
      viewHolder.mView.setOnClickListener((v)->{
        // Example in RADIO mode: with A selected, tapping A empties the list and refreshes only
        // A's row. Tapping B instead clears A, adds B and refreshes every row, because A's row
        // elsewhere must also lose its mark.
        if (selected) {
          mSelectedList.clear();
          notifyItemChanged(position);
        } else {
          // Nothing was selected yet, so only this row needs to redraw.
          if (mSelectedList.isEmpty()) {
            mSelectedList.add(optionProfile);
            notifyItemChanged(position);
          } else {
            mSelectedList.clear();
            mSelectedList.add(optionProfile);
            notifyDataSetChanged();
          }
        }
        // Reported after every radio tap, including a tap that leaves the selection empty.
        mListener.onOptionProfileFragmentSelectedItemChanged(mSelectedList);
      });
    }

    // 多选模式
    if (mInteractionMode == RecyclerViewInteractionMode.CHECK) {
      viewHolder.mLeadingWidgetsContainer.setVisibility(View.VISIBLE);
      viewHolder.mRadioButton.setVisibility(View.GONE);
      viewHolder.mCheckBox.setVisibility(View.VISIBLE);
      viewHolder.mCheckBox.setChecked(selected);
      viewHolder.mView.setOnClickListener((v)->{
        // Toggles this profile in the multi-selection list. The row is then rebound so its check
        // box and its captured selected value match the list.
        if (selected) {
          mSelectedList.remove(optionProfile);
        } else {
          mSelectedList.add(optionProfile);
        }
        notifyItemChanged(position);
      });
      // In CHECK mode the listener receives the current selection each time a row binds, not from
      // the click handler.
      mListener.onOptionProfileFragmentSelectedItemChanged(mSelectedList);
    }
  }

  @Override
  public int getItemCount() {
    // 增加一个项目，用于显示加载更多项目。
    return mValues.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // The index equal to mValues.size() is the extra last row counted by getItemCount. For
    // example, with 3 profiles, positions 0 to 2 are type 0 and position 3 is type 1.
    if (position == mValues.size()) {
      return 1;
    } else {
      return 0;
    }
  }

  public void setInteractionMode(RecyclerViewInteractionMode interactionMode) {
    // Setting the same mode again does nothing and avoids a full rebind.
    if (mInteractionMode == interactionMode) {
      return;
    }
    // onBindViewHolder handles only NONE, RADIO and CHECK, so the other modes listed here throw.
    if (interactionMode == RecyclerViewInteractionMode.DRAG
            || interactionMode == RecyclerViewInteractionMode.SWIPE
            || interactionMode == RecyclerViewInteractionMode.EDIT) {
      throw new RuntimeException(TAG + " 不支持：" + interactionMode.name() + " 模式");
    }
    mInteractionMode = interactionMode;
    // Every row must rebind, because both the leading widgets' visibility and the click behavior
    // depend on the mode.
    notifyDataSetChanged();
  }

  public void clearAllSelection() {
    // Returns early when nothing is selected, so the listener is only told about real changes.
    if (mSelectedList.isEmpty()) {
      return;
    }
    mSelectedList.clear();
    notifyDataSetChanged();
    mListener.onOptionProfileFragmentSelectedItemChanged(mSelectedList);
  }

  public void selectAll() {
    // Equal sizes are taken to mean everything is already selected, so no rebind or callback
    // happens.
    if (mSelectedList.size() == mValues.size()) {
      return;
    }
    // Clearing first replaces the earlier selection, so no profile appears twice after addAll.
    mSelectedList.clear();
    mSelectedList.addAll(mValues);
    notifyDataSetChanged();
    mListener.onOptionProfileFragmentSelectedItemChanged(mSelectedList);
  }

  public void setOptionProfileIdVisible(boolean optionProfileIdVisible) {
    if (mOptionProfileIdVisible == optionProfileIdVisible) {
      return;
    }
    mOptionProfileIdVisible = optionProfileIdVisible;
    notifyDataSetChanged();
  }

  public void setLoadMoreState(LoadMoreBar.State state) {
    mLoadMoreState = state;
    // Only the trailing row at index mValues.size() shows this state, so only that row is rebound.
    notifyItemChanged(mValues.size());
  }

  public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    public final LoadMoreBar mLoadMoreBar;

    public LoadMoreViewHolder(View itemView) {
      super(itemView);
      mLoadMoreBar = itemView.findViewById(R.id.load_more_bar);
    }
  }

  /**
   * Holds the views of one profile row. The leading container is shown only in RADIO and CHECK
   * modes, next to whichever of the radio button or check box fits the mode.
   */
  public static class ItemViewHolder extends RecyclerView.ViewHolder {

    final View mView;
    final TextView mTitleTextView;
    final TextView mItemAmountTextView;
    final TextView introductionTextView;
    final TextView mProfileIdTextView;
    final ViewGroup mLeadingWidgetsContainer;
    final CheckBox mCheckBox;
    final RadioButton mRadioButton;

    public ItemViewHolder(View view) {
      super(view);
      mView = view;
      mTitleTextView = view.findViewById(R.id.title_tv);
      mItemAmountTextView = view.findViewById(R.id.item_amount_tv);
      introductionTextView = view.findViewById(R.id.intro_tv);
      mProfileIdTextView = view.findViewById(R.id.profile_id_tv);
      mLeadingWidgetsContainer = view.findViewById(R.id.leading_widgets_container);
      mCheckBox = view.findViewById(R.id.check_box);
      mRadioButton = view.findViewById(R.id.radio_button);
    }

    @Override
    public String toString() {
      // Leaves out the id text view and the selection widgets.
      return "ItemViewHolder{" +
              "mView=" + mView +
              ", titleTextView=" + mTitleTextView +
              ", itemAmountTextView=" + mItemAmountTextView +
              ", introductionTextView=" + introductionTextView +
              '}';
    }
  }
}

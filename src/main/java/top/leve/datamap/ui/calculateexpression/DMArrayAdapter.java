/*
 * Backs a spinner with an in-memory list of items of any type, turning each item into display text
 * through the subclass's getString. The closed view and the drop-down rows both reuse a passed-in
 * view or inflate the same single-text layout, so they look alike. Each add or clear changes the
 * list and then calls notifyDataSetChanged so the spinner redraws.
 */
package top.leve.datamap.ui.calculateexpression;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.leve.datamap.R;

/**
 * 基于{@link BaseAdapter}的下拉列表适配器，条目文本由{@link #getString(Object)}提供。
 *
 * @param <T> 条目类型
 */
public abstract class DMArrayAdapter<T> extends BaseAdapter {

  @Override
  public int getCount() {
    return mValues.size();
  }

  @Override
  public T getItem(int position) {
    return mValues.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so ids cannot tell items apart.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final View view;
    if (convertView == null) {
      view =
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.dm_simple_spinner_dropdown_item, parent, false);
    } else {
      view = convertView;
    }
    // The inflated layout's root must be a TextView, otherwise this cast throws
    // ClassCastException.
    TextView textView = (TextView) view;
    textView.setText(getString(mValues.get(position)));

    return textView;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    final View view;
    if (convertView == null) {
      view =
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.dm_simple_spinner_dropdown_item, parent, false);
    } else {
      view = convertView;
    }
    TextView textView = (TextView) view;
    textView.setText(getString(mValues.get(position)));

    return textView;
  }

  public void add(T item) {
    mValues.add(item);
    notifyDataSetChanged();
  }

  public void addAll(T... items) {
    Collections.addAll(mValues, items);
    notifyDataSetChanged();
  }

  public void addAll(List<T> items) {
    mValues.addAll(items);
    notifyDataSetChanged();
  }

  public void clear() {
    mValues.clear();
    notifyDataSetChanged();
  }

  public abstract String getString(T item);

  /**
   * Returns the backing list itself, so changes made through it skip notifyDataSetChanged.
   */
  public List<T> getAllItems() {
    return mValues;
  }

  private final List<T> mValues = new ArrayList<>();
}

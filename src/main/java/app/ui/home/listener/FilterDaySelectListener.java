/*
 * Used by the created-in-days picker. It passes the chosen index and day count to the adapter's
 * bindRelativeDays, together with the row's holder and model, so that row is rebound. The index is
 * the past/future choice, which this picker fixes at 1.
 */
package app.ui.home.listener;

import app.ui.dialog.DayPickerDialog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaItemAdapter;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;

public final class FilterDaySelectListener implements DayPickerDialog.OnSelectDayListener {
  public final FilterCriteriaItemAdapter adapter;
  public final BaseViewHolder holder;
  public final FilterCriteriaModel model;

  public FilterDaySelectListener(FilterCriteriaItemAdapter adapter, BaseViewHolder holder, FilterCriteriaModel model) {
    this.adapter = adapter;
    this.holder = holder;
    this.model = model;
  }

  @Override
  public final void onDaySelected(int index, int day) {
    adapter.bindRelativeDays(holder, index, day, model);
  }
}

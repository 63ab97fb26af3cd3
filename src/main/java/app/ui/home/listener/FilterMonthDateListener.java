package app.ui.home.listener;

import app.ui.dialog.DateRangeDialog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaItemAdapter;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;

/**
 * Attached to the due-during date dialog. It forwards both ends of the chosen range to the
 * adapter's bindDateRange with the row's holder and model. Its body is the same as the
 * created-during listener; only the dialog it serves differs.
 */
public final class FilterMonthDateListener implements DateRangeDialog.OnDateSelectedListener {
  public final FilterCriteriaItemAdapter adapter;
  public final BaseViewHolder holder;
  public final FilterCriteriaModel model;

  public FilterMonthDateListener(FilterCriteriaItemAdapter adapter, BaseViewHolder holder, FilterCriteriaModel model) {
    this.adapter = adapter;
    this.holder = holder;
    this.model = model;
  }

  @Override
  public final void onDateSelected(long start, long end) {
    adapter.bindDateRange(holder, start, end, model);
  }
}

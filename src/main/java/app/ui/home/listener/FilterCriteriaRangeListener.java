/*
 * Connects a DayPickerDialog day choice to one filter-criterion row. The adapter, row holder and
 * criterion model captured at construction are passed, with the two picked values, to the
 * adapter's bindRelativeDays.
 */
package app.ui.home.listener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaItemAdapter;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;

import app.ui.dialog.DayPickerDialog;

public final class FilterCriteriaRangeListener implements DayPickerDialog.OnSelectDayListener {
    public final FilterCriteriaItemAdapter adapter;
    public final BaseViewHolder holder;
    public final FilterCriteriaModel model;
    public FilterCriteriaRangeListener(FilterCriteriaItemAdapter adapter, BaseViewHolder holder, FilterCriteriaModel model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }
    @Override
    public final void onDaySelected(int futureIndex, int dayValue) {
        // Both picked ints go through unchanged and in the order they arrived, after the holder
        // and before the model.
        adapter.bindRelativeDays(holder, futureIndex, dayValue, model);
    }
}

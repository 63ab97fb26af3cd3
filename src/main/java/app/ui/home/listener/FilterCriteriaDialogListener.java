/*
 * Carries the references a filter-criterion row needs when a GroupListPresenter selection comes
 * back. All three are final fields set once by the constructor and read directly by whoever holds
 * this callback.
 */
package app.ui.home.listener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaItemAdapter;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;

import app.ui.dialog.GroupListPresenter;

/**
 * Keeps the adapter, model and row together for a GroupListPresenter selection on a filter criterion.
 */
public final class FilterCriteriaDialogListener implements GroupListPresenter.SelectionCallback {
    public final FilterCriteriaItemAdapter adapter;
    public final FilterCriteriaModel model;
    public final BaseViewHolder holder;
    /**
     * No argument is checked for null here.
     */
    public FilterCriteriaDialogListener(FilterCriteriaItemAdapter adapter, FilterCriteriaModel model, BaseViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }
}

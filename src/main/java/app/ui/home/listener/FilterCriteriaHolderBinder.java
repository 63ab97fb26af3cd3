/*
 * Stores the adapter, view holder and criteria model of one filter row in final fields, so this
 * CustomInputPopup.ContentListener can reach that row once the popup reports its content.
 */
package app.ui.home.listener;

import app.ui.dialog.CustomInputPopup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaItemAdapter;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;

public final class FilterCriteriaHolderBinder implements CustomInputPopup.ContentListener {
    public final FilterCriteriaItemAdapter adapter;
    public final BaseViewHolder holder;
    public final FilterCriteriaModel model;

    /**
     * All three references are kept exactly as passed, with no null checks.
     */
    public FilterCriteriaHolderBinder(FilterCriteriaItemAdapter adapter, BaseViewHolder holder, FilterCriteriaModel model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

}

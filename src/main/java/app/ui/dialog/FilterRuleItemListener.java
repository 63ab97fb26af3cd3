/*
 * Item click handler for the filter-rule popup. It passes the tapped position to the popup's
 * select listener, moves the adapter's highlight to that row, and always closes the popup.
 */
package app.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.widget.dialog.adapter.SelectFilterRuleAdapter;

public final class FilterRuleItemListener implements OnItemClickListener {
    public final FilterRulePopup popup;
    public final SelectFilterRuleAdapter adapter;

    public FilterRuleItemListener(FilterRulePopup filterRulePopup, SelectFilterRuleAdapter selectFilterRuleAdapter) {
        this.popup = filterRulePopup;
        this.adapter = selectFilterRuleAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FilterRulePopup filterRulePopup = this.popup;
        SelectFilterRuleAdapter selectFilterRuleAdapter = this.adapter;
        // With no select listener the highlight stays on the previous row, but the popup still
        // closes.
        if (filterRulePopup.selectListener != null) {
            // The callback sees the old selectedPosition, because the adapter is updated only
            // afterwards.
            filterRulePopup.selectListener.onSelected(position);
            // selectedPosition is set after the callback, and notifyDataSetChanged then redraws the
            // highlight.
            selectFilterRuleAdapter.selectedPosition = position;
            selectFilterRuleAdapter.notifyDataSetChanged();
        }
        filterRulePopup.dismiss();
    }
}

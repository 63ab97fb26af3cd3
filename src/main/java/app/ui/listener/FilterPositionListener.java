/*
 * Passes a rule picked in the filter popup to the activity. It stores a one-based index in
 * selectedRuleIndex but calls setCurrentRule with the zero-based position.
 */
package app.ui.listener;

import app.ui.dialog.FilterRulePopup;

import com.rallarex.todolist.ui.home.CreateNewFilterActivity;

public final class FilterPositionListener implements FilterRulePopup.OnFilterSelectListener {
    public final CreateNewFilterActivity activity;
    public FilterPositionListener(CreateNewFilterActivity activity){this.activity = activity;}
    @Override
    public final void onSelected(int position) {
        // 位置加 1 作为序号
        activity.selectedRuleIndex = position + 1;
        // For example, position 0 stores index 1 and calls setCurrentRule(0).
        activity.setCurrentRule(position);
    }
}

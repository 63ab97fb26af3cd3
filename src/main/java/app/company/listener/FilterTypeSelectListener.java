/*
 * Turns the popup's 0-based choice into the 1-based selectedRule, so choice 0 stores 1, which
 * matches the filter_type − 1 mapping in FilterListingObserver. It then shows that rule.
 */
package app.company.listener;

import app.ui.dialog.FilterRulePopup;

import com.rallarex.todolist.company.activity.CompanyCreateNewFilterActivity;

public final class FilterTypeSelectListener implements FilterRulePopup.OnFilterSelectListener {

    public final CompanyCreateNewFilterActivity activity;

    public FilterTypeSelectListener(CompanyCreateNewFilterActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onSelected(int i) {
        this.activity.selectedRule = i + 1;
        this.activity.showSelectedRule(i);
    }
}

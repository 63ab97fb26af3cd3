/*
 * Applies a picked date and time to the task the filter-result screen marked as pending. It
 * formats the date, stores it on pendingItem and copies pendingPosition into editPosition. It then
 * saves the change through the company or the personal presenter call, depending on isCompany.
 * pendingItem must be set before the picker fires.
 */
package app.company.listener;

import android.view.View;

import app.util.DateUtils;

import com.rallarex.todolist.company.activity.CompanyFilterResultActivity;

import java.util.Date;
import java.util.Objects;

public final class FilterResultTimeListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final CompanyFilterResultActivity activity;

    public FilterResultTimeListener(CompanyFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        CompanyFilterResultActivity filterResultActivity = activity;
        Objects.requireNonNull(filterResultActivity);
        // This pattern keeps hours and minutes but drops seconds, so the stored value has minute
        // precision.
        String formatDate = DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm");
        filterResultActivity.pendingItem.setBelongDate(formatDate);
        filterResultActivity.editPosition = filterResultActivity.pendingPosition;
        if (filterResultActivity.isCompany)
            filterResultActivity.presenter.changeCompanyItemDate(filterResultActivity.pendingItem);
        else
            filterResultActivity.presenter.changeItemDate(filterResultActivity.pendingItem);
    }
}

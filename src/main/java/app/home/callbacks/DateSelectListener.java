/*
 * Forwards a date picked in a time picker to the arrange fragment, which updates its selected
 * model with the time in epoch milliseconds.
 */
package app.home.callbacks;

import android.view.View;

import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

import java.util.Date;

public final class DateSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final ArrangePagerFragment fragment;

    public DateSelectListener(ArrangePagerFragment arrangePagerFragment) {
        this.fragment = arrangePagerFragment;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        ArrangePagerFragment arrangePagerFragment = this.fragment;
        // selectedModel is read when the pick happens, not when this listener is built.
        arrangePagerFragment.updateTaskDate(arrangePagerFragment.selectedModel, date.getTime());
    }
}

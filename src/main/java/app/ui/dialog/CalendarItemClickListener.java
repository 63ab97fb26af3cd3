/*
 * Handles a tap on a calendar row in CalendarChooseDialog. It stores the tapped CalsBean as the
 * dialog's selectedCalendar, passes it to the dialog's listener when one is set, and then
 * dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.model.CalendarProModel;

public final class CalendarItemClickListener implements OnItemClickListener {
    public final CalendarChooseDialog dialog;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CalendarChooseDialog dialog = this.dialog;
        // position indexes the adapter's data list, and the cast requires every entry to be a
        // CalsBean.
        CalendarProModel.CalsBean calsBean = dialog.selectedCalendar =
                (CalendarProModel.CalsBean) baseQuickAdapter.getData().get(position);
        CalendarChooseDialog.CalendarSelectListener wakeUpCalendarListener = dialog.listener;
        if (wakeUpCalendarListener != null) {
            wakeUpCalendarListener.onCalendarSelected(calsBean);
        }
        dialog.dismiss();
    }

    public CalendarItemClickListener(CalendarChooseDialog dialog) {
        this.dialog = dialog;
    }
}

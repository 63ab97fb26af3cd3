/*
 * Opens the calendar chooser sheet when the activity has at least one calendar, and shows a
 * centered toast when the list is null or empty. The dialog is built once and kept on the
 * activity. Each click refreshes the dialog's calendar list and installs a new
 * CalendarSelectCallback that carries the date text and circle view to update.
 */
package app.company.detail;

import android.view.View;
import android.widget.TextView;

import app.ui.dialog.CalendarChooseDialog;
import app.util.CommonUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.widget.CircleView;

import java.util.List;

/**
 * 选择日历
 */
public final class CalendarPickClickListener implements View.OnClickListener {


    public final CompanyTaskDetailActivity activity;

    public final TextView dateText;
    public final CircleView circleView;

    public CalendarPickClickListener(CompanyTaskDetailActivity companyTaskDetailActivity, TextView dateText, CircleView circleView) {
        this.activity = companyTaskDetailActivity;
        this.dateText = dateText;
        this.circleView = circleView;
    }


    @Override
    public final void onClick(View v) {
        CompanyTaskDetailActivity activity = this.activity;
        TextView dateText = this.dateText;
        CircleView circleView = this.circleView;
        List<CalendarProModel.CalsBean> calendars = activity.calendars;

        if (calendars != null && calendars.size() > 0) {
            if (activity.calendarDialog == null) {
                // The sheet height is read from the ll_switch view only when the dialog is first
                // created, and later clicks reuse it. getHeight returns 0 if that view has not
                // been laid out yet.
                View findViewById = activity.timePicker.rootView.findViewById(R.id.ll_switch);
                int height = findViewById.getHeight();
                activity.calendarDialog = new CalendarChooseDialog(activity, height);
            }
            CalendarChooseDialog bottomSheetHelper = activity.calendarDialog;
            bottomSheetHelper.calendars = activity.calendars;
            bottomSheetHelper.listener = new CalendarSelectCallback(activity, dateText, circleView);
            bottomSheetHelper.show();
        } else {
            CommonUtils.showCenteredToast("暂无可选择的日历，请先前往1Calendars Pro创建日历。");
        }

    }
}

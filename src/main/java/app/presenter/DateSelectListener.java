/*
 * Takes a date from the time picker, stores it as TaskEditPresenter's noticeTime, and then passes
 * the same date to the TaskGroupView's showGroupDate.
 */
package app.presenter;

import android.view.View;

import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.view.TaskGroupView;

public final class DateSelectListener implements OnTimeSelectListener {
    public final TaskEditPresenter presenter;

    public DateSelectListener(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // The date is stored before the view is told, so the presenter already holds the new date
        // when showGroupDate runs.
        TaskEditPresenter taskEditPresenter = this.presenter;
        taskEditPresenter.noticeTime = date;
        ((TaskGroupView) taskEditPresenter.view).showGroupDate(date);
    }
}

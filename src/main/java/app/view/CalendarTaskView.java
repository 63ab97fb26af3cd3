/*
 * Extends BaseView with callbacks for a CalsBean list, a PullTaskModel, a show and hide loading
 * pair, and switching between day, week, month and today displays.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.model.PullTaskModel;

import java.util.List;

public interface CalendarTaskView extends BaseView {

    void showCalendarList(List<CalendarProModel.CalsBean> list);
    void showCalendarLoading();
    void hideCalendarLoading();
    void showCalendarTask(PullTaskModel model);

    void showDay();

    void showMonth();
    void showWeek();
    void showToday();
}

/*
 * Extends BaseView with one callback that receives a list of CalendarProModel.CalsBean entries.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.CalendarProModel;

import java.util.List;

public interface CalendarListView extends BaseView {

    void showCalendars(List<CalendarProModel.CalsBean> list);

}

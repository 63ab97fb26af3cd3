package app.view;

import app.ui.base.BaseView;

import com.haibin.calendarview.Calendar;

import com.rallarex.todolist.model.PullDatasModel;

import java.util.Map;

/**
 * showTasksByDate gets a map of string keys to Calendar, plus an outside flag.
 */
public interface TaskListView extends BaseView {

    void onLoadStart();
    void onLoadEnd();
    void showTasksByDate(Map<String, Calendar> dataMap, boolean outside);
    void onCompanyTaskFinished();
    void showMessage(String msg);
    void showPullData(PullDatasModel model);

}

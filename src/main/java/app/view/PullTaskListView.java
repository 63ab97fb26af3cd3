/*
 * Extends VipPayView, so implementers also handle the VIP price and pay order callbacks, and adds
 * task, empty, refresh, loading, calendar-list and done callbacks.
 */
package app.view;

import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.model.PullTaskModel;

import java.util.List;

public interface PullTaskListView extends VipPayView {

    void showPullTasks(PullTaskModel model);
    void showPullEmpty();
    void showPullRefresh();
    void showPullLoading();
    void hidePullLoading();
    void showPullCalendars(List<CalendarProModel.CalsBean> list);
    void showPullDone();

}

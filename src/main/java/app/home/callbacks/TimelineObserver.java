/*
 * Rebuilds the seven home timeline rows from a delivered task list and shows them in gridView. The
 * rows are labelled past, tomorrow, four weekday names and future. Their start times come from
 * successive nextDayTime calls made after the day and weekday offsets are reset. Each row's count
 * is the number of tasks whose belongDate falls inside it. The first delivery creates the adapter
 * and its click listener, and later deliveries only refresh it.
 */
package app.home.callbacks;

import app.util.DateUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.HomeTimeLineAdapter;
import com.rallarex.todolist.ui.home.fragment.HomeGridFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TimelineObserver implements Observer {
    public final HomeGridFragment fragment;

    @Override
    public final void onChanged(Object tasks) {
        HomeGridFragment homeGridFragment = this.fragment;
        List<TaskListModel> list = (List<TaskListModel>) tasks;
        if(homeGridFragment.plannedItems.size() > 0){
            homeGridFragment.plannedItems.clear();
        }
        // These are reset before the rows are built, so the nextDayTime and nextWeekdayName calls
        // below start from the same values on every delivery.
        homeGridFragment.dayOffset = 0;
        homeGridFragment.weekdayOffset = 1;
        // Row 0 has taskDate 0. It is matched by the before-today check below, not by its own
        // date.
        homeGridFragment.plannedItems.add(new PlannedModel(2, 0L, homeGridFragment.getString(R.string.past), 0));
        homeGridFragment.plannedItems.add(new PlannedModel(2,  homeGridFragment.nextDayTime(), homeGridFragment.getString(R.string.tomorrow), 0));
        homeGridFragment.plannedItems.add(new PlannedModel(2,  homeGridFragment.nextDayTime(),  homeGridFragment.nextWeekdayName(), 0));
        homeGridFragment.plannedItems.add(new PlannedModel(2,  homeGridFragment.nextDayTime(),  homeGridFragment.nextWeekdayName(), 0));
        homeGridFragment.plannedItems.add(new PlannedModel(2,  homeGridFragment.nextDayTime(),  homeGridFragment.nextWeekdayName(), 0));
        homeGridFragment.plannedItems.add(new PlannedModel(2,  homeGridFragment.nextDayTime(),  homeGridFragment.nextWeekdayName(), 0));
        homeGridFragment.plannedItems.add(new PlannedModel(2,  homeGridFragment.nextDayTime(),  homeGridFragment.getString(R.string.future), 0));
        // Counting makes a full pass over the list for each of the seven rows.
        for (int i = 0; i < homeGridFragment.plannedItems.size(); i++) {
            long taskDate;
            long nextTaskDate;
            int unfinishedSubTaskNum = 0;
            Iterator<TaskListModel> it = list.iterator();
            while (it.hasNext()) {
                long parseMillis = DateUtils.getInstance().parseMillis(it.next().getBelongDate(), "yyyy-MM-dd");
                // Row 0 counts tasks before today's start. A middle row counts dates from its own
                // start up to, but not including, the next row's start, so a task dated exactly at
                // row 2's start counts in row 2, not row 1. The last row counts everything at or
                // after its start.
                if (i == 0) {
                     if(parseMillis >= DateUtils.getInstance().getTodayStartMillis()){
                         continue;
                     }
                }else if(i < homeGridFragment.plannedItems.size()-1){
                    taskDate = homeGridFragment.plannedItems.get(i).getTaskDate();
                    nextTaskDate =  homeGridFragment.plannedItems.get(i + 1).getTaskDate();
                    if (parseMillis < taskDate || parseMillis >= nextTaskDate) {
                        continue;
                    }
                }else{
                    if(i == homeGridFragment.plannedItems.size()-1){
                        taskDate = homeGridFragment.plannedItems.get(i).getTaskDate();
                        if(parseMillis < taskDate){
                            continue;
                        }
                    }else{
                        continue;
                    }
                }
                unfinishedSubTaskNum++;
            }
            homeGridFragment.plannedItems.get(i).setCount(unfinishedSubTaskNum);
        }

        RecyclerView recyclerView = homeGridFragment.gridView;
        ArrayList<PlannedModel> rowList = homeGridFragment.plannedItems;
        RecyclerView.Adapter timelineAdapter = homeGridFragment.timeLineAdapter;
        // The adapter is built over plannedItems itself. Because that list is refilled in place,
        // later deliveries only need notifyDataSetChanged.
        if (timelineAdapter == null) {
            homeGridFragment.timeLineAdapter = new HomeTimeLineAdapter( rowList);
            recyclerView.setAdapter(homeGridFragment.timeLineAdapter);
            homeGridFragment.timeLineAdapter.setOnItemClickListener(new HomeGridItemClickListener(homeGridFragment));
        } else {
            timelineAdapter.notifyDataSetChanged();
        }
    }

    public TimelineObserver(HomeGridFragment fragment) {
        this.fragment = fragment;
    }
}

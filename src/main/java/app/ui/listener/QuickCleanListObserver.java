/*
 * Fills a quick-cleaning pager from observed task data. When the enabled flag is set, it clears
 * the flag, empties the shared inboxItems list and rebuilds it with one InboxItemModel per
 * unfinished task. Each item gets the task's title, date, recurrence, notice time, skip flags and
 * labels, plus an entity built from the task and the source model. On first use the pager adapter
 * is created and given the activity as its bottom-click listener; after that it is only notified,
 * because it holds the same inboxItems list.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.CommonUtils;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.QuickCleaningActivity;
import com.rallarex.todolist.ui.home.adapter.QuickCleanPagerAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QuickCleanListObserver implements Observer {
  public final QuickCleaningActivity activity;


  public QuickCleanListObserver(QuickCleaningActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    QuickCleaningActivity quickActivity = this.activity;
    List models = (List)value;
    if (quickActivity.enabled){
      int i = 0;
      // Clearing enabled means each time the flag is set it serves one rebuild; emissions that
      // arrive while it is false leave the pager unchanged.
      quickActivity.enabled = false;
      if (quickActivity.inboxItems.size() > 0){
        quickActivity.inboxItems.clear();
      }

      // Only unfinished tasks are shown
      for (i = 0; i < models.size(); i++){
        TaskListModel task = (TaskListModel)models.get(i);
        if (task.getIsFinish() == 0){
          // isFinish is always 0 here because of the check above.
          int isFinish = task.getIsFinish();
          InboxItemModel inboxItem = new InboxItemModel(task.getTodoId(), false, isFinish, task.getTodoTitle(),
                  task.getBelongDate(), "",null, 0);
          inboxItem.setRecurrence_next_type(task.getRecurrence_next_type());
          List<LabelData> labelList = task.getLabelList();
          ArrayList<PullTaskLabelModel> labels = new ArrayList<>();
          // A task with a null label list never calls setLabels, while an empty list sets an empty
          // label list.
          if (labelList!=null){
            Iterator<LabelData> iterator = labelList.iterator();
            while (iterator.hasNext()){
              LabelData labelData = iterator.next();
              PullTaskLabelModel labelModel = new PullTaskLabelModel();
              labelModel.setLabel_uuid(labelData.getLabelId());
              labelModel.setTodo_uuid(labelData.getTodoId());
              labelModel.setLabel_name(labelData.getLabelName());
              labels.add(labelModel);
            }

            inboxItem.setLabels(labels);
          }

          String noticeTime = task.getNoticeTime();
          inboxItem.setNotice_time(noticeTime);
          inboxItem.setIsSkipHoliday(task.getIsSkipHoliday());
          inboxItem.setIsSkipWeekend(task.getIsSkipWeekend());
          inboxItem.setRecurrenceRule(task.getRecurrenceRule());
          inboxItem.setRecurrenceEndDate(task.getRecurrenceEndDate());

          // The entity and model are set after the item is added, but all fields are in place
          // before the adapter is created or notified below.
          quickActivity.inboxItems.add(inboxItem);
          TodoEntity entity = CommonUtils.toTodoEntityFromTask(task);
          inboxItem.setEntity(entity);
          inboxItem.setModel(task);
        }


      }
      if (quickActivity.pagerAdapter==null){
        QuickCleanPagerAdapter pagerAdapter = new QuickCleanPagerAdapter(quickActivity, quickActivity.inboxItems);
        quickActivity.pagerAdapter = pagerAdapter;
        quickActivity.quickTaskPager.setAdapter(pagerAdapter);
        quickActivity.pagerAdapter.setOnItemBottomClickListener(quickActivity);
      }else{
        quickActivity.pagerAdapter.notifyDataSetChanged();
      }
    }

  }
}

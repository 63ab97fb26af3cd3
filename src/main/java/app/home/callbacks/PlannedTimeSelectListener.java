package app.home.callbacks;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.PlannedFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 选择时间后更新待办的日期
 */
public final class PlannedTimeSelectListener implements OnTimeSelectListener {
    /**
     * selectedModel, datePosition (the index in adapter.models of the row being changed), adapter
     * and allowLoadMore are read from this fragment on each selection.
     */
    public final PlannedFragment fragment;

    public PlannedTimeSelectListener(PlannedFragment fragment) {
        this.fragment =  fragment;
    }

        @Override
        public final void onTimeSelect(final Date date, View v) {
            PlannedFragment f = this.fragment;
            // selectedModel must be set before the picker fires; the mark and the two location
            // fields come from it, and every other copied field comes from its TaskListModel.
            TaskListModel taskListModel = f.selectedModel.getModel();
            //本地更新
            TodoEntity newTodo = new TodoEntity();
            newTodo.setIsMark(f.selectedModel.getIsMark());
            newTodo.setLocation(f.selectedModel.getLocation());
            newTodo.setStructuredLocation(f.selectedModel.getStructuredLocation());
            newTodo.setTodoId(taskListModel.getTodoId());
            newTodo.setParentId(taskListModel.getParentId());
            newTodo.setListingId(taskListModel.getListingId());
            newTodo.setTodoTitle(taskListModel.getTodoTitle());
            newTodo.setRemark(taskListModel.getRemark());
            newTodo.setIsFinish(taskListModel.getIsFinish());
            newTodo.setFiles(taskListModel.getFiles());
            newTodo.setCreateTime(taskListModel.getCreateTime());
            newTodo.setNoticeTime(taskListModel.getNoticeTime());
            // Formatting to minutes drops the seconds of the picked date, so the millis parsed
            // back from it below are whole minutes.
            newTodo.setBelongDate(DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm"));
            AppHelper.setUpdateTimeNow(DateUtils.getInstance(), "yyyy-MM-dd HH:mm:ss", newTodo);
            // The stored task is updated before any list work and on every path, including the
            // past-time toast below.
            f.updateTool.updateTask(newTodo);
            if (f.adapter != null) {

                String newBelongDate = newTodo.getBelongDate();

                if (f.allowLoadMore) {
                    // 在本地把待办移动到新日期的分组下
                    PlannedAdapter plannedAdapter = f.adapter;
                    long time = DateUtils.getInstance().parseMillis(newBelongDate, "yyyy-MM-dd HH:mm");
                    // position is the row's index in adapter.models; every branch below reads or
                    // moves the row found there.
                    int position = f.datePosition;
                    PlannedDateChangeListener listener = new PlannedDateChangeListener(f);
                    // A time earlier than the start of today only shows a toast, and
                    // adapter.models is left untouched.
                    if (time < DateUtils.getInstance().getTodayStartMillis()) {
                        CommonUtils.showCenteredToast(plannedAdapter.context.getString(R.string.time_before_today));
                    } else {
                        // Days are compared as yyyy-MM-dd strings, so a new time on the same day
                        // takes the in-place branch further down instead of a move.
                        String newDay = DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd");
                        String oldDay = DateUtils.getInstance().formatMillis(
                                plannedAdapter.models.get(position).getTaskDate(), "yyyy-MM-dd");
                        if (!TextUtils.equals(newDay, oldDay)) {
                            PlannedModel targetGroup = null;
                            int targetIndex = -1;
                            boolean found = false;
                            // The scan walks header rows in list order and stops at the first one
                            // that fits; targetIndex, targetGroup and found are set together.
                            for (int i = 0; i < plannedAdapter.models.size(); i++) {
                                PlannedModel item = plannedAdapter.models.get(i);
                                // Only header rows (type equal to TYPE_DATE) can be targets; child
                                // rows are skipped.
                                if (item.getType() == plannedAdapter.TYPE_DATE) {
                                    String itemDay = DateUtils.getInstance().formatMillis(item.getTaskDate(), "yyyy-MM-dd");
                                    // From getOneWeekLaterMillis on, a task joins either the header
                                    // whose week equals R.string.planned_later or an exact-day header,
                                    // placed first under it.
                                    if (time >= DateUtils.getInstance().getOneWeekLaterMillis()) {
                                        if (TextUtils.equals(item.getWeek(), plannedAdapter.context.getString(R.string.planned_later))
                                                || TextUtils.equals(newDay, itemDay)) {
                                            // i + 1 puts the row first under the matched header.
                                            targetIndex = i + 1;
                                            targetGroup = item;
                                            found = true;
                                            break;
                                        }
                                    } else if (TextUtils.equals(newDay, itemDay)) {
                                        targetIndex = i + 1;
                                        ArrayList<PlannedModel> children = item.getDatas();
                                        // A child row goes after child j when time falls in (child
                                        // j, child j+1], before the first child when time is not
                                        // after it, otherwise after the last child. Example:
                                        // header at 4 with children at 9:00, 11:00, 13:00 and time
                                        // 12:00 gives j=1, so 5+1+1 = 7, between the 11:00 and
                                        // 13:00 rows.
                                        if (children != null && children.size() > 0) {
                                            // 按时间找到在分组内的插入位置
                                            for (int j = 0; j < children.size(); j++) {
                                                PlannedModel child = children.get(j);
                                                if (j == 0 && time <= child.getTaskDate()) {
                                                    break;
                                                }
                                                if (j < children.size() - 1) {
                                                    long taskDate = child.getTaskDate();
                                                    long nextTaskDate = children.get(j + 1).getTaskDate();
                                                    if (time > taskDate && time <= nextTaskDate) {
                                                        targetIndex = targetIndex + j + 1;
                                                        break;
                                                    }
                                                } else if (j == children.size() - 1) {
                                                    targetIndex = children.size() + targetIndex;
                                                    break;
                                                }
                                            }
                                        }
                                        targetGroup = item;
                                        found = true;
                                    }
                                }
                                // targetIndex is set only when a header fits, so this ends the
                                // scan at once.
                                if (targetIndex != -1) {
                                    break;
                                }
                            }
                            if (found) {
                                // The row is removed before it is inserted, so a target after it
                                // moves down by one. Example: position 3 and targetIndex 8 give 7,
                                // which is the same slot after the removal.
                                if (targetIndex > position) {
                                    targetIndex--;
                                }
                                // The dates are written and the row is rebound at its old position
                                // before it is moved.
                                PlannedModel changed = plannedAdapter.models.get(position);
                                changed.getModel().setBelongDate(DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd HH:mm"));
                                changed.setTaskDate(time);
                                plannedAdapter.notifyItemChanged(position);
                                PlannedModel moved = plannedAdapter.models.get(position);
                                ArrayList<PlannedModel> items = plannedAdapter.models;
                                // remove runs before add, so targetIndex must already be counted
                                // as if the row were gone.
                                items.add(targetIndex, items.remove(position));
                                plannedAdapter.notifyItemMoved(position, targetIndex);
                                // removeFromGroup's return is passed on as the old group. The row
                                // is appended to the target group's data without reordering that
                                // list.
                                PlannedModel oldGroup = plannedAdapter.removeFromGroup(moved);
                                targetGroup.getDatas().add(moved);
                                // The listener receives the group the row left and the group it
                                // joined.
                                listener.onDateChanged(oldGroup, targetGroup);
                            } else {
                                // No existing header fits, so a new header is made for the row.
                                Long laterStart = DateUtils.getInstance().getOneWeekLaterMillis();
                                // From one week out, the new header is titled
                                // R.string.planned_later, dated with the getOneWeekLaterMillis
                                // value rather than the picked time, and placed last with the row
                                // after it.
                                if (time >= DateUtils.getInstance().getOneWeekLaterMillis()) {
                                    // 新建“以后”分组并放到末尾
                                    long longValue = laterStart;
                                    String week = plannedAdapter.context.getString(R.string.planned_later);
                                    ArrayList<PlannedModel> children = new ArrayList<>();
                                    PlannedModel group = new PlannedModel("0", "", "", longValue, false, 2, week, children);
                                    ArrayList<PlannedModel> items = plannedAdapter.models;
                                    items.add(items.size(), group);
                                    plannedAdapter.notifyItemInserted(plannedAdapter.models.size() - 1);
                                    // After this removal the new header sits at the end, so the
                                    // row appended next lands directly under it.
                                    PlannedModel moved = plannedAdapter.models.remove(position);
                                    moved.setTaskDate(time);
                                    moved.getModel().setBelongDate(DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd HH:mm"));
                                    ArrayList<PlannedModel> models = plannedAdapter.models;
                                    models.add(models.size(), moved);
                                    plannedAdapter.notifyItemMoved(position, plannedAdapter.models.size() - 1);
                                    plannedAdapter.notifyItemChanged(plannedAdapter.models.size() - 1);
                                    plannedAdapter.removeFromGroup(moved);
                                    group.getDatas().add(moved);
                                } else {
                                    // 从后往前找到早于新日期的分组，新分组插在它之后
                                    int insertIndex = plannedAdapter.models.size();
                                    while (true) {
                                        if (--insertIndex < 0) {
                                            insertIndex = 0;
                                            break;
                                        }
                                        PlannedModel item = plannedAdapter.models.get(insertIndex);
                                        // A header dated exactly at time counts as not earlier, so
                                        // the new header goes before it.
                                        if (item.getType() != plannedAdapter.TYPE_DATE || time <= item.getTaskDate()) {
                                            continue;
                                        }
                                        insertIndex++;
                                        ArrayList<PlannedModel> children = item.getDatas();
                                        // This step relies on a header's children occupying the
                                        // rows right after it.
                                        if (children != null && children.size() > 0) {
                                            insertIndex += children.size();
                                        }
                                        break;
                                    }
                                    // The new header uses the picked time itself as its date and
                                    // that day's weekday name in the default locale as its title.
                                    String week = new SimpleDateFormat("EEEE", Locale.getDefault()).format(Long.valueOf(time));
                                    ArrayList<PlannedModel> children = new ArrayList<>();
                                    PlannedModel group = new PlannedModel("0", "", "", time, false, 2, week, children);
                                    plannedAdapter.models.add(insertIndex, group);
                                    plannedAdapter.notifyItemInserted(insertIndex);
                                    // Inserting the header shifts one index: a slot after the row
                                    // loses one once the row is removed, while a row at or after
                                    // the slot has its own index grow by one.
                                    if (insertIndex > position) {
                                        insertIndex--;
                                    } else {
                                        position++;
                                    }
                                    PlannedModel moved = plannedAdapter.models.get(position);
                                    moved.getTaskName();
                                    moved.setTaskDate(time);
                                    moved.getModel().setBelongDate(DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd HH:mm"));
                                    plannedAdapter.notifyItemChanged(position);
                                    ArrayList<PlannedModel> items = plannedAdapter.models;
                                    // The increment places the row right after the new header.
                                    // Example: a header inserted at 3 with the row at 7 makes
                                    // position 8 and insertIndex 4, so the row lands at 4.
                                    insertIndex++;
                                    items.add(insertIndex, items.remove(position));
                                    plannedAdapter.notifyItemMoved(position, insertIndex);
                                    plannedAdapter.removeFromGroup(moved);
                                    group.getDatas().add(moved);
                                }
                            }
                        } else if (time <= DateUtils.getInstance().getEndOfDayMillis(
                                DateUtils.getInstance().parseMillis(oldDay, "yyyy-MM-dd"))) {
                            // 同一天内只更新时间
                            PlannedModel changed = plannedAdapter.models.get(position);
                            // When the new time is still on the old day, only the row's dates
                            // change and the row is rebound in place; it is not moved within its
                            // group.
                            String belongDate = DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd HH:mm");
                            changed.setTaskDate(time);
                            changed.setBelongDate(belongDate);
                            changed.getModel().setBelongDate(belongDate);
                            plannedAdapter.notifyItemChanged(position);
                            for (int i = 0; i < plannedAdapter.models.size(); i++) {
                                PlannedModel item = plannedAdapter.models.get(i);
                                if (item.getType() == plannedAdapter.TYPE_DATE) {
                                    long taskDate = item.getTaskDate();
                                    if (DateUtils.getInstance().formatMillis(taskDate, "yyyy-MM-dd")
                                            .equals(DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd"))) {
                                        break;
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // Without allowLoadMore the adapter does the regrouping itself from the parsed
                    // new time and datePosition, with a PlannedDateCheckListener for the fragment.
                    f.adapter.changeDate(DateUtils.getInstance().parseMillis(newBelongDate, "yyyy-MM-dd HH:mm"),
                            f.datePosition, new PlannedDateCheckListener(f));

                }

            }

            //更新数据
            ArrayList<PlannedModel> datas = new ArrayList<>();
            // The batch holds just selectedModel; the new belong date and the task's listing id go
            // along with it, with an empty third argument.
            datas.add(f.selectedModel);
            String location = newTodo.getBelongDate();
            String listingId = newTodo.getListingId();
            f.submitBatch("update", datas, "",
                    location, listingId);

        }
    }

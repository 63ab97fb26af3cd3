/*
 * Shows a flat list of PlannedModel rows in a RecyclerView and edits that list in place as tasks
 * are finished, unfinished, removed, moved to another day or moved to another list. Each row's
 * type value picks its holder and its bind branch: schedule strip, date header, task, group header
 * or footer. A group row also keeps its children in getDatas(). While the group is open, those
 * children also sit as rows right after it, so most edits change both the flat list and the
 * group's child list and then send the matching notifyItem call. A task row loads its labels and
 * subtask counts on ThreadPools' worker executor the first time it binds, and later binds reuse
 * the cached values through bindFooter. Finish and mark changes are written through DBUpdateTool.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.PlannedAlarmClickListener;
import app.ui.home.listener.PlannedChildClickListener;
import app.ui.home.listener.PlannedExpandClickListener;
import app.ui.home.listener.PlannedItemClickListener;
import app.ui.home.listener.PlannedRowClickListener;
import app.ui.home.listener.PlannedMenuClickListener;
import app.ui.home.listener.PlannedClickListener;
import app.ui.home.listener.PlannedLabelClickListener;
import app.ui.home.listener.PlannedLoadRunnable;
import app.ui.home.listener.PlannedLongClickListener;
import app.ui.home.listener.PlannedStarClickListener;
import app.ui.home.listener.PlannedTouchListener;
import app.ui.home.listener.PlannedWidthUpdater;
import app.ui.widget.AppHelper;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ThreadPools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.TimeModel;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.StarView;

import java.util.ArrayList;
import java.util.List;

public class PlannedAdapter extends BaseAdapter<PlannedModel, RecyclerView.ViewHolder> {
    /**
     * This is the same list instance the constructor receives. Every position lookup and every
     * edit in this adapter goes through it, and refreshData refills it in place instead of
     * replacing it.
     */
    public final ArrayList<PlannedModel> models;  // 数据集
    /**
     * Each PlannedHolder adds its SlidingConsumer to this group in its constructor, so this field
     * must be built before any holder is created.
     */
    public final SwipeConsumerExclusiveGroup swipeHelper;
    public final boolean expandable;

    public ArrayList<InboxItemModel> inboxItems;
    /**
     * Set to the live models list by removeItem and to the list passed in by refreshData. It
     * starts out null.
     */
    public ArrayList<PlannedModel> filteredModels;
    public final DBSelectTool selectTool;
    public final DBUpdateTool updateTool;
    /**
     * May be null. toggleMark and the swipe-open callback check for null before calling it.
     */
    public OnPlannedListener plannedListener;

    public PlannedAdapter.ExtraListener extraListener;

    //在这里添加不同的Layout的类型判
    public int TYPE_DATE = 2;  // 日期
    /**
     * These values are matched against PlannedModel.getType(). Schedule rows use the literal 3 and
     * the second footer uses -9. finishItem, removeItem and refreshData test -1 directly rather
     * than TYPE_GROUP, so changing these fields alone does not change that logic.
     */
    public int TYPE_TASK = 1;  // 任务
    public int TYPE_GROUP = -1;  // 分组
    public int TYPE_FOOT = -2;  // 底部条目

    // 分组item的状态（展开/收起）
    public int STATUS_OPEN = 1;  // 展开
    /**
     * onBindItem tests the literal 0 for the closed arrow, not this field.
     */
    public int STATUS_CLOSE = 0;  // 收起

    /**
     * These are callbacks to the host screen. In this adapter, onItemMark is fired from toggleMark
     * and onItemSwipe from a fully opened swipe in direction 1. The row listener classes take the
     * adapter as an argument and can use the same field.
     */
    public interface OnPlannedListener {
        void onItemClick(PlannedModel model, int position);  // 单个点击

        void onItemLongPress(PlannedModel model, int position);  // 长按

        void onItemFinish(PlannedModel model, int position);

        void onItemDelete(PlannedModel model, int position);

        void onItemMark(PlannedModel model, int position);

        void onItemMove(PlannedModel model, int position);

        void onItemSwipe(PlannedModel model, int position);

        void onItemSchedule(PlannedModel model, int position);

        void onItemEditDate(PlannedModel model, int position);

        void onAddClick();  // 新增任务

        void onGroupChecked(String label, boolean isChecked);  // 分组选择

        void onLabelClick(LabelData label);

    }

    public interface ExtraListener {
    }

    /**
     * Builds both database helpers from the context held by the base class, and creates the
     * exclusive swipe group that every PlannedHolder joins.
     */
    public PlannedAdapter(Context context, ArrayList<PlannedModel> models, boolean expandable) {
        super(context, models);
        new ArrayList<>();
        new ArrayList<>();
        this.expandable = expandable;
        this.models = models;
        selectTool = new DBSelectTool(this.context);
        updateTool = new DBUpdateTool(this.context);
        swipeHelper = new SwipeConsumerExclusiveGroup(true);
    }

    /**
     * Maps a row type to a layout and holder. Both footer types reuse InboxAdapter.FootHolder with
     * different layouts. Any other type, including 0, returns null.
     */
    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Type 3 is the schedule strip. It has no named constant, unlike the other types.
        if (viewType == 3) {
            return new ScheduleHolder(inflateItem(R.layout.item_planned_schedule, parent));
        } else if (viewType == TYPE_DATE) {
            return new DateHolder(inflateItem(R.layout.item_planned_date, parent));
        } else if (viewType == TYPE_TASK) {
            return new PlannedHolder(inflateItem(R.layout.item_planned_task, parent));
        } else if (viewType == TYPE_GROUP) {
            return new GroupHolder(inflateItem(R.layout.item_planned_group, parent));
        } else if (viewType == TYPE_FOOT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_planned_foot, parent, false);
            return new InboxAdapter.FootHolder(view);
        } else if (viewType == -9) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_planned_foot2, parent, false);
            return new InboxAdapter.FootHolder(view);
        }
        return null;
    }

    /**
     * The row is read through holder.getLayoutPosition(), not the pos argument. Listener objects
     * are created again on every bind of a task row.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindItem(@NonNull RecyclerView.ViewHolder holder, int pos) {
        PlannedModel model = models.get(holder.getLayoutPosition());
        int viewType = model.getType();
        float fontSize = AppUtils.getFontSize();
        // A recycled schedule holder keeps its ScheduleAdapter and only gets new items. The inner
        // list is hidden when the schedule list is null or empty.
        if (viewType == 3) {  // 日程表
            ScheduleHolder scheduleHolder = (ScheduleHolder) holder;
            RecyclerView.Adapter adapter = scheduleHolder.rvSchedules.getAdapter();
            if (adapter != null) {
                ((ScheduleAdapter)adapter).replaceItems(model.getSchedules());
            } else {
                ScheduleAdapter scheduleAdapter = new ScheduleAdapter(context, model.getSchedules());
                scheduleHolder.rvSchedules.setAdapter(scheduleAdapter);
            }
            if (model.getSchedules() == null || model.getSchedules().size() == 0) {
                scheduleHolder.rvSchedules.setVisibility(View.GONE);
            } else {
                scheduleHolder.rvSchedules.setVisibility(View.VISIBLE);
            }
            // 日期
        } else if (viewType == TYPE_DATE) {
            DateHolder dateHolder = (DateHolder) holder;
            long taskDate = models.get(holder.getLayoutPosition()).getTaskDate();
            // The date is formatted with year, month and day markers followed by the full weekday
            // name.
            String dateStr = DateUtils.getInstance().formatMillis(taskDate, "yyyy年MM月dd日 EEEE");
            dateHolder.tvDate.setText(dateStr);
            // 任务列表Item
        } else if (viewType == TYPE_TASK) {
            PlannedHolder plannedHolder = (PlannedHolder) holder;
            PlannedModel item = models.get(holder.getLayoutPosition());
            String tid = item.getTid();
            // Only repeating instances that are not the mother task get disableDirection(3) and a fixed check
            // icon. Every other task gets enableDirection(3), and the repeat icon shows only on an unfinished
            // mother task.
            if(!TextUtils.isEmpty(item.getRecurrenceRule())){
                if(item.isRepeatMomTask()){
                    if(item.getIsFinish() == 0){
                        plannedHolder.ivRepeat.setVisibility(View.VISIBLE);
                        plannedHolder.ivCheck.setImageResource(R.drawable.ic_unchecked);  // not finish
                    }else{
                        plannedHolder.ivRepeat.setVisibility(View.GONE);
                        plannedHolder.ivCheck.setImageResource(R.drawable.ic_finished);  // finish
                    }
                    plannedHolder.swipeHelper.enableDirection(3);
                }else{
                    plannedHolder.ivRepeat.setVisibility(View.GONE);
                    plannedHolder.ivCheck.setImageResource(R.drawable.ic_item_repeat);
                    plannedHolder.swipeHelper.disableDirection(3);
                }

            }else{
                plannedHolder.ivRepeat.setVisibility(View.GONE);
                if(item.getIsFinish() == 0){
                    plannedHolder.ivCheck.setImageResource(R.drawable.ic_unchecked);  // not finish
                }else{
                    plannedHolder.ivCheck.setImageResource(R.drawable.ic_finished);  // finish
                }
                plannedHolder.swipeHelper.enableDirection(3);
            }
            // Mark value 0 selects the mark layout and shows the planned_mark text, and 1 shows
            // planned_unmark. Any other value leaves whatever state the recycled holder last had.
            if (item.getIsMark() == 0) {
                plannedHolder.layoutMark.setSelected(true);
                plannedHolder.tvMark.setSelected(true);
                plannedHolder.tvMark.setText(context.getString(R.string.planned_mark));
            } else if (item.getIsMark() == 1) {
                plannedHolder.layoutMark.setSelected(false);
                plannedHolder.tvMark.setSelected(false);
                plannedHolder.tvMark.setText(context.getString(R.string.planned_unmark));
            }


            plannedHolder.tvTaskName.setTextSize(fontSize);
            plannedHolder.tvTaskName.setText(item.getTaskName());
            plannedHolder.tvListName.setText(item.getListName());
            // The star row appears only when the task has an entity with a planned count above
            // zero. It then shows the planned count with the finished count.
            if (item.getEntity() != null) {
                if (item.getEntity().getPlan_tomato() > 0) {
                    plannedHolder.starView.setVisibility(View.VISIBLE);
                    plannedHolder.starView.setStarCounts(item.getEntity().getPlan_tomato(), item.getEntity().getFinish_tomato());
                } else {
                    plannedHolder.starView.setVisibility(View.GONE);
                }
            } else {
                plannedHolder.starView.setVisibility(View.GONE);
            }
            long itemDate = item.getTaskDate();
            TimeModel timeModel = DateUtils.getInstance().buildTimeModel(itemDate);
            plannedHolder.tvTime.setText(timeModel.getShowTime());
            // The time is coloured overdue when buildTimeModel reports it is not in the future.
            // The strike-through flag is cleared or set with bit operations so other paint flags
            // survive. Both branches set it because holders are recycled between finished and
            // unfinished rows.
            if (model.getIsFinish() == 0) {
                if (!timeModel.isFuture()) {  // 过期
                    plannedHolder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.task_time_overdue));
                } else {
                    plannedHolder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.task_time_future));
                }
                plannedHolder.tvTaskName.setText(models.get(holder.getLayoutPosition()).getTaskName());
                plannedHolder.tvTaskName.setTextColor(ContextCompat.getColor(context, R.color.task_title_color));
                plannedHolder.tvTaskName.setPaintFlags(plannedHolder.tvTaskName.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                // 已完成
            } else {
                plannedHolder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.task_time_finished));
                plannedHolder.tvTaskName.setText(models.get(holder.getLayoutPosition()).getTaskName());
                plannedHolder.tvTaskName.setTextColor(ContextCompat.getColor(context, R.color.task_title_finished));
                plannedHolder.tvTaskName.setPaintFlags(plannedHolder.tvTaskName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // The check icon's selected state comes from isChecked. The star is selected only when
            // the mark value is 1.
            plannedHolder.ivCheck.setSelected(item.isChecked());
            plannedHolder.ivStar.setSelected(item.getIsMark() == 1);


            // 如果加载过数据库，bindFooter
            // 如果还没加载过数据库，加载数据库
            if (!item.isLoadSQL()) {  // 查询数据库
                // The first bind queues PlannedLoadRunnable with the task id, the row and this
                // holder. Once isLoadSQL is set, binds go straight to bindFooter with the cached
                // labels and child counts.
                ThreadPools.getInstance().workerExecutor.execute(new PlannedLoadRunnable(this, tid, item , plannedHolder));
            } else {  // 已查询过数据库
                bindFooter(plannedHolder, item, item.getLabelList(), item.getChildFinished(), item.getChildTotal());
            }
            // Every listener is handed this adapter and the holder so it can look up the row's
            // current position when the event fires.
            plannedHolder.layoutItem.setOnLongClickListener(new PlannedLongClickListener(this, plannedHolder));
            plannedHolder.layoutItem.setOnTouchListener(new PlannedTouchListener(this, plannedHolder));
            plannedHolder.labelLayout.setOnFlowItemClickListener(new PlannedLabelClickListener(this));
            plannedHolder.menu.setOnClickListener(new PlannedMenuClickListener(this, plannedHolder));
            plannedHolder.delete.setOnClickListener(new PlannedChildClickListener(this, plannedHolder));
            plannedHolder.ivPriority.setOnClickListener(new PlannedClickListener(this, plannedHolder, holder));
            plannedHolder.ivAlarm.setOnClickListener(new PlannedAlarmClickListener(this, plannedHolder));
            plannedHolder.layoutItem.setOnClickListener(new PlannedRowClickListener(this, plannedHolder));
            plannedHolder.ivCheck.setOnClickListener(new PlannedItemClickListener(this, plannedHolder, holder));
            plannedHolder.ivStar.setOnClickListener(new PlannedStarClickListener(this, plannedHolder));

            // 分组Item
        } else if (viewType != TYPE_FOOT && viewType == TYPE_GROUP) {
            // Only group rows reach this branch. Footer rows of type -2 or -9 match no branch and
            // are not bound.
            GroupHolder groupHolder = (GroupHolder) holder;
            groupHolder.tvGroupName.setText(model.getTaskName());
            int status = model.getStatus();
            // An open group shows the arrow at 0 degrees and a closed one at -90, the same end
            // angles that rotateArrow animates to. Any other status leaves the rotation as it was.
            if (status == STATUS_OPEN) {
                groupHolder.ivArrow.setRotation(0);
            } else if (status == 0) {
                groupHolder.ivArrow.setRotation(-90);
            }
            groupHolder.itemView.setOnClickListener(new PlannedExpandClickListener(this, holder, groupHolder));
        }

    }

    /**
     * Returns the row's own type, so the values must match those handled in createItemHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return models == null ? 0 : models.get(position).getType();
    }


    /**
     * Animates the arrow over 250 ms, from -90 to 0 degrees when opening and from 0 to -90 for any
     * other status.
     */
    public final void rotateArrow(ImageView ivArrow, int status) {
        if (status == STATUS_OPEN) {
            AppHelper.animateFloatProperty(ivArrow, "rotation", new float[]{-90, 0},
                    250L);
        } else {
            AppHelper.animateFloatProperty(ivArrow, "rotation", new float[]{0, -90},
                    250L);
        }
    }

    /**
     * A row without a TaskListModel is handed to onItemMark when a listener is set, and nothing
     * else happens. Otherwise the mark flips with 1 minus its value (0 becomes 1, 1 becomes 0), is
     * copied to the TaskListModel, redrawn, then saved.
     */
    public void toggleMark(PlannedModel model, int position) {
        if (model.getModel() == null) {
            if (plannedListener != null) {
                plannedListener.onItemMark(model, position);
                return;
            }
        }
        model.setIsMark(1 - model.getIsMark());
        TaskListModel taskListModel = model.getModel();
        if (taskListModel != null) {
            taskListModel.setIsMark(model.getIsMark());
        }
        notifyItemChanged(position);

        updateTool.updateTaskIsMark(model.getTid(), model.getIsMark());
    }

    /**
     * Toggles the finished state of the row at index and returns that row. Unfinishing moves the
     * row up among the rows above the first named group, ordered by date. Finishing moves the row
     * under the group, creating the group if needed, or drops it from view when the group is
     * closed. The row is then put at the front of the group's child list.
     */
    public PlannedModel finishItem(int index, RecyclerView rv) {
        // 滚动置顶
        if (rv != null) {
            // The list scrolls to the top only when the toggled row is the first one.
            if (index == 0) {
                rv.scrollToPosition(0);
            }
        }
        PlannedModel model = models.get(index);
        TodoEntity todoEntity = model.getEntity();
        TaskListModel taskListModel = model.getModel();
        if (model.getIsFinish() == 1) {  // 取消完成
            // If no named group row exists this stays 0, rowsAbove is empty and the task goes to
            // position 0.
            int finishedGroupIndex = 0;
            for (int i = 0; i < models.size(); i++) {
                PlannedModel entry = models.get(i);
                String taskName = entry.getTaskName();
                if (!TextUtils.isEmpty(taskName) && entry.getType() == -1) {
                    finishedGroupIndex = i;
                    break;
                }
            }
            long taskDate = model.getTaskDate();
            // Finds the first adjacent pair whose dates bracket the task date. For example, with
            // dates above of 10, 20 and 30, a task date of 25 gives 2. A task date of 35 matches
            // no pair and gets 3 from the last-row check, and a task date of 5 stays at 0. With a
            // single row above, any task date not before that row's date gives 1.
            int newIndex = 0;
            // This is a view into models, so it must be read completely before the models.remove
            // below, which changes the list's structure.
            List<PlannedModel> rowsAbove = models.subList(0, finishedGroupIndex);
            if (rowsAbove.size() > 0) {
                int count = rowsAbove.size();
                for (int i = 0; i < count; i++) {
                    long itemDate = rowsAbove.get(i).getTaskDate();
                    if (count > 1) {
                        if (i < rowsAbove.size() - 1) {
                            long nextItem = rowsAbove.get(i + 1).getTaskDate();
                            if (taskDate >= itemDate && taskDate < nextItem) {
                                newIndex = i + 1;
                                break;
                            }
                        }
                        if (newIndex == 0 && i == rowsAbove.size() - 1) {
                            if (taskDate > rowsAbove.get(i).getTaskDate()) {
                                newIndex = i + 1;
                            }
                        }
                    } else {
                        if (taskDate >= itemDate) {
                            newIndex = i + 1;
                        }
                    }
                }
            }
            // newIndex was counted on rows above the group. Removing a row that sits below the
            // group does not shift them.
            PlannedModel movedItem = models.remove(index);
            movedItem.setIsFinish(0);
            TodoEntity localTask = movedItem.getEntity();
            TaskListModel plannedTask = movedItem.getModel();
            if (localTask != null) {
                localTask.setIsFinish(0);
            }
            if (plannedTask != null) {
                plannedTask.setIsFinish(0);
            }
            models.add(newIndex, movedItem);
            // The move is announced first, then a change at the new position so the row redraws
            // unstruck.
            notifyItemMoved(index, newIndex);
            notifyItemChanged(newIndex);

            // The task is still in the group's child list at this point, so a group whose count is
            // 1 or less is losing its last finished task. That group row is removed here.
            for (int i = 0; i < models.size(); i++) {
                PlannedModel entry = models.get(i);
                String taskName = entry.getTaskName();
                if (!TextUtils.isEmpty(taskName) && entry.getType() == -1) {
                    if (models.get(i).getDatas().size() <= 1) {
                        models.remove(i);
                        notifyItemRemoved(i);
                        break;
                    }
                }
            }

            // Removes the task, matched by tid, from the child list of the first group row left in
            // the list.
            List<PlannedModel> hasFinishList = null;
            for (PlannedModel entry : models) {
                if (entry.getType() == -1) {
                    hasFinishList = entry.getDatas();
                    break;
                }
            }
            if (hasFinishList != null) {
                for (int i = 0; i < hasFinishList.size(); i++) {
                    PlannedModel entry = hasFinishList.get(i);
                    if (entry.getTid().equals(model.getTid())) {
                        hasFinishList.remove(entry);
                        break;
                    }
                }
            }
            return model;
        }

        // Defaults to open so that a newly created group receives the task as a visible row.
        int finishedStatus = STATUS_OPEN;  // 已完成分组的展开状态
        int groupIndex = 0;
        for (int i = 0; i < models.size(); i++) {
            PlannedModel entry = models.get(i);
            if (entry.getType() == -1) {
                groupIndex = i;
                finishedStatus = entry.getStatus();
                break;
            }
            // Only reached on the last row when no group was found, so a new open finished group
            // is appended at the end. On an empty list the loop never runs, groupIndex stays 0 and no
            // group is created.
            if (i == models.size() - 1 && entry.getType() != -1) {  // 没有找到已完成分组
                PlannedModel finishedGroup = new PlannedModel("",
                        context.getString(R.string.finished_title), "", 0, false, -1, "",
                        new ArrayList<PlannedModel>());
                finishedGroup.setStatus(STATUS_OPEN);
                models.add(getItemCount(), finishedGroup);
                notifyItemInserted(getItemCount() - 1);
                finishedStatus = STATUS_OPEN;
                // Points at the appended group row, which is the last position after the insert.
                groupIndex = getItemCount()-1;
                break;
            }
        }

        // 如果 "已完成组" 已展开，移入分组
        if (finishedStatus == STATUS_OPEN) {
            // The row sits above the group, so removing it shifts the group from groupIndex to groupIndex
            // - 1. Re-adding at groupIndex puts the task directly below the group row. For example, a
            // task at 3 and a group at 7 leave the group at 6 and the task at 7.
            PlannedModel item = models.remove(index);
            item.setIsFinish(1);
            TodoEntity localTask = item.getEntity();
            TaskListModel plannedTask = item.getModel();
            if (localTask != null) {
                localTask.setIsFinish(1);
            }
            if (plannedTask != null) {
                plannedTask.setIsFinish(1);
            }
            // The old position is redrawn before the move is announced, so the finished styling
            // shows.
            notifyItemChanged(index);

            models.add(groupIndex, item);
            notifyItemMoved(index, groupIndex);
        } else {  // 删除
            // When the group is closed, the row leaves the flat list and is kept only in the
            // group's child list below.
            PlannedModel item = models.remove(index);
            item.setIsFinish(1);
            TodoEntity localTask = item.getEntity();
            TaskListModel plannedTask = item.getModel();
            if (localTask != null) {
                localTask.setIsFinish(1);
            }
            if (plannedTask != null) {
                plannedTask.setIsFinish(1);
            }
            notifyItemChanged(index);
            notifyItemRemoved(index);
        }

        // Puts the task at the front of the first group's child list, so the most recently
        // finished task comes first. A newly created group starts with an empty, non-null list.
        for (PlannedModel entry : models) {
            if (entry.getType() == -1) {
                List<PlannedModel> list = entry.getDatas();
                if (list != null) {  // 已完成分组下已经有已完成数据
                    list.add(0, model);
                    break;
                }
            }
        }
        return model;
    }

    /**
     * Removes the row at index from view. For a finished task, it also drops the child with the
     * same tid from any group row, and removes a group row whose child list that leaves empty. The
     * return value is removeFromGroup's result: the row whose child list still held the task, or
     * the model itself when none did.
     */
    public PlannedModel removeItem(int index) {
        PlannedModel model = models.get(index);
        models.remove(model);
        notifyItemRemoved(index);
        if (model.getIsFinish() == 1) {
            for (int i=0; i<models.size(); i++) {
                PlannedModel group = models.get(i);
                if (group.getType() == -1) {
                    List<PlannedModel> list = group.getDatas();
                    if (list == null || list.size() <= 0) {
                        continue;
                    }
                    for (int j=0; j<list.size(); j++) {
                        if (list.get(j).getTid().equals(model.getTid())) {
                            PlannedModel child = list.get(j);
                            list.remove(child);
                            // The group is removed at position i, which was counted after the task
                            // row was already removed.
                            if (list.size() <= 0) {
                                models.remove(group);
                                notifyItemRemoved(i);
                            }
                            break;
                        }
                    }
                }
            }

        }

        PlannedModel ownerGroup = removeFromGroup(model);
        filteredModels = models;

        return ownerGroup;
    }

    /**
     * Scans every row's child list and removes only the first child whose tid matches. It neither
     * removes rows from the flat list nor notifies the recycler.
     */
    public final PlannedModel removeFromGroup(PlannedModel model) {
        for (int i=0; i<models.size(); i++) {
            PlannedModel groupItem = models.get(i);
            ArrayList<PlannedModel> list = groupItem.getDatas();
            if (list == null || list.size() <= 0) {
                continue;
            }
            for (int j=0; j<list.size(); j++) {
                PlannedModel child = list.get(j);
                if (!model.getTid().equals(child.getTid())) {
                    continue;
                }
                list.remove(child);

                return groupItem;
            }
        }
        return model;
    }

    /**
     * getModel() is dereferenced at once, so the row must carry a TaskListModel. Most entity
     * fields come from it, but the holiday, weekend and recurrence settings come from the
     * PlannedModel itself.
     */
    public final InboxItemModel toInboxItem(PlannedModel model) {
        TaskListModel taskListModel = model.getModel();
        InboxItemModel item = new InboxItemModel(taskListModel.getTodoId(), false,
                taskListModel.getIsFinish(), taskListModel.getTodoTitle(), taskListModel.getBelongDate(),
                "", null, 0);
        TodoEntity entity = new TodoEntity();
        entity.setIsMark(taskListModel.getIsMark());
        entity.setLocation(taskListModel.getLocation());
        entity.setStructuredLocation(taskListModel.getStructuredLocation());
        entity.setTodoId(taskListModel.getTodoId());
        entity.setParentId(taskListModel.getParentId());
        entity.setListingId(taskListModel.getListingId());
        entity.setTodoTitle(taskListModel.getTodoTitle());
        entity.setRemark(taskListModel.getRemark());
        entity.setIsFinish(taskListModel.getIsFinish());
        entity.setFiles(taskListModel.getFiles());
        entity.setUpdateTime(taskListModel.getUpdateTime());
        entity.setCreateTime(taskListModel.getCreateTime());
        entity.setNoticeTime(taskListModel.getNoticeTime());
        entity.setBelongDate(taskListModel.getBelongDate());

        item.setListingName(model.getListName());
        item.setEntity(entity);
        item.setModel(model.getModel());

        entity.setIsSkipHoliday(model.getIsSkipHoliday());
        entity.setIsSkipWeekend(model.getIsSkipWeekend());
        entity.setRecurrenceRule(model.getRecurrenceRule());
        entity.setRecurrenceEndDate(model.getRecurrenceEndDate());

        return item;
    }

    /**
     * Inserts each non-empty child list directly after its row and announces the inserted range.
     * Children are inserted on every call, whatever the group's status and even if they already
     * follow it.
     */
    public void expandGroups() {
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                PlannedModel model = models.get(i);
                ArrayList<PlannedModel> list = model.getDatas();
                if (list != null && list.size() > 0) {

                    models.addAll(i+1, list);
                    notifyItemRangeInserted(i+1, list.size());
                }
            }
        }
    }

    /**
     * Counts rows whose finish value is 0, excluding date and group rows by type. Schedule and
     * footer rows are not excluded by type.
     */
    public int countUnfinished() {
        int count = 0;
        for (PlannedModel model : models) {
            int isFinish = model.getIsFinish();
            int viewType = model.getType();
            if(isFinish == 0 && viewType != TYPE_DATE && viewType != TYPE_GROUP){
                count++;
            }
        }
        return count;
    }

    // 修改日期。
    public PlannedModel changeDate(long currentDate, int position, OnDateChangedListener listener) {
        // Rows whose week text equals planned_later are re-dated in place. They are also removed
        // from view when the new time is earlier than the old one. Other rows keep their position
        // when the new time is on the same yyyy-MM-dd day, and in that case the method returns
        // null. Otherwise they are removed and reported to the listener. A task moved from 09:00
        // to 18:00 on the same day is updated in place.
        long start = DateUtils.getInstance().getTodayStartMillis();
        PlannedModel model = models.get(position);
        // The clone is taken before any field changes, so the listener receives the old values.
        PlannedModel originalModel = model.clone();
        if (models.get(position).getWeek().equals(context.getString(R.string.planned_later))){
            if(currentDate < model.getTaskDate()){  // scheduled task 提前
                model.setTaskDate(currentDate);
                String currentDateString = DateUtils.getInstance().formatMillis(currentDate, "yyyy-MM-dd HH:mm");
                model.setBelongDate(currentDateString);
                // Scheduled rows dereference getModel() without a null check, so they must carry a
                // TaskListModel.
                model.getModel().setBelongDate(currentDateString);
                removeItem(position);
            }else{  // scheduled task 延后
                model.setTaskDate(currentDate);
                String currentDateString = DateUtils.getInstance().formatMillis(currentDate, "yyyy-MM-dd HH:mm");
                model.setBelongDate(currentDateString);
                model.getModel().setBelongDate(currentDateString);
                notifyItemChanged(position);
            }
        }else{  // 非 scheduled task
            String currentDateString = DateUtils.getInstance().formatMillis(currentDate, "yyyy-MM-dd");
            String itemDateString = DateUtils.getInstance().formatMillis(models.get(position).getTaskDate(), "yyyy-MM-dd");
            if (TextUtils.equals(currentDateString, itemDateString)) {
                boolean needChange = false;
                // The item's own day is parsed back to midnight, and the new time must be no later
                // than the end of that day before anything is written.
                long itemDayStart = DateUtils.getInstance().parseMillis(itemDateString, "yyyy-MM-dd");
                long endOfDate = DateUtils.getInstance().getEndOfDayMillis(itemDayStart);
                if (currentDate <= endOfDate) {
                    needChange = true;
                }
                if (needChange) {
                    PlannedModel item = models.get(position);
                    String newBelongDate = DateUtils.getInstance().formatMillis(currentDate, "yyyy-MM-dd HH:mm");
                    item.setBelongDate(newBelongDate);
                    item.getModel().setBelongDate(newBelongDate);
                    item.setTaskDate(currentDate);
                    notifyItemChanged(position);
                }
                return null;
            } else if (!TextUtils.equals(currentDateString, itemDateString)) {
                model.setTaskDate(currentDate);
                String newBelongDate = DateUtils.getInstance().formatMillis(currentDate, "yyyy-MM-dd HH:mm");
                model.setBelongDate(newBelongDate);

                TaskListModel plannedTask = model.getModel();
                if (plannedTask != null) {
                    plannedTask.setBelongDate(newBelongDate);
                }
                // The row is redrawn, then removed at the same position, which also clears it from
                // any group's child list.
                notifyItemChanged(position);
                removeItem(position);
                PlannedModel emptyGroup = new PlannedModel("0",
                        "", "", currentDate, false, 2,
                        "", new ArrayList<PlannedModel>());
                PlannedModel newGroup = removeFromGroup(model);
                if (listener != null) {
                    listener.onDateChanged(originalModel, model);
                }

            } else {
                swipeHelper.markNoCurrent();
            }
        }
        return model;
    }
    /**
     * Copies the group's id, icon and name into the row's TaskListModel, which must be non-null,
     * and the name into the row's display field. No database write happens here.
     */
    public void changeListing(GroupItem groupItem, int index) {
        PlannedModel model = models.get(index);
        model.getModel().setListingId(groupItem.getId());
        model.getModel().setListingIcon(groupItem.getIcon());
        model.getModel().setListingName(groupItem.getContent());
        model.setListName(groupItem.getContent());
        notifyItemChanged(index);
    }


    /**
     * Progress reads finished/total, for example 2/5, and is hidden when total is 0. It gets an
     * end drawable when all are done. Rows without a TaskListModel get disableDirection(3) only when permission
     * is 1.
     */
    public final void bindFooter(PlannedHolder holder, PlannedModel model, List<LabelData> labels, int childFinished, int childTotal) {
        // A childTotal of 0 hides the progress text whatever childFinished is.
        if (childTotal == 0) {
            holder.tvProgress.setVisibility(View.GONE);
        } else {
            holder.tvProgress.setVisibility(View.VISIBLE);
            holder.tvProgress.setText(childFinished + "/" + childTotal);
            if (childTotal == childFinished) {
                holder.tvProgress.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_item_childtaskfinishall), null);
            } else {
                holder.tvProgress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        // Rows with a TaskListModel re-enable swipe direction 3 only for non-repeating tasks or
        // mother tasks. Repeating instances keep the disabled state set in onBindItem.
        if (model.getModel() != null) {
            if (TextUtils.isEmpty(model.getRecurrenceRule()) || model.isRepeatMomTask()) {
                holder.swipeHelper.enableDirection(3);
            }

            // The title's top margin is set in both branches because holders are reused between
            // rows with and without labels.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.tvTaskName.getLayoutParams();
            if (labels != null && labels.size() > 0) {
                layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.task_title_margin);
                holder.tvTaskName.setLayoutParams(layoutParams);

                holder.labelLayout.setVisibility(View.VISIBLE);
                holder.labelLayout.addLabels(labels);
            } else {
                layoutParams.topMargin = 0;
                holder.tvTaskName.setLayoutParams(layoutParams);

                holder.labelLayout.setVisibility(View.GONE);
            }

            holder.ivSubtask.setVisibility(View.GONE);

        } else {
            if (model.getPermission() == 1) {
                holder.swipeHelper.disableDirection(3);
            } else {
                holder.swipeHelper.enableDirection(3);
            }
            holder.ivSubtask.setVisibility(View.VISIBLE);
        }

        // post() queues PlannedWidthUpdater on the item view's message queue, so it runs after the
        // current pass rather than during this bind.
        holder.layoutItem.post(new PlannedWidthUpdater(this, holder, childTotal));
    }

    /**
     * Only the first group row found in the incoming list is handled. When it is open and its
     * first child is absent, the children are inserted after it. When it is closed and its first
     * child is present, that many following rows are cut. For example, a closed group at 4 with 3
     * children clears rows 5 to 7. The incoming list is edited in place, and its first group must
     * have a non-empty child list.
     */
    public void refreshData(ArrayList<PlannedModel> newModels) {
        ArrayList<PlannedModel> models = this.models;
        // When the caller passes this adapter's own list, the other branch is used. Clearing first
        // here would also empty the incoming list.
        if (newModels != models) {
            models.clear();
            for (int i = 0; i < newModels.size(); i++) {
                PlannedModel model = newModels.get(i);
                if (model.getType() != -1) {
                    continue;
                }
                ArrayList<PlannedModel> list = model.getDatas();
                if (model.getStatus() == STATUS_OPEN) {
                    if (!newModels.contains(list.get(0))) {
                        newModels.addAll(i + 1, list);
                    }
                } else if (newModels.contains(list.get(0))) {
                    newModels.subList(i + 1, list.size() + i + 1).clear();
                }
                break;
            }
            filteredModels = newModels;
            this.models.addAll(newModels);
        } else {
            for (int i = 0; i < newModels.size(); i++) {
                PlannedModel model = newModels.get(i);
                if (model.getType() != -1) {
                    continue;
                }
                ArrayList<PlannedModel> list = model.getDatas();
                if (model.getStatus() == STATUS_OPEN) {
                    if (!newModels.contains(list.get(0))) {
                        newModels.addAll(i + 1, list);
                    }
                } else if (newModels.contains(list.get(0))) {
                    newModels.subList(i + 1, list.size() + i + 1).clear();
                }
                break;
            }
            // Here newModels is the same object as models, so it is copied before the clear.
            // Without the copy, addAll would re-add nothing.
            ArrayList<PlannedModel> copy = new ArrayList<>(newModels);
            this.models.clear();
            filteredModels = newModels;
            this.models.addAll(copy);
        }
        // The whole list is redrawn, since rows may have been inserted or cut anywhere.
        notifyDataSetChanged();
    }





    /**
     * This is an inner class so it can reach the adapter's listener, rows and exclusive swipe
     * group through getOwner.
     */
    public class PlannedHolder extends RecyclerView.ViewHolder {
        public final ImageView menu;
        public final ImageView delete;
        public final ConstraintLayout layoutItem;
        public final BgTextView tvTime;
        public final ImageView ivAlarm;
        public final MyFlowLayout labelLayout;
        public final ImageView ivCheck;
        public final ImageView ivSubtask;
        public final ImageView ivRepeat;
        public final TextView tvTaskName;
        public final BgTextView tvProgress;
        public final TextView tvListName;
        public final LinearLayout layoutMark;
        public final TextView tvMark;
        public final ImageView ivPriority;
        public final ImageView ivStar;
        public final StarView starView;


        public final SlidingConsumer swipeHelper;

        public PlannedHolder(@NonNull View itemView) {
            super(itemView);
            ImageView ivPriority = itemView.findViewById(R.id.iv_priority);
            this.ivPriority = ivPriority;
            ImageView ivAlarm = itemView.findViewById(R.id.iv_alarm);
            this.ivAlarm = ivAlarm;
            ImageView star = itemView.findViewById(R.id.iv_star);
            this.ivStar = star;
            ImageView menu = itemView.findViewById(R.id.iv_menu);
            this.menu = menu;
            ImageView delete = itemView.findViewById(R.id.iv_delete);
            this.delete = delete;
            layoutItem = itemView.findViewById(R.id.layout_item);
            tvTime = itemView.findViewById(R.id.tv_time);
            labelLayout = itemView.findViewById(R.id.flowLayout);
            ivCheck = itemView.findViewById(R.id.iv_check);
            ivSubtask = itemView.findViewById(R.id.iv_subtask);
            tvTaskName = itemView.findViewById(R.id.tv_task_name);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            tvListName = itemView.findViewById(R.id.tv_listname);
            tvListName.setVisibility(View.VISIBLE);
            ivRepeat = itemView.findViewById(R.id.iv_repeat);

            layoutMark = itemView.findViewById(R.id.layout_mark);
            tvMark = itemView.findViewById(R.id.tv_mark);

            starView = itemView.findViewById(R.id.priorityView);

            // Captured once and changed during swipes to shift the mark label.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvMark.getLayoutParams();

            SmartSwipeWrapper wrapper = itemView.findViewById(R.id.swipe_wrapper);
            swipeHelper = new SlidingConsumer();
            // hasMarked and status are kept per holder, across the swipe callbacks of one gesture.
            swipeHelper.addListener(new SimpleSwipeListener() {
                private boolean hasMarked = false;
                private int status = 0;
                @Override
                public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int direction, boolean moving, float percent) {
                    // In direction 1, while the last state change came from direction 1 and the
                    // progress is between 0.41 and 0.58, crossing 0.5 calls vibrate with 45. Going
                    // from 0.45 to 0.52 sets hasMarked and vibrates, and going back to 0.48 clears
                    // it and vibrates again.
                    if (direction == 1) {
                        int foldWidth = tvMark.getWidth();
                        int progressWidth = wrapper.getContentView().getLeft();
                        if (percent > 0.41f && percent < 0.58f && status == 1) {
                            if (percent > 0.5 && !hasMarked) {
                                hasMarked = true;
                                CommonUtils.vibrate(MyApplication.appContext, 45);
                            } else if (percent < 0.5 && hasMarked) {
                                hasMarked = false;
                                CommonUtils.vibrate(MyApplication.appContext, 45);
                            }
                        }
                        // The margin is half the revealed width beyond the label's width. A
                        // content left of 200 with a label 120 wide gives a margin end of 40.
                        if (progressWidth > foldWidth) {
                            layoutParams.setMarginEnd((progressWidth - foldWidth) / 2);
                            tvMark.setLayoutParams(layoutParams);
                        }
                    }
                }

                @Override
                public void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int fromDirection, int toDirection, float progress) {
                    // Stores the direction the swipe is leaving, which the progress check above
                    // compares with 1.
                    status = fromDirection;
                }

                @Override
                public void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int direction) {
                    // Each new direction-1 swipe starts with hasMarked cleared.
                    if (direction == 1) {
                        hasMarked = false;
                    }
                }

                // The listener fires only for a fully opened direction-1 swipe with a valid
                // position and a listener set. When AppUtils.isClickAllowed refuses, the row is
                // rebound instead and no callback is made.
                @Override
                public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int direction) {
                    if (direction == 1) {
                        if (getOwner().plannedListener != null && behavior.getProgress() == 1 && getLayoutPosition() >= 0) {
                            if (!AppUtils.isClickAllowed()) {
                                getOwner().notifyItemChanged(getLayoutPosition());
                                return;
                            }
                            PlannedAdapter owner = getOwner();
                            owner.plannedListener.onItemSwipe(owner.models.get(getLayoutPosition()), getLayoutPosition());
                        }
                    }
                }
            });
            // Joins the adapter-wide group, then adds this consumer to the row's wrapper with a
            // relative move factor of 1.
            swipeHelper.addToExclusiveGroup(PlannedAdapter.this.swipeHelper);
            wrapper.addConsumer(swipeHelper).setRelativeMoveFactor(1);


        }

        final PlannedAdapter getOwner() {
            return PlannedAdapter.this;
        }
    }

    /**
     * The vertical layout manager is set once per holder. Later binds only replace the adapter's
     * items.
     */
    public static class ScheduleHolder extends RecyclerView.ViewHolder{
        public final RecyclerView rvSchedules;
        public ScheduleHolder(@NonNull View itemView) {
            super(itemView);

            rvSchedules = itemView.findViewById(R.id.rv_schedules);
            rvSchedules.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        }
    }
    public static class DateHolder extends RecyclerView.ViewHolder{
        public final TextView tvDate;
        public DateHolder(@NonNull View itemView) {
            super(itemView);
            TextView schedule = itemView.findViewById(R.id.tv_date_msg);
            TextView tvDate = itemView.findViewById(R.id.tv_date);
            this.tvDate = tvDate;
        }
    }
    public static class GroupHolder extends RecyclerView.ViewHolder {
        public final TextView tvGroupName;
        public final ImageView ivArrow;


        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
        }
    }

    /**
     * With an entity, its finish value and its update time in minute precision are refreshed, then
     * saved. Without one, a new entity is built from the TaskListModel. When neither exists,
     * nothing is written.
     */
    public void updateFinish(PlannedModel model) {
        TodoEntity todoEntity = model.getEntity();
        if (todoEntity != null) {
            todoEntity.setIsFinish(model.getIsFinish());
            todoEntity.setUpdateTime(formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            updateTool.updateTaskFinish(todoEntity.getTodoId(), todoEntity.getIsFinish(), todoEntity);
        } else {
            TaskListModel taskListModel = model.getModel();
            if (taskListModel != null) {
                todoEntity = new TodoEntity();
                todoEntity.setTodoId(taskListModel.getTodoId());
                todoEntity.setTodoTitle(taskListModel.getTodoTitle());
                todoEntity.setRemark(taskListModel.getRemark());
                todoEntity.setParentId(taskListModel.getParentId());
                todoEntity.setListingId(taskListModel.getListingId());
                todoEntity.setBelongDate(taskListModel.getBelongDate());
                todoEntity.setNoticeTime(taskListModel.getNoticeTime());
                todoEntity.setFiles(taskListModel.getFiles());
                todoEntity.setIsFinish(model.getIsFinish());
                todoEntity.setCreateTime(taskListModel.getCreateTime());
                todoEntity.setUpdateTime(formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                updateTool.updateTaskFinish(todoEntity.getTodoId(), todoEntity.getIsFinish(), todoEntity);
            }
        }
    }
    /**
     * Builds a new entity from the row's own fields, with an update time in second precision, and
     * saves it through updateTaskFinish.
     */
    public void saveTask(PlannedModel model) {
        model.getModel();

        TodoEntity todoEntity = new TodoEntity();
        todoEntity.setTodoId(model.getTid());
        todoEntity.setIsMark(model.getIsMark());
        todoEntity.setLocation(model.getLocation());
        todoEntity.setStructuredLocation(model.getStructuredLocation());
        todoEntity.setTodoTitle(model.getTaskName());
        todoEntity.setRemark(model.getRemark());
        todoEntity.setParentId(model.getParentId());
        todoEntity.setListingId(model.getListingId());
        todoEntity.setBelongDate(model.getBelongDate());
        todoEntity.setNoticeTime(model.getNoticeTime());
        todoEntity.setFiles(model.getFiles());
        todoEntity.setIsFinish(model.getIsFinish());
        todoEntity.setCreateTime(model.getCreateTime());
        todoEntity.setUpdateTime(formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

        todoEntity.setIsSkipHoliday(model.getIsSkipHoliday());
        todoEntity.setIsSkipWeekend(model.getIsSkipWeekend());
        todoEntity.setRecurrenceRule(model.getRecurrenceRule());
        todoEntity.setRecurrenceEndDate(model.getRecurrenceEndDate());

        TaskListModel emptyModel = getEmptyTaskModel();
        updateTool.updateTaskFinish(todoEntity.getTodoId(), todoEntity.getIsFinish(), todoEntity);
    }

    /**
     * Always returns null.
     */
    public final TaskListModel getEmptyTaskModel() {
        return null;
    }

    // --------------------DateChangedListener--------------------
    public interface OnDateChangedListener {
        /**
         * changeDate calls this only when a task moves to another day. It passes the clone taken
         * before any change and the updated row.
         */
        void onDateChanged(PlannedModel oldModel, PlannedModel newModel);
    }


}

/*
 * Drives a RecyclerView over a flat list of FinishedModel rows, where each row's task id picks its
 * kind. The root id gives a group header, "-1" a title, "-2" a section title, "-3" an add-task
 * row, "-4" a footer, and any other id a task row. getItemViewType maps each id to a type code,
 * createItemHolder inflates the matching holder, and onBindItem casts the holder by the same id
 * test, so the three must stay in step. Fully swiping a task row open toggles its mark through
 * toggleMark, which flips the value, refreshes the row and writes the new mark through
 * dbUpdateTool. A group's children sit in its model list: expandGroups splices them into the flat
 * list and removeFromGroups prunes them from it.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.Level1ExpandListener;
import app.ui.home.listener.Level1FinishedClickListener;
import app.ui.home.listener.Level1TaskAllOpenClickListener;
import app.ui.home.listener.Level1TaskAllRemoveClickListener;
import app.ui.home.listener.Level1TaskDatePickerListener;
import app.ui.home.listener.Level1TaskItemClickListener;
import app.ui.home.listener.Level1TaskPaddingRunnable;
import app.ui.home.listener.Level1TaskRemoveListener;
import app.ui.home.listener.FinishedTaskEditClickListener;
import app.ui.home.listener.LabelClickListener;
import app.ui.home.listener.TaskCompleteClickListener;
import app.ui.home.listener.TaskTitleWidthRunnable;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.ui.widget.AppHelper;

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
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.TimeModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.StarView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows live in the inherited items list and are bound with the inherited context; both come
 * from BaseAdapter.
 */
public class Level1TaskAllAdapter extends BaseAdapter<FinishedModel, RecyclerView.ViewHolder> {
    /**
     * When 2, header rows hide their arrow icon; any other value shows it on the next bind.
     */
    public int viewMode;
    /**
     * Used by toggleMark and saveTaskFinish to persist mark and finish state.
     */
    public DBUpdateTool dbUpdateTool;
    /**
     * Every TaskViewHolder adds its swipe consumer to this single group in its constructor, so all
     * rows of one adapter share it.
     */
    public SwipeConsumerExclusiveGroup swipeHelper;
    /**
     * A swipe toggles a mark only while this is non-null, and the swipe handler casts it to
     * Level1TaskAllActivity to reach that activity's adapter and prepareBatch.
     */
    public TaskActionListener actionListener;

    /**
     * View type codes returned by getItemViewType. The negative ones pair with the sentinel ids
     * "-1" to "-4" of the non-task rows, typeTask with the root header and typeSubTask with
     * ordinary tasks.
     */
    public int typeTask = 1;
    public int typeSubTask = 2;
    public int typeTitle = -1;
    public int typeSectionTitle = -2;
    public int typeAddTask = -3;
    public int typeFooter = -4;

    /**
     * expandGroups writes this value into every item's status.
     */
    public int defaultStatus = 1;   // 默认树形菜单展开
    /**
     * Task id that marks a group header row; both getItemViewType and onBindItem compare against
     * it with TextUtils.equals, which also treats two nulls as equal.
     */
    public String rootTaskId = "0";


    /**
     * The database helper and swipe group are created here, before any holder exists, because the
     * TaskViewHolder constructor adds its consumer to swipeHelper.
     */
    public Level1TaskAllAdapter(Context context, ArrayList<FinishedModel> dataList) {
        super(context, dataList);
        dbUpdateTool = new DBUpdateTool(context);
        swipeHelper = new SwipeConsumerExclusiveGroup(true);
    }

    @Override
    public void onBindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every lookup uses getLayoutPosition rather than the position argument. Each branch casts
        // holder to the class that createItemHolder builds for the same id.
        if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), rootTaskId)) {  //根节点
            Level1TaskAllAdapter.HeaderViewHolder headerHolder = (Level1TaskAllAdapter.HeaderViewHolder) holder;
            headerHolder.titleText.setText(items.get(holder.getLayoutPosition()).getTaskName());

            if (viewMode == 2) {
                headerHolder.checkIcon.setVisibility(View.GONE);
            } else {
                headerHolder.checkIcon.setVisibility(View.VISIBLE);
            }

            // Padding is set in a runnable posted to the row's message queue, so it runs after
            // this bind has returned.
            headerHolder.itemView.post(new Level1TaskPaddingRunnable(this, headerHolder));

            // A click anywhere on the header row is handed to Level1ExpandListener along with this
            // adapter and the holder.
            headerHolder.itemView.setOnClickListener(new Level1ExpandListener(this, headerHolder));
        } else if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), "-1")) {
            Level1TaskAllAdapter.TitleViewHolder titleViewHolder = (Level1TaskAllAdapter.TitleViewHolder) holder;
            titleViewHolder.titleText.setText(items.get(holder.getLayoutPosition()).getTaskName());

        } else if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), "-2")) {
            // Section titles share HeaderViewHolder with group headers but always hide the arrow.
            // They have their own view type, so they never receive a recycled header holder.
            Level1TaskAllAdapter.HeaderViewHolder sectionHolder = (Level1TaskAllAdapter.HeaderViewHolder) holder;
            sectionHolder.titleText.setText(items.get(holder.getLayoutPosition()).getTaskName());
            // Hides the arrow on section titles; without this, a holder that was showing one would
            // keep it visible.
            sectionHolder.checkIcon.setVisibility(View.GONE);
        } else if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), "-3")) {  //添加任务
            Level1TaskAllAdapter.AddTaskViewHolder addTaskViewHolder = (Level1TaskAllAdapter.AddTaskViewHolder) holder;
            addTaskViewHolder.titleText.setText(items.get(holder.getLayoutPosition()).getTaskName());
            // Only the text view takes the click, not the whole row.
            addTaskViewHolder.titleText.setOnClickListener(new Level1TaskItemClickListener(this, holder));
        } else if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), "-4")) {  //footer 无需绑定
        } else {
            // Any other id is a task row, and its holder is the TaskViewHolder that
            // createItemHolder builds in its default branch for typeSubTask.
            final Level1TaskAllAdapter.TaskViewHolder taskHolder = (Level1TaskAllAdapter.TaskViewHolder) holder;
            FinishedModel sModel = items.get(holder.getLayoutPosition());
            TaskListModel taskListModel = sModel.getModel();

            //重复标识
            if (!TextUtils.isEmpty(taskListModel.getRecurrenceRule())) {
                if (taskListModel.getIsFinish() == 0) {
                    taskHolder.repeatIcon.setVisibility(View.VISIBLE);
                } else {
                    taskHolder.repeatIcon.setVisibility(View.GONE);
                }
            } else {
                taskHolder.repeatIcon.setVisibility(View.GONE);
            }

            // isMark 0 selects the bottom row and subtitle and shows swipe_done_hint; 1 deselects
            // them and shows swipe_undone_hint. Any other value leaves whatever the holder showed
            // last.
            if (sModel.getIsMark() == 0) {
                taskHolder.bottomRow.setSelected(true);
                taskHolder.subtitleText.setSelected(true);
                taskHolder.subtitleText.setText(context.getString(R.string.swipe_done_hint));
            } else if (sModel.getIsMark() == 1) {
                taskHolder.bottomRow.setSelected(false);
                taskHolder.subtitleText.setSelected(false);
                taskHolder.subtitleText.setText(context.getString(R.string.swipe_undone_hint));
            }

            taskHolder.titleText.setTextSize(AppUtils.getFontSize());
            taskHolder.titleText.setText(sModel.getTaskName());
            // taskType 0 draws the title plain in primary_text. Any other value draws it struck
            // through in secondary_text. setFlags replaces every paint flag, so the 0 branch is
            // also what clears a strike left on a recycled row.
            if (sModel.getTaskType() == 0) {
                taskHolder.titleText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                taskHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            } else {
                taskHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
                taskHolder.titleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            // The checkbox is selected for taskType 0 and the more icon for isMark 1, so both
            // follow the same fields that styled the title and subtitle above.
            taskHolder.checkIcon.setSelected(sModel.getTaskType() == 0);
            taskHolder.moreIcon.setSelected(sModel.getIsMark() == 1);

            // Stars appear only when plan_tomato is above zero; they are fed the planned and
            // finished counts.
            if (taskListModel.getPlan_tomato() > 0) {
                taskHolder.starView.setVisibility(View.VISIBLE);
                taskHolder.starView.setStarCounts(taskListModel.getPlan_tomato(), taskListModel.getFinish_tomato());
            } else {
                taskHolder.starView.setVisibility(View.GONE);
            }

            String time = sModel.getBelongDate();
            int subCounts = sModel.getModel().getTotalChildNum();
            int finishCounts = sModel.getModel().getFinishChildNum();
            // With children, the badge reads finished/total; for example, 2 of 5 done shows "2/5".
            // At 5/5 an end drawable bg_task_finish is added, and it is removed in every other
            // case so a recycled row loses it.
            if (subCounts == 0) {
                taskHolder.countText.setVisibility(View.GONE);
            } else {
                taskHolder.countText.setVisibility(View.VISIBLE);
                taskHolder.countText.setText("" + finishCounts + "/" + subCounts);
                if (subCounts == finishCounts) {
                    taskHolder.countText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.bg_task_finish), null);
                } else {
                    taskHolder.countText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            // A row with a date shows both time views and colours the time: third_text for an open
            // task whose time has passed, main_blue for an open future one, gray_97 once finished.
            // With no date but children, both views go INVISIBLE and keep their space. With
            // neither, the time text is GONE while the tag stays INVISIBLE.
            if (!TextUtils.isEmpty(time)) {
                taskHolder.timeTag.setVisibility(View.VISIBLE);
                taskHolder.timeText.setVisibility(View.VISIBLE);
                // buildTimeModelFromString turns the belong-date string into the display text and
                // the isFuture flag used for the colour.
                TimeModel timeModel = DateUtils.getInstance().buildTimeModelFromString(time);
                taskHolder.timeText.setText(timeModel.getShowTime());
                if (sModel.getTaskType() == 0) {
                    if (!timeModel.isFuture()) { // 任务时间已过
                        taskHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.third_text));
                    } else {
                        taskHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
                    }
                } else { //已经完成了
                    taskHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.gray_97));
                }
            } else if (subCounts > 0) {
                taskHolder.timeText.setVisibility(View.INVISIBLE);
                taskHolder.timeTag.setVisibility(View.INVISIBLE);
            } else {
                taskHolder.timeText.setVisibility(View.GONE);
                taskHolder.timeTag.setVisibility(View.INVISIBLE);
            }

            /**
             * 标签
             */
            TaskListModel model = sModel.getModel();
            // Labels push the title down by dp8 and show the flow; without labels the margin
            // returns to 0 and the flow is hidden. Both branches write the margin because the
            // holder may be recycled from the other case.
            if (model != null) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) taskHolder.titleText.getLayoutParams();
                List<LabelData> labelList = model.getLabelList();
                if (labelList != null && labelList.size() > 0) {
                    mlp.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp8);
                    taskHolder.titleText.setLayoutParams(mlp);
                    taskHolder.labelFlow.setVisibility(View.VISIBLE);
                    taskHolder.labelFlow.addLabels(labelList);
                } else {
                    mlp.topMargin = 0;
                    taskHolder.titleText.setLayoutParams(mlp);
                    taskHolder.labelFlow.setVisibility(View.GONE);
                }
            }
            // 设置标签的点击事件
            taskHolder.labelFlow.setOnFlowItemClickListener(new LabelClickListener(this));

            sModel.getDistance();
            taskHolder.remindText.setVisibility(View.GONE);
            taskHolder.repeatText.setVisibility(View.GONE);
            taskHolder.remindText.setVisibility(View.VISIBLE);
            // The remind text always ends up visible and shows the task's listing name.
            taskHolder.remindText.setText(sModel.getModel().getListingName());

            // Title width is set in a runnable posted after this bind, and the runnable is given
            // this row's child count.
            taskHolder.itemContainer.post(new TaskTitleWidthRunnable(this, taskHolder, subCounts));

            // These listeners are rebuilt on every bind so they capture this bind's holder and,
            // where passed, this sModel; what each click does lives in its listener class.
            taskHolder.checkIcon.setOnClickListener(new TaskCompleteClickListener(this, taskHolder, holder));

            taskHolder.deleteIcon.setOnClickListener(new Level1FinishedClickListener(this, sModel, holder));

            taskHolder.editIcon.setOnClickListener(new FinishedTaskEditClickListener(this, sModel, holder));

            taskHolder.copyIcon.setOnClickListener(new Level1TaskDatePickerListener(this, sModel, holder));

            taskHolder.shareIcon.setOnClickListener(new Level1TaskRemoveListener(this, sModel, holder));

            taskHolder.itemContainer.setOnClickListener(new Level1TaskAllOpenClickListener(this, holder));

            taskHolder.moreIcon.setOnClickListener(new Level1TaskAllRemoveClickListener(this, taskHolder, holder));
        }
    }

    /**
     * Root headers and section titles both get HeaderViewHolder on item_task_list, and the footer
     * gets InboxAdapter.FootHolder. typeSubTask, or any other code, falls through to
     * TaskViewHolder on item_task_all.
     */
    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == typeTask) {
            return new Level1TaskAllAdapter.HeaderViewHolder(inflateItem(R.layout.item_task_list, parent));
        } else if (viewType == typeTitle) {
            return new Level1TaskAllAdapter.TitleViewHolder(inflateItem(R.layout.item_task_title, parent));
        } else if (viewType == typeSectionTitle) {
            return new Level1TaskAllAdapter.HeaderViewHolder(inflateItem(R.layout.item_task_list, parent));
        } else if (viewType == typeAddTask) {
            return new Level1TaskAllAdapter.AddTaskViewHolder(inflateItem(R.layout.item_task_add, parent));
        } else if (viewType == typeFooter) {
            // Inflated against parent with attachToRoot false, so the parent's layout params apply
            // while RecyclerView itself attaches the view.
            View foot = LayoutInflater.from(context).inflate(R.layout.layout_inbox_foot, parent, false);
            return new InboxAdapter.FootHolder(foot);
        } else {
            return new Level1TaskAllAdapter.TaskViewHolder(inflateItem(R.layout.item_task_all, parent));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The sentinel ids are tested before rootTaskId, so they take precedence. With the default
        // rootTaskId, id "0" gives typeTask (1), while "-3" gives typeAddTask and any other id
        // gives typeSubTask (2).
        if (TextUtils.equals(items.get(position).getTaskId(), "-1")) {
            return typeTitle;
        } else if (TextUtils.equals(items.get(position).getTaskId(), "-2")) {
            return typeSectionTitle;
        } else if (TextUtils.equals(items.get(position).getTaskId(), "-3")) {  //添加任务
            return typeAddTask;
        } else if (TextUtils.equals(items.get(position).getTaskId(), "-4")) { //footer
            return typeFooter;
        } else if (TextUtils.equals(items.get(position).getTaskId(), rootTaskId)) {
            return typeTask;
        } else {
            return typeSubTask;
        }
    }

    /**
     * Inner, not static, so its swipe listener can reach the adapter's items, actionListener and
     * swipeHelper. The swipe consumer is built once per holder in the constructor, not per bind.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public final BgTextView timeText;
        public final TextView timeTag;
        public final ImageView checkIcon;
        public final TextView titleText;
        public final BgTextView countText;
        public final MyFlowLayout labelFlow;
        public final BgTextView remindText;
        public final BgTextView repeatText;

        public final ImageView deleteIcon;
        public final ImageView editIcon;
        public final ImageView copyIcon;
        public final ImageView shareIcon;
        public final ImageView moreIcon;
        public final ConstraintLayout itemContainer;
        public final LinearLayout bottomRow;
        public final TextView subtitleText;
        public final ImageView repeatIcon;

        public final StarView starView;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);

            timeTag = itemView.findViewById(R.id.layout_time_tag);
            itemContainer = itemView.findViewById(R.id.item_task_all_container);
            checkIcon = itemView.findViewById(R.id.item_task_finish_checkbox);
            titleText = itemView.findViewById(R.id.item_task_finish_title);

            timeText = itemView.findViewById(R.id.item_task_finish_time);
            remindText = itemView.findViewById(R.id.item_task_finish_remind);
            repeatText = itemView.findViewById(R.id.item_task_finish_repeat);

            labelFlow = itemView.findViewById(R.id.item_task_all_tags);


            countText = itemView.findViewById(R.id.layout_task_all_sub_count);
            deleteIcon = itemView.findViewById(R.id.layout_finished_task_delete);

            editIcon = itemView.findViewById(R.id.layout_finished_task_edit);

            copyIcon = itemView.findViewById(R.id.layout_finished_task_copy);

            shareIcon = itemView.findViewById(R.id.layout_finished_task_share);

            moreIcon = itemView.findViewById(R.id.layout_finished_task_more);
            bottomRow = itemView.findViewById(R.id.item_task_bottom_delete);
            subtitleText = itemView.findViewById(R.id.item_task_subtitle);

            repeatIcon = itemView.findViewById(R.id.item_task_repeat);

            starView = itemView.findViewById(R.id.layout_task_all_star_view);

            // These layout params are captured once and changed during swipes to move the
            // subtitle's end margin.
            final ViewGroup.MarginLayoutParams mLP = (ViewGroup.MarginLayoutParams) subtitleText.getLayoutParams();
            SmartSwipeWrapper wrapper = itemView.findViewById(R.id.item_task_smart_swipe_wrapper);
            SwipeConsumer consumer = new SlidingConsumer();
            consumer.addListener(new SimpleSwipeListener() {
                // Per-holder swipe state: isPastHalf tracks which side of 50% the last vibration
                // marked, and swipeStatus keeps the latest status from onSwipeStateChanged.
                boolean isPastHalf = false;
                int swipeStatus = 0;

                @Override
                public void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                    // Only direction 1 is handled; a new drag that way resets the half-way flag.
                    if (direction == 1) {
                        isPastHalf = false;
                    }
                }

                @Override
                public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                    /**
                     * 标记已完成/未完成
                     */
                    if (direction == 1) {
                        // Acts only when a listener is set, consumer.getProgress() is 1 and the holder still
                        // has a position. getLayoutPosition() is -1 once the row is gone.
                        if (getOuterAdapter().actionListener != null && consumer.getProgress() == 1 && getLayoutPosition() >= 0) {
                            // If AppUtils.isClickAllowed refuses, the row is only rebound with
                            // notifyItemChanged and the mark stays unchanged.
                            if (!AppUtils.isClickAllowed()) {
                                getOuterAdapter().notifyItemChanged(getLayoutPosition());
                                return;
                            }
                            // The toggle runs on the activity's adapter field, not on this adapter
                            // directly. The single toggled item is then passed to prepareBatch as
                            // an "update" batch.
                            TaskActionListener listener = getOuterAdapter().actionListener;
                            FinishedModel item = getOuterAdapter().items.get(getLayoutPosition());
                            int index = getLayoutPosition();
                            Level1TaskAllActivity activity = (Level1TaskAllActivity) listener;
                            Level1TaskAllAdapter adapter = activity.adapter;
                            if (adapter != null) {
                                adapter.toggleMark(item, index);
                                ArrayList<FinishedModel> list = new ArrayList<>();
                                list.add(item);
                                activity.prepareBatch("update", list, null, "", null, "", "");
                            }
                        }
                    }
                }

                @Override
                public void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int status, int direction, float scrollPercent) {
                    swipeStatus = status;
                }

                @Override
                public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction, boolean settling, float percent) {
                    // Vibration fires only while progress is between 0.41 and 0.58 and status is
                    // 1, once per crossing of 0.5. For example, moving 0.45 to 0.52 sets
                    // isPastHalf and vibrates, and 0.52 back to 0.48 clears it and vibrates again.
                    if (direction == 1) {
                        int subW = subtitleText.getWidth();
                        int ctnW = wrapper.getContentView().getLeft();

                        // 拖动经过一半时震动提示
                        if (percent > 0.41f && percent < 0.58f && swipeStatus == 1) {
                            if (percent > 0.5 && !isPastHalf) {
                                isPastHalf = true;
                                CommonUtils.vibrate(MyApplication.appContext, 45);
                            } else if (percent < 0.5 && isPastHalf) {
                                isPastHalf = false;
                                CommonUtils.vibrate(MyApplication.appContext, 45);
                            }
                        }

                        // Once the content's left edge passes the subtitle's width, the end margin
                        // becomes half the excess. For example, left 300 and width 100 give a
                        // margin of 100.
                        if (ctnW > subW) {
                            mLP.setMarginEnd((ctnW - subW) / 2);
                            subtitleText.setLayoutParams(mLP);
                        }
                    }
                }
            });
            // The consumer joins the adapter-wide exclusive group before being added to the
            // wrapper with relative move factor 1f.
            consumer.addToExclusiveGroup(swipeHelper);
            ((SlidingConsumer) wrapper.addConsumer(consumer)).setRelativeMoveFactor(1f);
        }

        /**
         * Gives the anonymous swipe listener a named way to reach the enclosing adapter.
         */
        final Level1TaskAllAdapter getOuterAdapter() {
            return Level1TaskAllAdapter.this;
        }

    }

    /**
     * Shared by root headers and section titles; onBindItem decides per kind whether checkIcon is
     * shown.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final ImageView checkIcon;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.new_task_all_title);
            checkIcon = itemView.findViewById(R.id.new_task_all_down);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.item_task_title_text);
        }
    }

    public static class AddTaskViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public AddTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.new_task_add_text);
        }
    }

    /**
     * 展开/收起 箭头旋转
     */
    public final void rotateArrow(ImageView view, int animCase) {
        // animCase 0 turns the view from 0 to -90 degrees of rotation; any other value turns it
        // from -90 back to 0. Both pass 250 as the duration argument.
        if (animCase == 0) {//展开
            AppHelper.animateFloatProperty(view, "rotation", new float[]{0, -90}, 250);
        } else {//收起
            AppHelper.animateFloatProperty(view, "rotation", new float[]{-90, 0}, 250);
        }
    }

    /**
     * 标记完成/未完成
     */
    public void toggleMark(FinishedModel model, int position) {
        // 1 minus the mark swaps 0 and 1 (0 becomes 1, 1 becomes 0). The row is rebound first,
        // then the new mark is written by task id.
        model.setIsMark(1 - model.getIsMark()); // 1更改为0，0更改为1
        notifyItemChanged(position);

        dbUpdateTool.updateTaskIsMark(model.getTaskId(), model.getIsMark());
    }

    /**
     * 删除单个Item
     */
    public void removeAt(int position) {
        // Removes the row at position and notifies, then strips the same task id from every
        // group's child list.
        FinishedModel model = items.get(position);
        items.remove(model);
        this.notifyItemRemoved(position);

        removeFromGroups(model);
    }

    public final void removeFromGroups(FinishedModel model) {
        // In each item, only the first child whose id matches is removed. If that empties the
        // list, the owning item is removed and i steps back so the item that slid into slot i is
        // not skipped. For example, with items [G(children a)], removing a drops G and notifies
        // removal at 0. model.getTaskId() must be non-null because equals is called on it.
        for (int i = 0; i < items.size(); i++) {
            List<FinishedModel> childList = items.get(i).getModels();
            if (childList != null && childList.size() > 0) {
                for (int j = 0; j < childList.size(); j++) {
                    FinishedModel child = childList.get(j);
                    if (model.getTaskId().equals(child.getTaskId())) {
                        childList.remove(child);
                        if (childList.size() <= 0) {
                            items.remove(items.get(i));
                            this.notifyItemRemoved(i);
                            i--;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * 展开所有组
     */
    public void expandGroups() {
        // Each item gets defaultStatus, and its children are inserted right after it. The list
        // grows as the loop runs, so inserted children are visited too and get their own children
        // spliced in. Nothing here notifies the adapter.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(defaultStatus);
            List<FinishedModel> childList = items.get(i).getModels();
            if (childList != null && childList.size() > 0) {
                items.addAll(i + 1, childList);
            }
        }
    }

    /**
     * A marker with no methods; the swipe handler expects whatever implements it to be
     * Level1TaskAllActivity.
     */
    public interface TaskActionListener {
    }

    /**
     * 更新数据库中的任务状态：标记完成/未完成
     */
    public void saveTaskFinish(FinishedModel sModel) {
        TaskListModel model = sModel.getModel();

        if (model != null) {
            TodoEntity todo = new TodoEntity();
            todo.setIsMark(model.getIsMark());
            todo.setLocation(model.getLocation());
            todo.setStructuredLocation(model.getStructuredLocation());
            todo.setTodoId(model.getTodoId());
            todo.setTodoTitle(model.getTodoTitle());
            todo.setRemark(model.getRemark());
            todo.setParentId(model.getParentId());
            todo.setListingId(model.getListingId());
            todo.setBelongDate(model.getBelongDate());
            todo.setNoticeTime(model.getNoticeTime());
            todo.setFiles(model.getFiles());
            todo.setIsFinish(sModel.getTaskType());
            todo.setCreateTime(model.getCreateTime());
            todo.setUpdateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            todo.setIsSkipHoliday(sModel.getIsSkipHoliday());
            todo.setIsSkipWeekend(sModel.getIsSkipWeekend());
            todo.setRecurrenceRule(sModel.getRecurrenceRule());
            todo.setRecurrenceEndDate(sModel.getRecurrenceEndDate());
            dbUpdateTool.updateTaskFinish(todo.getTodoId(), todo.getIsFinish(), todo);
        }
    }

}

/*
 * Binds a flat list of FinishedModel rows into a RecyclerView where each row's task id picks the
 * row kind: the ids "-1" to "-4" give a title, an arrowless header, a label and a footer,
 * rootTaskId gives an expandable header, and any other id gives a full task row. getItemViewType
 * and createItemHolder turn that id into a holder class, and onBindItem repeats the same id test
 * to cast the holder and fill it. Task rows show completion, mark state, tomato stars, subtask
 * counts, due time, labels and list name, and each button gets its own listener object that
 * receives this adapter and the holder. Swiping a task row fully open asks the hosting activity's
 * presenter to mark the task. removeItem keeps the nested group lists in step with the flat list.
 */
package com.rallarex.todolist.company.adapter;

import app.company.listener2.DeleteTaskClick;
import app.company.listener2.EditDialogClick;
import app.company.listener2.ExpandClickListener;
import app.company.listener2.FinishTaskClick;
import app.company.listener2.ItemClickListener;
import app.company.listener2.LabelFlowOpenClick;
import app.company.listener2.LabelWidthRunnable;
import app.company.listener2.MarkClickListener;
import app.company.listener2.OrderByClick;
import app.company.listener2.ShowDetailClick;
import app.company.listener2.ShowListingDialogClick;
import app.company.listener2.TitleWidthRunnable;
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
import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.TimeModel;
import com.rallarex.todolist.ui.home.adapter.BaseAdapter;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.StarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 清单Level1标签 - 全部
 */
public class CompanyLevel1TaskAllAdapter extends BaseAdapter<FinishedModel, RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched again in createItemHolder; they are
     * plain mutable fields, so both methods use whatever values they hold at call time. TYPE_ITEM
     * is the fallback code that ends in a TaskViewHolder.
     */
    public int TYPE_TASK = 1;
    public int TYPE_ITEM = 2;
    public int TYPE_HEADER = -1;
    public int TYPE_TASK_SUB = -2;
    public int TYPE_LABEL = -3;
    public int TYPE_FOOT = -4;
    public int TYPE_UNUSED = TYPE_TASK;//出现无用字段
    /**
     * One exclusive group shared by every TaskViewHolder's sliding consumer; it is created in the
     * constructor before any holder exists, because the holder constructor adds its consumer to
     * it.
     */
    public SwipeConsumerExclusiveGroup swipeHelper;

    public CompanyLevel1TaskAllAdapter(Context context, ArrayList<FinishedModel> items) {
        super(context, items);
        new ArrayList<>();
        new DBUpdateTool(this.context);
        swipeHelper = new SwipeConsumerExclusiveGroup(true);
    }

    /**
     * Task id that marks the expandable header row. It must differ from "-1" through "-4":
     * getItemViewType tests those ids first while onBindItem tests rootTaskId first, and the
     * holder casts rely on both picking the same kind.
     */
    public String rootTaskId = "0";

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Reads the model through getLayoutPosition rather than the position argument; each branch
        // casts the holder to the class createItemHolder built for the same task id.
        if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), rootTaskId)) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.mTvHeaderName.setText(items.get(holder.getLayoutPosition()).getTaskName());
            headerViewHolder.mIvArrow.setVisibility(View.VISIBLE);
            // Posted so the title-width work runs after this bind returns, once the header views
            // have been laid out.
            headerViewHolder.itemView.post(new TitleWidthRunnable(this, headerViewHolder));
            headerViewHolder.itemView.setOnClickListener(new ExpandClickListener(this, headerViewHolder));
        } else if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), "-1")) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.mTvTitle.setText(items.get(holder.getLayoutPosition()).getTaskName());
        } else if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), "-2")) {
            // The sub-header reuses HeaderViewHolder but hides the arrow and sets no click
            // listener; because it has its own view type it never shares a recycled holder with
            // the root header, so the root header's listener cannot linger here.
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.mTvHeaderName.setText(items.get(holder.getLayoutPosition()).getTaskName());
            headerViewHolder.mIvArrow.setVisibility(View.GONE);
        } else if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), "-3")) {
            LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
            labelViewHolder.mTvLabelName.setText(items.get(holder.getLayoutPosition()).getTaskName());
            labelViewHolder.mTvLabelName.setOnClickListener(new ItemClickListener(this, holder));
        } else if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), "-4")) {
        } else {
            // Any other id is a real task row; such an item must carry a non-null TaskListModel,
            // since its fields are read without a check.
            TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
            FinishedModel item = items.get(holder.getLayoutPosition());
            // Edit permission is true only when the modify flag is exactly 1; it is passed to the
            // finish and mark listeners.
            boolean isCanEdit = item.getModify_todo_per() == 1;
            TaskListModel model = item.getModel();
            if (!TextUtils.isEmpty(model.getRecurrenceRule())) {//重复任务计划标识
                // The repeat icon shows only for a task that has a recurrence rule and is not
                // finished; a finished repeating task hides it.
                if (model.getIsFinish() == 0) {
                    taskViewHolder.ivRepetition.setVisibility(View.VISIBLE);
                } else {
                    taskViewHolder.ivRepetition.setVisibility(View.GONE);
                }
            } else {
                taskViewHolder.ivRepetition.setVisibility(View.GONE);
            }
            //是否标记
            if (item.getIsMark() == 0) {
                // Mark value 0 selects the mark panel and shows the mark text, and 1 deselects it
                // with the unmark text; any other value leaves these views as the recycled holder
                // last had them.
                taskViewHolder.llMark.setSelected(true);
                taskViewHolder.tvMark.setSelected(true);
                taskViewHolder.tvMark.setText(context.getString(R.string.string_company_mark_text));
            } else if (item.getIsMark() == 1) {
                taskViewHolder.llMark.setSelected(false);
                taskViewHolder.tvMark.setSelected(false);
                taskViewHolder.tvMark.setText(context.getString(R.string.string_company_unmark_text));
            }

            taskViewHolder.tvTaskTitle.setTextSize(AppUtils.getFontSize());
            taskViewHolder.tvTaskTitle.setText(item.getTaskName());
            if (item.getTaskType() == 0) {//未完成
                // setFlags replaces the whole flag set, so this also clears a strike-through left
                // by an earlier completed task bound to the same recycled view.
                taskViewHolder.tvTaskTitle.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                taskViewHolder.tvTaskTitle.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
            } else {//完成
                taskViewHolder.tvTaskTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTextOrange));//文字颜色变化
                //加横线,我们除了添加 FLAG_STRIKE_THRU_TEXT_FLAG ，同时 加抗锯齿 Paint.ANTI_ALIAS_FLAG
                taskViewHolder.tvTaskTitle.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The finish button is selected for unfinished tasks (type 0), while the mark button
            // is selected for mark value 1, the opposite of the mark panel above.
            taskViewHolder.btnFinish.setSelected(item.getTaskType() == 0);
            taskViewHolder.btnMark.setSelected(item.getIsMark() == 1);//标识颜色

            //番茄钟显示和次数
            if (model.getPlan_tomato() > 0) {
                // Stars appear only for a positive planned count and are drawn from the planned
                // and finished tomato counts.
                taskViewHolder.tomatoStarView.setVisibility(View.VISIBLE);
                taskViewHolder.tomatoStarView.setStarCounts(model.getPlan_tomato(), model.getFinish_tomato());
            } else {
                taskViewHolder.tomatoStarView.setVisibility(View.GONE);
            }
            // The due text comes from the item's belong date, not from the nested model.
            String showTime = item.getBelongDate();
            // 子任务数量
            int sunTaskTotalNum = item.getModel().getTotalChildNum();
            int sunTaskFinishNum = item.getModel().getFinishChildNum();
            // A zero child total hides the counter; otherwise it reads finished over total, e.g. 2
            // of 5 children done shows "2/5", and only an exact match such as "5/5" adds the check
            // drawable at the end side.
            if (sunTaskTotalNum == 0) {
                taskViewHolder.tvSubtaskStatus.setVisibility(View.GONE);
            } else {
                taskViewHolder.tvSubtaskStatus.setVisibility(View.VISIBLE);
                taskViewHolder.tvSubtaskStatus.setText(sunTaskFinishNum + "/" + sunTaskTotalNum);
                //图标处理
                if (sunTaskTotalNum == sunTaskFinishNum) {
                    taskViewHolder.tvSubtaskStatus.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(context, R.drawable.ic_children_task_right),
                            null);
                } else {
                    taskViewHolder.tvSubtaskStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
            // With a date, the text is parsed into a TimeModel and coloured: unfinished and not in
            // the future uses Gray4, unfinished and future uses Gray3, finished uses the hint
            // colour.
            if (!TextUtils.isEmpty(showTime)) {
                taskViewHolder.dueDateLeftView.setVisibility(View.VISIBLE);
                taskViewHolder.tvShowTime.setVisibility(View.VISIBLE);
                DateUtils dateUtils = DateUtils.getInstance();
                TimeModel timeModel = dateUtils.buildTimeModelFromString(showTime);
                taskViewHolder.tvShowTime.setText(timeModel.getShowTime());
                if (item.getTaskType() == 0) {//任务未完成
                    if (!timeModel.isFuture()) {
                        taskViewHolder.tvShowTime.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray4));
                    } else {
                        taskViewHolder.tvShowTime.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray3));
                    }
                } else {//任务已完成
                    taskViewHolder.tvShowTime.setTextColor(ContextCompat.getColor(context, R.color.colorHint));
                }
            } else {
                // Without a date the marker bar stays INVISIBLE so its space is kept; the time
                // text also keeps its space when a subtask counter is shown, and collapses to GONE
                // when there is none.
                if (sunTaskTotalNum > 0) {
                    taskViewHolder.tvShowTime.setVisibility(View.INVISIBLE);
                    taskViewHolder.dueDateLeftView.setVisibility(View.INVISIBLE);
                } else {
                    taskViewHolder.tvShowTime.setVisibility(View.GONE);
                    taskViewHolder.dueDateLeftView.setVisibility(View.INVISIBLE);
                }
            }
            //添加TAG列表
            List<PullTaskLabelModel> pullLabels = item.getPullLabels();
            //设置间距
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) taskViewHolder.tvTaskTitle.getLayoutParams();
            // The title's layout params object is changed in place, so the empty branch must reset
            // the top margin to 0; otherwise a recycled row would keep the 6dp offset from a
            // labelled task.
            if (pullLabels != null && pullLabels.size() > 0) {
                lp.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp_6);
                taskViewHolder.tvTaskTitle.setLayoutParams(lp);
                taskViewHolder.labelFlowLayout.setVisibility(View.VISIBLE);
                taskViewHolder.labelFlowLayout.setLabelModels(pullLabels);
            } else {
                lp.topMargin = 0;
                taskViewHolder.tvTaskTitle.setLayoutParams(lp);
                taskViewHolder.labelFlowLayout.setVisibility(View.GONE);
            }
            // Set on every bind with the current label list, which may be null or empty.
            taskViewHolder.labelFlowLayout.setOnFlowItemClickListener(new LabelFlowOpenClick(this, pullLabels));
            item.getDistance();
            taskViewHolder.tvListingSpace.setVisibility(View.GONE);
            taskViewHolder.tvDistanceTime.setVisibility(View.GONE);
            // Only the list-name chip ends up visible here; the distance chip stays hidden.
            taskViewHolder.tvListingSpace.setVisibility(View.VISIBLE);
            taskViewHolder.tvListingSpace.setText(item.getListingName());
            // Posted to run after layout, with the child count, so widths measured for this bind
            // can be used.
            taskViewHolder.itemPanel.post(new LabelWidthRunnable(this, taskViewHolder, sunTaskTotalNum));

            //完成任务
            taskViewHolder.btnFinish.setOnClickListener(new FinishTaskClick(this, taskViewHolder, holder, isCanEdit));
            // Each bind creates fresh listener objects tied to this item and holder, replacing
            // those left from the holder's previous item.
            taskViewHolder.btnChangeOwner.setOnClickListener(new OrderByClick(this, item, holder));
            taskViewHolder.btnChangeBelong.setOnClickListener(new ShowListingDialogClick(this, item, holder));
            //编辑
            taskViewHolder.btnEdit.setOnClickListener(new EditDialogClick(this, item, holder));
            //删除
            taskViewHolder.btnDelete.setOnClickListener(new DeleteTaskClick(this, item, holder));
            //TaskDetail
            taskViewHolder.itemPanel.setOnClickListener(new ShowDetailClick(this, holder));
            //标记
            taskViewHolder.btnMark.setOnClickListener(new MarkClickListener(this, isCanEdit, holder));
        }
    }


    /**
     * Marker type for the host; the swipe-to-mark code casts the stored listener to
     * Level1LabelTaskListActivity, so only that activity may be assigned to listener.
     */
    public interface OnTaskActionListener {
    }

    /**
     * While null, a full swipe on a task row does nothing.
     */
    public OnTaskActionListener listener;

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The root header and the sub-header inflate the same header layout but stay separate view
        // types; the footer uses the inbox adapter's footer holder and is inflated directly with
        // LayoutInflater.
        if (viewType == TYPE_TASK) {
            View v = inflateItem(R.layout.item_today_task_header_archived, parent);
            return new CompanyLevel1TaskAllAdapter.HeaderViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            View v = inflateItem(R.layout.item_today_task_title_archived, parent);
            return new CompanyLevel1TaskAllAdapter.TitleViewHolder(v);
        } else if (viewType == TYPE_TASK_SUB) {
            View v = inflateItem(R.layout.item_today_task_header_archived, parent);
            return new CompanyLevel1TaskAllAdapter.HeaderViewHolder(v);
        } else if (viewType == TYPE_LABEL) {
            View v = inflateItem(R.layout.item_today_task_label_archived, parent);
            return new CompanyLevel1TaskAllAdapter.LabelViewHolder(v);
        } else if (viewType == TYPE_FOOT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot_layout, parent, false);
            return new InboxAdapter.FootHolder(view);
        }
        // Every unmatched view type, including TYPE_ITEM, falls through to a full task row.
        View v = inflateItem(R.layout.item_today_task_archived, parent);
        return new CompanyLevel1TaskAllAdapter.TaskViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // The ids "-1" to "-4" are tested before rootTaskId, so one of them wins if rootTaskId
        // ever equals it.
        if (TextUtils.equals(items.get(position).getTaskId(), "-1")) {
            return TYPE_HEADER;
        } else if (TextUtils.equals(items.get(position).getTaskId(), "-2")) {
            return TYPE_TASK_SUB;
        } else if (TextUtils.equals(items.get(position).getTaskId(), "-3")) {
            return TYPE_LABEL;
        } else if (TextUtils.equals(items.get(position).getTaskId(), "-4")) {
            return TYPE_FOOT;
        } else if (TextUtils.equals(items.get(position).getTaskId(), rootTaskId)) {
            return TYPE_TASK;
        }
        // Every other task id, null included, is a task row.
        return TYPE_ITEM;
    }

    /**
     * Non-static inner class because its swipe listener reads the adapter's items, listener and
     * swipeHelper.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTaskTitle;
        public final BgTextView tvShowTime;
        public final BgTextView tvSubtaskStatus;       // 子任务统计
        public final ImageView btnChangeOwner;
        public final ImageView btnChangeBelong;        // 所属页面
        public final ImageView btnEdit;        // 编辑任务
        public final ImageView btnDelete;        // 删除任务
        public final ImageView btnFinish;        // 完成
        public final ConstraintLayout itemPanel; // 内容

        public final BgTextView tvListingSpace;       // 清单名称
        public final BgTextView tvDistanceTime;
        public final MyFlowLayout labelFlowLayout;      // TagLayout
        public final ImageView btnMark;        // 标记
        public final TextView dueDateLeftView;
        public final LinearLayout llMark;     // 标记
        public final TextView tvMark;         // 标记text
        public final ImageView ivRepetition;        // 重复任务图标
        public final StarView tomatoStarView;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            dueDateLeftView = itemView.findViewById(R.id.view_due_date_lefter);
            itemPanel = itemView.findViewById(R.id.item_panel);
            btnFinish = itemView.findViewById(R.id.btn_finish);
            tvTaskTitle = itemView.findViewById(R.id.tv_task_title);
            tvShowTime = itemView.findViewById(R.id.tv_show_time);
            tvListingSpace = itemView.findViewById(R.id.tv_listing_space);     // 清单名称
            tvDistanceTime = itemView.findViewById(R.id.tv_distance_time);
            labelFlowLayout = itemView.findViewById(R.id.ll_label_show);     // TagLayout
            tvSubtaskStatus = itemView.findViewById(R.id.tv_show_subtask_status);     // 子任务统计
            btnChangeOwner = itemView.findViewById(R.id.ll_change_owner);
            btnChangeBelong = itemView.findViewById(R.id.ll_change_belong);         // 所属页面
            btnEdit = itemView.findViewById(R.id.ll_edit);                  // 编辑任务
            btnDelete = itemView.findViewById(R.id.ll_delete);                // 删除任务
            btnMark = itemView.findViewById(R.id.btn_mark);                 // 标记
            llMark = itemView.findViewById(R.id.ll_mark);                  // 标记
            tvMark = itemView.findViewById(R.id.tv_mark_name);             // 标记text
            ivRepetition = itemView.findViewById(R.id.iv_task_reminder);         // 重复任务
            tomatoStarView = itemView.findViewById(R.id.iv_tomato_tips);           // 番茄
            // The mark label's layout params are captured once here and then mutated by the swipe
            // listener to shift the label as the row slides.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tvMark.getLayoutParams();

            SmartSwipeWrapper swipeWrapper = itemView.findViewById(R.id.swipe_panel_item);
            SwipeConsumer swipeConsumer = new SlidingConsumer();
            // Listener state is per holder: direction comes from the latest state change, and
            // passedHalf records which side of the halfway point the last vibration was for.
            swipeConsumer.addListener(new SimpleSwipeListener() {
                private int direction = 0;
                private boolean passedHalf = false;

                @Override
                public void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int direction, int state, float progress) {
                    this.direction = direction;
                }

                @Override
                public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer swipeBehavior, int stage, boolean settling, float progress) {
                    // Only stage 1 is handled; it both drives the vibration and repositions the
                    // mark label.
                    if (stage == 1) {//激活 标记功能
                        int btnWidth = (int) TaskViewHolder.this.tvMark.getWidth();
                        int swipeX = wrapper.getContentView().getLeft();
                        // 滑过一半时震动提示
                        if (progress > 0.41F && progress < 0.58F && direction == 1) {
                            // Vibration fires once per crossing of 0.5 inside the 0.41 to 0.58
                            // window for direction 1: moving from 0.45 to 0.52 vibrates and sets
                            // passedHalf, and moving back to 0.48 vibrates again and clears it. A
                            // jump that skips the window, such as 0.3 to 0.7, does not vibrate.
                            if (progress > 0.5 && !passedHalf) {
                                passedHalf = true;
                                CommonUtils.vibrate(MyApplication.instance, 45L);
                            } else if (progress < 0.5 && passedHalf) {
                                passedHalf = false;
                                CommonUtils.vibrate(MyApplication.instance, 45L);
                            }
                        }
                        // Once the content's left edge passes the label width, the end margin
                        // becomes half the overshoot; e.g. left 300 px and label 100 px gives a
                        // 100 px margin. Below that width the last margin is kept.
                        if (swipeX > btnWidth) {
                            lp.setMarginEnd((swipeX - btnWidth) / 2);
                            TaskViewHolder.this.tvMark.setLayoutParams(lp);
                        }
                    }
                }

                @Override
                public void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int state) {
                    // A new swipe in state 1 resets passedHalf so the first halfway crossing
                    // vibrates again.
                    if (state == 1) {
                        passedHalf = false;
                    }
                }

                @Override
                public void onSwipeOpened(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeBehavior, int state) {
                    if (state == 1) {
                        if (CompanyLevel1TaskAllAdapter.this.listener != null) {
                            // Marking happens only when the row is fully open, with progress
                            // exactly 1.0.
                            if (swipeBehavior.getProgress() == 1.0F) {
                                // A negative layout position means the holder is no longer laid
                                // out for an item, so there is nothing to mark.
                                if (getLayoutPosition() < 0) {
                                    return;
                                }
                                // When AppUtils refuses the click, the row is rebound instead of
                                // marked.
                                if (!AppUtils.isClickAllowed()) {
                                    CompanyLevel1TaskAllAdapter.this.notifyItemChanged(getLayoutPosition());
                                    return;
                                }
                                CompanyLevel1TaskAllAdapter adapter = CompanyLevel1TaskAllAdapter.this;
                                Level1LabelTaskListActivity context = (Level1LabelTaskListActivity) adapter.listener;
                                FinishedModel item = adapter.items.get(getLayoutPosition());
                                int position = getLayoutPosition();
                                // The position is stored on the activity before markTask is handed
                                // the item and the activity's isCompanyDetail flag.
                                context.clickedPosition = position;
                                context.presenter.markTask(item, context.isCompanyDetail);
                            }
                        }
                    }
                }
            });
            // Joining the shared group ties this row's consumer to every other task row's consumer
            // in this adapter.
            swipeConsumer.addToExclusiveGroup(swipeHelper);
            ((SlidingConsumer) swipeWrapper.addConsumer(swipeConsumer)).setRelativeMoveFactor(1.0F);
        }
    }

    //Header Component 有箭头的
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Used for both the expandable root header and the arrowless sub-header.
         */
        public final TextView mTvHeaderName;
        public final ImageView mIvArrow;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHeaderName = itemView.findViewById(R.id.tv_item_inbox_header_name);
            mIvArrow = itemView.findViewById(R.id.iv_item_inbox_header_arrow);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView mTvTitle;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_item_inbox_title);
        }
    }

    //Label
    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        public final TextView mTvLabelName;

        public LabelViewHolder(@NonNull View labelView) {
            super(labelView);
            mTvLabelName = labelView.findViewById(R.id.tv_item_inbox_label_name);
        }
    }

    //删除Item
    public void removeItem(int position) {
        // The item is taken by index and then removed by object; its task id must be non-null,
        // since it is compared with equals below.
        FinishedModel data = items.get(position);
        items.remove(data);
        notifyItemRemoved(position);
        // After the flat removal, each remaining row's nested models list is searched for an entry
        // with the same task id, so a task that also sits inside a group disappears from it too.
        for (int i = 0; i < items.size(); i++) {
            List<FinishedModel> models = items.get(i).getModels();
            if (models != null && models.size() > 0) {
                for (int j = 0; j < models.size(); j++) {
                    FinishedModel todoModel = models.get(j);
                    if (data.getTaskId().equals(todoModel.getTaskId())) {
                        models.remove(todoModel);
                        // A group emptied by the removal is itself removed from the flat list, and
                        // i is decremented so the row that slides into index i is still checked.
                        if (models.size() <= 0) {
                            items.remove(items.get(i));
                            notifyItemRemoved(i);
                            i--;
                        }
                        // Only the first matching entry in each group is removed.
                        break;
                    }
                }
            }
        }
    }

    /**
     * 箭头动画旋转
     *
     * @param arrow arrow
     * @param dir   0——从 0 度转到 -90 度 otherwise——从 -90 度转回 0 度
     */
    public final void rotateArrow(ImageView arrow, int dir) {
        // The animation always starts from a fixed angle, so a repeated call with the same dir
        // jumps back to that start before turning.
        if (dir == 0) {
            AppHelper.animateFloatProperty(arrow, "rotation",
                    new float[]{0f, -90f}, 250L);
        } else {
            AppHelper.animateFloatProperty(arrow, "rotation",
                    new float[]{-90f, 0f}, 250L);
        }
    }
}

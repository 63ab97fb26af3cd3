package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.InboxActionClickListener;
import app.ui.home.listener.InboxClickListener;
import app.ui.home.listener.InboxDateComparator;
import app.ui.home.listener.InboxExpandClickListener;
import app.ui.home.listener.InboxFinishCheckClickListener;
import app.ui.home.listener.InboxItemClickListener;
import app.ui.home.listener.InboxLabelClickListener;
import app.ui.home.listener.InboxLoadDataTask;
import app.ui.home.listener.InboxItemEditClickListener;
import app.ui.home.listener.InboxNoticeClickListener;
import app.ui.home.listener.InboxRowClickListener;
import app.ui.home.listener.TodoTitleComparator;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ThreadPools;
import app.ui.widget.AppHelper;

import android.app.Activity;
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
import androidx.recyclerview.widget.ItemTouchHelper;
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
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.StarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InboxAdapter extends DragAdapter<InboxItemModel, RecyclerView.ViewHolder> {

    /**
     * Persists mark and finish changes; built in the constructor from the base class's context.
     */
    public final DBUpdateTool updateTool;
    /**
     * Read only inside the ItemHolder constructor, so changing it later affects only holders
     * created after the change.
     */
    public boolean swipeEnabled = true;
    /**
     * When false, bindItemDetails hides labels and leaves an empty date slot INVISIBLE instead of
     * GONE or filled.
     */
    public boolean showExtras = true;
    /**
     * Gates every notifyItemMoved call in this class, while the list itself is still reordered.
     */
    public boolean notifyMoves = true;
    /**
     * Checked first in getMovementFlags; sortBy sets it to true only for sort code 0, so sorted
     * views cannot be dragged.
     */
    public boolean dragEnabled = true;
    /**
     * When true, bindItemDetails shows the row's listing name.
     */
    public boolean showListName;

    public boolean collapsed = false;

    public Activity activity;
    /**
     * One buffer that both getTodoEntities and getUnfinishedItems clear and refill, so the list
     * returned by one call changes on the next call to either of them.
     */
    public ArrayList<InboxItemModel> visibleItems;
    /**
     * Receives row actions; every call site checks for null, so rows still bind without it.
     */
    public OnItemActionListener listener;
    public final DBSelectTool selectTool;

    /**
     * Buffer reused by getUnfinishedIds, which clears it on each call.
     */
    public final ArrayList<String> todoIds;

    /**
     * Every row's SlidingConsumer is added to this one group, so all row swipes are coordinated by
     * a single SwipeConsumerExclusiveGroup.
     */
    public final SwipeConsumerExclusiveGroup swipeGroup;

    /**
     * super runs first because selectTool and updateTool are built from the inherited context
     * field.
     */
    public InboxAdapter(Activity activity, ArrayList<InboxItemModel> items) {
        super(activity, items);
        this.activity = activity;
        todoIds = new ArrayList<>();
        new ArrayList<>();
        swipeGroup = new SwipeConsumerExclusiveGroup(true);
        selectTool = new DBSelectTool(context);
        updateTool = new DBUpdateTool(context);
    }




    /**
     * Holder for footer rows (view type 3); it binds nothing, and onBindItem returns early for
     * them.
     */
    public static class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for group header rows (view type 1): a title and an arrow whose rotation shows
     * whether the group is expanded.
     */
    public static class GroupHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final ImageView arrowView;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_group_title);
            arrowView = itemView.findViewById(R.id.ig_arrow);
        }
    }

    /**
     * Non-static because the swipe listener reads the adapter's listener, items, swipeGroup and
     * swipeEnabled.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public final ImageView finishCheck;

        public final TextView titleView;

        public final BgTextView dateView;

        public final ConstraintLayout contentLayout;

        public final ImageView editButton;
        public final ImageView deleteButton;
        public final ImageView moveButton;
        public final ImageView noticeButton;

        public final TextView listingNameView;

        public final ImageView markButton;
        public final BgTextView childCountView;
        public final MyFlowLayout labelLayout;
        public final LinearLayout markLayout;
        public final TextView markLabelView;
        public final ImageView recurIcon;

        public final StarView tomatoView;

        /**
         * Slides the row content sideways to reveal the trailing mark label; opening it fully in
         * direction 1 reports a delete.
         */
        public final SlidingConsumer swipeConsumer;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            finishCheck = itemView.findViewById(R.id.ig_checkbox);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_reminder_date);
            childCountView = itemView.findViewById(R.id.tv_child_count);
            contentLayout = itemView.findViewById(R.id.constraint_layout);
            editButton = itemView.findViewById(R.id.ig_edit);
            deleteButton = itemView.findViewById(R.id.ig_delete);
            moveButton = itemView.findViewById(R.id.ig_move);
            noticeButton = itemView.findViewById(R.id.ig_notice);
            listingNameView = itemView.findViewById(R.id.tv_listing_name);
            markButton = itemView.findViewById(R.id.ig_mark);
            labelLayout = itemView.findViewById(R.id.myflowlayout);
            markLayout = itemView.findViewById(R.id.itemtouch_trailing_mark);
            markLabelView = itemView.findViewById(R.id.textview_itemtouch_trailing_mark);
            recurIcon = itemView.findViewById(R.id.ig_recur);
            tomatoView = itemView.findViewById(R.id.v_tomato);
            // Captured once so every swipe callback adjusts the same params object for the
            // trailing label.
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) markLabelView.getLayoutParams();
            SmartSwipeWrapper wrapper = itemView.findViewById(R.id.itemtouch_wrapper);
            swipeConsumer = new SlidingConsumer();
            swipeConsumer.addListener(new SimpleSwipeListener() {
                // past records whether the drag has already crossed progress 0.5, and lastState is
                // the fromState of the most recent state change; together they make the haptic
                // tick fire once per crossing.
                private boolean past = false;
                private int lastState = 0;
                @Override
                public void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int fromState, int toState, float consumed) {
                    lastState = fromState;
                }

                @Override
                public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int state, boolean fingerReleased, float progress) {
                    // Only state value 1 moves the label and gives feedback.
                    if (state == 1) {
                        final int labelLength = markLabelView.getMeasuredWidth();
                        final int contentLeft = wrapper.getContentView().getLeft();
                        // Inside the 0.41 to 0.58 window, crossing 0.5 in either direction flips
                        // past and vibrates for 45 ms. For example, progress 0.48 then 0.52
                        // vibrates once, and going back to 0.49 vibrates once more.
                        if (progress > .41f && progress < .58f && lastState == 1) {
                            if (progress > .5 && !past) {
                                past = true;
                                CommonUtils.vibrate(MyApplication.appContext, 45L);
                            } else if (progress < .5 && past) {
                                past = false;
                                CommonUtils.vibrate(MyApplication.appContext, 45L);
                            }
                        }
                        // Centres the label in the revealed gap: with the content's left edge at
                        // 300 px and a 100 px label, the end margin becomes (300 - 100) / 2 = 100
                        // px. When the gap is narrower than the label, the margin is left as it
                        // was.
                        if (contentLeft > labelLength) {
                            layoutParams.setMarginEnd((contentLeft - labelLength) / 2);
                            markLabelView.setLayoutParams(layoutParams);
                        }
                    }
                }

                @Override
                public void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                    // Resets the crossing flag at the start of each swipe in direction 1 so the
                    // first 0.5 crossing always vibrates.
                    if (direction == 1) {
                        past = false;
                    }
                }

                @Override
                public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                    if (direction == 1 && listener != null) {
                        // Deletion fires only when consumer.getProgress() compares exactly equal to 1 and the
                        // holder still has a layout position (not -1).
                        if (Float.compare(consumer.getProgress(), 1.f) == 0 && getLayoutPosition() >= 0) {
                            // When a click is throttled, the row is rebound through
                            // notifyItemChanged instead of being deleted, and the listener is not
                            // told.
                            if (!AppUtils.isClickAllowed()) {
                                notifyItemChanged(getLayoutPosition());
                                return;
                            }
                            listener.onItemDelete(items.get(getLayoutPosition()), getLayoutPosition());
                        }
                    }
                }
            });
            // Joins the adapter-wide group before the consumer is attached to this row's wrapper.
            swipeConsumer.addToExclusiveGroup(InboxAdapter.this.swipeGroup);
            // A relative move factor of 1 makes the content travel the full swipe distance.
            wrapper.addConsumer(swipeConsumer).setRelativeMoveFactor(1.f);
            // Direction value 3 is disabled on this consumer when swiping is turned off.
            if (!swipeEnabled) {
                swipeConsumer.disableDirection(3);
            }
        }
    }






    /**
     * Vibrates when a drag starts, but only for unfinished rows that are not footers, the same
     * rows getMovementFlags allows to move.
     */
    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder) {
        if (items.get(holder.getLayoutPosition()).getIsFinish() != 1 && items.get(holder.getLayoutPosition()).getMultityType() != 2) {
            CommonUtils.vibrate(context, 45L);
        }
    }

    /**
     * Reports the end of a drag to the listener under the same row conditions as onItemSelected,
     * and skips holders that no longer have a layout position (-1).
     */
    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        if (holder.getLayoutPosition() >= 0) {
            if (items.get(holder.getLayoutPosition()).getIsFinish() != 1 && items.get(holder.getLayoutPosition()).getMultityType() != 2) {
                if (listener != null) {
                    listener.onDragFinished();
                }
            }
        }
    }

    /**
     * Allows only vertical drags and returns 0 for swipe directions, because sideways swiping is
     * handled by SmartSwipe. Group headers, finished rows and footers get 0, so they cannot be
     * picked up.
     */
    @Override
    public int getMovementFlags(RecyclerView.ViewHolder holder) {
        if (!dragEnabled) return 0;
        // The instanceof check comes first, so a header never reaches the items lookup.
        if (holder instanceof GroupHolder || items.get(holder.getLayoutPosition()).getIsFinish() == 1 || items.get(holder.getLayoutPosition()).getMultityType() == 2) return 0;
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * Moves rows one step at a time as the drag passes over neighbours. A finished source, or a
     * target that is finished or a footer, stops the move, which keeps active rows above the
     * completed section.
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getLayoutPosition();
        int toPosition = target.getLayoutPosition();
        if (items.get(fromPosition).getIsFinish() != 0 || items.get(toPosition).getIsFinish() == 1 || items.get(toPosition).getMultityType() == 2) return;
        if (fromPosition < items.size() && toPosition < items.size()) {
            CommonUtils.vibrate(context, 45L);
            // Remove then insert shifts the rows in between by one. Moving from 2 to 4 in
            // [A,B,C,D,E] gives [A,B,D,E,C].
            items.add(toPosition, items.remove(fromPosition));
            if (notifyMoves) {
                notifyItemMoved(fromPosition, toPosition);
            }
        }
    }

    /**
     * Reads the model by the holder's layout position, not the position argument. Footers return
     * at once; a non-empty group title binds a header; any other row binds a task.
     */
    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {

        final InboxItemModel model = items.get(viewHolder.getLayoutPosition());
        final String todoId = model.getTodoId();
        if (model.getMultityType() == 2) {
            return;
        }
        final String title = model.getGroupTitle();
        // UI
        if (!TextUtils.isEmpty(title)) {
            final GroupHolder holder = (GroupHolder) viewHolder;
            holder.titleView.setText(model.getGroupTitle());
            final int status = model.getStatus();
            // Status 1 points the arrow down (0°) for an expanded group and status 0 turns it to
            // -90°. These are the same end angles rotateArrow animates between, so a rebind after
            // the animation shows no jump.
            if (status == 1) {
                holder.arrowView.setRotation(0f);
            } else if (status == 0) {
                holder.arrowView.setRotation(-90f);
            }
            // InboxExpandClickListener receives the adapter, the title and both holder references,
            // so it can expand or collapse this group.
            holder.itemView.setOnClickListener(new InboxExpandClickListener(this, title, viewHolder, holder));
        } else {
            final ItemHolder holder = (ItemHolder) viewHolder;
            final String date = model.getBelongDate();
            final TaskListModel tempTaskListModel = model.getModel();
            // The repeat icon shows only for unfinished tasks that have a recurrence rule; every
            // branch sets visibility because holders are recycled.
            if (!TextUtils.isEmpty(tempTaskListModel.getRecurrenceRule())) {
                if (tempTaskListModel.getIsFinish() == 0) {
                    holder.recurIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.recurIcon.setVisibility(View.GONE);
                }
            } else {
                holder.recurIcon.setVisibility(View.GONE);
            }

            // Unmarked rows (0) show the selected trailing label with the release text, and marked
            // rows (1) show the unselected label with the mark text.
            if (model.getIsMark() == 0) {
                holder.markLayout.setSelected(true);
                holder.markLabelView.setSelected(true);
                holder.markLabelView.setText(context.getString(R.string.release));
            } else if (model.getIsMark() == 1) {
                holder.markLayout.setSelected(false);
                holder.markLabelView.setSelected(false);
                holder.markLabelView.setText(context.getString(R.string.mark));
            }
            holder.finishCheck.setSelected(model.getIsFinish() == 1);
            holder.markButton.setSelected(model.getIsMark() == 1);
            // The due date colour marks non-future dates apart from future ones; finished rows use
            // the plain text colour whatever the date.
            if (!TextUtils.isEmpty(date)) {
                holder.dateView.setVisibility(View.VISIBLE);
                final TimeModel timeModel = DateUtils.getInstance().buildTimeModelFromString(date);
                holder.dateView.setText(timeModel.getShowTime());
                if (model.getIsFinish() == 0) {
                    if (!timeModel.isFuture()) {
                        holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.text_is_going_today));
                    } else {
                        holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.text_is_going_future));
                    }
                } else {
                    holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                }
            } else {
                holder.dateView.setText("");
                holder.dateView.setVisibility(View.GONE);
            }

            // Font size is read on every bind, so a changed app setting applies as rows are
            // rebound.
            holder.titleView.setTextSize(AppUtils.getFontSize());

            // Strike-through is added for finished titles and cleared for unfinished ones;
            // clearing it matters because a recycled holder may still carry the flag.
            if (model.getIsFinish() == 1) {
                holder.titleView.setText(model.getTodoTitle());
                holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.text_color_3));
                holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (model.getIsFinish() == 0) {
                holder.titleView.setText(model.getTodoTitle());
                holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.text_color_2));
                holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
            // isLoadSQL is false when this model's labels and child counts have not yet been read
            // from the database. In that case InboxLoadDataTask fetches them on a thread pool;
            // otherwise the cached values go straight to bindItemDetails.
            if (!model.isLoadSQL()) {
                // 如果是没加载过sql的model，需要去数据库中查询对应条件的数据
                ThreadPools.getInstance().executor.execute(new InboxLoadDataTask(this, todoId, model, holder, date));
            } else {
                bindItemDetails(model, holder, date, model.getLabelList(), model.getTotalChildNum(), model.getFinishChildNum());
            }

            // A new listener object is made for each control on every bind, and each one gets the
            // adapter and, where needed, the holder so it can find the row at click time.
            holder.labelLayout.setOnFlowItemClickListener(new InboxLabelClickListener(this));


            holder.finishCheck.setOnClickListener(new InboxFinishCheckClickListener(this, holder, viewHolder));


            holder.editButton.setOnClickListener(new InboxClickListener(this, holder, viewHolder));


            holder.deleteButton.setOnClickListener(new InboxActionClickListener(this, holder, viewHolder));

            holder.moveButton.setOnClickListener(new InboxItemEditClickListener(this, holder));

            holder.noticeButton.setOnClickListener(new InboxNoticeClickListener(this, holder, viewHolder));


            holder.contentLayout.setOnClickListener(new InboxRowClickListener(this, viewHolder));


            holder.markButton.setOnClickListener(new InboxItemClickListener(this, holder));

            // The tomato view shows planned and finished counts only when the planned count is
            // positive.
            if (tempTaskListModel.getPlan_tomato() > 0) {
                holder.tomatoView.setVisibility(View.VISIBLE);
                holder.tomatoView.setStarCounts(tempTaskListModel.getPlan_tomato(), tempTaskListModel.getFinish_tomato());
            } else {
                holder.tomatoView.setVisibility(View.GONE);
            }

            // Runs after the due date block, so a finished task with a completion date shows that
            // date in the plain colour and replaces any due date shown above.
            if (model.getModel().getIsFinish() == 1 && !TextUtils.isEmpty(model.getModel().getCompleteDate())) {
                holder.dateView.setVisibility(View.VISIBLE);
                holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                holder.dateView.setText(AppHelper.newStringBuilder("完成时间:").append(DateUtils.getInstance().convertToDotFormat(model.getModel().getCompleteDate())).toString());
            }

        }
    }


    /**
     * Maps the view types from getItemViewType: 1 inflates a group header, 3 a footer, and
     * anything else a task row.
     */
    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            final View view = LayoutInflater.from(context).inflate(R.layout.widget_list_group_header, parent, false);
            return new GroupHolder(view);
        } else if (viewType == 3) {
            final View view = LayoutInflater.from(context).inflate(R.layout.widget_list_render_footer, parent, false);
            return new FootHolder(view);
        }
        final View view = LayoutInflater.from(context).inflate(R.layout.widget_list_item, parent, false);
        return new ItemHolder(view);
    }

    /**
     * multityType 2 is checked before the title, so a footer is type 3 even if it has a group
     * title; a non-empty title gives 1 and anything else gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        items.get(position).getGroupTitle();
        if (items.get(position).getMultityType() == 2) {
            return 3;
        }
        return !TextUtils.isEmpty(items.get(position).getGroupTitle()) ? 1 : 2;
    }

    /**
     * Animates the header arrow over 250 ms: status 1 swings from -90° to 0° and any other status
     * swings from 0° to -90°.
     */
    public final void rotateArrow(final ImageView arrow, int status) {
        if (status == 1) {
            AppHelper.animateFloatProperty(arrow, "rotation", new float[]{-90f, 0f}, 250L);
        } else {
            AppHelper.animateFloatProperty(arrow, "rotation", new float[]{0f, -90f}, 250L);
        }
    }

    /**
     * 1 - isMark flips 0 to 1 and 1 to 0. The new value is copied to whichever of the task model
     * and entity exist, the row is rebound, and then the change is written through updateTool.
     */
    public void toggleMark(final InboxItemModel item, int position) {
        final int marked = 1 - item.getIsMark();
        item.setIsMark(marked);
        final TaskListModel taskListModel = item.getModel();
        final TodoEntity todoEntity = item.getEntity();
        if (taskListModel != null) {
            taskListModel.setIsMark(item.getIsMark());
        }
        if (todoEntity != null) {
            todoEntity.setIsMark(item.getIsMark());
        }
        notifyItemChanged(position);
        updateTool.updateTaskIsMark(item.getTodoId(), item.getIsMark());
    }

    /**
     * Same as toggleFinishState with resurrect false.
     */
    public InboxItemModel toggleFinish(int position, RecyclerView recyclerView) {
        return toggleFinishState(position, recyclerView, false);
    }

    public InboxItemModel toggleFinishState(int position, RecyclerView recyclerView, boolean resurrect) {
        // Only position 0 scrolls the list back to its top before the change.
        if (recyclerView != null && position == 0) {
            recyclerView.scrollToPosition(0);
        }
        InboxItemModel checkedItem = items.get(position);
        TodoEntity todoEntity = checkedItem.getEntity();

        TaskListModel taskListModel = checkedItem.getModel();

        if (checkedItem.getIsFinish() == 1) {
            int groupPosition = 0;
            for (int i = 0; i < items.size(); i++) {
                InboxItemModel itemCheck = items.get(i);
                if (!TextUtils.isEmpty(itemCheck.getGroupTitle()) && itemCheck.getTodoId().equals("0")) {
                    groupPosition = i;
                    break;
                }
            }
            // With resurrect false this branch is always taken; with resurrect true it is taken
            // only when the header was found at a non-zero index at or above the row.
            if ((groupPosition <= position && groupPosition != 0) || !resurrect) {
                // If this row is the only entry in the completed group, the row is cleared in
                // place and the header is removed. In [A, H, C] with C at 2, H is removed and C
                // moves up to index 1.
                if (items.get(groupPosition).getDatas().size() <= 1) {
                    checkedItem.setIsFinish(0);
                    if (todoEntity != null) {
                        todoEntity.setIsFinish(0);
                    }
                    if (taskListModel != null) {
                        taskListModel.setIsFinish(0);
                    }
                    notifyItemChanged(position);
                    items.remove(groupPosition);
                    notifyItemRemoved(groupPosition);
                } else {
                    // Otherwise the row moves to the header's index, landing just above it. In [A,
                    // B, H, C, D] with C at 3, the result is [A, B, C, H, D] and the move is
                    // reported as 3 to 2.
                    InboxItemModel resurrectedItem = items.remove(position);
                    resurrectedItem.setIsFinish(0);
                    TodoEntity resurrectedTodo = resurrectedItem.getEntity();
                    TaskListModel resurrectedTaskModel = resurrectedItem.getModel();
                    if (resurrectedTodo != null) {
                        resurrectedTodo.setIsFinish(0);
                    }
                    if (resurrectedTaskModel != null) {
                        resurrectedTaskModel.setIsFinish(0);
                    }
                    items.add(groupPosition, resurrectedItem);
                    if (notifyMoves) {
                        notifyItemMoved(position, groupPosition);
                    }
                    notifyItemChanged(groupPosition);
                }
                List<InboxItemModel> mDatas = null;
                for (InboxItemModel item : items) {
                    if (item.getTodoId().equals("0")) {
                        mDatas = item.getDatas();
                        break;
                    }
                }
                if (mDatas != null) {
                    for (int k = 0, size = mDatas.size(); k < size; k++) {
                        final InboxItemModel item = mDatas.get(k);
                        if (item.getTodoId().equals(checkedItem.getTodoId())) {
                            mDatas.remove(item);
                            break;
                        }
                    }
                }
                return checkedItem;
            }
            // Reached only when resurrect is true and the header is not above the row: only the
            // row's own flag is cleared, while the entity and task model keep their finished
            // value.
            items.get(position).setIsFinish(0);
            notifyItemChanged(position);
            return checkedItem;
        }
        // With resurrect true an unfinished row is only flagged finished in place and is not moved
        // or added to the completed group.
        if (resurrect) {
            items.get(position).setIsFinish(1);
            notifyItemChanged(position);
            return checkedItem;
        }
        // The first row with a non-empty group title is taken as the completed section's header,
        // and its status decides whether the row stays visible.
        int groupPostion = 0;
        boolean groupExpanded = true;
        for (int index = 0; index < items.size(); index++) {
            final InboxItemModel item = items.get(index);
            if (!TextUtils.isEmpty(item.getGroupTitle())) {
                groupPostion = index;
                groupExpanded = item.getStatus() == 1;
                break;
            } else if (index == items.size() - 1 && !item.getTodoId().equals("0")) {
                final InboxItemModel completedModel = new InboxItemModel("0", false, 1, "", "", context.getString(R.string.completed), new ArrayList<InboxItemModel>(), 1);
                items.add(getItemCount() - 1, completedModel);
                notifyItemInserted(getItemCount() - 2);
                groupPostion = getItemCount() - 2;
                break;
            }
        }
        // With the group expanded, the row is reinserted at the header's old index. Its removal
        // from above shifts the header up one place, so the row lands just below the header: in
        // [A, B, H, F] finishing A gives [B, H, A, F].
        if (groupExpanded) {
            InboxItemModel resurrectedItem = items.remove(position);
            resurrectedItem.setIsFinish(1);
            TodoEntity resurrectedTodo = resurrectedItem.getEntity();
            TaskListModel resurrectedTaskModel = resurrectedItem.getModel();
            if (resurrectedTodo != null) {
                resurrectedTodo.setIsFinish(1);
            }
            if (resurrectedTaskModel != null) {
                resurrectedTaskModel.setIsFinish(1);
            }
            notifyItemChanged(position);
            items.add(groupPostion, resurrectedItem);
            if (notifyMoves) {
                notifyItemMoved(position, groupPostion);
            }
        } else {
            // With the group collapsed, the finished row leaves the visible list entirely and
            // survives only in the header's getDatas().
            InboxItemModel resurrectedItem = items.remove(position);
            resurrectedItem.setIsFinish(1);
            TodoEntity resurrectedTodo = resurrectedItem.getEntity();
            TaskListModel resurrectedTaskModel = resurrectedItem.getModel();
            if (resurrectedTodo != null) {
                resurrectedTodo.setIsFinish(1);
            }
            if (resurrectedTaskModel != null) {
                resurrectedTaskModel.setIsFinish(1);
            }
            notifyItemChanged(position);
            notifyItemRemoved(position);
        }
        // In both cases the finished row goes to the front of the completed header's getDatas(),
        // so the newest finished task comes first.
        for (InboxItemModel item : items) {
            if (TextUtils.equals(item.getTodoId(), "0")) {
                List<InboxItemModel> mDatas = item.getDatas();
                if (mDatas != null) {
                    mDatas.add(0, checkedItem);
                    break;
                }
            }
        }
        return checkedItem;
    }

    public void removeItem(int position) {
        InboxItemModel removedListItem = items.get(position);
        items.remove(removedListItem);
        notifyItemRemoved(position);
        for (int m = 0; m < items.size(); m++) {
            InboxItemModel entity = items.get(m);
            if (entity.getTodoId().equals("0")) {
                List<InboxItemModel> finishItems = entity.getDatas();
                if (finishItems != null && finishItems.size() > 0) {
                    for (int n = 0; n < finishItems.size(); n++) {
                        final InboxItemModel finish = finishItems.get(n);
                        if (finish.getTodoId().equals(removedListItem.getTodoId())) {
                            finishItems.remove(finishItems.get(n));
                            // When that removal empties the completed group, its header is removed
                            // too, at the index m where it was found.
                            if (finishItems.size() <= 0) {
                                items.remove(entity);
                                notifyItemRemoved(m);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Callbacks for row actions raised by the swipe handler, the drag hooks and the click
     * listeners created in onBindItem.
     */
    public interface OnItemActionListener {
        void onItemMark(InboxItemModel inboxItem, int position);

        void onItemEdit(InboxItemModel inboxItem, int position);

        void onItemSchedule(InboxItemModel inboxItem, int position);

        void onItemDelete(InboxItemModel inboxItem, int position);

        void onItemMove(InboxItemModel inboxItem, int position);

        void onItemDetail(InboxItemModel inboxModel, int position);

        void onLabelClicked(LabelData labelEntity);

        void onItemPriority(InboxItemModel inboxItem, int priority);

        void onDragFinished();

        void onListChanged();
    }

    /**
     * Builds a snapshot of the active section: a copy of items cut off at the header whose title
     * equals the completed string, with footer rows dropped.
     */
    public ArrayList<InboxItemModel> getTodoEntities() {
        if (visibleItems == null) {
            visibleItems = new ArrayList<>();
        }
        if (visibleItems.size() > 0) {
            visibleItems.clear();
        }
        visibleItems.addAll(items);
        String completed = MyApplication.instance.getString(R.string.completed);
        for (int i = 0; i < visibleItems.size(); i++) {
            final InboxItemModel item = visibleItems.get(i);
            if (TextUtils.equals(completed, item.getGroupTitle())) {
                visibleItems.subList(i, visibleItems.size()).clear();
                break;
            }
        }
        for (int i = 0; i < visibleItems.size(); i++) {
            final InboxItemModel item = visibleItems.get(i);
            if (item.getMultityType() == 2) {
                visibleItems.remove(i);
                continue;
            }
            final TaskListModel taskListModel = item.getModel();
            if (taskListModel != null && item.getEntity() == null) {
                final TodoEntity todoEntity = new TodoEntity();
                todoEntity.setTodoId(taskListModel.getTodoId());
                todoEntity.setParentId(taskListModel.getParentId());
                todoEntity.setListingId(taskListModel.getListingId());
                todoEntity.setTodoTitle(taskListModel.getTodoTitle());
                todoEntity.setRemark(taskListModel.getRemark());
                todoEntity.setIsFinish(taskListModel.getIsFinish());
                todoEntity.setFiles(taskListModel.getFiles());
                todoEntity.setUpdateTime(taskListModel.getUpdateTime());
                todoEntity.setCreateTime(taskListModel.getCreateTime());
                todoEntity.setNoticeTime(taskListModel.getNoticeTime());
                todoEntity.setBelongDate(taskListModel.getBelongDate());
                item.setEntity(todoEntity);
            }
        }
        return visibleItems;
    }

    public String getUnfinishedIds() {
        if (todoIds.size() > 0) {
            todoIds.clear();
        }
        for (InboxItemModel item : items) {
            if (item.getIsFinish() == 0) {
                todoIds.add(item.getTodoId().trim());
            }
        }
        return todoIds.toString().trim();
    }

    /**
     * Returns the leading run of rows not marked finished and stops at the first finished one: for
     * [A, B, C(finished), D] it returns [A, B].
     */
    public ArrayList<InboxItemModel> getUnfinishedItems() {
        if (visibleItems == null) {
            visibleItems = new ArrayList<>();
        }
        if (visibleItems.size() > 0) {
            visibleItems.clear();
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getIsFinish() != 1) {
                visibleItems.add(items.get(i));
            } else {
                break;
            }
        }
        return visibleItems;
    }

    /**
     * Binds the fields that depend on data loaded from the database. It is called directly from
     * onBindItem when the model is already loaded, and is also passed to InboxLoadDataTask. When
     * date is non-empty the date view is left as onBindItem set it.
     */
    public final void bindItemDetails(InboxItemModel parentModel, ItemHolder holder, String date,
                                      List<LabelData> labelList, int totalChildNum, int finishedChildNum) {
        // 日期TextView显示逻辑
        if (TextUtils.isEmpty(date)) {
            if (showExtras) {
                // With subtasks present the empty date slot stays INVISIBLE, keeping its space;
                // without them it collapses unless a completion date can be shown.
                if (totalChildNum > 0) {
                    holder.dateView.setVisibility(View.INVISIBLE);
                } else {
                    holder.dateView.setVisibility(View.GONE);

                    if (parentModel.getModel().getIsFinish() == 1 && !TextUtils.isEmpty(parentModel.getModel().getCompleteDate())) {
                        holder.dateView.setVisibility(View.VISIBLE);
                        holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                        holder.dateView.setText(AppHelper.newStringBuilder("完成时间:").append(DateUtils.getInstance().convertToDotFormat(parentModel.getModel().getCompleteDate())).toString());
                    }
                }
            } else {
                holder.dateView.setVisibility(View.INVISIBLE);
            }
        }

        // 子任务计数显示
        if (totalChildNum == 0) {
            holder.childCountView.setVisibility(View.GONE);
        } else {
            holder.childCountView.setVisibility(View.VISIBLE);
            // Shows finished over total, for example "2/5"; a check icon is added only when every
            // subtask is done (for example "5/5"), and is cleared otherwise because holders are
            // recycled.
            holder.childCountView.setText(finishedChildNum + "/" + totalChildNum);
            if (totalChildNum == finishedChildNum) {
                holder.childCountView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.ic_baseline_check_circle_14), null);
            } else {
                holder.childCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        // 清单名称显示
        if (showListName) {
            holder.listingNameView.setVisibility(View.VISIBLE);
            holder.listingNameView.setText(parentModel.getListingName());
        } else {
            holder.listingNameView.setVisibility(View.GONE);
        }

        // 标签显示逻辑
        if (showExtras) {
            if (labelList != null && labelList.size() > 0) {
                holder.labelLayout.setVisibility(View.VISIBLE);
                holder.labelLayout.addLabels(labelList);
            } else {
                holder.labelLayout.setVisibility(View.GONE);
            }
        } else {
            holder.labelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts only the active section in place. Code 1 sorts by date, code 2 by title, and code 0
     * keeps the current order and re-enables dragging.
     */
    public void sortBy(int sortCode) {
        dragEnabled = sortCode == 0;
        if (items != null && items.size() > 0) {
            int firstFooterIndex = -1;
            // The active section ends at the first group header. With no header it covers every
            // row except a trailing footer.
            for (int i = 0; i < items.size(); i++) {
                final InboxItemModel item = items.get(i);
                if (!TextUtils.isEmpty(item.getGroupTitle())) {
                    firstFooterIndex = i;
                    break;
                }
            }
            List<InboxItemModel> activeItems;
            if (firstFooterIndex != -1) {
                // subList is a view of items, so Collections.sort reorders the adapter's own list
                // and leaves headers, completed rows and footers where they are.
                activeItems = items.subList(0, firstFooterIndex);
            } else if (items.size() > 0) {
                final InboxItemModel lastItem = items.get(items.size() - 1);
                activeItems = lastItem.getMultityType() == 2 ? items.subList(0, items.size() - 1) : items;
            } else {
                activeItems = items;
            }
            if (sortCode != 0) {
                if (sortCode == 1) {
                    Collections.sort(activeItems, InboxDateComparator.INSTANCE);
                } else if (sortCode == 2) {
                    Collections.sort(activeItems, TodoTitleComparator.INSTANCE);
                }
            }
            // Rebinds every row even when no sort ran, so a code-0 call also refreshes the list.
            notifyDataSetChanged();
        }
    }

    /**
     * Writes the row's current isFinish, with an update time in "yyyy-MM-dd HH:mm" format, through
     * updateTool.
     */
    public void updateFinishState(InboxItemModel item) {
        TodoEntity todoEntity = item.getEntity();
        if (todoEntity != null) {
            todoEntity.setIsFinish(item.getIsFinish());
            todoEntity.setUpdateTime(formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            updateTool.updateTaskFinish(todoEntity.getTodoId(), todoEntity.getIsFinish(), todoEntity);
        } else {
            final TaskListModel taskListModel = item.getModel();
            if (taskListModel != null) {
                final TodoEntity tempEntity = new TodoEntity();
                tempEntity.setTodoId(taskListModel.getTodoId());
                tempEntity.setTodoTitle(taskListModel.getTodoTitle());
                tempEntity.setRemark(taskListModel.getRemark());
                tempEntity.setParentId(taskListModel.getParentId());
                tempEntity.setListingId(taskListModel.getListingId());
                tempEntity.setBelongDate(taskListModel.getBelongDate());
                tempEntity.setNoticeTime(taskListModel.getNoticeTime());
                tempEntity.setFiles(taskListModel.getFiles());
                tempEntity.setIsFinish(item.getIsFinish());
                tempEntity.setCreateTime(taskListModel.getCreateTime());
                tempEntity.setUpdateTime(formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                updateTool.updateTaskFinish(tempEntity.getTodoId(), tempEntity.getIsFinish(), tempEntity);
            }
        }
    }
}

/*
 * Shows a list of InboxItemModel rows that mixes group header rows with task rows, on top of
 * DragAdapter, which supplies context, items and the drag callbacks. getItemViewType and
 * onBindItem both pick the row kind by a non-empty group title. Task rows get a sliding swipe
 * consumer built once per holder and are refilled on each bind with done state, date, labels,
 * child counts and click handlers. The drag hooks keep header rows and finished tasks from moving
 * and report the end of a drag to TaskActionListener. setItems, toggleMark, removeItem and
 * expandAll edit items in place; all but expandAll notify the view themselves.
 */
package com.rallarex.todolist.company.adapter;

import app.company.listener2.CheckBoxClick;
import app.company.listener2.ItemActionClick;
import app.company.listener2.ItemExpandClick;
import app.company.listener2.ItemLongClick;
import app.company.listener2.ItemSecondaryClick;
import app.company.listener2.ItemTap;
import app.company.listener2.LabelFlowSelect;
import app.company.listener2.LabelTaskItemClick;
import app.company.listener2.SubTaskToggleClick;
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.TimeModel;
import com.rallarex.todolist.ui.home.adapter.DragAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.MyFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyLabelTaskAdapter extends DragAdapter<InboxItemModel, RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and compared in createItemHolder to choose the header layout.
     */
    public int groupViewType = 1;
    public int itemViewType = 2;
    /**
     * rotateArrow compares its state argument against this value to pick the rotation direction.
     */
    public int expandState = 1;

    public boolean swipeEnabled=true;
    /**
     * Each ItemViewHolder adds its consumer to this one group when it is created.
     */
    public SwipeConsumerExclusiveGroup swipeConsumer=new SwipeConsumerExclusiveGroup(true);
    /**
     * May be null. Both places in this class that call it check for null first.
     */
    public TaskActionListener listener;

    /**
     * Read in onBindItem to show or hide the edit icon, so rows already on screen change only when
     * they are rebound.
     */
    public boolean editMode;


    public CompanyLabelTaskAdapter( Context ctx, ArrayList<InboxItemModel> list) {
       super(ctx, list);
       new ArrayList<>();
       new ArrayList<>();
       new DBUpdateTool(context);

    }


    /**
     * A different list clears items and copies the argument in; a null or empty argument leaves
     * items empty. When the argument is items itself, clearing first would also empty the
     * argument, so a copy is taken before clear and addAll. An empty same list is left as it is.
     * Every path ends with a full refresh.
     */
    public void setItems(ArrayList<InboxItemModel> arrayList){
        if(arrayList!=items){
            items.clear();
            if(arrayList!=null&&arrayList.size()>0){
                items.addAll(arrayList);
            }
        }else {
            if(arrayList!=null&&arrayList.size()>0){
                List<InboxItemModel> todoListModels=new ArrayList<>(arrayList);
                items.clear();
                items.addAll(todoListModels);
            }
        }

        notifyDataSetChanged();
    }


    public interface TaskActionListener {
        void onItemOpen(InboxItemModel item, int position);

        void onItemDelete(InboxItemModel item, int position);

        void onItemSetDate(InboxItemModel item, int position);

        void onItemMore(InboxItemModel item, int position);

        void onItemEdit(InboxItemModel item, int position);

        void onItemCheck(InboxItemModel item, int position);

        void onLabelClick(PullTaskLabelModel item);

        void onItemMark(InboxItemModel item, int position);
        void onItemSwiped(InboxItemModel item, int position);
        void onDragEnd();
    }


    /**
     * Gives a vibration when a drag picks up an unfinished row. Finished rows (isFinish 1) get
     * none.
     */
    @Override
    public void onItemSelected(RecyclerView.ViewHolder source) {

        if (items.get(source.getLayoutPosition()).getIsFinish() == 1) {
            return;
        }
        CommonUtils.vibrate(context,45);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder source) {
        // A holder that is no longer laid out reports position -1. Returning early keeps items.get
        // from throwing.
        if (source.getLayoutPosition() < 0) {
            return;
        }
        if (items.get(source.getLayoutPosition()).getIsFinish() == 1) {
            return;
        }
        if (listener != null) {
            listener.onDragEnd();
        }
    }

    /**
     * Header holders and finished rows return 0, so they cannot be dragged. Other rows may move
     * only up or down. No swipe flags are set here, because the SlidingConsumer handles swiping.
     */
    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof GroupViewHolder) {
            return 0;
        }
        if (items.get(viewHolder.getLayoutPosition()).getIsFinish() == 1) {
            return 0;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * The source must have isFinish exactly 0. The target is refused only when its isFinish is 1.
     * Remove then insert matches notifyItemMoved. For example, moving 1 to 3 in [A,B,C,D,E] gives
     * [A,C,D,E] and then [A,C,D,B,E].
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder sourceHolder, RecyclerView.ViewHolder toTarget) {
        int fromPosition = sourceHolder.getLayoutPosition();
        int toPosition = toTarget.getLayoutPosition();
        if (items.get(fromPosition).getIsFinish() != 0) {
            return;
        }
        if (items.get(toPosition).getIsFinish() == 1) {
            return;
        }
        if (fromPosition < items.size() && toPosition < items.size()) {
            items.add(toPosition, items.remove(fromPosition));
            notifyItemMoved(fromPosition, toPosition);
        }
    }


    /**
     * Inner rather than static, so its swipe listener can read items, listener and the adapter's
     * exclusive group. The consumer is built once per holder, and onBindItem only enables or
     * disables its direction.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{

        public final ImageView checkIcon;
        public final TextView titleText;
        public final BgTextView timeText;
        public final ConstraintLayout contentLayout;
        public final ImageView moreIcon;
        public final ImageView editIcon;
        public final ImageView deleteIcon;
        public final ImageView dateIcon;
        public final TextView listingText;
        public final ImageView markIcon;
        public final MyFlowLayout labelLayout;
        public final BgTextView childCountText;
        public final LinearLayout actionLayout;
        public final View bottomDivider;
        public final TextView markText;
        public final ImageView recurrenceIcon;
        public final SlidingConsumer swipeConsumer;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.item_task_check_icon);
            titleText = itemView.findViewById(R.id.item_task_title);
            timeText = itemView.findViewById(R.id.item_task_time);
            contentLayout=itemView.findViewById(R.id.item_task_content_layout);
            moreIcon=itemView.findViewById(R.id.item_task_more_icon);
            editIcon=itemView.findViewById(R.id.item_task_edit_icon);
            deleteIcon=itemView.findViewById(R.id.item_task_delete_icon);
            dateIcon=itemView.findViewById(R.id.item_task_date_icon);
            listingText = itemView.findViewById(R.id.item_task_listing);
            markIcon=itemView.findViewById(R.id.item_task_mark_tag);
            labelLayout=itemView.findViewById(R.id.item_task_flex_layout);
            childCountText=itemView.findViewById(R.id.item_task_count_tag);
            actionLayout=itemView.findViewById(R.id.actionLayout);
            markText=itemView.findViewById(R.id.action_mark_text);
            recurrenceIcon=itemView.findViewById(R.id.item_task_recurrence_Icon);
            bottomDivider=itemView.findViewById(R.id.item_task_bottom_divider);

            // Captured once and changed in place by the swipe listener on each progress update.
            final ViewGroup.MarginLayoutParams markParams= (ViewGroup.MarginLayoutParams) markText.getLayoutParams();

            SmartSwipeWrapper  swipeWrapper=itemView.findViewById(R.id.swipe_wrapper);
          swipeConsumer=new SlidingConsumer();
        swipeConsumer.addListener(new SimpleSwipeListener() {
            // These two fields belong to one holder's listener, so each row tracks its own halfway
            // crossing and last state.
            public boolean isTwoSide=false;
            public int direction=0;
            @Override
            public void onSwipeProcess(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeBehavior, int swipeDirection, boolean settling, float progress) {
        // Only swipeDirection == 1 drives the halfway vibration and the mark text margin.
        if(swipeDirection!= 1){
            return;
        }
        // actionWi is the mark text width. divideX is the content view's left edge, meaning how
        // far the content has slid.
        int actionWi = markText.getWidth();
        int divideX = smartSwipeWrapper.getContentView().getLeft();
        // vibrate once each time the swipe crosses the halfway point
        if (progress > 0.41f && progress < 0.58f && direction==1) {
                // isTwoSide remembers which side of 0.5 was last seen, so staying on one side
                // vibrates only once. For example, 0.45 to 0.52 vibrates, 0.55 does not, and going
                // back to 0.48 vibrates again. This only counts while progress is within 0.41 to 0.58 and
                // the last state passed to onSwipeStateChanged is 1.
                if (progress > 0.5 && !isTwoSide) {
                    isTwoSide = true;
                    CommonUtils.vibrate(MyApplication.appContext, 45);
                } else if (progress < 0.5 && isTwoSide) {
                    isTwoSide = false;
                    CommonUtils.vibrate(MyApplication.appContext, 45);
               }
        }
        // While the exposed strip is wider than the text, the end margin becomes half of the
        // leftover width. For example, a left edge of 300 and a width of 100 give a margin of 100.
        if (divideX - actionWi > 0) {
            markParams.setMarginEnd((divideX - actionWi) / 2);
            markText.setLayoutParams(markParams);
        }
            }


            @Override
            public void onSwipeStateChanged(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeBehavior, int state, int swipeDirection, float progress) {
                // Stores the latest state so that onSwipeProcess can check it for the halfway vibration.
                direction=state;
            }

            @Override
            public void onSwipeStart(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeBehavior, int swipeDirection) {
                if(swipeDirection==1){
                    isTwoSide=false;
                }
            }

            @Override
            public void onSwipeOpened(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeBehavior, int swipeDirection) {
                if (swipeDirection == 1 && listener != null) {
                    // Reports onItemSwiped only when the progress is exactly 1.0f and the holder still has a
                    // layout position.
                    if (swipeBehavior.getProgress() == 1.0f && getLayoutPosition() >= 0) {
                        listener.onItemSwiped(items.get(getLayoutPosition()), getLayoutPosition());
                    }
                }
            }
        });
        // Joining the adapter-wide group links this row's swipe with every other task row's swipe.
        swipeConsumer.addToExclusiveGroup(CompanyLabelTaskAdapter.this.swipeConsumer);
        swipeWrapper.addConsumer(swipeConsumer).setRelativeMoveFactor(1.0f);
        }
    }
    /**
     * Static and stateless beyond its two views. Its click handling is attached in onBindItem.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ImageView arrowView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_task_group_title);
            arrowView = itemView.findViewById(R.id.item_task_group_arrow);
        }
    }




    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == groupViewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_group_task, parent, false);
            return new GroupViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_company_label_task, parent, false);
        return new CompanyLabelTaskAdapter.ItemViewHolder(itemView);
    }

    /**
     * A non-empty group title marks a header row. onBindItem casts the holder using the
     * same test, so the two must stay in step.
     */
    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(items.get(position).getGroupTitle())) {
            return groupViewType;
        }
        return itemViewType;
    }
    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Every lookup in this method uses holder.getLayoutPosition() and not the position
        // parameter.
        String titleString = items.get(holder.getLayoutPosition()).getGroupTitle();
        if (!TextUtils.isEmpty(titleString)) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            groupHolder.titleView.setText(items.get(holder.getLayoutPosition()).getGroupTitle());
            // A new SubTaskToggleClick replaces the header's previous listener on each bind. It
            // receives the adapter, the title and the holder.
            groupHolder.itemView.setOnClickListener(new SubTaskToggleClick(this,titleString,holder,groupHolder));
            return;
        }
        final CompanyLabelTaskAdapter.ItemViewHolder itemHolder = (CompanyLabelTaskAdapter.ItemViewHolder) holder;
        InboxItemModel itemModel = items.get(holder.getLayoutPosition());
        // isSelf (modify_todo_per == 1) chooses enableDirection(3) or disableDirection(3) on the swipe consumer, and is passed
        // to the check and mark click handlers.
        boolean isSelf = itemModel.getModify_todo_per() == 1;

        // Counts arrive as strings and are compared as text. A total of exactly "0" hides the
        // badge. Otherwise it shows "finished/total", such as "2/5", and adds the up arrow only
        // when both strings are equal, as with "3/3". The drawable is cleared in the other case so
        // a recycled view does not keep it.
        String totalCount = itemModel.getChildTotalCount();
        String finishCount = itemModel.getChildFinishedCount();

        if (TextUtils.equals(totalCount, "0")) {
            itemHolder.childCountText.setVisibility(View.GONE);
        } else {
            itemHolder.childCountText.setVisibility(View.VISIBLE);
            itemHolder.childCountText.setText(finishCount + "/" + totalCount);

            if (TextUtils.equals(totalCount, finishCount)) {
                itemHolder.childCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_home_task_arrow_up), null);
            } else {
                itemHolder.childCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }


        // The recurrence icon shows only for an unfinished task that has a rule.
        if (!TextUtils.isEmpty(itemModel.getRecurrenceRule())) {//循环周期
            if (itemModel.getIsFinish() == 0) {
                itemHolder.recurrenceIcon.setVisibility(View.VISIBLE);
            } else {
                itemHolder.recurrenceIcon.setVisibility(View.GONE);
            }
        } else {
            itemHolder.recurrenceIcon.setVisibility(View.GONE);
        }


        // Only the values 0 and 1 are handled. Mark 0 selects the action layout and its text and
        // shows the unmark string; mark 1 clears the selection.
        if (itemModel.getIsMark() == 0) {//不重要
            itemHolder.actionLayout.setSelected(true);
            itemHolder.markText.setSelected(true);
            itemHolder.markText.setText(context.getString(R.string.string_tag_unMark));
        } else if (itemModel.getIsMark() == 1) {//重要
            itemHolder.actionLayout.setSelected(false);
            itemHolder.markText.setSelected(false);
            itemHolder.markText.setText(context.getString(R.string.string_tag_mark));
        }

        if (editMode) {
            itemHolder.editIcon.setVisibility(View.VISIBLE);
        } else {
            itemHolder.editIcon.setVisibility(View.GONE);
        }


        if (isSelf) {
            itemHolder.swipeConsumer.enableDirection(3);
        } else {
            itemHolder.swipeConsumer.disableDirection(3);
        }

        // The check icon reflects isFinish 1, and the mark icon reflects isMark 1.
        itemHolder.checkIcon.setSelected(items.get(holder.getLayoutPosition()).getIsFinish() == 1);
        itemHolder.markIcon.setSelected(items.get(itemHolder.getLayoutPosition()).getIsMark() == 1);

        // A belong date is parsed into a TimeModel for its display text. Unfinished tasks are
        // coloured by whether the time is in the future, and finished tasks use the grey third
        // colour.
        String timeString = items.get(holder.getLayoutPosition()).getBelongDate();
        if (!TextUtils.isEmpty(timeString)) {
            itemHolder.timeText.setVisibility(View.VISIBLE);
            TimeModel timeModel =DateUtils.getInstance().buildTimeModelFromString(timeString);
            itemHolder.timeText.setText(timeModel.getShowTime());
            if (itemModel.getIsFinish() == 0) {
                if (!timeModel.isFuture()) {
                    itemHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.font_second_color4));
                } else {
                    itemHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.font_second_color3));
                }
            } else {
                itemHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.font_third_color2));
            }


        } else {
            itemHolder.timeText.setVisibility(View.GONE);
        }
        // For a finished task with a completion date, this overrides the belong date: the text
        // shows the completion time in dot format and becomes visible even when no belong date was
        // set.
        if (itemModel.getIsFinish() == 1&&!TextUtils.isEmpty(itemModel.getComplete_date())) {
            itemHolder.timeText.setVisibility(View.VISIBLE);
            itemHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.font_third_color2));
            itemHolder.timeText.setText(AppHelper.newStringBuilder("完成时间:").append(DateUtils.getInstance().convertToDotFormat(itemModel.getComplete_date())).toString());
        }
        List<PullTaskLabelModel> labelModels = itemModel.getLabels();

        // The title's top margin depends on whether labels exist. It is reset to 0 in the other
        // branch because recycled views keep the old margin.
        ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) itemHolder.titleText.getLayoutParams();
        if (labelModels != null && labelModels.size() > 0) {
            params.topMargin=context.getResources().getDimensionPixelOffset(R.dimen.content_margin6);
            itemHolder.titleText.setLayoutParams(params);
            itemHolder.labelLayout.setVisibility(View.VISIBLE);
            itemHolder.labelLayout.setLabelModels(labelModels);
        } else {
            params.topMargin=0;
            itemHolder.titleText.setLayoutParams(params);
            itemHolder.labelLayout.setVisibility(View.GONE);
        }
        // Set on every bind, even when labelModels is null or empty.
        itemHolder.labelLayout.setOnFlowItemClickListener(new LabelFlowSelect(this,labelModels));

        itemHolder.titleText.setTextSize(AppUtils.getFontSize());
        // OR adds the strike-through flag and AND-NOT removes it, leaving the other paint flags
        // intact. An isFinish value other than 0 or 1 leaves the title as it was.
        if (itemModel.getIsFinish() == 1) {
            itemHolder.titleText.setText(items.get(holder.getLayoutPosition()).getTodoTitle());
            itemHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.main_bg_third));
            itemHolder.titleText.setPaintFlags(itemHolder.titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (itemModel.getIsFinish() == 0) {
            itemHolder.titleText.setText(items.get(holder.getLayoutPosition()).getTodoTitle());
            itemHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.font_main_color));
            itemHolder.titleText.setPaintFlags(itemHolder.titleText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        itemHolder.checkIcon.setOnClickListener(new CheckBoxClick(this,itemHolder,isSelf));

        // listingText is made visible on every bind, so the divider check below always shows the
        // divider.
        itemHolder.listingText.setVisibility(View.VISIBLE);
        itemHolder.listingText.setText(items.get(holder.getLayoutPosition()).getListingName());

        if (itemHolder.listingText.getVisibility() == View.GONE && itemHolder.childCountText.getVisibility() == View.GONE && itemHolder.timeText.getVisibility() == View.GONE) {
            itemHolder.bottomDivider.setVisibility(View.GONE);
        } else {
            itemHolder.bottomDivider.setVisibility(View.VISIBLE);
        }

        // Each icon gets a fresh handler from the listener2 package, built with this adapter and
        // the current holder, which replaces the one from any earlier bind.
        itemHolder.moreIcon.setOnClickListener(new ItemExpandClick(this,itemHolder,holder));

        itemHolder.editIcon.setOnClickListener(new ItemSecondaryClick(this,itemHolder,holder));

        itemHolder.deleteIcon.setOnClickListener(new ItemTap(this,itemHolder));
       itemHolder.dateIcon.setOnClickListener(new ItemLongClick(this,itemHolder,holder));
      itemHolder.contentLayout.setOnClickListener(new LabelTaskItemClick(this,holder));
        itemHolder.markIcon.setOnClickListener(new ItemActionClick(this,isSelf,holder));
    }


    /**
     * A state equal to expandState animates the rotation from -90 back to 0 over 250 ms. Any other
     * state animates from 0 to -90.
     */
    public final void rotateArrow(ImageView imageView, int state) {
        if (state == expandState) {
            AppHelper.animateFloatProperty(imageView, "rotation", new float[]{-90, 0}, 250);
        } else {
            AppHelper.animateFloatProperty(imageView, "rotation", new float[]{0, -90}, 250);
        }
    }

    public void toggleMark(int position) {
        InboxItemModel itemModel = items.get(position);
        // For marks 0 and 1, 1 minus the value flips them. For example, 1 becomes 0. The row is
        // then rebound to show the change.
        itemModel.setIsMark(1 - itemModel.getIsMark());
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        InboxItemModel model = items.get(position);
        items.remove(model);
        notifyItemRemoved(position);

        //检查父布局，因为子布局的删除，可能需要删掉父布局
        for (int i = 0; i < items.size(); i++) {
            InboxItemModel itemModel = items.get(i);
            if (itemModel.getTodoId().equals("0")) {
                List<InboxItemModel> subModels = itemModel.getDatas();

                if (subModels != null && subModels.size() > 0) {
                    for (int j = 0; j < subModels.size(); j++) {
                        if (subModels.get(j).getTodoId().equals(model.getTodoId())) {
                            subModels.remove(subModels.get(j));
                            if (subModels.size() <= 0) {
                                items.remove(itemModel);
                                notifyItemRemoved(i);
                            }
                            break;
                        }
                    }
                }


            }
        }
    }

    /**
     * Sets status 1 on each row and inserts its datas right after it. Inserted rows are then
     * visited by the same loop and expanded in turn. Nothing is notified here, so the caller has
     * to refresh the view.
     */
    public void expandAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(1);
            List<InboxItemModel> subModels = items.get(i).getDatas();
            if (subModels != null) {
                if (subModels.size() > 0) {

                    items.addAll(i+1,subModels);

                }
            }
        }
    }

}

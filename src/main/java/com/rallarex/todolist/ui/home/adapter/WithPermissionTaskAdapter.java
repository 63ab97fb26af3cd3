/*
 * Displays a list of InboxItemModel entries in a RecyclerView, where an entry with a non-empty
 * group title becomes a header row and every other entry becomes a task row. DragAdapter owns the
 * shared items list and calls back into this class for each item. getItemViewType and
 * createItemHolder pick and inflate the row type, and onBindItem fills the row and attaches fresh
 * click-listener objects that receive this adapter and the holder. Vertical drag reordering goes
 * through getMovementFlags, onItemMove and onItemClear, and finished tasks are kept out of it.
 * Horizontal swiping goes through a SmartSwipe SlidingConsumer built once in each task holder and
 * reported through TaskItemListener.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.InboxExpandListener;
import app.ui.home.listener.TaskClickListener;
import app.ui.home.listener.WithPermissionActionListener;
import app.ui.home.listener.WithPermissionChildClickListener;
import app.ui.home.listener.WithPermissionHolderClickListener;
import app.ui.home.listener.WithPermissionMoreClickListener;
import app.ui.home.listener.WithPermissionDeleteClickListener;
import app.ui.home.listener.WithPermissionLabelListener;
import app.ui.home.listener.WithPermissionTaskClickListener;
import app.ui.widget.AppHelper;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.MyFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class WithPermissionTaskAdapter extends DragAdapter<InboxItemModel,RecyclerView.ViewHolder> {
    public boolean isSelectionMode;
    /**
     * May be null; each call made to it in this class checks for null first.
     */
    public TaskItemListener listener;
    /**
     * Read only in onBindItem to show or hide flagIcon, so a change shows on a row only after that
     * row is bound again.
     */
    public boolean showExpandIcon;
    /**
     * Read in onBindItem to enable or disable swipe direction 3 on each row's consumer; like
     * showExpandIcon, it applies at the next bind.
     */
    public boolean isOpenDrawer;

    /**
     * View type codes returned by getItemViewType and tested in createItemHolder: header rows are
     * 1 and task rows are 2.
     */
    public int viewTypeGroup=1;
    public int viewTypeItem=2;
    /**
     * Compared against the state argument of animateRotation to choose which way the icon turns.
     */
    public int collapsedState=1;

    /**
     * One group shared by every ItemViewHolder, so all row consumers are registered together
     * instead of each swiping on its own.
     */
    public   SwipeConsumerExclusiveGroup swipeHelper = new SwipeConsumerExclusiveGroup(true);

    public WithPermissionTaskAdapter(Context context, ArrayList<InboxItemModel> data) {
        super(context, data);
        new ArrayList<>();
        new ArrayList<>();
        new DBUpdateTool(this.context);
    }


    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
        // Finished tasks (isFinish 1) get no haptic feedback; any other row gets a short vibration
        // with the value 45L.
        if(items.get(viewHolder.getLayoutPosition()).getIsFinish()==1){
            return;
        }
        CommonUtils.vibrate(context,45L);
    }

    public boolean enabled = true;

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        // getLayoutPosition is negative (RecyclerView.NO_POSITION) when the holder has no layout
        // position yet, and indexing items with it would throw.
        if(viewHolder.getLayoutPosition()<0){
            return;
        }
        if(items.get(viewHolder.getLayoutPosition()).getIsFinish()==1){
            return;
        }
        if(this.listener!=null){
            this.listener.onDragEnded();
        }
    }
    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        // Returning 0 tells ItemTouchHelper the row cannot move, so headers and finished tasks are
        // never dragged.
        if(viewHolder instanceof GroupViewHolder){
            return 0;
        }
        if(items.get(viewHolder.getLayoutPosition()).getIsFinish()==1){
            return 0;
        }
        // Only UP and DOWN drag directions are allowed and the swipe flags are 0, because
        // horizontal swipes are handled by the SmartSwipe consumer.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP|ItemTouchHelper.DOWN,0);
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        final int source_position = srcViewHolder.getLayoutPosition();
        final int target_position = targetViewHolder.getLayoutPosition();
        // Only a task whose isFinish is exactly 0 may be moved, and it may not be dropped onto a
        // finished task.
        if(items.get(source_position).getIsFinish()!=0){
            return;
        }
        if(items.get(target_position).getIsFinish()==1){
            return;
        }
        if(source_position>=items.size() || target_position>=items.size()){
            return;
        }
        //调换数据位置
        items.add(target_position, items.remove(source_position));
        // 通知更新移动后的UI
        notifyItemMoved(source_position, target_position);
    }

    @Override
    public void onBindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
       // The row is looked up by the holder's layout position, not by the position argument. The
       // same empty-or-not test on the group title is used in getItemViewType, which is what makes
       // the casts below match the inflated holder.
       String groupTitle=items.get(holder.getLayoutPosition()).getGroupTitle();
        if (!TextUtils.isEmpty(groupTitle)) {
            GroupViewHolder viewHolder= (GroupViewHolder) holder;
            viewHolder.groupTitle.setText(items.get(holder.getLayoutPosition()).getGroupTitle());
            viewHolder.itemView.setOnClickListener(new InboxExpandListener(this,groupTitle,holder,viewHolder));
        }else {
            WithPermissionTaskAdapter.ItemViewHolder viewHolder= (WithPermissionTaskAdapter.ItemViewHolder) holder;
            InboxItemModel itemModel=items.get(holder.getLayoutPosition());
            String total=itemModel.getChildTotalCount();
            String finish=itemModel.getChildFinishedCount();
            // The counts are compared as strings. A total of "0" hides the counter, "2/5" shows
            // plain, and "5/5" gets the completed drawable at the end side.
            if(TextUtils.equals(total,"0")){
                viewHolder.childCountText.setVisibility(View.GONE);
            }else{
                viewHolder.childCountText.setVisibility(View.VISIBLE);
                viewHolder.childCountText.setText(finish+"/"+total);
                if(TextUtils.equals(total,finish)){
                    Drawable drawable=ContextCompat.getDrawable(context,R.drawable.ic_completed);
                    viewHolder.childCountText.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }else{
                    viewHolder.childCountText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }
            }
            // The repeat icon appears only for an unfinished task that has a non-empty recurrence
            // rule.
            if(!TextUtils.isEmpty(itemModel.getRecurrenceRule())){
                if(itemModel.getIsFinish()==0){
                    viewHolder.repeatIcon.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.repeatIcon.setVisibility(View.GONE);
                }
            }else{
                viewHolder.repeatIcon.setVisibility(View.GONE);
            }
            // markLayout is selected when isMark is 0 and starIcon is selected when it is 1, so
            // the two always show opposite states. Other isMark values leave the recycled mark
            // views as they were.
            if (itemModel.getIsMark() == 0) {
                viewHolder.markLayout.setSelected(true);
                viewHolder.markText.setSelected(true);
                viewHolder.markText.setText(context.getString(R.string.word_mask));
            }else if (itemModel.getIsMark() == 1) {
                viewHolder.markLayout.setSelected(false);
                viewHolder.markText.setSelected(false);
                viewHolder.markText.setText(context.getString(R.string.word_umark));
            }
            if(this.showExpandIcon){
                viewHolder.flagIcon.setVisibility(View.VISIBLE);
            }else{
                viewHolder.flagIcon.setVisibility(View.GONE);
            }
            if(this.isOpenDrawer){
                viewHolder.swipeConsumer.enableDirection(3);
            }else{
                viewHolder.swipeConsumer.disableDirection(3);
            }
            viewHolder.checkBox.setSelected(items.get(holder.getLayoutPosition()).getIsFinish() == 1);
            viewHolder.starIcon.setSelected(items.get(viewHolder.getLayoutPosition()).getIsMark() == 1);
            // The date string is turned into a TimeModel for display. An unfinished task uses one
            // colour when the date is not in the future and another when it is, and a finished
            // task uses a third colour whatever the date.
            String initialDate=items.get(holder.getLayoutPosition()).getBelongDate();
            if(!TextUtils.isEmpty(initialDate)){
                viewHolder.dateText.setVisibility(View.VISIBLE);
                TimeModel timeModel=DateUtils.getInstance().buildTimeModelFromString(initialDate);
                viewHolder.dateText.setText(timeModel.getShowTime());
                if(itemModel.getIsFinish()==0){
                    if(!timeModel.isFuture()){
                        viewHolder.dateText.setTextColor(ContextCompat.getColor(context,R.color.color_f05454));
                    }else{
                        viewHolder.dateText.setTextColor(ContextCompat.getColor(context,R.color.color_ff8929));
                    }
                }else{
                    viewHolder.dateText.setTextColor(ContextCompat.getColor(context,R.color.color_8c979b));
                }
            }else{
                viewHolder.dateText.setVisibility(View.GONE);
            }
            List<PullTaskLabelModel> labelItems=itemModel.getLabels();
            // The title's top margin is set on both branches because holders are recycled. It is
            // the dp_5 dimension when labels exist and 0 otherwise, so a row never keeps the
            // margin of a previous item.
            ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) viewHolder.title.getLayoutParams();
            if (labelItems != null && labelItems.size()>0) {
                params.topMargin=context.getResources().getDimensionPixelOffset(R.dimen.dp_5);
                viewHolder.title.setLayoutParams(params);
                viewHolder.labelLayout.setVisibility(View.VISIBLE);
                viewHolder.labelLayout.setLabelModels(labelItems);
            }else{
                params.topMargin=0;
                viewHolder.title.setLayoutParams(params);
                viewHolder.labelLayout.setVisibility(View.GONE);
            }
            // Set even when labelItems is null, so the listener always holds the current row's
            // list instead of a recycled one.
            viewHolder.labelLayout.setOnFlowItemClickListener(new WithPermissionLabelListener(this,labelItems));
            viewHolder.hintText.setVisibility(View.GONE);
            viewHolder.title.setTextSize(AppUtils.getFontSize());
            //勾选
            if (itemModel.getIsFinish() == 1) {
                viewHolder.title.setText(items.get(holder.getLayoutPosition()).getTodoTitle());
                viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.color_adb5bd));
                // Paint flags are set explicitly in both states because a recycled TextView keeps
                // its strike-through flag.
                viewHolder.title.setPaintFlags(viewHolder.title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (itemModel.getIsFinish() == 0) {
                viewHolder.title.setText(items.get(holder.getLayoutPosition()).getTodoTitle());
                viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.color_495057));
                // XOR with 0xFFFFFFFF gives the bitwise complement of STRIKE_THRU_TEXT_FLAG, so
                // the AND clears only that bit and keeps the others.
                viewHolder.title.setPaintFlags(viewHolder.title.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG ^ 0xFFFFFFFF));
            }
           viewHolder.checkBox.setOnClickListener(new TaskClickListener(this,viewHolder));
            // hintText was hidden a few lines above, so in practice the divider shows exactly when
            // the child counter or the date is visible.
            if(viewHolder.hintText.getVisibility()==View.GONE && viewHolder.childCountText.getVisibility()==View.GONE && viewHolder.dateText.getVisibility()==View.GONE){
                viewHolder.divider.setVisibility(View.GONE);
            }else{
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
            // New listener objects are created on every bind, each holding this adapter and the
            // holder, so they see the row's current position when clicked.
            viewHolder.editButton.setOnClickListener(new WithPermissionActionListener(this,viewHolder,holder));
            viewHolder.flagIcon.setOnClickListener(new WithPermissionMoreClickListener(this,viewHolder,holder));
            viewHolder.deleteButton.setOnClickListener(new WithPermissionDeleteClickListener(this,viewHolder));
            viewHolder.moreButton.setOnClickListener(new WithPermissionChildClickListener(this,viewHolder,holder));
            viewHolder.contentLayout.setOnClickListener(new WithPermissionTaskClickListener(this,holder));
            viewHolder.starIcon.setOnClickListener(new WithPermissionHolderClickListener(this,holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Any view type other than viewTypeGroup is inflated as a task row.
        if (viewType == viewTypeGroup) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_todolist_group, parent, false);
            return new GroupViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_with_permission_task, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(items.get(position).getGroupTitle())) {
            return viewTypeGroup;
        } else {
            return viewTypeItem;
        }
    }
    /**
     * If state equals collapsedState (1), the icon turns from -90 to 0 degrees; otherwise it turns
     * from 0 to -90. Both use a duration value of 250.
     */
    public final void animateRotation(ImageView icon,int state){
        if(state == collapsedState){
            AppHelper.animateFloatProperty(icon,"rotation",new float[]{-90,0},250);
        }else{
            AppHelper.animateFloatProperty(icon,"rotation",new float[]{0,-90},250);
        }
    }
    /**
     * An inner (non-static) class because its swipe listener reads the adapter's items, listener
     * and swipeHelper.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        public final TextView title;

        public final ImageView checkBox;
        public final BgTextView dateText;
        public final ConstraintLayout contentLayout;
        public final ImageView editButton;
        public final ImageView starIcon;
        public final ImageView flagIcon;
        public final ImageView deleteButton;
        public final ImageView moreButton;
        public final TextView hintText;
        public final MyFlowLayout labelLayout;
        public final View divider;
        public final BgTextView childCountText;
        public final LinearLayout markLayout;
        public final TextView markText;
        public final ImageView repeatIcon;
        public final SlidingConsumer swipeConsumer;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox=itemView.findViewById(R.id.iv_check);
            title=itemView.findViewById(R.id.tv_title);
            dateText=itemView.findViewById(R.id.date_tag);
            contentLayout=itemView.findViewById(R.id.fl_parent);
            editButton=itemView.findViewById(R.id.iv_edit);
            flagIcon=itemView.findViewById(R.id.iv_flag);
            deleteButton=itemView.findViewById(R.id.iv_delete);
            moreButton=itemView.findViewById(R.id.iv_more);
            hintText=itemView.findViewById(R.id.tv_time);
            starIcon=itemView.findViewById(R.id.iv_star);
            labelLayout=itemView.findViewById(R.id.label_flow);
            childCountText=itemView.findViewById(R.id.tv_num_child);
            markLayout=itemView.findViewById(R.id.ll_mask);
            markText=itemView.findViewById(R.id.tv_mark_text);
            repeatIcon=itemView.findViewById(R.id.iv_repeat);
            divider=itemView.findViewById(R.id.v_divider);
            //标记布局
            ViewGroup.MarginLayoutParams maskLaParams = (ViewGroup.MarginLayoutParams) markText.getLayoutParams();
            SmartSwipeWrapper wrapper=itemView.findViewById(R.id.wrapper);
            swipeConsumer=new SlidingConsumer();
            swipeConsumer.addListener(new SimpleSwipeListener() {
                // Tracks which side of the 0.5 progress mark the last vibration was for, so each
                // crossing vibrates once.
                public boolean wasPastHalf=false;
                public int lastState = 0;

                @Override
                public void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int state, int lastState, float distanceXToTarget) {
                    //记录上次的滑动状态
                    this.lastState=state;
                }
                @Override
                public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int direction, boolean hasTarget, float progress) {
                    if (direction == 1) {
                        int maskWidth = markText.getWidth();
                        int contentLeft =wrapper.getContentView().getLeft();
                        //滑动进度越过一半时震动一下
                        if(progress > 0.41F && progress < 0.58F && lastState == 1){
                            if(progress > 0.5D && !wasPastHalf){
                                wasPastHalf=true;
                                CommonUtils.vibrate(MyApplication.appContext,45L);
                            }else if(progress < 0.5D && wasPastHalf){
                                wasPastHalf=false;
                                CommonUtils.vibrate(MyApplication.appContext,45L);
                            }
                        }
                        // Once the content view's left edge is past the mark text's width, the end
                        // margin becomes half the extra space. A left of 300 and a width of 100
                        // give a margin of 100; at 100 or less the margin is left unchanged.
                        if ((contentLeft) > maskWidth) {
                            maskLaParams.setMarginEnd((contentLeft - maskWidth) / 2);
                            markText.setLayoutParams(maskLaParams);
                        }
                    }
                }
               @Override
                public void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int fromState) {
                   // A swipe starting from state 1 begins with no crossing recorded, so the first
                   // pass over 0.5 vibrates.
                   if (fromState == 1) {
                       wasPastHalf=false;
                   }
               }

                @Override
                public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int direction) {
                    if (direction == 1) {
                        // A removal is reported only for direction 1 when behavior.getProgress() is exactly
                        // 1f. The holder must also still have a position, since it is used to
                        // index items.
                        if (listener != null && behavior.getProgress() == 1f && getLayoutPosition() >= 0) {
                            listener.onItemRemoved(items.get(getLayoutPosition()),getLayoutPosition());
                        }
                    }
                }
            });
            // Joins the adapter-wide swipeHelper group before being added to this row's wrapper.
            swipeConsumer.addToExclusiveGroup(swipeHelper);
            wrapper.addConsumer(swipeConsumer)
                    .setRelativeMoveFactor(1f);
        }
    }
    //群组
    public static class GroupViewHolder extends RecyclerView.ViewHolder{
        public final ImageView groupArrow;
        public final TextView groupTitle;
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            groupTitle=itemView.findViewById(R.id.tv_group_title);
            groupArrow=itemView.findViewById(R.id.iv_group_arrow);
        }
    }

    public void removeItem(int positon){
       InboxItemModel inboxItemModel=items.get(positon);
        items.remove(inboxItemModel);
        notifyItemRemoved(positon);
        for(int i = 0; i< items.size(); i++){
            InboxItemModel itemModel = items.get(i);
            if(itemModel.getTodoId().equals("0")){
                List<InboxItemModel> childItems = itemModel.getDatas();
                if(childItems != null && childItems.size() > 0){
                    for (int j=0;j<childItems.size();j++) {
                        if(childItems.get(j).getTodoId().equals(inboxItemModel.getTodoId())){
                            childItems.remove(childItems.get(j));
                            if(childItems.size()<=0){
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
     * onDragEnded fires after an unfinished task is dropped. onItemRemoved fires when a
     * direction-1 swipe reports behavior.getProgress() as exactly 1f.
     */
    public interface TaskItemListener {

        /**
         * Each callback carries the model and its position, except onDragEnded, which has no
         * arguments, and onLabelClick, which gets only the label.
         */
        void onItemCheck( InboxItemModel model,int position);
        void onItemEdit( InboxItemModel model,int position);
        void onItemFlag(InboxItemModel model,int position);
        void onItemTitleClick(InboxItemModel model,int position);
        void onDragEnded();

        void onItemDelete(InboxItemModel model,int position);

        void onItemRepeat(InboxItemModel model, int pos);

        void onItemStar(InboxItemModel model, int pos);

        void onItemRemoved(InboxItemModel model, int pos);

        void onLabelClick(PullTaskLabelModel labelModel);
    }
}

/*
 * Shows company label rows in a BaseQuickAdapter list, with drag reordering through the library's
 * draggable module and an optional sliding swipe on each row. The constructor builds an
 * ItemTouchHelper whose callback vibrates when a drag starts and on every move, then hands it to
 * the draggable module. convert fills in the title and the task count, and attaches a swipe
 * consumer to each row's wrapper once. Every row consumer joins the same exclusive group, which
 * the adapter holds.
 */
package com.rallarex.todolist.company.adapter;

import app.company.listener2.LabelSwipeCallback;
import app.util.AppUtils;
import app.util.CommonUtils;

import com.chad.library.adapter.base.module.DraggableModule;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.company.CompanyLabelModel;

public class CompanyLabelAdapter extends BaseQuickAdapter<CompanyLabelModel ,BaseViewHolder> implements DraggableModule {


    /**
     * Read only inside convert, so a change applies to rows bound afterwards. Rows that already
     * have a consumer keep it.
     */
    public boolean swipeEnabled =true;
    /**
     * One group shared by every row consumer added in convert, so the rows' swipes are grouped
     * together.
     */
    public SwipeConsumerExclusiveGroup swipeConsumer=new SwipeConsumerExclusiveGroup(true);
    public CompanyLabelAdapter(){
        super(R.layout.item_company_label,null);


        // The callback wraps the library's DragAndSwipeCallback. Each override adds a short
        // vibration and then defers to the library, so the drag behaviour itself is unchanged.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper (new DragAndSwipeCallback(getDraggableModule()){
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                CommonUtils.vibrate(CompanyLabelAdapter.this.getContext(),45);
                return super.onMove(recyclerView, source, target);

            }
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Vibrates only when the selection enters drag state, not when it clears or on
                // other action states.
                if(actionState==ItemTouchHelper.ACTION_STATE_DRAG){
                    CommonUtils.vibrate(CompanyLabelAdapter.this.getContext(),45);

                }
                super.onSelectedChanged(viewHolder, actionState);
            }
        });
        // Without this registration, the draggable module has no helper to drive drags.
        getDraggableModule().setItemTouchHelper(itemTouchHelper);

    }

    @Override
    public void convert(BaseViewHolder helper, CompanyLabelModel item) {
        if(swipeEnabled){
            SmartSwipeWrapper smartSwipeWrapper=helper.getView(R.id.contenSwipeWrapper);
            // Recycled views keep their wrapper and its consumers. The isEmpty check stops each
            // rebind from stacking another consumer and another LabelSwipeCallback on the same
            // row.
            if(smartSwipeWrapper.getAllConsumers().isEmpty()){
            SwipeConsumer   rowConsumer=new SlidingConsumer();
            rowConsumer.addListener(new LabelSwipeCallback(this));
            rowConsumer.addToExclusiveGroup(this.swipeConsumer);
            SlidingConsumer   slidingConsumer=(SlidingConsumer)smartSwipeWrapper.addConsumer(rowConsumer);
            slidingConsumer.setRelativeMoveFactor(1.0f);
            }
        }
        ImageView colorView=helper.getView(R.id.color);
        TextView selectView=helper.getView(R.id.item_group_checkNum);
        selectView.setVisibility(View.VISIBLE);
        TextView titleView=helper.getView(R.id.item_group_title);
        getContext();
        titleView.setTextSize(AppUtils.getFontSize());

        // The badge shows the task count plus the child count. For example, 3 and 2 show "5". A
        // sum of 0 or less hides the badge.
        int num=item.getTodo_count();
        int childNum=item.getChild_todo_count();

        helper.setText(R.id.item_group_title,item.getName())
                .setText(R.id.item_group_checkNum,(num+childNum)+"");
       if((num+childNum)<=0){
          helper.setGone(R.id.item_group_checkNum,true);
       }else{
           helper.setGone(R.id.item_group_checkNum,false);
       }
        // When a parent id is present, the title set above is replaced by the parent name, a
        // full-width colon and the label name.
        if(!TextUtils.isEmpty(item.getP_id())){
            helper.setText(R.id.item_group_title,item.getP_name()+"："+item.getName());
        }

    }

}

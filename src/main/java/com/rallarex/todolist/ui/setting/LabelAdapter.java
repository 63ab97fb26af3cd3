/*
 * Binds LabelListModel rows for the label list, with drag reordering and a sliding swipe on each
 * row. The constructor builds an ItemTouchHelper on the library's DragAndSwipeCallback and gives
 * it to the draggable module, adding a vibration when a drag begins and on each move. convert
 * attaches one SlidingConsumer per row wrapper, all in one exclusive group, and then fills in the
 * label name, task count and font size.
 */
package com.rallarex.todolist.ui.setting;

import app.model.order.LabelSwipeListener;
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
import com.rallarex.todolist.model.LabelListModel;

public class LabelAdapter extends BaseQuickAdapter<LabelListModel, BaseViewHolder> implements DraggableModule {

    public SwipeConsumerExclusiveGroup itemSwipeManager;

    public LabelAdapter() {
        super(R.layout.item_label, null);
        // Every row's swipe consumer joins this group, so opening one row's swipe closes any other
        // open row.
        itemSwipeManager = new SwipeConsumerExclusiveGroup(true);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new DragAndSwipeCallback(getDraggableModule()) {
                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                        // Vibrates on every position swap during a drag, not just once per drag.
                        CommonUtils.vibrate(LabelAdapter.this.getContext(), 45L);
                        return super.onMove(recyclerView, source, target);
                    }

                    @Override
                    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                        // Only entering the drag state vibrates; swipe and idle states do not.
                        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                            CommonUtils.vibrate(LabelAdapter.this.getContext(), 45L);
                        }
                        super.onSelectedChanged(viewHolder, actionState);
                    }
                }
        );
        // Makes the draggable module use this helper, so the vibration overrides above take
        // effect.
        getDraggableModule().setItemTouchHelper(itemTouchHelper);
    }

    @Override
    public void convert(BaseViewHolder heper, LabelListModel item) {
        SmartSwipeWrapper wrapper = heper.getView(R.id.swipe_wrapper);
        // Row views are recycled, so a wrapper that already has a sliding consumer from an earlier
        // bind is reused rather than given a second one.
        if (wrapper.getConsumerByType(SlidingConsumer.class) == null) {
            SwipeConsumer consumer = new SlidingConsumer();
            consumer.addListener(new LabelSwipeListener(this));
            consumer.addToExclusiveGroup(itemSwipeManager);

            ((SlidingConsumer) wrapper.addConsumer(consumer)).setRelativeMoveFactor(1f);
        }
        ImageView imageView = heper.getView(R.id.item_image);
        TextView taskNum = heper.getView(R.id.task_num);
        // The count is always shown, including when it is 0.
        taskNum.setVisibility(View.VISIBLE);
        TextView labelName = heper.getView(R.id.label_name);
        getContext();
        float fontSize = AppUtils.getFontSize();
        labelName.setTextSize(fontSize);
        heper.setText(R.id.label_name, item.getLabelName())
                .setText(R.id.task_num, item.getTaskNum() + "");
        // A label with a parent id is shown with the parent name in front, joined by a full-width
        // colon. For example, parent "Work" and label "Docs" give "Work：Docs".
        if (!TextUtils.isEmpty(item.getPId())) {
            heper.setText(R.id.label_name, item.getPIdName() + "：" + item.getLabelName());
        }
    }

}

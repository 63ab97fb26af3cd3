/*
 * Lists FilterListingTb entries by name and, while swipeEnabled is true, gives each row a sliding
 * swipe consumer. The consumer's listener is rebuilt on every bind, and every consumer is placed
 * in the one shared exclusive group. setList clears that group whenever the data is replaced.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.FilterSwipeListener;

import androidx.annotation.NonNull;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.FilterListingTb;

import java.util.Collection;

public class FilterAdapter extends BaseQuickAdapter<FilterListingTb, BaseViewHolder> {

    public boolean swipeEnabled = true; // 默认可滑动

    public final SwipeConsumerExclusiveGroup swipeManager = new SwipeConsumerExclusiveGroup(true);


    public FilterAdapter() {
        super(R.layout.filter_item, null);
    }

    @Override
    public void setList(Collection<? extends FilterListingTb> data) {
        super.setList(data);
        // When the data is replaced, the group is emptied so it no longer holds consumers that
        // were bound to the old rows; the next binds add them back.
        swipeManager.clear();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FilterListingTb item) {
        SmartSwipeWrapper taskContainer = helper.getView(R.id.filter_view_container_wrapper);
        helper.setText(R.id.filter_name,item.getFilter_name());
        if (swipeEnabled) {
            SlidingConsumer consumer;
            // A new wrapper has no consumer, so one is created with a relative move factor of 1
            // and a settle time of at most 600 ms; a recycled wrapper reuses its first consumer.
            if (taskContainer.getAllConsumers().size() == 0) {
                consumer = new SlidingConsumer();
                SlidingConsumer added = taskContainer.addConsumer(consumer);
                added.setRelativeMoveFactor(1f);
                added.setMaxSettleDuration(600);
            } else {
                consumer = (SlidingConsumer) taskContainer.getAllConsumers().get(0);
            }
            // Old listeners are removed first so that repeated binds of the same view do not stack
            // listeners for earlier items.
            consumer.removeAllListeners();
            consumer.addListener(new FilterSwipeListener(this, consumer));
            // 先从互斥组中移除，再重新加入
            swipeManager.remove(consumer);
            consumer.addToExclusiveGroup(swipeManager);
        }
    }
}

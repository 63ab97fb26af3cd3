package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.FilterSwipeListener;
import a.f.a.a.c;
import a.f.a.a.d.b;
import a.f.a.a.e.a_2;

import androidx.annotation.NonNull;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.FilterListingTb;

import java.util.Collection;

public class FilterAdapter extends BaseQuickAdapter<FilterListingTb, BaseViewHolder> {

    /**
     * When false, binding leaves a row's swipe consumers as they are.
     */
    public boolean swipeEnabled = true; // 默认可滑动

    public final c swipeManager = new c(true);


    public FilterAdapter() {
        super(R.layout.filter_item, null);
    }

    @Override
    public void Q(Collection<? extends FilterListingTb> data) {
        // The superclass replaces the data first; swipeManager is reset only after that.
        super.Q(data);
        swipeManager.a();
    }

    @Override
    public void n(@NonNull BaseViewHolder helper, FilterListingTb item) {
        SmartSwipeWrapper taskContainer = helper.getView(R.id.filter_view_container_wrapper);
        helper.setText(R.id.filter_name,item.getFilter_name());
        if (swipeEnabled) {
            b consumer;
            // Only an empty wrapper gets a new consumer. A recycled wrapper reuses the consumer at
            // index 0, so rebinding never stacks consumers.
            if (taskContainer.getAllConsumers().size() == 0) {
                consumer = new b();
                b added = taskContainer.addConsumer(consumer);
                added.L(1f);
                added.r = 600;
                a_2 swipeHelper = added.l;
                // If l is null, only r gets the 600 value.
                if (swipeHelper != null) {
                    swipeHelper.b = 600;
                }
            } else {
                consumer = (b) taskContainer.getAllConsumers().get(0);
            }
            // This runs on every bind, because a recycled row reuses the same consumer and must
            // not keep the previous item's listener.
            consumer.p.clear();
            consumer.a(new FilterSwipeListener(this, consumer));
            // 先从互斥组中移除，再重新加入
            swipeManager.a.remove(consumer);
            consumer.p.remove(swipeManager.d);
            consumer.b(swipeManager);
        }
    }
}

package com.rallarex.todolist.ui.setting;

import app.model.order.LabelSwipeListener;
import app.util.AppUtils;
import app.util.CommonUtils;

import a.b.a.a.a.a.d;
import a.f.a.a.b;
import a.f.a.a.c;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.LabelListModel;

public class LabelAdapter extends BaseQuickAdapter<LabelListModel, BaseViewHolder> implements d {

    public c itemSwipeManager;

    public LabelAdapter() {
        super(2131493241, null);
        itemSwipeManager = new c(true);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new DragAndSwipeCallback(t()) {
                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                        CommonUtils.vibrate(LabelAdapter.this.r(), 45L);
                        return super.onMove(recyclerView, source, target);
                    }

                    @Override
                    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                            CommonUtils.vibrate(LabelAdapter.this.r(), 45L);
                        }
                        super.onSelectedChanged(viewHolder, actionState);
                    }
                }
        );
        t().c(itemTouchHelper);
    }

    @Override
    public void n(BaseViewHolder heper, LabelListModel item) {
        SmartSwipeWrapper wrapper = heper.getView(R.id.swipe_wrapper);
        b consumer = new a.f.a.a.d.b();
        consumer.a(new LabelSwipeListener(this));
        consumer.b(itemSwipeManager);

        ((a.f.a.a.d.b) wrapper.addConsumer(consumer)).L(1f);
        ImageView imageView = heper.getView(R.id.item_image);
        TextView taskNum = heper.getView(R.id.task_num);
        taskNum.setVisibility(View.VISIBLE);
        TextView labelName = heper.getView(R.id.label_name);
        r();
        float fontSize = AppUtils.getFontSize();
        labelName.setTextSize(fontSize);
        heper.setText(R.id.label_name, item.getLabelName())
                .setText(R.id.task_num, item.getTaskNum() + "");
        if (!TextUtils.isEmpty(item.getPId())) {
            heper.setText(R.id.label_name, item.getPIdName() + "：" + item.getLabelName());
        }
    }

}

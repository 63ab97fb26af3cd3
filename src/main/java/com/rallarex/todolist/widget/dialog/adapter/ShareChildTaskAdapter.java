package com.rallarex.todolist.widget.dialog.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;

import java.util.List;

public class ShareChildTaskAdapter extends BaseQuickAdapter<TodoEntity, BaseViewHolder> {
    public ShareChildTaskAdapter(List<TodoEntity> child_list) {
        super(R.layout.item_share_child_task, child_list);
    }

    @Override
    public void convert(BaseViewHolder holder, TodoEntity bean) {
        ImageView checkBox = holder.getView(R.id.checkBox);
        holder.setText(R.id.content, bean.getTodoTitle());
        // Only an isFinish value of exactly 1 counts as finished; 0 or any other value gets the
        // unfinished icon.
        checkBox.setImageResource(bean.getIsFinish() == 1 ? R.drawable.pic_complete_task1 : R.drawable.pic_uncomplete_task);
    }
}

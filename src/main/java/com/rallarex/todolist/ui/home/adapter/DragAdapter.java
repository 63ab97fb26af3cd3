/*
 * Adds up-and-down drag reordering to BaseAdapter. attachDragHelper connects an ItemTouchHelper to
 * the list through ITHCallBack, and onItemMove moves the item in the backing list and reports the
 * move. The select and clear hooks do nothing here, so subclasses override them to react to drags.
 */
package com.rallarex.todolist.ui.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.touch.DragTouchListener;
import com.rallarex.todolist.ui.home.drag.ITHCallBack;

import java.util.ArrayList;

public abstract class DragAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseAdapter<T, VH> implements DragTouchListener {
    public DragAdapter(Context context, ArrayList<T> initItems) {
        super(context, initItems);
    }

    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        final int src = srcHolder.getLayoutPosition();
        final int dst = targetHolder.getLayoutPosition();
        // Both positions must be inside the list. Example: with A, B, C, D, moving 1 to 3 removes
        // B, giving A, C, D, then inserts it at index 3, giving A, C, D, B.
        if (src < items.size() && dst < items.size()) {
            // 移动条目位置
                items.add(dst, items.remove(src));
                notifyItemMoved(src, dst);
        }
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {

    }

    public void attachDragHelper(RecyclerView list) {
        ITHCallBack callback = new ITHCallBack(this);
        ItemTouchHelper touchListener = new ItemTouchHelper(callback);
        touchListener.attachToRecyclerView(list);
    }
}

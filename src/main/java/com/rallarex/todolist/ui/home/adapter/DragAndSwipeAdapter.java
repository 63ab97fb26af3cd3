/*
 * Base for adapters whose rows drag up and down and swipe left. The move, select and clear hooks
 * do nothing, and the constructor passes a null context and null items to BaseAdapter, which
 * starts with an empty list.
 */
package com.rallarex.todolist.ui.home.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.touch.DragTouchListener;

public abstract class DragAndSwipeAdapter<T,VH extends RecyclerView.ViewHolder> extends BaseAdapter<T, VH> implements DragTouchListener {
    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT);
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {

    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {

    }

    protected DragAndSwipeAdapter() {
        super(null, null);
    }
}

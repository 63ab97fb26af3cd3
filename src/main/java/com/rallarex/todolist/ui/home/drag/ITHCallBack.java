/*
 * Connects RecyclerView drag gestures to a DragTouchListener. ItemTouchHelper calls these methods,
 * and most of them pass the event on to the listener, which sets the movement flags and handles
 * selection, moves and the end of a drag. A long press starts a drag and swiping is off.
 */
package com.rallarex.todolist.ui.home.drag;

import app.ui.home.touch.DragTouchListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ITHCallBack extends ItemTouchHelper.Callback {

    public DragTouchListener listener;
    public ITHCallBack(DragTouchListener listener){
        this.listener=listener;
    }

    @Override
    public void clearView (@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The clear is skipped while RecyclerView is computing a layout, when adapter changes are
        // not allowed, so the listener gets no call in that case.
        if (!recyclerView.isComputingLayout()) {
            listener.onItemClear(viewHolder);
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return listener.getMovementFlags(viewHolder);
    }


    @Override
    public boolean onMove (@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        listener.onItemMove (viewHolder,target);
        // True tells ItemTouchHelper the swap was accepted, so it goes on to onMoved and keeps
        // dragging from the new slot.
        return true;
    }

    @Override
    public void onMoved (@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction){
    }

    @Override
    public boolean isLongPressDragEnabled(){
        return true;
    }

    /**
     * Disable item slide
     * @return false disabled  ｜ true enabled
     */
    @Override
    public boolean isItemViewSwipeEnabled(){
        return false;
    }

    @Override
    public void onSelectedChanged (@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag is passed on; the idle state that ends it comes with a null
        // holder and reaches the listener through clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG){
            listener.onItemSelected(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}

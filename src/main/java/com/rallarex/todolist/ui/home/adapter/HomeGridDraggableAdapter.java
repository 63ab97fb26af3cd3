/*
 * Adapter that binds ListingData rows to HomeTouchView1 tiles in item_home_list and lets the user
 * drag them to reorder. The constructor hooks a logging drag listener and an ItemTouchHelper,
 * built on dragCallback, into the draggable module. Both the listener and the callback share that
 * one module instance. Each row is drawn by convert, which picks a start icon and then writes the
 * name and count.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.widget.AppHelper;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.widget.HomeTouchView1;

/**
 * Single-layout adapter over item_home_list that starts with a null data list. Rows are drawn in
 * convert, and drag events are routed to dragListener and dragCallback.
 */
public class HomeGridDraggableAdapter extends BaseQuickAdapter<ListingData, BaseViewHolder> implements DraggableModule {

    /**
     * Log tag shared by both logging callbacks in dragListener.
     */
    public String tag = "DDDD";

    /**
     * Field initializers run before the rest of this body, so dragListener and dragCallback are
     * already set when used here.
     */
    public HomeGridDraggableAdapter() {
        // Each row inflates item_home_list, and there are no rows until data is set, for example
        // through setList.
        super(R.layout.item_home_list, null);
        // A caller can replace this listener later through the same module, as
        // HomeGridDragFragment does with its own order-saving listener.
        getDraggableModule().setOnItemDragListener(dragListener);
        // The helper is created from dragCallback, which already wraps this adapter's draggable
        // module.
        ItemTouchHelper ith = new ItemTouchHelper(dragCallback);
        getDraggableModule().setItemTouchHelper(ith);
    }

    /**
     * Only logs drag positions under tag. It changes no data.
     */
    public OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int postion) {
            // Reports the position at which the drag started, under tag.
            AppHelper.logDebugWithInt("move end  to: ", postion, tag);
        }
        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder tarViewHolder, int to) {
            // Runs at every step of a drag, so one drag can log many lines.
            Log.d(tag, "move d from: " + fromPos + " d to: " + to);
        }
        // Nothing happens here when a drag ends.
        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int postion) {
        }
    };

    /**
     * Built from getDraggableModule() during field initialization. Both overrides defer to the library behaviour
     * unchanged.
     */
    public DragAndSwipeCallback dragCallback = new DragAndSwipeCallback(getDraggableModule()) {

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder targe) {
            // Returning the library result keeps the default item swap while dragging.
            return super.onMove(recyclerView, viewHolder, targe);
        }

        @Override
        public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder tarViewHolder, int to, int x, int y) {
            super.onMoved(recyclerView, viewHolder, fromPos, tarViewHolder, to, x, y);

        }
    };


    @Override
    public void convert(BaseViewHolder holder, ListingData listing) {
        HomeTouchView1 view = holder.getView(R.id.homeTouchView);
        // The uuid picks a fixed drawable for the built-in tiles. A switch on a null String throws
        // NullPointerException, so every row needs a uuid.
        switch (listing.getUuid()) {

            case "fixedMarked":
                view.setStartIcon(R.drawable.ic_flag_filled);
                break;

            case "fixedCompany":
                view.setStartIcon(R.drawable.ic_grid_company);
                break;

            case "fixedProject":
                view.setStartIcon(R.drawable.ic_grid_project);
                break;

            case "fixedShare":
                view.setStartIcon(R.drawable.ic_grid_share);
                break;

            case "fixedReview":
                view.setStartIcon(R.drawable.ic_grid_review);
                break;

            case "fixedArchive":
                view.setStartIcon(R.drawable.ic_grid_archive);
                break;

            case "fixedInbox":
                view.setStartIcon(R.drawable.ic_grid_inbox);
                break;

            case "fixedLabel":
                view.setStartIcon(R.drawable.ic_label_grid);
                break;

            case "fixedRepeat":
                view.setStartIcon(R.drawable.ic_grid_repeat);
                break;

            case "fixedFilter":
                view.setStartIcon(R.drawable.ic_grid_filter);
                break;

            case "fixedFinished":
                view.setStartIcon(R.drawable.ic_grid_finished);
                break;

            case "fixedClockIn":
                view.setStartIcon(R.drawable.ic_grid_time_entry);
                break;

            case "fixedNearby":
                view.setStartIcon(R.drawable.ic_grid_nearby);
                break;

            default:
                // Any uuid without a case, such as "-1" or fixedRecycleBin, lands here. Type 3
                // shows icon two, type 4 shows icon one, and any other type uses the listing's own
                // icon, so a plain listing keeps the icon it stores.
                if (listing.getType() == 3)
                    view.showIconTwo();
                else if (listing.getType() == 4)
                    view.showIconOne();
                else view.setStartIcon(listing.getListingIcon());
        }

        view.setContentNoCount(listing.getListingName());
        // Holders are recycled, so the count is cleared before it is set. Otherwise a row with
        // taskCount 0 or less would keep a previous row's count.
        view.clearCount();
        // Only positive counts are drawn. For example, taskCount 3 shows "3", while 0 or -1 leaves
        // the cleared, empty count.
        if (listing.getTaskCount() > 0) 
        	view.setCount(String.valueOf(listing.getTaskCount()));


        // The name is written again after the count has been updated.
        view.setContentNoCount(listing.getListingName());

    }
}

/*
 * Starts a drag of a planned task on long press while the calendar is not expanded. It marks the
 * owning ArrangePagerFragment as pending delete, snapshots the row into a bitmap, places a
 * TaskView with that image at the row's screen position inside the fragment's contentFrame, and
 * dims the row. On the first drag it also caches the week pager's size and the screen positions of
 * the pager and week bar on the drag listener.
 */
package app.ui.home.listener;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.AppHelper;
import app.util.AppUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;
import com.rallarex.todolist.widget.TaskView;

import java.util.Objects;

public final class PlannedLongClickListener implements View.OnLongClickListener {
    public final PlannedAdapter adapter;
    public final PlannedAdapter.PlannedHolder holder;

    public PlannedLongClickListener(PlannedAdapter plannedAdapter, PlannedAdapter.PlannedHolder plannedHolder) {
        this.adapter = plannedAdapter;
        this.holder = plannedHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        PlannedAdapter plannedAdapter = this.adapter;
        PlannedAdapter.PlannedHolder plannedHolder = this.holder;
        Objects.requireNonNull(plannedAdapter);
        // Without click permission or an extraListener the long press is ignored.
        if (!AppUtils.isClickAllowed() || plannedAdapter.extraListener == null) {
            return false;
        }
        View itemView = plannedHolder.layoutItem;
        // extraListener must be an ArrangePagerFragment.ItemDragListener; any other type throws
        // ClassCastException here.
        ArrangePagerFragment.ItemDragListener dragListener = (ArrangePagerFragment.ItemDragListener) plannedAdapter.extraListener;
        if (!dragListener.owner.calendarLayout.isExpanded()) {
            ArrangePagerFragment arrangePagerFragment = dragListener.owner;
            arrangePagerFragment.isPendingDelete = true;
            // The delete background is applied before the snapshot, so the captured bitmap shows
            // it; the ripple background is restored after.
            itemView.setBackground(ContextCompat.getDrawable(arrangePagerFragment.getContext(), R.drawable.bg_task_delete));
            int[] location = new int[2];
            itemView.getLocationOnScreen(location);
            int height = itemView.getHeight();
            int width = itemView.getWidth();
            Bitmap captureView = AppHelper.captureView(itemView);
            ArrangePagerFragment ownerFragment = dragListener.owner;
            PlannedActivity plannedActivity = ownerFragment.activity;
            TaskView taskView = new TaskView(plannedActivity, null);
            // The TaskView starts at the row's on-screen corner with the row's own width and
            // height.
            taskView.posX = location[0];
            taskView.posY = location[1];
            taskView.offset = 0;
            taskView.viewWidth = width;
            taskView.viewHeight = height;
            dragListener.dragView = taskView;
            dragListener.dragView.setImage(captureView);
            dragListener.owner.contentFrame.addView(dragListener.dragView);
            itemView.setBackground(ContextCompat.getDrawable(dragListener.owner.getContext(), R.drawable.bg_task_ripple));
            itemView.setAlpha(0.7f);
            // Pager metrics are computed once and kept on the drag listener for later drags.
            if (dragListener.pagerLocation == null) {
                int pagerWidth = dragListener.owner.calendarView.getWeekViewPager().getWidth();
                dragListener.pagerHeight = dragListener.owner.calendarView.getWeekViewPager().getHeight();
                // Integer division drops the remainder: a 1080-pixel pager gives days 154 pixels
                // wide.
                dragListener.dayWidth = pagerWidth / 7;
                dragListener.pagerLocation = new int[2];
                dragListener.owner.calendarView.getWeekViewPager().getLocationOnScreen(dragListener.pagerLocation);
                dragListener.weekBarLocation = new int[2];
                dragListener.owner.calendarView.getWeekBarView().getLocationOnScreen(dragListener.weekBarLocation);
                int barY = dragListener.weekBarLocation[1];
                int pagerY = dragListener.pagerLocation[1];
            }
        }
        // Always returns false, so Android does not treat the long click as consumed.
        return false;
    }
}

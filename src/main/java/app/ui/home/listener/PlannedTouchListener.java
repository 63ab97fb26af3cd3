/*
 * Drives dragging a planned task onto a day of the week in the arrange view. Each move slides the
 * fragment's drag view under the finger and highlights the day column under it, but only within
 * the band from the week bar to the pager bottom. On release it removes the drag view and, if a
 * column was highlighted, moves the task to that column's date. State is shared with the adapter's
 * drag listener and its owning fragment.
 */
package app.ui.home.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.rallarex.todolist.widget.TaskView;

public final class PlannedTouchListener implements View.OnTouchListener {
    public final PlannedAdapter adapter;
    public final PlannedAdapter.PlannedHolder holder;

    public PlannedTouchListener(PlannedAdapter plannedAdapter, PlannedAdapter.PlannedHolder plannedHolder) {
        this.adapter = plannedAdapter;
        this.holder = plannedHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PlannedAdapter.ExtraListener dragListener = this.adapter.extraListener;
        // Without a drag listener, every event is ignored.
        if (dragListener != null) {
            PlannedModel model = this.adapter.models.get(this.holder.getLayoutPosition());
            this.holder.getLayoutPosition();
            // Assumes the adapter's drag listener is the fragment's ItemDragListener. Any other
            // implementation throws ClassCastException here.
            ArrangePagerFragment.ItemDragListener listener = (ArrangePagerFragment.ItemDragListener) dragListener;
            int action = motionEvent.getAction();
            // Action 1 is ACTION_UP and 2 is ACTION_MOVE; any other action passes through with no
            // effect.
            if (action != 1) {
                // ACTION_MOVE: the dragged task follows the finger and the day column under it is highlighted
                if (action == 2) {
                    ArrangePagerFragment fragment = listener.owner;
                    // While isPendingDelete is set, nested scrolling on the list is switched back
                    // on during moves.
                    if (fragment.isPendingDelete) {
                        fragment.recyclerView.setNestedScrollingEnabled(true);
                    }
                    TaskView dragView = listener.dragView;
                    // The view is moved only while it is still attached to the content frame.
                    if (dragView != null && listener.owner.contentFrame.indexOfChild(dragView) != -1) {
                        float x = motionEvent.getX();
                        float rawY = motionEvent.getRawY();
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        listener.dragView.getTop();
                        ImageView movingView = listener.dragView;
                        // Shifting the width and height right by one halves them, which centres
                        // the view on the finger; for example, a 100 px wide view with x at 300
                        // gets a translation of 250.
                        movingView.setTranslationX(x - (movingView.getWidth() >> 1));
                        ImageView positionedView = listener.dragView;
                        positionedView.setY(rawY - (positionedView.getHeight() >> 1));
                        // The hit band runs from the week bar's top screen y to the pager's
                        // bottom. For example, a week bar at 200 and a pager top at 300 with
                        // height 900 accept rawY from 200 up to, but not including, 1200.
                        if (rawY >= listener.weekBarLocation[1] && rawY < listener.pagerLocation[1] + listener.pagerHeight) {
                            // Integer division picks the column; with dayWidth 150, an x of 320
                            // gives column 2.
                            listener.targetColumn = (int) (x / listener.dayWidth);
                            ViewGroup.LayoutParams layoutParams = listener.owner.dropIndicator.getLayoutParams();
                            int columnWidth = layoutParams.width = listener.dayWidth;
                            layoutParams.height = listener.pagerLocation[1] + listener.pagerHeight - listener.weekBarLocation[1];
                            listener.owner.dropIndicator.setX(listener.targetColumn * columnWidth);
                            listener.owner.dropIndicator.setY(listener.weekBarLocation[1]);
                            listener.owner.dropIndicator.setVisibility(View.VISIBLE);
                            listener.owner.dropIndicator.setLayoutParams(layoutParams);
                        } else {
                            // -1 marks no target, so a release outside the band moves nothing.
                            listener.targetColumn = -1;
                            listener.owner.dropIndicator.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // ACTION_UP: drop the task onto the highlighted day, if any
                listener.owner.dropIndicator.setVisibility(View.GONE);
                ArrangePagerFragment fragment = listener.owner;
                // A release always clears isPendingDelete and turns nested scrolling off, even
                // when no drag view is attached.
                fragment.isPendingDelete = false;
                fragment.recyclerView.setNestedScrollingEnabled(false);
                TaskView dragView = listener.dragView;
                if (dragView != null && listener.owner.contentFrame.indexOfChild(dragView) != -1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    listener.owner.contentFrame.removeView(listener.dragView);
                    // The row's alpha returns to fully opaque whether or not a column was hit.
                    view.setAlpha(1.0F);
                    if (listener.targetColumn != -1) {
                        // The task is taken out of the adapter list before it is moved
                        // to the target column's date.
                        listener.owner.adapter.models.remove(model);
                        // targetColumn indexes the current week's calendar list directly.
                        com.haibin.calendarview.Calendar calendar = (com.haibin.calendarview.Calendar) listener.owner.calendarView.getCurrentWeekCalendars().get(listener.targetColumn);
                        listener.owner.updateTaskDate(model, calendar.getTimeInMillis());
                        listener.owner.reloadDayTasks();
                    }
                }
            }
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}

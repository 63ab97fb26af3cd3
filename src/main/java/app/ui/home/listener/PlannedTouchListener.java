package app.ui.home.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.rallarex.todolist.widget.TaskView;

/**
 * Drag handler for a planned-task row. While the adapter has a drag listener, it moves the
 * floating drag view with the finger and drops the task onto a day column of the current week.
 */
public final class PlannedTouchListener implements View.OnTouchListener {
    public final PlannedAdapter adapter;
    public final PlannedAdapter.PlannedHolder holder;

    public PlannedTouchListener(PlannedAdapter plannedAdapter, PlannedAdapter.PlannedHolder plannedHolder) {
        this.adapter = plannedAdapter;
        this.holder = plannedHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PlannedAdapter.OnItemDragListener dragListener = this.adapter.onItemDragListener;
        if (dragListener != null) {
            // The model is looked up on every event from the row's current layout position. It is
            // only used on ACTION_UP.
            PlannedModel model = this.adapter.plannedList.get(this.holder.getLayoutPosition());
            this.holder.getLayoutPosition();
            // Assumes the adapter's drag listener is the fragment's PlannedDragListener. Any other
            // implementation throws ClassCastException here.
            ArrangePagerFragment.PlannedDragListener listener = (ArrangePagerFragment.PlannedDragListener) dragListener;
            // Only ACTION_UP (1) and ACTION_MOVE (2) are handled. The value is not masked, so
            // pointer actions from a second finger match neither and are ignored.
            int action = motionEvent.getAction();
            if (action != 1) {
                // ACTION_MOVE: the dragged task follows the finger and the day column under it is highlighted
                if (action == 2) {
                    ArrangePagerFragment fragment = listener.fragment;
                    if (fragment.dragStarted) {
                        fragment.scrollLayout.setEnableScroll(true);
                    }
                    TaskView dragView = listener.dragView;
                    // The drag only continues while the drag view is still a child of rootLayout;
                    // indexOfChild returns -1 once it has been removed.
                    if (dragView != null && listener.fragment.rootLayout.indexOfChild(dragView) != -1) {
                        float x = motionEvent.getX();
                        float rawY = motionEvent.getRawY();
                        // Keeps parent views from taking over the gesture while the task is being
                        // dragged.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        listener.dragView.getTop();
                        ImageView movingView = listener.dragView;
                        // Centres the drag view on the finger; >> 1 halves the size. For example,
                        // a view 200 px high at rawY 900 gets Y 800.
                        movingView.setTranslationX(x - (movingView.getWidth() >> 1));
                        ImageView positionedView = listener.dragView;
                        positionedView.setY(rawY - (positionedView.getHeight() >> 1));
                        // The drop zone runs from the top of the top view to the bottom of the
                        // bottom view, in screen coordinates. The lower edge is exclusive.
                        if (rawY >= listener.topViewLocation[1] && rawY < listener.bottomViewLocation[1] + listener.bottomViewHeight) {
                            // The column is found by integer division: x 250 with 100-px columns
                            // gives column 2.
                            listener.targetColumn = (int) (x / listener.columnWidth);
                            ViewGroup.LayoutParams layoutParams = listener.fragment.dropIndicator.getLayoutParams();
                            int columnWidth = layoutParams.width = listener.columnWidth;
                            layoutParams.height = listener.bottomViewLocation[1] + listener.bottomViewHeight - listener.topViewLocation[1];
                            listener.fragment.dropIndicator.setX(listener.targetColumn * columnWidth);
                            listener.fragment.dropIndicator.setY(listener.topViewLocation[1]);
                            listener.fragment.dropIndicator.setVisibility(0);
                            listener.fragment.dropIndicator.setLayoutParams(layoutParams);
                        } else {
                            // -1 means no target column; ACTION_UP checks it before moving the
                            // task.
                            listener.targetColumn = -1;
                            listener.fragment.dropIndicator.setVisibility(8);
                        }
                    }
                }
            } else {
                // ACTION_UP: drop the task onto the highlighted day, if any
                listener.fragment.dropIndicator.setVisibility(8);
                ArrangePagerFragment fragment = listener.fragment;
                // Drag state and scrolling are reset before the drag-view check, so they are
                // cleared even when nothing is dropped.
                fragment.dragStarted = false;
                fragment.scrollLayout.setEnableScroll(false);
                TaskView dragView = listener.dragView;
                if (dragView != null && listener.fragment.rootLayout.indexOfChild(dragView) != -1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    listener.fragment.rootLayout.removeView(listener.dragView);
                    view.setAlpha(1.0F);
                    if (listener.targetColumn != -1) {
                        // The task is taken out of its source list at listIndex before it is moved
                        // to the target column's date.
                        listener.fragment.plannedLists.get(listener.listIndex).remove(model);
                        com.haibin.calendarview.Calendar calendar = (com.haibin.calendarview.Calendar) listener.fragment.weekCalendar.getCurrentWeekCalendars().get(listener.targetColumn);
                        listener.fragment.moveTaskToDate(model, calendar.getTimeInMillis());
                        listener.fragment.refreshData();
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the row's own click and long-press
        // handling still run.
        return false;
    }
}

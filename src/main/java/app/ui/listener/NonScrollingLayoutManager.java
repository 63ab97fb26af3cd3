/*
 * Linear layout manager that reports vertical scrolling as impossible, so a RecyclerView using it
 * never scrolls vertically by itself.
 */
package app.ui.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallarex.todolist.ui.home.TaskDetailActivity;

public class NonScrollingLayoutManager extends LinearLayoutManager {

    public NonScrollingLayoutManager(TaskDetailActivity taskDetailActivity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * Linear layout manager for the permission task screen with vertical scrolling turned off, so the
 * RecyclerView lays items out but never scrolls vertically itself. The activity argument is
 * unused.
 */
package app.ui.create.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

public class PermissionTaskLayoutManager extends LinearLayoutManager {

    public PermissionTaskLayoutManager(WithPermissionNewTaskActivity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * Lays out a RecyclerView as LinearLayoutManager does but refuses vertical scrolling, so the list
 * itself never scrolls vertically; the activity argument is not used.
 */
package app.ui.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

public class NonScrollLinearLayoutManager extends LinearLayoutManager {

    public NonScrollLinearLayoutManager(WithPermissionTaskDetailActivity activity, Context ctx, int orientation, boolean reverseLayout) {
        super(ctx, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        //Disable vertical scrolling
        return false;
    }
}

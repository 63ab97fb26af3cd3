/*
 * Linear layout manager for the new-task screen that reports it cannot scroll vertically, so the
 * RecyclerView never scrolls vertically by itself. The activity argument is ignored.
 */
package app.ui.create.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallarex.todolist.ui.home.create.NewTaskActivity;

public class NewTaskNoScrollLayoutManager extends LinearLayoutManager {

    public NewTaskNoScrollLayoutManager(NewTaskActivity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

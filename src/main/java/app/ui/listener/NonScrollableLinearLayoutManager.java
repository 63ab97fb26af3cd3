/*
 * A linear layout manager that reports it cannot scroll vertically, so a RecyclerView using it
 * does not scroll up or down by itself; horizontal scrolling keeps the default behaviour.
 */
package app.ui.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;

public class NonScrollableLinearLayoutManager extends LinearLayoutManager {
        public NonScrollableLinearLayoutManager(RecycleBinDetailTaskActivity activity, Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }

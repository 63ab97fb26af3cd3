package app.company.detail;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

/**
 * Linear layout manager that disables vertical scrolling.
 */
public class NonScrollingLayoutManager extends LinearLayoutManager {
    /**
     * The activity argument is unused; the context, orientation and reverseLayout go to
     * LinearLayoutManager unchanged.
     */
    public NonScrollingLayoutManager(CompanyTaskDetailActivity activity, Context context,
            int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Scrolling is disabled for this list; always returns {@code false}.
     *
     * @return false.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

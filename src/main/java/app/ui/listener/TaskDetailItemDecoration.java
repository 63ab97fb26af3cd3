/*
 * Gives every RecyclerView item in the task detail list only a bottom gap of bottomSpacing pixels.
 * Left, top and right offsets are zero.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.TaskDetailActivity;

public class TaskDetailItemDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;

    public TaskDetailItemDecoration(TaskDetailActivity taskDetailActivity, int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // rect.set runs after the super call, so any offsets it set are replaced and only the
        // bottom gap remains.
        rect.set(0, 0, 0, this.bottomSpacing);
    }
}

/*
 * Gives every RecyclerView item on the permission task screen a gap of spacing pixels below it and
 * no other offset. For example, spacing 12 puts 12 px under each row, including the last.
 */
package app.ui.create.callbacks;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

public class PermissionTaskItemSpacing extends RecyclerView.ItemDecoration {

    public final int spacing;

    public PermissionTaskItemSpacing(WithPermissionNewTaskActivity activity, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces the offsets from the super call. The activity argument is never stored.
        outRect.set(0, 0, 0, spacing);
    }
}

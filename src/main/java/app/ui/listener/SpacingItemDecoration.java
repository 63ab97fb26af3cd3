/*
 * Adds a fixed gap of spacing pixels below every RecyclerView item and no offset on the other
 * three sides.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(WithPermissionTaskDetailActivity page, int px) {
        this.spacing = px;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int span = spacing;
        // set replaces whatever the super call wrote, so only the bottom offset remains; for
        // example, px 16 puts 16 pixels under each item.
        outRect.set(0, 0, 0, span);
    }
}

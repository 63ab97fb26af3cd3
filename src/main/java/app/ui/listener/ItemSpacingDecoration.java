/*
 * Adds a fixed bottom gap below every list item; the activity argument is not kept.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;

/**
 * 列表项底部间距
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public ItemSpacingDecoration(RecycleBinDetailTaskActivity activity, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set overwrites whatever the superclass call filled in, so only the bottom offset
        // applies, in pixels as given.
        outRect.set(0, 0, 0, spacing);
    }
}

package app.company.detail;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

/**
 * Reserves a fixed gap below every item.
 */
public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Number of pixels reserved below each item.
     */
    public final int spacing;

    /**
     * Creates a spacing decoration with the configured bottom gap.
     *
     * @param activity host activity.
     * @param spacing vertical gap in pixels.
     */
    public BottomSpacingDecoration(CompanyTaskDetailActivity activity, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This replaces any offsets set by super, so only the bottom gap applies. For example,
        // spacing 24 over 5 items adds 120 pixels, including after the last item.
        outRect.set(0, 0, 0, spacing);
    }
}

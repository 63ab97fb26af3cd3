/*
 * Item decoration that gives every coupon row a bottom gap of spacing pixels and also a top gap
 * for the first row.
 */
package app.listing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.activity.CouponActivity;

/**
 * Adds bottom spacing to every coupon item; the first item also gets top spacing.
 */
public class CouponItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public CouponItemDecoration(CouponActivity activity, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // e.g. spacing 16 gives the first row offsets (0, 16, 0, 16) and each later row (0, 0, 0,
        // 16).
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.set(0, spacing, 0, spacing);
        } else {
            outRect.set(0, 0, 0, spacing);
        }
    }
}

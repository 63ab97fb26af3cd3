/*
 * Spaces a vertical list with spacing below every item, spacing above the first, and no side
 * insets.
 */
package com.rallarex.todolist.tool;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemLinearLayoutManagerDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacesItemLinearLayoutManagerDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = spacing;
        // With spacing 8 and three items, the list starts 8 from the top and each item, including
        // the last, is followed by 8.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        }
    }
}

/*
 * Spaces a horizontal list by putting spacing on the left of every item except the one at layout
 * position 0; all other insets are zero.
 */
package com.rallarex.todolist.tool;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemLinearLayoutHorizontalManagerDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacesItemLinearLayoutHorizontalManagerDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = 0;
        outRect.bottom = 0;
        outRect.left = 0;
        outRect.right = 0;
        // With spacing 8, three items get gaps of 8 between them and none before the first.
        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.left = spacing;
        }
    }
}

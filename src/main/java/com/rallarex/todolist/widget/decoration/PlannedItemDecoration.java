/*
 * Puts a bottom gap of the x21 dimension under every row of a list, with nothing on other sides.
 */
package com.rallarex.todolist.widget.decoration;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;

public class PlannedItemDecoration extends RecyclerView.ItemDecoration {
    public int itemSpacing;

    public PlannedItemDecoration(Context context){
        super();

        new Rect();
        new Paint();
        // Each dimension lookup throws Resources.NotFoundException when its name is absent, so
        // x21, y15 and planned_item_spacing must all exist for construction to succeed.
        itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.x21);
        context.getResources().getDimensionPixelSize(R.dimen.y15);
        context.getResources().getDimensionPixelSize(R.dimen.planned_item_spacing);
        ContextCompat.getColor(context, android.R.color.transparent);
        ContextCompat.getColor(context, android.R.color.white);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // set overwrites the superclass result, so the spacing applies uniformly, including after
        // the last row.
        outRect.set(0, 0, 0, itemSpacing);
    }
}

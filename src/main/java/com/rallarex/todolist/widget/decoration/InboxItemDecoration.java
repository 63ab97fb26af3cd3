/*
 * Gives every row a bottom gap equal to the x21 dimension in pixels, read once at construction,
 * with no space on other sides. Its drawing step only defers to the superclass.
 */
package com.rallarex.todolist.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;

public class InboxItemDecoration extends RecyclerView.ItemDecoration {
    public int itemSpacing;

    public InboxItemDecoration(Context context){
        super();

        itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.x21);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildLayoutPosition(view);
        // set replaces any offsets from the superclass, so the final row also receives the gap.
        outRect.set(0, 0, 0, itemSpacing);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
    }
}

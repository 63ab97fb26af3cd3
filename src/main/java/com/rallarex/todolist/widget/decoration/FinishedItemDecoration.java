/*
 * Adds a fixed gap below every list row. The gap is the x21 dimension in pixels, read once in the
 * constructor; no other side gets space and nothing is drawn.
 */
package com.rallarex.todolist.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.ArrayList;

public class FinishedItemDecoration extends RecyclerView.ItemDecoration {
    public int itemSpacing;

    public FinishedItemDecoration(Context context, ArrayList<FinishedModel> models){
        super();

        itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.x21);
        context.getResources().getDimensionPixelSize(R.dimen.x15);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        // set overwrites whatever the superclass produced, so each row, including the last, gets
        // exactly itemSpacing at its bottom and zero on every other side.
        outRect.set(0, 0, 0, itemSpacing);
    }
}

/*
 * Leaves every row's offsets as RecyclerView.ItemDecoration's default sets them and draws nothing
 * of its own.
 */
package com.rallarex.todolist.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;

public class MoveToItemDecoration extends RecyclerView.ItemDecoration {

    public MoveToItemDecoration(Context context, ArrayList<GroupItem> other){
        super();

        // These lookups throw Resources.NotFoundException if y14 or x20 is absent, so construction
        // fails at once for an incomplete resource set.
        context.getResources().getDimensionPixelSize(R.dimen.y14);
        context.getResources().getDimensionPixelSize(R.dimen.x20);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
    }
}

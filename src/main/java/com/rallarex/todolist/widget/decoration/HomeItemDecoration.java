/*
 * Decorates a list laid out by a LinearLayoutManager. Offsets are set to zero for adapter
 * positions 0–2 and left to the superclass for all other rows. onDraw paints a rectangle at the
 * bottom edge of the rows at positions 0 and 3, beneath the item views, using a default Paint.
 */
package com.rallarex.todolist.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    public HomeItemDecoration(){
        super();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        if(position == 0 ){
            outRect.set(0, 0, 0, 0);
        }else if(position == 1){
            outRect.set(0, 0, 0, 0 );
        }else if(position == 2){
            outRect.set(0, 0, 0, 0 );
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        // The canvas state is saved before the loop and restored after it, so drawing here leaves
        // the canvas as it was for later decorations.
        canvas.save();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // With no layout manager nothing is drawn; a layout manager of another type fails the cast
        // above with ClassCastException.
        if(linearLayoutManager != null){
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Maps a child index to an adapter position by adding it to the first visible
                // position, which relies on the children being ordered from that first row. For
                // example, if the first visible position is 2, child 1 is position 3 and gets the
                // line.
                int pos = linearLayoutManager.findFirstVisibleItemPosition() + i;
                if(pos == 0 || pos == 3){
                    View firstView = parent.getChildAt(i);//行view
                    canvas.drawRect(firstView.getLeft()+0,
                            firstView.getBottom()+0-0,
                            firstView.getRight(),
                            firstView.getBottom()+0+0, paint);
                }
            }
        }

        canvas.restore();
    }

}

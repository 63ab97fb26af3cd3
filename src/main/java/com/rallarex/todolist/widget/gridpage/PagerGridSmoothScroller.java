/*
 * Replaces LinearSmoothScroller's alignment once the target view is found. The distance comes from
 * the layout manager's getSnapOffset, so the scroll ends at the page start rather than merely
 * bringing the target view into sight.
 */
package com.rallarex.todolist.widget.gridpage;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls to the start of the page holding the target position.
 */
public class PagerGridSmoothScroller extends LinearSmoothScroller {
    public final RecyclerView recyclerView;

    public PagerGridSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof PagerGridLayoutManager) {
            int[] distance = ((PagerGridLayoutManager) manager).getSnapOffset(recyclerView.getChildAdapterPosition(targetView));
            // One component is always zero, so the larger absolute value is the travel distance.
            int time = calculateTimeForDeceleration(Math.max(Math.abs(distance[0]), Math.abs(distance[1])));
            // Zero time means there is no distance, so the action is left unchanged.
            if (time > 0) {
                action.update(distance[0], distance[1], time, mDecelerateInterpolator);
            }
        }
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel, which works out to 60 ms per inch of travel: 0.125 ms per pixel
        // at 480 dpi, for example.
        return 60f / displayMetrics.densityDpi;
    }
}

/*
 * Snap points are always the first adapter position of a page, and the distance to them comes from
 * the layout manager's getSnapOffset. findSnapView serves settling after a drag and
 * findTargetSnapPosition serves flings. createScroller animates flings with
 * PagerGridSmoothScroller, which needs the RecyclerView stored at attach time. With any other
 * layout manager, each method declines to snap.
 */
package com.rallarex.todolist.widget.gridpage;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a PagerGridLayoutManager to whole pages: a fling moves one page in its direction, and a
 * drag settles on the page that shows most.
 */
public class PagerGridSnapHelper extends SnapHelper {

    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Kept for createScroller, which builds its scroller from this RecyclerView.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return new int[]{0, 0};
        }
        return ((PagerGridLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int length = manager.getPageLength();
        // Same nearest-page rounding as updateCurrentPage; the snap view is that page's first
        // item, or null when it is not attached.
        int page = length > 0 ? (manager.offset + length / 2) / length : 0;
        return manager.findViewByPosition(Math.min(page * manager.onePageSize, manager.getItemCount() - 1));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int velocity = manager.orientation == PagerGridLayoutManager.HORIZONTAL ? velocityX : velocityY;
        int length = manager.getPageLength();
        if (length <= 0) {
            return RecyclerView.NO_POSITION;
        }
        // Floor division, then one step forward for positive velocity. Offset 1300 with length
        // 1000 is page 1: a forward fling goes to page 2, while a backward or zero-velocity fling
        // settles on page 1.
        int page = manager.offset / length;
        if (velocity > 0) {
            page++;
        }
        // Clamped to existing pages, so a forward fling on the last page stays there.
        page = Math.max(0, Math.min(page, Math.max(manager.pageCount - 1, 0)));
        return page * manager.onePageSize;
    }

    @Nullable
    @Override
    protected RecyclerView.SmoothScroller createScroller(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Before attach there is no RecyclerView to build the scroller from, so no fling snapping
        // occurs.
        if (recyclerView == null) {
            return null;
        }
        return new PagerGridSmoothScroller(recyclerView);
    }
}

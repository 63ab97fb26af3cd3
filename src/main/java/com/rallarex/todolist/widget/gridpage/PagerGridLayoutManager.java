/*
 * Keeps one scroll offset along the paging axis and places every child from getItemRect, which
 * computes a cell's rect as if the offset were zero. onLayoutChildren recomputes the page count,
 * clamps the offset, scraps all children and calls fill, which adds the items whose rects meet the
 * visible window and recycles the others. scrollBy moves the offset, shifts the attached children
 * and then fills the same way. Both paths end in updateCurrentPage, and the listener hears counts
 * and pages only when they change. PagerGridSnapHelper and PagerGridSmoothScroller stop on whole
 * pages through getSnapOffset.
 */
package com.rallarex.todolist.widget.gridpage;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns, filled row by row, and pages them side by side
 * (orientation 1, horizontal) or one above the other (orientation 0, vertical). Each cell takes an
 * equal share of the page. The listener hears the page count and the page in view.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSelected(int page);

        void onPageCountChanged(int allPageCount);
    }

    public final int rows;
    public final int columns;
    public final int orientation;
    /**
     * rows and columns must be positive, because positions are divided by onePageSize and by
     * columns. A 2 x 4 grid holds 8 items per page.
     */
    public final int onePageSize;
    public PageListener pageListener;
    public boolean scrollEnable = true;

    /** Scroll offset along the paging direction, in pixels. */
    public int offset = 0;
    /**
     * -1 means no layout has run yet, so the first update always reports, and setPageListener
     * replays nothing until then.
     */
    public int pageCount = -1;
    public int currentPage = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
        this.onePageSize = rows * columns;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
        // A listener set after layout hears the last count and page at once; a currentPage still
        // at -1 is reported as 0.
        if (listener != null && pageCount >= 0) {
            listener.onPageCountChanged(pageCount);
            listener.onPageSelected(Math.max(currentPage, 0));
        }
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Length of one page along the paging direction. */
    public int getPageLength() {
        // Any orientation other than HORIZONTAL pages vertically.
        return orientation == HORIZONTAL ? getPageWidth() : getPageHeight();
    }

    public int getPageIndexOf(int position) {
        return position / onePageSize;
    }

    public int getMaxOffset() {
        // This is the offset of the last page's start: 3 pages of 1000px give 2000, and a count of
        // -1, 0 or 1 gives 0.
        return Math.max(0, (Math.max(pageCount, 1) - 1) * getPageLength());
    }

    /** Rect of an item with the scroll offset at zero. */
    public Rect getItemRect(int position) {
        int page = position / onePageSize;
        int index = position % onePageSize;
        int row = index / columns;
        int column = index % columns;
        // Example: 2 rows by 3 columns in a 900 x 400 page without padding, paging horizontally.
        // Position 10 is on page 1 at index 4, which is row 1, column 1, in 300 x 200 cells. So
        // left = 300 + 900 = 1200 and top = 200, giving (1200, 200, 1500, 400). Integer division
        // leaves any remainder pixels at the right and bottom of the page empty.
        int cellWidth = getPageWidth() / columns;
        int cellHeight = getPageHeight() / rows;
        int left = getPaddingLeft() + column * cellWidth;
        int top = getPaddingTop() + row * cellHeight;
        if (orientation == HORIZONTAL) {
            left += page * getPageWidth();
        } else {
            top += page * getPageHeight();
        }
        return new Rect(left, top, left + cellWidth, top + cellHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter clears every view, reports zero pages and resets the offset.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            updatePageCount(0);
            offset = 0;
            return;
        }
        // Nothing is laid out in the pre-layout pass.
        if (state.isPreLayout()) {
            return;
        }
        // Ceiling division: 17 items at 8 per page make 3 pages.
        updatePageCount((getItemCount() + onePageSize - 1) / onePageSize);
        // Keeps the offset inside the new range when removals shrink the page count.
        offset = Math.min(offset, getMaxOffset());
        // With every child scrapped, fill re-adds each visible item from the recycler, which
        // returns the scrapped views for positions that stay.
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        updateCurrentPage();
    }

    /** Lays out the items whose cells meet the visible area and recycles the rest. */
    public void fill(RecyclerView.Recycler recycler) {
        int dx = orientation == HORIZONTAL ? offset : 0;
        int dy = orientation == HORIZONTAL ? 0 : offset;
        // The visible window in unscrolled coordinates is the whole view shifted by the offset
        // along the paging axis.
        Rect visible = new Rect(dx, dy, dx + getWidth(), dy + getHeight());
        // Walks backwards so that removing a child does not shift the indices still to visit.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (!Rect.intersects(visible, getItemRect(position))) {
                removeAndRecycleView(child, recycler);
            }
        }
        for (int position = 0; position < getItemCount(); position++) {
            Rect rect = getItemRect(position);
            // Skips cells outside the window and positions already attached, so a scroll only adds
            // newly revealed items.
            if (!Rect.intersects(visible, rect) || findViewByPosition(position) != null) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureCell(child, rect.width(), rect.height());
            // Subtracting dx and dy converts unscrolled coordinates to on-screen ones.
            layoutDecoratedWithMargins(child, rect.left - dx, rect.top - dy, rect.right - dx, rect.bottom - dy);
        }
    }

    /** Measures a child to exactly fill its cell, less decorations and margins. */
    public void measureCell(View child, int cellWidth, int cellHeight) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        int width = cellWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin;
        int height = cellHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin;
        // EXACTLY sizes the child to its cell whatever its own layout params ask; negative space
        // left after insets and margins becomes zero.
        child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(height, 0), View.MeasureSpec.EXACTLY));
    }

    @Override
    public boolean canScrollHorizontally() {
        // Turning scrollEnable off blocks dragging on both axes.
        return scrollEnable && orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnable && orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    public int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // The target is clamped to 0..getMaxOffset. At offset 1900 with a max of 2000, a delta of
        // 300 moves only 100, and returning 100 tells RecyclerView the rest was not consumed.
        int target = Math.max(0, Math.min(offset + delta, getMaxOffset()));
        int consumed = target - offset;
        if (consumed == 0) {
            return 0;
        }
        offset = target;
        if (orientation == HORIZONTAL) {
            // Children move opposite to the offset: a larger offset slides the content toward the
            // start.
            offsetChildrenHorizontal(-consumed);
        } else {
            offsetChildrenVertical(-consumed);
        }
        fill(recycler);
        updateCurrentPage();
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // Jumps to the start of the page holding position, clamped, and requests layout so that
        // onLayoutChildren places children at that offset; out-of-range positions are ignored.
        offset = Math.min(getPageIndexOf(position) * getPageLength(), getMaxOffset());
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        PagerGridSmoothScroller scroller = new PagerGridSmoothScroller(recyclerView);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int target = getPageIndexOf(targetPosition) * getPageLength();
        // Only the sign matters: -1, 0 or 1 tells LinearSmoothScroller which way to travel until
        // the target view is laid out.
        float direction = Math.signum(target - offset);
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    /** Distance from the current offset to the start of the page holding position. */
    public int[] getSnapOffset(int position) {
        // Example: with a page length of 1000 and offset 1300, a position on page 2 gives 2000 -
        // 1300 = 700; a negative result scrolls back.
        int distance = getPageIndexOf(position) * getPageLength() - offset;
        return orientation == HORIZONTAL ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Override
    public int computeHorizontalScrollOffset(@NonNull RecyclerView.State state) {
        return offset;
    }

    @Override
    public int computeHorizontalScrollRange(@NonNull RecyclerView.State state) {
        // Before the first layout pageCount is -1, which the max turns into a range of 0.
        return Math.max(pageCount, 0) * getPageWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(@NonNull RecyclerView.State state) {
        return getPageWidth();
    }

    @Override
    public int computeVerticalScrollOffset(@NonNull RecyclerView.State state) {
        return offset;
    }

    @Override
    public int computeVerticalScrollRange(@NonNull RecyclerView.State state) {
        return Math.max(pageCount, 0) * getPageHeight();
    }

    @Override
    public int computeVerticalScrollExtent(@NonNull RecyclerView.State state) {
        return getPageHeight();
    }

    public void updatePageCount(int count) {
        if (count != pageCount) {
            pageCount = count;
            if (pageListener != null) {
                pageListener.onPageCountChanged(count);
            }
        }
    }

    public void updateCurrentPage() {
        int length = getPageLength();
        // Rounds to the nearest page: with length 1000, offset 1499 gives (1499 + 500) / 1000 = 1
        // and offset 1500 gives 2. A zero length, before measuring, gives page 0.
        int page = length > 0 ? (offset + length / 2) / length : 0;
        if (page != currentPage) {
            currentPage = page;
            if (pageListener != null) {
                pageListener.onPageSelected(page);
            }
        }
    }
}

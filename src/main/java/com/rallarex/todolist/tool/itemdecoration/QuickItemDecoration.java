/*
 * Reserves and paints the gaps between and around RecyclerView items, for a linear list in either
 * orientation or a grid, with reverseLayout taken into account. getItemOffsets gives inner gaps of
 * config.strokeWidth, startOffset before the first item and endOffset after the last. onDraw then
 * runs beneath the item views, so its fills show only in those gaps: config.paint for the
 * dividers, sidePaint for padding strips, and topPaint/bottomPaint for the outer gaps. On its
 * first draw it caches the first child's and the parent's backgrounds and takes colors from them,
 * so later background changes are not picked up. keepEdges decides whether the end gap stays when
 * item 0 is fully visible.
 */
package com.rallarex.todolist.tool.itemdecoration;

import app.ui.paint.PaintStyle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class QuickItemDecoration extends RecyclerView.ItemDecoration {
    public Paint topPaint, bottomPaint;
    /**
     * sidePaint fills the padding strips beside the divider band, in the items' background color.
     * lastItemPaint fills the empty space to the right of the grid's last item.
     */
    public Paint sidePaint, lastItemPaint;
    public PaintStyle config;
    /**
     * Outer gaps in pixels, before the first item and after the last in layout order; both start
     * at 0, so they show only once a caller sets them.
     */
    public int startOffset = 0;
    public int endOffset = 0;
    /**
     * When false, the last item's end gap is dropped while item 0 is fully visible, which the code
     * treats as a list that fits without scrolling.
     */
    public boolean keepEdges = true;//是否保持上下不裁剪


    /**
     * @param config 分隔线配置类
     */
    public QuickItemDecoration(PaintStyle config) {
        this.config = config;
        topPaint = new Paint();
        bottomPaint = new Paint();
        sidePaint = new Paint();
        lastItemPaint = new Paint();

        // Reads config at once, so the constructor needs a non-null config.
        lastItemPaint.setColor(this.config.textColor);

        startOffset = 0;
        endOffset = 0;

        // White serves as "not set": onDraw replaces a white top or bottom paint with the parent's
        // background color.
        topPaint.setColor(Color.WHITE);
        bottomPaint.setColor(Color.WHITE);
        keepEdges = true;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With no config, no gaps are reserved and outRect keeps the zero insets set by super.
        if (config == null) {
            return;
        }
        //找到每一个item view,根据它们位置的不同，设置其不同的间隔大小（矩形）
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // reverseLayout moves each gap to the opposite side, e.g. in a reversed vertical list the
        // first item's startOffset goes below it.
        boolean reverseLayout = ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();
        // GridLayoutManager extends LinearLayoutManager, so it must be excluded here to reach the
        // grid branch.
        if (manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)) {
            int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            switch (orientation) {
                case LinearLayoutManager.HORIZONTAL:
                    int left = 0;
                    int right = 0;
                    // This is the adapter position, so the first/last checks compare it with the
                    // adapter's item count, not with the attached children.
                    int itemPosition = parent.getChildAdapterPosition(view);                            //获取item view位置
                    // A value of 0 means item 0 is fully on screen; the last-item checks use it as
                    // their test for a list that does not scroll.
                    int firstPos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

                    if (!reverseLayout) {
                        // Not reversed, every item after the first puts strokeWidth on its left,
                        // e.g. 3 items with strokeWidth 2 get lefts startOffset, 2, 2, and the
                        // last also gets endOffset on its right unless keepEdges is false with
                        // item 0 visible.
                        if (itemPosition == 0) {                                                        //特殊处理第一个以及最后一个
                            left = startOffset;                                                       //第一个左侧矩形大小
                            outRect.set(left, 0, 0, 0);                                             //构造分割矩形大小
                            // A lone item is both first and last, so it takes startOffset and
                            // endOffset together here, whatever keepEdges is.
                            if (parent.getAdapter().getItemCount() == 1) {
                                //item只有一个的时候
                                left = startOffset;                                                     //左侧矩形笑大小
                                right = endOffset;                                                    //右侧矩形大小
                                outRect.set(left, 0, right, 0);
                            }
                        } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                            left = config.strokeWidth;                                                                //左侧矩形大小
                            right = endOffset;                                                          //最后一个右侧矩形大小
                            if (!keepEdges && firstPos == 0) {//列表无法滚动并且是其中一种不保持间距模式
                                right = 0;
                            } else {
                                right = endOffset;
                            }
                            outRect.set(left, 0, right, 0);
                        } else {
                            left = config.strokeWidth;                                                                //左侧矩形大小

                            outRect.set(left, 0, 0, 0);
                        }
                    } else {
                        // Reversed, items run right to left: the first item's startOffset goes on
                        // its right, and every later item puts strokeWidth on its right.
                        if (itemPosition == 0) {                                                        //特殊处理第一个以及最后一个
                            left = 0;                                                                   //第一个左侧矩形大小
                            right = startOffset;                                                        //右侧矩形大小
                            outRect.set(left, 0, right, 0);                                             //构造分割矩形大小

                            // In reverse, a lone item gets endOffset on its left only when
                            // keepEdges is set; otherwise it keeps just startOffset on its right.
                            if (parent.getAdapter().getItemCount() == 1 && keepEdges) {
                                //item只有一个的时候
                                left = endOffset;                                                       //左侧矩形笑大小
                                right = startOffset;                                                    //右侧矩形大小
                                outRect.set(left, 0, right, 0);
                            }
                        } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                            left = endOffset;                                                           //左侧矩形大小
                            right = config.strokeWidth;                                                               //最后一个右侧矩形大小
                            if (!keepEdges && firstPos == 0) {//列表无法滚动并且是其中一种不保持间距模式
                                left = 0;
                            }
                            outRect.set(left, 0, right, 0);
                        } else {
                            right = config.strokeWidth;                                                               //右侧矩形大小
                            outRect.set(left, 0, right, 0);
                        }
                    }
                    break;
                case LinearLayoutManager.VERTICAL:
                    // Vertical follows the horizontal pattern with top and bottom in place of left
                    // and right: strokeWidth above every item after the first, or below it when
                    // reversed.
                    itemPosition = parent.getChildAdapterPosition(view);                            //获取item view位置
                    firstPos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (!reverseLayout) {
                        if (itemPosition == 0) {//特殊处理第一个以及最后一个
                            outRect.set(0, startOffset, 0, 0);                                             //构造分割矩形大小
                            if (parent.getAdapter().getItemCount() == 1 && keepEdges) {
                                outRect.set(0, startOffset, 0, endOffset);//顶部和底部矩形大小
                            }
                        } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                            // E.g. strokeWidth 1 and endOffset 20 give the last item (0,1,0,20),
                            // or (0,1,0,0) when keepEdges is false and item 0 is fully visible.
                            if (!keepEdges && firstPos == 0) {//列表无法滚动并且是其中一种不保持间距模式
                                outRect.set(0, config.strokeWidth, 0, 0);
                            } else {
                                outRect.set(0, config.strokeWidth, 0, endOffset);
                            }
                        } else {
                            outRect.set(0, config.strokeWidth, 0, 0);
                        }
                    } else {
                        if (itemPosition == 0) {//特殊处理第一个以及最后一个
                            outRect.set(0, 0, 0, startOffset);                                             //构造分割矩形大小
                            if (parent.getAdapter().getItemCount() == 1 && keepEdges) {
                                outRect.set(0, endOffset, 0, startOffset);                                     //顶部和底部矩形大小
                            }
                        } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                            if (!keepEdges && firstPos == 0) {
                                outRect.set(0, 0, 0, config.strokeWidth);
                            } else {
                                outRect.set(0, endOffset, 0, config.strokeWidth);
                            }
                        } else {
                            outRect.set(0, 0, 0, config.strokeWidth);
                        }
                    }

                    break;
            }
        } else if (manager instanceof GridLayoutManager) {
            // Grid: each item gets strokeWidth on its right and bottom, except that the last
            // column has no right gap and the first and last rows take the outer offsets.
            int childCount = (int) parent.getAdapter().getItemCount();
            int position = parent.getChildAdapterPosition(view);
            int spancount = 0;
            int offsetBottom = 0;
            int offsetTop = 0;
            int offsetRight = 0;


            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            spancount = gridLayoutManager.getSpanCount();
            offsetRight = config.strokeWidth;

            // The test counts positions, so it treats each item as one span wide; the first row is
            // positions 0 to spancount - 1.
            if (position < spancount) {
                //第一行
                if (!reverseLayout) {
                    offsetTop = startOffset;
                    // Not reversed, the first row gets startOffset above it and the usual
                    // strokeWidth below it; reversed, startOffset goes below it instead.
                    offsetBottom = offsetRight;
                } else {
                    offsetBottom = startOffset;
                    offsetTop = 0;
                }
            } else {
                offsetBottom = offsetRight;
                offsetTop = 0;
            }

            // True for the last column, e.g. with 5 spans for positions 4, 9 and 14.
            // That column keeps no right gap.
            if (position % spancount == spancount - 1) {
                offsetRight = 0;
            }

            // size is the number of items in the last row: 11 items in 4 spans gives 3, so
            // positions 8 to 10 form that row. A full fill such as 12 gives 0, which becomes a
            // whole row of 4.
            int size = childCount % spancount;
            if (size == 0) {
                size = spancount;
            }
            //最下面一行位置
            if (position >= (childCount) - size) {
                int firstPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                if (!reverseLayout) {
                    // The last row keeps endOffset below it when keepEdges is set or the first
                    // fully visible position is greater than spancount. Otherwise its bottom gap
                    // becomes 0, replacing the strokeWidth set above.
                    if (keepEdges || firstPosition > spancount) {//列表无法滚动并且是其中一种不保持边界的模式
                        offsetBottom = endOffset;
                    } else {
                        offsetBottom = 0;
                    }

                } else {
                    // Reversed, the same rule puts endOffset above the last row, tested with the
                    // last fully visible position instead.
                    if (keepEdges || lastPosition > spancount) {//列表无法滚动并且是其中一种不保持边界的模式
                        offsetTop = endOffset;
                    } else {
                        offsetTop = 0;
                    }
                }
            }
            if (!reverseLayout) {
                outRect.set(0, offsetTop, offsetRight, offsetBottom);
            } else {
                outRect.set(0, offsetTop, offsetRight, offsetBottom);
            }
        }
    }

    /**
     * Set on the first draw and never refreshed; they serve only as the sources of colors for
     * sidePaint, topPaint and bottomPaint.
     */
    public Drawable childBackground;
    public Drawable parentBackground;

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A child is needed to read background and sizes from, so an empty list draws nothing.
        if (config == null || parent.getChildCount() == 0) {
            return;
        }
        //背景颜色
        if (childBackground == null) {
            childBackground = parent.getChildAt(0).getBackground();
            // Only a ColorDrawable gives a color; any other background leaves sidePaint at Paint's
            // default, black.
            if (childBackground instanceof ColorDrawable) {
                int color = ((ColorDrawable) childBackground).getColor();
                sidePaint.setColor(color);
            }
        }
        //父View背景
        if (parentBackground == null) {
            // The parent's solid background colors the outer gaps, but only paints still white
            // take it, so a color set before the first draw is kept.
            parentBackground = ((ViewGroup) parent.getParent()).getBackground();
            if (parentBackground instanceof ColorDrawable) {
                int color = ((ColorDrawable) parentBackground).getColor();
                if (topPaint.getColor() == Color.WHITE) {
                    topPaint.setColor(color);
                }
                if (bottomPaint.getColor() == Color.WHITE) {
                    bottomPaint.setColor(color);
                }
            }
        }
        // StaggeredGridLayoutManager is not a LinearLayoutManager, so the extra checks on it here
        // and in the grid branch never change the result.
        if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager) && !(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            boolean reverseLayout = ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();
            switch (orientation) {
                case LinearLayoutManager.VERTICAL:                       //垂直方向
                    int childCount = (int) parent.getAdapter().getItemCount(); //子 View 数量
                    View firstChild = parent.getChildAt(0);
                    // The first child's width sets the width of every band, so all items are taken
                    // to be that wide.
                    int itemWidth = firstChild.getWidth();
                    //这里加入了左右的padding大小改变的话需要自己改动
                    c.drawRect(config.paddingLeft, 0, itemWidth - config.paddingRight, parent.getHeight(), config.paint);
                    // sidePaint covers the strips outside the divider band, e.g. paddingLeft 16
                    // fills x 0 to 16, so the dividers look inset in the items' color.
                    c.drawRect(0, 0, config.paddingLeft, parent.getHeight(), sidePaint);
                    c.drawRect(itemWidth - config.paddingRight, 0, itemWidth, parent.getHeight(), sidePaint);
                    // childCount is the adapter's count, so this branch is taken only for a
                    // one-item list; its gaps above and below are filled directly.
                    if (childCount == 1) {
                        View child = parent.getChildAt(0);
                        if (!reverseLayout) {
                            c.drawRect(0, 0, child.getWidth(), child.getTop(), topPaint);
                            c.drawRect(0, child.getBottom(), child.getWidth(), parent.getHeight(), bottomPaint);
                        } else {
                            c.drawRect(0, child.getBottom(), child.getWidth(), parent.getHeight(), bottomPaint);
                            c.drawRect(0, 0, child.getWidth(), child.getTop(), topPaint);
                        }
                    } else {
                        // The loop index counts adapter items while getChildAt reads attached
                        // views; the position check then picks the views holding the first and
                        // last adapter items and paints their outer gaps.
                        for (int i = 0; i < childCount; i++) {
                            View child = parent.getChildAt(i);
                            int position = parent.getChildAdapterPosition(child);
                            if (!reverseLayout) {
                                if (position == 0) {
                                    c.drawRect(0, 0, child.getWidth(), child.getTop(), topPaint);
                                } else if (position == childCount - 1) {
                                    c.drawRect(0, child.getBottom(), child.getWidth(), parent.getHeight(), bottomPaint);
                                }
                            } else {
                                // Reversed, position 0 sits at the bottom, so its gap below uses
                                // bottomPaint and the last item's gap above uses topPaint;
                                // topPaint always fills the screen's upper or left side.
                                if (position == 0) {
                                    c.drawRect(0, child.getBottom(), child.getWidth(), parent.getHeight(), bottomPaint);
                                } else if (position == childCount - 1) {
                                    c.drawRect(0, 0, child.getWidth(), child.getTop(), topPaint);
                                }
                            }
                        }
                    }
                    break;
                case LinearLayoutManager.HORIZONTAL:                       //水平方向
                    childCount = (int) parent.getAdapter().getItemCount(); //子 View 数量
                    View child = parent.getChildAt(0);
                    int height = child.getHeight();
                    // Horizontal mirrors vertical: the band spans the full width between
                    // paddingTop and height - paddingBottom, with sidePaint strips above and below
                    // it.
                    c.drawRect(0, config.paddingTop, parent.getWidth(), height - config.paddingBottom, config.paint);

                    c.drawRect(0, 0, parent.getWidth(), config.paddingTop, sidePaint);
                    c.drawRect(0, height - config.paddingBottom, parent.getWidth(), height, sidePaint);

                    for (int i = 0; i < childCount; i++) {
                        child = parent.getChildAt(i);
                        int position = parent.getChildAdapterPosition(child);
                        // Not reversed, the strip left of position 0 uses topPaint and the strip
                        // right of the last item uses bottomPaint; reversed, position 0's right
                        // strip uses bottomPaint and the last item's left strip uses topPaint.
                        if (position == 0) {
                            if (!reverseLayout) {
                                c.drawRect(0, 0, child.getLeft(), child.getHeight(), topPaint);
                            } else {
                                c.drawRect(child.getRight(), 0, parent.getWidth(), child.getHeight(), bottomPaint);
                            }
                        } else if (position == childCount - 1) {
                            if (!reverseLayout) {
                                c.drawRect(child.getRight(), 0, parent.getWidth(), child.getHeight(), bottomPaint);
                            } else {
                                c.drawRect(0, 0, child.getLeft(), child.getHeight(), topPaint);
                            }
                        }
                    }
                    break;
            }
        } else if (parent.getLayoutManager() instanceof GridLayoutManager && !(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            boolean reverseLayout = ((GridLayoutManager) parent.getLayoutManager()).getReverseLayout();
            int childCount = (int) parent.getAdapter().getItemCount(); //子 View 数量
            View child;
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            int firstPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            // Unlike firstPosition, this counts partly visible items, so the last-item fills run
            // as soon as any part of it shows.
            int lastPosition = gridLayoutManager.findLastVisibleItemPosition();
            int firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
            child = parent.getChildAt(0);


            // The view of the last adapter item; it is used only once lastPosition shows that item
            // is on screen.
            View children = gridLayoutManager.findViewByPosition(childCount - 1);
            // Fills everything inside config's padding with config.paint; the gaps between grid
            // cells then show this color as the lines.
            c.drawRect(config.paddingLeft, config.paddingTop, parent.getWidth() - config.paddingRight, parent.getHeight() - config.paddingBottom, config.paint);
            if (!reverseLayout) {
                // When position 0 is on screen, the space above the first row, or below it when
                // reversed, is painted with topPaint; child 0 is taken as a view in that row.
                if (firstVisiblePosition == 0 && child.getTop() >= 0) {
                    c.drawRect(0, 0, parent.getWidth(), child.getTop(), topPaint);
                }
            } else {
                if (firstVisiblePosition == 0 && parent.getHeight() - (child.getBottom()) > 0) {
                    c.drawRect(0, child.getBottom(), parent.getWidth(), parent.getHeight(), topPaint);
                }
            }
            if (lastPosition == childCount - 1) {
                // Paints from just past the last item's right gap to the right edge of its row
                // with lastItemPaint, covering the empty cells of a partly filled last row; e.g.
                // right 300 and strokeWidth 4 start the fill at x 304.
                c.drawRect((children.getRight() + config.strokeWidth), children.getTop(), parent.getWidth(), children.getBottom(), lastItemPaint);
                if (!reverseLayout) {
                    // The space after the last row is painted with bottomPaint when keepEdges is
                    // set or position 0 has scrolled out of view.
                    if (keepEdges || firstVisiblePosition != 0) {//列表无法滚动并且是其中一种不保持边界的模式
                        c.drawRect(0, children.getBottom(), parent.getWidth(), parent.getHeight(), bottomPaint);
                    }
                } else {
                    if (keepEdges || firstVisiblePosition != 0) {//列表无法滚动并且是其中一种不保持边界的模式
                        c.drawRect(0, 0, parent.getWidth(), children.getTop(), bottomPaint);
                    }
                }
            }
        }

    }
}

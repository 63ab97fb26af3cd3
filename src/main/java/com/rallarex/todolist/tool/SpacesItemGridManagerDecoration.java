/*
 * Adds gaps around items in a grid-style RecyclerView. The left and right insets are chosen from
 * the item's column, which is its position modulo spanCount, and most items also get a bottom gap
 * of spacing. The constructor fixes spacing, column count and orientation, and spanCount must be
 * positive because it is the divisor.
 */
package com.rallarex.todolist.tool;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemGridManagerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间距
     */
    public int spacing;

    /**
     * 列表列数/单行显示item的个数
     */
    public int spanCount;

    /**
     * 是否是竖向列表
     */
    public boolean isVertical;

    public SpacesItemGridManagerDecoration(int space, int spanCount, boolean isVertical) {
        this.spacing = space;
        this.spanCount = spanCount;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Sets which columns count as the left and right edges: columns 0 and spanCount - 1 for
        // vertical lists, and otherwise column 1 as left and column 0 as right.
        int leftPosition = 1;
        int rightPosition = 0;
        int topPosition = 0;
        if (isVertical) {
            leftPosition = 0;
            rightPosition = spanCount - 1;
            topPosition = 0;
        }
        int position = parent.getChildPosition(view);
        int column = position % spanCount;//当前列数

        if (isVertical) {

            // Example with spacing 20 and spanCount 3: column 0 gets 20 left and 10 right, column
            // 1 gets 10 and 10, column 2 gets 10 and 20, and each gets 20 below. Odd spacing
            // halves by integer division, so 15 gives 7.
            if (column == leftPosition) {//最左侧列
                outRect.left = spacing;
                outRect.right = spacing / 2;
            } else if (column == rightPosition) {//最右侧列
                outRect.left = spacing / 2;
                outRect.right = spacing;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
            outRect.bottom = spacing;
            if (parent.getChildPosition(view) == topPosition) {//最top行
                outRect.top = 0;
            }
        } else {
            // Here layout position 0 gets zero side insets with top and bottom untouched; later
            // items follow the column rules, so with spanCount 3, position 4 (column 1) gets the
            // full spacing on its left.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                if (column == leftPosition) {//最左侧列
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                } else if (column == rightPosition) {//最右侧列
                    outRect.left = spacing / 2;
                    outRect.right = spacing;
                } else {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                }
                outRect.bottom = spacing;
                if (parent.getChildPosition(view) == topPosition) {//最top行
                    outRect.top = 0;
                }
            }
        }
    }
}

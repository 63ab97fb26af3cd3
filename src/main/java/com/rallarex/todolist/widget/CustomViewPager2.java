/*
 * A RecyclerView that sets its own height to the tallest of its first few attached children, for a
 * grid paged by columns and rows. onMeasure picks how many children to measure from the child
 * count and measures each with an unspecified height. It then passes the largest height as an
 * exact spec, and keeps the incoming spec if that height is 0.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomViewPager2 extends RecyclerView {
    public int columns = 4;
    public int rows = 1;
    public CustomViewPager2(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 计算View最小高度
        int rowNumber ;
        int dataSize = columns*rows;
        // A full page means at least columns times rows children are attached; with the defaults
        // of 4 and 1, that is four children.
        if (getChildCount()/dataSize >=1) {
            // 整页数据：以列数作为测量次数
            rowNumber = columns;
        }else {
            // Partial page case. For example, 5 children with rows 2 give 2, plus 1 for the
            // remainder, so 3.
            rowNumber = getChildCount()/rows;
            if (getChildCount()%rows > 0) {
                rowNumber++;
            }
        }

        int maxHeight = 0;

        for (int i=0;i<rowNumber;i++){
            View view = getChildAt(i);
            // UNSPECIFIED lets each child report its natural height instead of a height bounded by
            // this view.
            view.measure(widthSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
            int childHeight = view.getMeasuredHeight();
            if (childHeight>maxHeight){
                maxHeight = childHeight;
            }
        }

        // A height of 0 occurs when nothing was measured, and then the parent's spec passes
        // through unchanged.
        heightSpec = maxHeight != 0?MeasureSpec.makeMeasureSpec(maxHeight,MeasureSpec.EXACTLY):heightSpec;

        super.onMeasure(widthSpec, heightSpec);
    }

}

/*
 * Sizes a ViewPager to the height of its tallest child instead of the height its parent offers.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class HeightViewPager extends ViewPager {

    public HeightViewPager(@NonNull Context context) {
        super(context);
    }

    public HeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;

        // Every child is measured, not only the shown page, with the pager's width spec and a
        // height spec built from the child's own layout height. With no children the height stays
        // 0.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));

            int h = child.getMeasuredHeight();

            if (h > height) height = h;
        }

        // EXACTLY makes the base class take this height as final.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

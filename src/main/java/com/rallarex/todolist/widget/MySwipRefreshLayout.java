/*
 * A SwipeRefreshLayout whose onInterceptTouchEvent always returns false, so it never takes a touch
 * stream away from its children by interception.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MySwipRefreshLayout extends SwipeRefreshLayout {

    public MySwipRefreshLayout(@NonNull Context context) {
        this(context,null);
    }

    public MySwipRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

}
